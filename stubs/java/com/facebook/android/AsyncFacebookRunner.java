/*
 * Stand-in for the Facebook Android SDK's AsyncFacebookRunner (a sign-in service that can't be
 * had here): requests are answered on a background thread from the local session alone.
 */
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncFacebookRunner {

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	/** The name that the local sign-in reports for "me". */
	private static final String LOCAL_NAME = "Local User";

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(String graphPath, Bundle parameters, RequestListener listener) {
		request(graphPath, parameters, "GET", listener, null);
	}

	public void request(final String graphPath, Bundle parameters, String httpMethod,
			final RequestListener listener, final Object state) {
		new Thread() {
			@Override
			public void run() {
				if (!facebook.isSessionValid()) {
					listener.onFacebookError(new FacebookError("No valid session."), state);
					return;
				}
				String response = "{}";
				if ("me".equals(graphPath)) {
					try {
						JSONObject picture = new JSONObject().put("data", new JSONObject().put("url", ""));
						response = new JSONObject().put("name", LOCAL_NAME).put("picture", picture).toString();
					} catch (JSONException e) {
						listener.onFacebookError(new FacebookError(e.getMessage()), state);
						return;
					}
				}
				listener.onComplete(response, state);
			}
		}.start();
	}

	public void logout(Context context, final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				facebook.setAccessToken(null);
				facebook.setAccessExpires(0);
				listener.onComplete("true", null);
			}
		}.start();
	}
}
