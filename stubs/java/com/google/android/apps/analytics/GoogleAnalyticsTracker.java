/*
 * Stand-in for Google Analytics' GoogleAnalyticsTracker (an analytics service that can't be had
 * here): it logs what it is given with android.util.Log and sends nothing.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {

	private static final String TAG = "GoogleAnalytics";
	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	private GoogleAnalyticsTracker() {
	}

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public void startNewSession(String accountId, int dispatchPeriod, Context context) {
		Log.d(TAG, "startNewSession " + accountId + ", every " + dispatchPeriod + " s");
	}

	public void setDebug(boolean debug) {
		Log.d(TAG, "setDebug " + debug);
	}

	public void trackPageView(String page) {
		Log.d(TAG, "trackPageView " + page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.d(TAG, "trackEvent " + category + " / " + action + " / " + label + " / " + value);
	}
}
