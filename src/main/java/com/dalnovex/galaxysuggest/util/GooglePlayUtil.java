package com.dalnovex.galaxysuggest.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalnovex.galaxysuggest.model.App;

public class GooglePlayUtil {

	private GooglePlayUtil() {
	}

	/**
	 * The app's Google Play web page.
	 */
	public static String getURL(App app) {
		return "https://play.google.com/store/apps/details?id=" + app.getApp_id();
	}

	/**
	 * Opens the app's page in the Play Store.
	 */
	public static void openMarket(App app, Activity activity) {
		// The market: scheme opens the Play Store app; if nothing handles it, startActivity throws
		// ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getApp_id()));
		activity.startActivity(intent);
	}
}
