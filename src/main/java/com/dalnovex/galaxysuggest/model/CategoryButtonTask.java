/*
 * Builds a two-state image for an ImageButton off the UI thread. Both images are looked up in
 * CacheManager, any miss is downloaded and cached, and the resulting StateListDrawable is handed
 * to the button on the UI thread. The constructor registers the activity with CacheManager before
 * any lookup runs.
 */
package com.dalnovex.galaxysuggest.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageButton;

import com.dalnovex.galaxysuggest.util.CacheManager;

import java.io.InputStream;
import java.net.URL;

public class CategoryButtonTask extends AsyncTask<Void, Void, Void> {

	private static final String TAG = "CategoryButtonTask";

	private final Activity activity;
	private final ImageButton button;
	private final String image;
	private final String pressedImage;

	public CategoryButtonTask(Activity activity, ImageButton button,
			String imageUrl, String pressedImageUrl) {
		this.activity = activity;
		this.button = button;
		this.image = imageUrl;
		this.pressedImage = pressedImageUrl;
		CacheManager.setActivity(activity);
	}

	@Override
	protected Void doInBackground(Void... params) {

		Drawable drawable = null;
		Drawable press = null;

		Bitmap bitmap = CacheManager.getBitmap(image);
		Bitmap pressedBitmap = CacheManager.getBitmap(pressedImage);

		// Only the normal image's cache hit is checked here; a pressed image that was not cached is
		// downloaded.
		if (bitmap != null) {
			drawable = new BitmapDrawable(bitmap);
			press = pressedBitmap != null ? new BitmapDrawable(pressedBitmap) : loadFromURL(pressedImage);
		} else {
			drawable = loadFromURL(image);
			press = loadFromURL(pressedImage);
		}

		// StateListDrawable uses the first entry whose states match, so the pressed and focused
		// entries must come before the empty state set, which matches everything and serves as the
		// fallback.
		final StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, press);
		states.addState(new int[] { android.R.attr.state_focused }, press);
		states.addState(new int[] { android.R.attr.stateNotNeeded }, drawable);
		states.addState(new int[] {}, drawable);

		// Views may only be changed on the UI thread, but doInBackground runs on a worker thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				button.setImageDrawable(states);
			}
		});

		return null;

	}

	/**
	 * Logs and returns null when the URL, the download or the decode fails, which leaves that
	 * state without an image. A successful bitmap is stored in CacheManager under its URL, so the
	 * next task finds it there.
	 */
	private Drawable loadFromURL(final String url) {

		Drawable d = null;
		try {
			InputStream is = (InputStream) new URL(url).getContent();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			d = new BitmapDrawable(bitmap);
			CacheManager.putBitMap(url, bitmap);

		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}

		return d;
	}

}
