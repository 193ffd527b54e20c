/*
 * Keeps one liked flag per app in a private SharedPreferences file keyed by the app id. Unknown
 * ids read as false, and like only ever writes true, so nothing here clears a like.
 */
package com.dalnovex.galaxysuggest.model;

import android.app.Activity;
import android.content.SharedPreferences;

public class LikeManager {

	private static final String PREFS_NAME = "liked_app";
	private static final LikeManager instance = new LikeManager();

	private LikeManager() {
	}

	public static LikeManager getInstance() {
		return instance;
	}

	public boolean isLiked(final App app, final Activity activity) {
		final SharedPreferences settings = activity.getSharedPreferences(
				PREFS_NAME, 0);
		return settings.getBoolean(app.getApp_id(),false);
	}

	public void like(final App app, final Activity activity) {
		final SharedPreferences settings = activity.getSharedPreferences(
				PREFS_NAME, 0);
		final SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(app.getApp_id(), true);
		// commit writes synchronously and returns only after the value is stored.
		editor.commit();
	}


}
