/*
 * Caches strings and bitmaps in static in-memory maps, backed by files in the app's private
 * storage. Each key is Base64-encoded into a file name that the string and bitmap maps also use as
 * their key. String files hold JSON with the write time, a lifetime in days and the data, and get
 * checks the lifetime on read. Bitmaps are stored as PNG files and fetched from the network by
 * loadBitmap. setActivity must run before any other method, because each one reads ACTIVITY.
 */
package com.dalnovex.galaxysuggest.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CacheManager {
	private static final Map<String, Bitmap> image = new HashMap<String, Bitmap>();
	private static final Map<String, String> cache = new HashMap<String, String>();

	/**
	 * Set by setActivity and used as the file context and network check by every method.
	 */
	private static Activity ACTIVITY;
	private static ImageLoader LOADER;
	private CacheManager() {
	}

	public static void setActivity(Activity pActivity) {
		ACTIVITY = pActivity;
		LOADER = ImageLoader.getInstance();
		LOADER.init(ImageLoaderConfiguration.createDefault(ACTIVITY));
	}

	/*
	 * return null if not found
	 */
	public static String get(String key) {
		// URL-safe Base64 holds no '/', which a file name can't. Its output ends with a newline. The
		// same encoding must be used in every method so that keys match.
		String keyName = Base64.encodeToString(key.getBytes(), android.util.Base64.URL_SAFE);

		// A value in memory is returned without any age check; a value read from a file is not put
		// into memory.
		if (cache.get(keyName) != null) {
			Log.d("CacheManager", "Load From Cache. " + key);
			return cache.get(keyName);
		} else {
			try {
				File file = ACTIVITY.getBaseContext().getFileStreamPath(keyName);
				if (!file.exists()) {
					throw new FileNotFoundException();
				}
				Date current = new Date();
				if (file.canRead() || file.canWrite()) {
					FileInputStream fi = ACTIVITY.getBaseContext().openFileInput(keyName);
					ByteArrayOutputStream content = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int read;
					while ((read = fi.read(buffer)) != -1) {
						content.write(buffer, 0, read);
					}
					fi.close();
					JSONObject json = new JSONObject(content.toString());
					long time = json.getLong("time");
					double days = json.getDouble("days");
					// The lifetime is in days, so a value stored with 0.5 stays valid for 1000 *
					// 0.5 * 86400 = 43,200,000 ms, which is twelve hours.
					if (current.getTime() - time < 1000 * days * 60 * 60 * 24) {
						Log.d("CacheManager", "Load From Cache File.");
						return json.getString("data");
					}
					// Missing, expired, unreadable or malformed files all end in the catch below
					// and give null.
					throw new Exception("File was expired.");
				}
				throw new Exception("File cannot be created.");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	public static void put(String key, String value, double maxAge) {
		String keyName = Base64.encodeToString(key.getBytes(), android.util.Base64.URL_SAFE);
		try {
			boolean update = false;
			File file = ACTIVITY.getBaseContext().getFileStreamPath(keyName);
			if (file.exists()) {
				// compare against the previously stored value, before the memory cache is replaced
				String data = get(key);
				// An unchanged value leaves the file, and so its stored time, untouched, so a
				// repeated put does not extend its lifetime.
				if (data == null || !data.equals(value)) {
					update = true;
				}
			} else {
				update = true;
			}

			if (update) {
				JSONObject json = new JSONObject();
				json.put("time", Calendar.getInstance().getTimeInMillis());
				// The lifetime is written as a string; JSONObject.getDouble in get parses it back.
				json.put("days", Double.toString(maxAge));
				json.put("data", value);
				FileOutputStream fo = ACTIVITY.getBaseContext().openFileOutput(keyName, Context.MODE_PRIVATE); // overwrite
				fo.write(json.toString().getBytes());
				fo.close();
			}
		} catch (Exception e) {
			Log.e("CacheManager", e.getMessage(), e);
		}
		// Memory is updated even when the file write failed, so get still returns this value for
		// the rest of the process.
		cache.put(keyName, value);
	}

	public static Bitmap getBitmap(String key) {
		String keyName = Base64.encodeToString(key.getBytes(), android.util.Base64.URL_SAFE);
		if (image.get(keyName) != null) {
			return image.get(keyName);
		}
		try {
			FileInputStream fi = ACTIVITY.getBaseContext().openFileInput(keyName);
			// A decoded file is returned but not kept in memory, so each call for a key that is
			// not in memory decodes the file again.
			Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fi.getFD());
			fi.close();
			return bitmap;
		} catch (Exception e) {
			// ignored
		}
		return null;
	}

	public static void putBitMap(final String key, Bitmap pValue) {
		String keyName = Base64.encodeToString(key.getBytes(), android.util.Base64.URL_SAFE);
		// The PNG file is written only when memory had no bitmap for this key; replacing one
		// updates memory but not the file.
		Bitmap previous = image.put(keyName, pValue);
		if(previous==null){
			try {
				FileOutputStream fo = ACTIVITY.getBaseContext().openFileOutput(keyName, Context.MODE_PRIVATE);
				// PNG is lossless, so the quality argument of 100 has no effect.
				pValue.compress(Bitmap.CompressFormat.PNG, 100, fo);
				fo.close();
				
			} catch (Exception e) {

			}
		}
	}
	
	/**
	 * Loads asynchronously only when the key is neither cached nor offline; a failed or cancelled
	 * load stores nothing, so a later call tries again.
	 */
	public static void loadBitmap(final String url) {
		if(getBitmap(url)==null){
			Log.d("CacheManager", "LoadBitmap "+url);
			if (NetworkUtil.isNetworkAvailable(ACTIVITY)) {
				LOADER.loadImage(ACTIVITY.getBaseContext(), url, new ImageLoadingListener() {

					@Override
					public void onLoadingStarted() {

					}

					@Override
					public void onLoadingFailed(FailReason reason) {
						
					}

					@Override
					public void onLoadingComplete(Bitmap loadedImage) {
						CacheManager.putBitMap(url, loadedImage);
					}

					@Override
					public void onLoadingCancelled() {
						
					}
				});
			}
		}
	}
	
}
