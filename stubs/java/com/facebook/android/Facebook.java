/*
 * Stand-in for the Facebook Android SDK's Facebook class (a sign-in service that can't be had
 * here): authorize signs in at once with a local token; nothing leaves the machine.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

public class Facebook {

	/** How long a local sign-in lasts. */
	private static final long SESSION_MILLIS = 60L * 60 * 1000;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		setAccessToken("local-" + appId + "-" + System.currentTimeMillis());
		setAccessExpires(System.currentTimeMillis() + SESSION_MILLIS);
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", Long.toString(SESSION_MILLIS / 1000));
		listener.onComplete(values);
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		this.accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		this.accessExpires = time;
	}
}
