/*
 * Builds the start screen: a top bar with search and a toggle for the left category menu, a row of
 * image buttons for categories, two paged strips of apps for the Hot and guru-recommended
 * categories, and an optional bottom row of banners. DisplayUtil, CacheManager and LocaleUtil are
 * given this activity before any view is built. Each strip and the banner row come from an
 * asynchronous POST whose callback parses the JSON array into App objects, registers them in
 * AppManager so later screens can find them by id, and then fills the views.
 */
package com.dalnovex.galaxysuggest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnovex.galaxysuggest.http.API;
import com.dalnovex.galaxysuggest.http.AsyncHttpResponseAdaptor;
import com.dalnovex.galaxysuggest.http.HttpParam;
import com.dalnovex.galaxysuggest.model.App;
import com.dalnovex.galaxysuggest.model.AppManager;
import com.dalnovex.galaxysuggest.model.Category;
import com.dalnovex.galaxysuggest.model.CategoryButtonTask;
import com.dalnovex.galaxysuggest.model.Config;
import com.dalnovex.galaxysuggest.model.MenuAdapter;
import com.dalnovex.galaxysuggest.model.PagedViewAdapter;
import com.dalnovex.galaxysuggest.util.AlertUtil;
import com.dalnovex.galaxysuggest.util.CacheManager;
import com.dalnovex.galaxysuggest.util.DisplayUtil;
import com.dalnovex.galaxysuggest.util.LocaleUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeActivity extends Activity {

	/**
	 * One client sends every request of this screen; answers come back through
	 * AsyncHttpResponseAdaptor callbacks.
	 */
	private final AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * The same map is handed to every PagedViewAdapter built in loadApps, so both strips share it.
	 */
	private final Map<View, App> icons = new HashMap<View, App>();
	private final String TAG = "Home";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_home);

		// The helpers get this activity before loadApps reads LocaleUtil.getCurrentLocale for the
		// strip titles.
		DisplayUtil.setActivity(this);
		CacheManager.setActivity(this);
		LocaleUtil.getInstance(this);

		doSetTopMenu();
		doSetLeftMenu();
		doSetCategoryButtons();
		// Each call names the category plus the ids of the title, paged view and page indicator
		// its strip uses.
		loadApps(Category.HOT, R.id.hot_title, R.id.hot_layout_page_view, R.id.pageIndicator1);
		loadApps(Category.RECOMMENED_BY_GURU, R.id.recommened_title, R.id.recommened_page_view,
				R.id.pageIndicator2);
		loadShowCase();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return LocaleUtil.createLanguageMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// This screen needs no extras to be rebuilt, so both arrays are null.
		LocaleUtil.switchLanguage(this, null, null);
		return super.onOptionsItemSelected(item);
	}

	private void doSetTopMenu() {
		// The profile icon is hidden here; only search and the menu toggle get listeners.
		findViewById(R.id.icon_profile).setVisibility(View.GONE);

		findViewById(R.id.icon_search).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, SearchAppActivity.class));
			}
		});

		final View leftMenu = findViewById(R.id.actions);
		findViewById(R.id.logo_leftmenu).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap flips the left menu between visible and gone; doSetLeftMenu starts it
				// gone.
				leftMenu.setVisibility(leftMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
	}

	private void doSetLeftMenu() {
		// Only categories flagged for the left menu are listed, in the order of Category.toList.
		List<Category> categories = new ArrayList<Category>();
		for (Category category : Category.toList()) {
			if (category.isShowLeftMenu()) {
				categories.add(category);
			}
		}

		ListView leftMenu = (ListView) findViewById(R.id.actions);
		leftMenu.setAdapter(new MenuAdapter(this, categories));
		leftMenu.setVisibility(View.GONE);
	}

	private void doSetCategoryButtons() {
		LinearLayout content = (LinearLayout) findViewById(R.id.category_content);

		for (final Category category : Category.toList()) {
			String image = category.getImage();
			// A button is made only for an enabled category without children that has a non-empty
			// image; Hot and the guru list have their own strips below, and About is skipped as
			// well.
			if (!category.isEnable() || category.hasChild() || image == null || image.length() == 0
					|| category == Category.HOT || category == Category.RECOMMENED_BY_GURU
					|| category == Category.ABOUT) {
				continue;
			}

			ImageButton button = new ImageButton(this);
			button.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			button.setAdjustViewBounds(true);
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this, ListAppActivity.class);
					// The id goes as a decimal string, e.g. 12 becomes "12", which ListAppActivity
					// parses back with Integer.parseInt.
					intent.putExtra("CAT", "" + category.getId());
					startActivity(intent);
				}
			});
			// Zero width with weight 1 splits the row equally, e.g. four buttons each take a
			// quarter of it.
			content.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

			// The normal and pressed images load in a background task; the button is already in
			// the layout before they arrive.
			new CategoryButtonTask(this, button, image, category.getImagePrssed()).execute();
		}
	}

	private void loadApps(final Category category, int titleId, final int pagedViewId, final int indicatorId) {
		TextView title = (TextView) findViewById(titleId);
		title.setText(LocaleUtil.getCurrentLocale() == LocaleUtil.THAI ? category.getThaiName()
				: category.getEnglishName());

		RequestParams params = new RequestParams();
		params.put(HttpParam.PROGRAM_ID_PARAM_NAME, HttpParam.PROGRAM_ID);
		params.put(HttpParam.CATEGORY_ID_PARAM_NAME, Integer.toString(category.getId()));
		params.put(HttpParam.PAGE_NO_PARAM_NAME, "0");
		// Page 0 with Config's hot count of apps; the guru strip asks for the same count.
		params.put(HttpParam.NUM_PARAM_NAME, Integer.toString(Config.getInstance().getNoHot()));

		client.post(API.LIST_APP_BY_CATEGORY, params, new AsyncHttpResponseAdaptor(this) {

			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);

				try {
					PagedViewAdapter adapter = new PagedViewAdapter(HomeActivity.this, createApps(response), icons,
							category);
					PagedView pagedView = (PagedView) findViewById(pagedViewId);
					final PageIndicator indicator = (PageIndicator) findViewById(indicatorId);

					// Keeps the indicator's active dot on the page shown after each swipe.
					pagedView.setOnPageChangeListener(new PagedView.OnPagedViewChangeListener() {

						@Override
						public void onPageChanged(PagedView view, int previousPage, int newPage) {
							indicator.setActiveDot(newPage);
						}
					});
					pagedView.setAdapter(adapter);
					// One dot per adapter page; the active dot starts at whatever page the view
					// shows now.
					indicator.setDotCount(adapter.getCount());
					indicator.setActiveDot(pagedView.getCurrentPage());
				} catch (JSONException e) {
					Log.e(TAG, e.getMessage(), e);
					AlertUtil.showErrorDialog(HomeActivity.this, e.getMessage());
				}
			}
		});
	}

	private void loadShowCase() {
		final LinearLayout panel = (LinearLayout) findViewById(R.id.bottom_panel);
		// With the showcase off in Config the panel is hidden and no request is made.
		if (!Config.getInstance().isShowCaseShow()) {
			panel.setVisibility(View.GONE);
			return;
		}

		RequestParams params = new RequestParams();
		params.put(HttpParam.PROGRAM_ID_PARAM_NAME, HttpParam.PROGRAM_ID);
		params.put(HttpParam.NUM_PARAM_NAME, Integer.toString(Config.getInstance().getNoShowCase()));

		client.post(API.GET_BANNER, params, new AsyncHttpResponseAdaptor(this) {

			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);

				try {
					// Each banner shows the app's badge URL and, when tapped, opens
					// AppDetailActivity with the app's app_id as "appId".
					for (final App app : createApps(response)) {
						ImageView banner = new ImageView(HomeActivity.this);
						banner.setAdjustViewBounds(true);
						ImageLoader.getInstance().displayImage(app.getBadge(), banner);
						banner.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(HomeActivity.this, AppDetailActivity.class);
								intent.putExtra("appId", app.getApp_id());
								startActivity(intent);
							}
						});
						// Equal weights split the row evenly among the banners.
						panel.addView(banner,
								new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
					}
				} catch (JSONException e) {
					Log.e(TAG, e.getMessage(), e);
					AlertUtil.showErrorDialog(HomeActivity.this, e.getMessage());
				}
			}
		});
	}

	/**
	 * Makes the apps of a response and registers each in AppManager, where the details screen finds
	 * it.
	 */
	private App[] createApps(String response) throws JSONException {
		// The response must be a JSON array of app objects; each object goes back to text for
		// App.createApp. An empty array gives an empty result, so the strip or banner row stays
		// empty.
		JSONArray array = new JSONArray(response);
		App[] apps = new App[array.length()];
		for (int i = 0; i < array.length(); i++) {
			apps[i] = App.createApp(array.getJSONObject(i).toString());
			AppManager.getInstance().add(apps[i]);
		}
		return apps;
	}
}
