/*
 * Two tests check the error dialogs of the start screen and the review list; three check
 * CacheManager by reading and writing its files directly. Each entry is taken to be a JSON object
 * with time in milliseconds, days as text and data, kept in a private file named by the URL-safe
 * Base64 of its key.
 */
package com.dalnovex.galaxysuggest;

import static com.dalnovex.galaxysuggest.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;

import com.dalnovex.galaxysuggest.util.CacheManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** With no API server running: the error dialogs, and the cache rules that the start rests on. */
@RunWith(RobolectricTestRunner.class)
public class ErrorAndCacheTest {

	/**
	 * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000; the long literal keeps the
	 * product in long.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	@Test
	public void aRefusedConnectionShowsConnectionTimeoutAndOkClosesTheStart() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// The refused connection fails asynchronously, so the test waits for the dialog before
		// reading it.
		waitFor("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

		assertEquals("ข้อผิดพลาด", shadowOf(dialog).getTitle());
		assertEquals("Connection Timeout", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Pressing OK must finish the start screen.
		waitFor("OK to close the start", splash::isFinishing);
	}

	@Test
	public void reviewsOfAnUnknownAppShowTheErrorAndClose() throws Exception {
		Intent intent = new Intent().putExtra("appId", "com.example.unknown");
		ListReviewActivity reviews = Robolectric.buildActivity(ListReviewActivity.class, intent).setup().get();
		// Read right after setup with no wait, so the dialog must already be showing when setup
		// returns.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

		assertEquals("Could not find the application.", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("OK to close the reviews", reviews::isFinishing);
	}

	@Test
	public void anExpiredEntryIsNotUsed() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CacheManager.setActivity(activity);
		long now = System.currentTimeMillis();
		// Both entries last 3 days: the one written 4 days ago has expired and gives null; the one
		// written 2 days ago is still returned.
		write(activity, "http://cache.example/old", new JSONObject().put("time", now - 4 * DAY).put("days", "3.0")
				.put("data", "old"));
		write(activity, "http://cache.example/new", new JSONObject().put("time", now - 2 * DAY).put("days", "3.0")
				.put("data", "new"));

		assertNull(CacheManager.get("http://cache.example/old"));
		assertEquals("new", CacheManager.get("http://cache.example/new"));
	}

	@Test
	public void anUnchangedPutKeepsItsTimeAndAChangedOneRenewsIt() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CacheManager.setActivity(activity);
		String key = "http://cache.example/setting";

		CacheManager.put(key, "same", 3.0);
		long first = read(activity, key).getLong("time");
		// A 5 ms pause makes any renewed time differ from the first, so an unchanged time proves
		// that the second put with equal data left the entry alone.
		Thread.sleep(5);
		CacheManager.put(key, "same", 3.0);
		assertEquals(first, read(activity, key).getLong("time"));

		CacheManager.put(key, "changed", 3.0);
		assertTrue(read(activity, key).getLong("time") > first);
		assertEquals("changed", read(activity, key).getString("data"));
	}

	@Test
	public void aKeyWhoseBase64HoldsASlashIsStillKeptOnDisk() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CacheManager.setActivity(activity);
		// Per the test's name, standard Base64 of this key would hold a slash, which a single file
		// name cannot; the URL-safe alphabet avoids it.
		String key = "http://cache.example/icons?size=w80";

		CacheManager.put(key, "kept", 3.0);
		assertEquals("kept", read(activity, key).getString("data"));
	}

	private static String fileName(String key) {
		// Must name files exactly as CacheManager does, or reads and writes here would miss its
		// entries.
		return Base64.encodeToString(key.getBytes(), Base64.URL_SAFE);
	}

	private static void write(Activity activity, String key, JSONObject entry) throws Exception {
		try (OutputStream out = activity.openFileOutput(fileName(key), Context.MODE_PRIVATE)) {
			out.write(entry.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static JSONObject read(Activity activity, String key) throws Exception {
		try (InputStream in = activity.openFileInput(fileName(key))) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}
}
