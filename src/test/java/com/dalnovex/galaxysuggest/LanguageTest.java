package com.dalnovex.galaxysuggest;

import static com.dalnovex.galaxysuggest.TestSupport.next;
import static com.dalnovex.galaxysuggest.TestSupport.texts;
import static com.dalnovex.galaxysuggest.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

	@ClassRule
	public static final ExternalResource SERVER = TestSupport.server();

	@Test
	public void theLeftMenusAboutEntryOpensTheAboutPage() throws Exception {
		HomeActivity home = TestSupport.start();
		ListView menu = (ListView) home.findViewById(R.id.actions);
		menu.getAdapter().getView(7, null, menu).performClick();
		AboutActivity about = next(home, AboutActivity.class);

		assertEquals("เกี่ยวกับเรา", about.getTitle().toString());
		assertEquals("http://www.galaxyapi.example/ssuggest/about.html",
				shadowOf((WebView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0))
						.getLastLoadedUrl());
	}

	@Test
	public void theMenuSwitchesTheDetailsToEnglishForTheSameApp() throws Exception {
		AppDetailActivity thai = DetailTest.openFromHome(0);
		ViewGroup reviews = (ViewGroup) thai.findViewById(R.id.review_layout);
		waitFor("the reviews", () -> reviews.getChildCount() > 0);
		assertEquals("English", menuTitle(thai));

		shadowOf(thai).clickMenuItem(R.id.menu_settings);
		AppDetailActivity english = next(thai, AppDetailActivity.class);
		ViewGroup englishReviews = (ViewGroup) english.findViewById(R.id.review_layout);
		waitFor("the reviews", () -> englishReviews.getChildCount() > 0);

		assertEquals("com.example.puzzleisland", english.getIntent().getStringExtra("appId"));
		assertEquals(" Free", texts(english.findViewById(R.id.price), R.id.price).get(0));
		assertEquals("Screenshots", texts(english.findViewById(R.id.textView6), R.id.textView6).get(0));
		assertEquals("June 06, 2013", texts(englishReviews.getChildAt(0), R.id.review_date).get(0));
		assertEquals("ภาษาไทย", menuTitle(english));
	}

	private static String menuTitle(Activity screen) {
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		return menu.findItem(R.id.menu_settings).getTitle().toString();
	}
}
