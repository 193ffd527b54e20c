/*
 * Loads start-up data in a fixed chain before opening HomeActivity: settings into Config, then the
 * category tree into Category, then every category image into CacheManager. Each step starts from
 * the previous step's success handler. The stored response is read only when there is no network;
 * online, each response is fetched fresh and cached again. A loading dialog is posted to appear
 * after 3 seconds. Every exit path removes that pending callback, so a fast load never shows the
 * dialog.
 */
package com.dalnovex.galaxysuggest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.dalnovex.galaxysuggest.http.AsyncHttpResponseAdaptor;
import com.dalnovex.galaxysuggest.http.HttpParam;
import com.dalnovex.galaxysuggest.model.Category;
import com.dalnovex.galaxysuggest.model.Config;
import com.dalnovex.galaxysuggest.util.AlertUtil;
import com.dalnovex.galaxysuggest.util.CacheManager;
import com.dalnovex.galaxysuggest.util.LocaleUtil;
import com.dalnovex.galaxysuggest.util.NetworkUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity {

	private final AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * A single instance is kept so the same object can be passed to removeCallbacks on every exit
	 * path.
	 */
	private ShowDialogRunnable runnable = new ShowDialogRunnable();
	private Handler showLoadingHandler;
	private long startTime;
	private ProgressDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash_screen);

		// The cache is given this activity before any cache read or write in the load chain.
		CacheManager.setActivity(SplashScreen.this);

		LocaleUtil.getInstance(SplashScreen.this);

		startTime = Calendar.getInstance().getTimeInMillis();
		showLoadingHandler = new Handler();
		// The dialog appears only if loading is still running after 3000 ms.
		showLoadingHandler.postDelayed(runnable, 3000);

		loadSetting();
	}

	private void loadSetting() {

		String res = null;
		// The cache is consulted only offline; online, res stays null and a fresh request is made.
		if (!NetworkUtil.isNetworkAvailable(SplashScreen.this)) {
			res = CacheManager
					.get("http://www.galaxyapi.example/ssuggest/api/index.php/setting/get_setting");

		}

		Log.d("Splash", "Response From cache . " + res);

		if (res != null) {
			// A cached response goes through the same handler as a network one, so it is parsed
			// and stored again the same way.
			new SettingResponseHandler().onSuccess(res);

		} else if (NetworkUtil.isNetworkAvailable(SplashScreen.this)) {
			RequestParams params = new RequestParams();
			params.put(HttpParam.PROGRAM_ID_PARAM_NAME, HttpParam.PROGRAM_ID);

			Log.d("Splash",
					"http://www.galaxyapi.example/ssuggest/api/index.php/setting/get_setting");

			client.post(
					"http://www.galaxyapi.example/ssuggest/api/index.php/setting/get_setting",
					params, new SettingResponseHandler());

		} else {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(SplashScreen.this, R.string.network_error,
							Toast.LENGTH_SHORT).show();
				}
			});

			// Cancels the pending dialog so it cannot appear after the activity finishes.
			showLoadingHandler.removeCallbacks(runnable);
			finish();
		}

	}

	private void loadCategory() {

		String res = null;
		if (!NetworkUtil.isNetworkAvailable(SplashScreen.this)) {
			res = CacheManager
					.get("http://www.galaxyapi.example/ssuggest/api/index.php/category/get_categories");

		}

		if (res != null) {
			new CategoryResponseHandler().onSuccess(res);

		} else if (NetworkUtil.isNetworkAvailable(SplashScreen.this)) {

			RequestParams params = new RequestParams();
			params.put(HttpParam.PROGRAM_ID_PARAM_NAME, HttpParam.PROGRAM_ID);

			client.post(
					"http://www.galaxyapi.example/ssuggest/api/index.php/category/get_categories",
					params, new CategoryResponseHandler());

		} else {
			Toast.makeText(SplashScreen.this, R.string.network_error,
					Toast.LENGTH_SHORT).show();

			showLoadingHandler.removeCallbacks(runnable);
			finish();
		}

	}

	private final class SettingResponseHandler extends
			AsyncHttpResponseAdaptor {

		public SettingResponseHandler() {
			super(SplashScreen.this);
		}

		@Override
		public void onSuccess(final String res) {
			
			// The raw response is stored before it is parsed, so the next offline start can replay
			// it.
			CacheManager.put(
					"http://www.galaxyapi.example/ssuggest/api/index.php/setting/get_setting",
					res, 3.0);
			
			super.onSuccess(res);
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						// Parsing runs on the UI thread. loadCategory is called only after all
						// three Config values are set, so a missing key stops the chain with an
						// error dialog.
						JSONObject data = new JSONObject(res);

						Config config = Config.getInstance();
						config.setNoShowCase(data.getInt("bottom_no"));
						config.setShowCaseShow(data.getBoolean("showcase_show"));
						config.setNoHot(data.getInt("hot_no"));

						loadCategory();
					} catch (Exception e) {
						Log.e("RESPONSE", e.getMessage(), e);
						AlertUtil.showErrorDialog(SplashScreen.this,
								e.getLocalizedMessage(), true);
					}

				}
			});

		}
		
		@Override
		public void onFinish() {
		}

		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content, true);
		}

	}

	private class ShowDialogRunnable implements Runnable {

		@Override
		public void run() {
			// The dialog is always created on the UI thread; the field is later read by
			// doChangeToHomeScreen to dismiss it.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					dialog = ProgressDialog.show(SplashScreen.this, null,
							"Loading...");
				}
			});
			
		}

	}

	private final class CategoryResponseHandler extends
			AsyncHttpResponseAdaptor {

		public CategoryResponseHandler() {
			super(SplashScreen.this);
		}

		@Override
		public void onSuccess(final String res) {

			CacheManager.put(
					"http://www.galaxyapi.example/ssuggest/api/index.php/category/get_categories",
					res, 3.0);

			super.onSuccess(res);

			try {
				JSONArray data = new JSONArray(res);

				List<Category> categories = createList(data);

				// The parsed top-level categories are attached to the shared root before the icon
				// task reads Category.toList.
				Category.ROOT.addToRoot(categories);

				// Create task to pre-load all category images
				new LoadCategoryIconTask().execute();

			} catch (JSONException e) {
				Log.e("RESPONSE", e.getMessage(), e);
				AlertUtil.showErrorDialog(SplashScreen.this, e.getMessage(),
						true);
				// On malformed category JSON, the pending dialog is cancelled and the splash
				// closes without opening the home screen.
				showLoadingHandler.removeCallbacks(runnable);
				finish();
			}

		}

		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content, true);
		}

		/**
		 * Builds the tree recursively. Objects with slug "hot_suggest", "recommended_by_guru" or
		 * "about_suggest" are copied into the shared static instances, which then take their
		 * place, so children attach to those singletons. For example, a "hot_suggest" object with
		 * two childs puts Category.HOT, holding those two children, into the returned list. Every
		 * object must contain a "childs" array, otherwise getJSONArray throws and the exception
		 * reaches onSuccess.
		 */
		private List<Category> createList(JSONArray childs)
				throws JSONException {
			List<Category> categories = new ArrayList<Category>();

			for (int i = 0; i < childs.length(); i++) {
				JSONObject obj = childs.getJSONObject(i);

				Category cat = Category.createCategory(obj);

				if ("hot_suggest".equals(cat.getSlug())) {
					Category.HOT.duplicate(cat, cat.getId(),
							cat.getEnglishName());
					cat = Category.HOT;
				} else if ("recommended_by_guru".equals(cat.getSlug())) {
					Category.RECOMMENED_BY_GURU.duplicate(cat, cat.getId(),
							cat.getEnglishName());
					cat = Category.RECOMMENED_BY_GURU;
				} else if ("about_suggest".equals(cat.getSlug())) {
					Category.ABOUT.duplicate(cat, cat.getId(),
							cat.getEnglishName());
					cat = Category.ABOUT;
				}

				JSONArray childsArray = obj.getJSONArray("childs");
				if (childsArray.length() > 0) {
					cat.addChilds(createList(childsArray));
				}

				categories.add(cat);
			}

			return categories;
		}

	}

	private class LoadCategoryIconTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			
			// Runs off the UI thread because every image is downloaded synchronously.
			doLoadCategoryImage();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread once all downloads have finished.
			doChangeToHomeScreen();

		}

	}

	private void doLoadCategoryImage() {
		Log.d("SplashScreen", "Load Category Icon.");
		List<Category> categories = Category.toList();
	
		for (Category category : categories) {
	
			// Each of the three image URLs is fetched only when present and not already cached. A
			// failed download yields null and is not stored, so it is retried on the next start.
			if (category.getImage() != null && CacheManager.getBitmap(category.getImage()) == null) {
	
				Bitmap bitmap = getBitmapFromURL(category.getImage());
	
				if (bitmap != null) {
					CacheManager.putBitMap(category.getImage(), bitmap);
				}
			}
	
			if (category.getImagePrssed() != null && CacheManager.getBitmap(category.getImagePrssed()) == null) {
	
				Bitmap bitmap = getBitmapFromURL(category.getImagePrssed());
	
				if (bitmap != null) {
					CacheManager.putBitMap(category.getImagePrssed(), bitmap);
				}
			}
	
			if (category.getIcon() != null && CacheManager.getBitmap(category.getIcon()) == null) {
	
				Bitmap bitmap = getBitmapFromURL(category.getIcon());
	
				if (bitmap != null) {
					CacheManager.putBitMap(category.getIcon(), bitmap);
				}
			}
		}
	
	}

	private void doChangeToHomeScreen() {
		// The dialog is null when loading finished before the 3-second delay.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		showLoadingHandler.removeCallbacks(runnable);
		
		finish();
		Intent intent = new Intent(SplashScreen.this, HomeActivity.class);
	
		startActivity(intent);
	}

	/**
	 * Returns null when the connection throws an IOException or when BitmapFactory cannot decode
	 * the stream.
	 */
	private Bitmap getBitmapFromURL(String src) {
		Bitmap myBitmap = null;
	
		try {
			Log.d("SplashScreen", "Load Bitmap : " + src);
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			myBitmap = BitmapFactory.decodeStream(input);
			input.close();
			connection.disconnect();
	
		} catch (IOException e) {
			e.printStackTrace();
		}
	
		return myBitmap;
	
	}
}
