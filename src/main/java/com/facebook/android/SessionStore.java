package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Facebook session, the user's name and profile picture in shared preferences.
 */
public class SessionStore {

	/**
	 * All five values share this one preferences file, so clear() removes the name and picture as
	 * well as the token.
	 */
	private static final String KEY = "facebook-session";
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";
	private static final String USERNAME = "username";
	private static final String PROFILE_PICTURE = "profile_picture";

	private SessionStore() {
	}

	public static boolean save(Facebook session, Context context) {
		// commit writes synchronously and returns whether the write succeeded.
		return prefs(context).edit().putString(TOKEN, session.getAccessToken())
				.putLong(EXPIRES, session.getAccessExpires()).commit();
	}

	/**
	 * Puts the saved token back into the session; true when that session is valid.
	 */
	public static boolean restore(Facebook session, Context context) {
		SharedPreferences savedSession = prefs(context);
		session.setAccessToken(savedSession.getString(TOKEN, null));
		// With nothing saved, the token reads as null and the expiry as 0; isSessionValid judges
		// that pair.
		session.setAccessExpires(savedSession.getLong(EXPIRES, 0));
		return session.isSessionValid();
	}

	public static void clear(Context context) {
		prefs(context).edit().clear().commit();
	}

	public static void saveUsername(String username, Context context) {
		prefs(context).edit().putString(USERNAME, username).commit();
	}

	public static void saveProfilePicture(String url, Context context) {
		prefs(context).edit().putString(PROFILE_PICTURE, url).commit();
	}

	/** The saved name, or an empty text when nobody is logged in. */
	public static String getUsername(Context context) {
		return prefs(context).getString(USERNAME, "");
	}

	/** The saved picture's URL, or an empty text when there is none. */
	public static String getProfilePicture(Context context) {
		return prefs(context).getString(PROFILE_PICTURE, "");
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
	}
}
