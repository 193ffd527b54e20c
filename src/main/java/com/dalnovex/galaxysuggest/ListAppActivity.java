/*
 * Lists the apps of a category or of a search text a page at a time, appending each page to an
 * AppListAdapter as the user scrolls near the end. onCreate requests the first page; after that
 * the scroll listener requests the next one when isLoadingMore is set and the last visible row is
 * within a padding of the total. Each response increments the page counter, registers its apps in
 * AppManager and sets the flag only when the page was non-empty, so an empty page ends the
 * loading.
 */
package com.dalnovex.galaxysuggest;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnovex.galaxysuggest.http.API;
import com.dalnovex.galaxysuggest.http.AsyncHttpResponseAdaptor;
import com.dalnovex.galaxysuggest.http.HttpParam;
import com.dalnovex.galaxysuggest.model.App;
import com.dalnovex.galaxysuggest.model.AppListAdapter;
import com.dalnovex.galaxysuggest.model.AppManager;
import com.dalnovex.galaxysuggest.model.Category;
import com.dalnovex.galaxysuggest.util.AlertUtil;
import com.dalnovex.galaxysuggest.util.DisplayUtil;
import com.dalnovex.galaxysuggest.util.LocaleUtil;
import com.dalnovex.galaxysuggest.util.NetworkUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The apps of a category (extra "CAT") or of a search text (extra "search"), a page at a time.
 */
public class ListAppActivity extends Activity {

	private final AsyncHttpClient client = new AsyncHttpClient();
	private final String TAG = "ListApp";
	private AppListAdapter adapter;
	private String categoryId;
	private String search;
	/**
	 * Set after a non-empty page arrives and cleared just before the next request, so only one
	 * page request is pending at a time.
	 */
	private boolean isLoadingMore = false;
	/**
	 * Number of the next page to request: 0 at first, one more after each successful response.
	 */
	private int paged = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_list_app);
		LocaleUtil.getInstance(this);
		DisplayUtil.setActivity(this);

		categoryId = getIntent().getStringExtra("CAT");
		search = getIntent().getStringExtra("search");

		TextView title = (TextView) findViewById(R.id.textView1);
		title.setTypeface(LocaleUtil.getFontType(this), Typeface.NORMAL);
		// A category id wins over a search text; with no "CAT" the title shows the search text
		// itself.
		if (categoryId != null) {
			Category category = Category.getCategoryById(Integer.parseInt(categoryId));
			title.setText(LocaleUtil.getCurrentLocale() == LocaleUtil.THAI ? category.getThaiName()
					: category.getEnglishName());
		} else {
			title.setText(search);
		}

		adapter = new AppListAdapter(this, DisplayUtil.getWidth(15), DisplayUtil.getWidth(15));
		ListView listView = (ListView) findViewById(R.id.app_listview);
		listView.setAdapter(adapter);

		// The first request goes out before the scroll listener exists; the listener sends nothing
		// until that response sets isLoadingMore.
		listApps();
		doSetLoadMore(listView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return LocaleUtil.createLanguageMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (categoryId != null) {
			LocaleUtil.switchLanguage(this, new String[] { "CAT" }, new String[] { categoryId });
		} else {
			LocaleUtil.switchLanguage(this, new String[] { "search" }, new String[] { search });
		}
		return super.onOptionsItemSelected(item);
	}

	private void listApps() {
		// Without a network only a toast is shown and nothing is requested.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
			return;
		}

		RequestParams params = new RequestParams();
		params.put(HttpParam.PROGRAM_ID_PARAM_NAME, HttpParam.PROGRAM_ID);
		params.put(HttpParam.PAGE_NO_PARAM_NAME, Integer.toString(paged));
		// The page size comes from a string resource, not from Config.
		params.put(HttpParam.NUM_PARAM_NAME, getResources().getString(R.string.app_per_page));

		if (categoryId != null) {
			params.put(HttpParam.CATEGORY_ID_PARAM_NAME, categoryId);
			client.post(API.LIST_APP_BY_CATEGORY, params, new AppResponse());
		} else {
			params.put(HttpParam.SEARCH_PARAM_NAME, search);
			client.post(API.LIST_APP, params, new AppResponse());
		}
	}

	private void doSetLoadMore(ListView listView) {
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				int padding = getResources().getInteger(R.integer.app_item_padding_before_loadmore);
				// Example: 20 items, 6 visible from item 12 and a padding of 3 give 12 + 6 + 3 =
				// 21 >= 20, which asks for the next page.
				if (isLoadingMore && firstVisibleItem + visibleItemCount + padding >= totalItemCount) {
					// Cleared before the request so the many scroll events that follow do not send
					// the same page again.
					isLoadingMore = false;
					listApps();
				}
			}
		});
	}

	private final class AppResponse extends AsyncHttpResponseAdaptor {

		public AppResponse() {
			super(ListAppActivity.this);
		}

		@Override
		public void onSuccess(String response) {
			super.onSuccess(response);

			try {
				// The counter moves on first, so the next request asks for the following page.
				paged++;
				JSONArray array = new JSONArray(response);
				List<App> apps = new ArrayList<App>();
				for (int i = 0; i < array.length(); i++) {
					App app = App.createApp(array.getJSONObject(i).toString());
					AppManager.getInstance().add(app);
					apps.add(app);
				}
				adapter.addMore(apps);
				// An empty page leaves the flag false, which stops any further loading.
				isLoadingMore = array.length() != 0;
			} catch (JSONException e) {
				Log.e(TAG, e.getMessage(), e);
				AlertUtil.showErrorDialog(ListAppActivity.this, e.getMessage());
			}
		}
	}
}
