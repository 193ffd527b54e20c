package com.dalnovex.galaxysuggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalnovex.galaxysuggest.model.Category;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The first start offline finds no cached copy; a later one uses the copy of an online start. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OfflineStartTest {

	@ClassRule
	public static final ExternalResource SERVER = TestSupport.server();

	@Test
	public void firstStartOfflineShowsTheNetworkErrorAndCloses() {
		goOffline();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

		assertEquals("ไม่มีการเชื่อมต่อเครือข่าย", ShadowToast.getTextOfLatestToast());
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void laterStartOfflineUsesTheCachedCopy() throws Exception {
		TestSupport.start();
		goOffline();
		Category.ROOT.clear();

		TestSupport.start();
		assertEquals(4, Category.toList().stream().filter(c -> c.getParentCatId() == 0).count());
	}

	private static void goOffline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}
}
