/*
 * Shows the reviews for one app as a list that grows as the user scrolls. The app id comes from
 * the "appId" intent extra and is resolved through AppManager. The first page is requested from
 * onCreate. Each successful response advances the shared page counter and appends its comments to
 * the adapter. The isLoadingMore flag links the scroll listener and the response handler: a
 * non-empty page sets it to allow one more request, the listener clears it as it fires, and an
 * empty page leaves it cleared so loading stops.
 */
package com.dalnovex.galaxysuggest;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.dalnovex.galaxysuggest.http.AsyncHttpResponseAdaptor;
import com.dalnovex.galaxysuggest.http.HttpParam;
import com.dalnovex.galaxysuggest.model.App;
import com.dalnovex.galaxysuggest.model.AppManager;
import com.dalnovex.galaxysuggest.model.Comment;
import com.dalnovex.galaxysuggest.model.CommentAdapter;
import com.dalnovex.galaxysuggest.util.AlertUtil;
import com.dalnovex.galaxysuggest.util.DisplayUtil;
import com.dalnovex.galaxysuggest.util.LocaleUtil;
import com.dalnovex.galaxysuggest.util.NetworkUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Ties the analytics tracker, the comment adapter and the paging state to one app's reviews.
 */
public class ListReviewActivity extends Activity {

	// Instance Fields
	private final AsyncHttpClient client = new AsyncHttpClient();
	private GoogleAnalyticsTracker tracker;
	private Typeface fontTypeFace;
	private CommentAdapter adapter;
	private final String TAG = "ListReview";

	/**
	 * Set only once the id has been resolved; listAllReview reads its id for every request.
	 */
	private App app;
	private String appId;
	/**
	 * True means another page may be requested; it stays false until a non-empty page arrives.
	 */
	private boolean isLoadingMore = false;
	/**
	 * Zero-based page index sent as "paged"; it is incremented once per successful response.
	 */
	private int paged = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set Layout
		setContentView(R.layout.activity_list_review);
		fontTypeFace = LocaleUtil.getFontType(this);

		// Set Google Tracker
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession(
				getResources().getString(R.string.gaAppId),
				getResources().getInteger(R.integer.gaInterval), this);
		tracker.setDebug(true);

		appId = this.getIntent().getStringExtra("appId");
		// On either lookup failure the method returns before the adapter and list are set up, so
		// no request is made.
		if (appId == null || appId.length() == 0) {
			AlertUtil.showErrorDialog(this, "Could not find the application.",
					true);
			return;
		}

		app = AppManager.getInstance().get(appId);

		if (app == null) {
			AlertUtil.showErrorDialog(this, "Could not find the application.",
					true);
			return;
		}

		tracker.trackPageView("/listreview/ " + app.getApp_name());
		tracker.trackEvent("ListReview", "ListViaApp", app.getApp_name(), 1);
		adapter = new CommentAdapter(this);
		ListView listView = (ListView) findViewById(R.id.app_listview);

		updateLayout();

		listView.setAdapter(adapter);

		listAllReview();
		doSetLoadMore();

	}

	private void updateLayout() {
		RelativeLayout topMenuLayout = (RelativeLayout) findViewById(R.id.topmenu_layout);
		// Keeps the top bar at least 40 tall: a scaled value of 30 becomes 41, while 60 is used as
		// is.
		topMenuLayout.getLayoutParams().height = DisplayUtil.getHeight(40) < 40 ? 41
				: DisplayUtil.getHeight(40);

		TextView textView = (TextView) findViewById(R.id.textView1);
		textView.setTypeface(fontTypeFace, Typeface.NORMAL);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_home, menu);

		// The item is labelled with the language the user can switch to, not the current one.
		int label = R.string.menu_thai;
		LocaleUtil.getInstance(this);
		if (LocaleUtil.getCurrentLocale() == LocaleUtil.THAI) {
			label = R.string.menu_english;
		}

		MenuItem menuItem = menu.findItem(R.id.menu_settings);
		menuItem.setTitle(label);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LocaleUtil locale = LocaleUtil.getInstance(this);

		// Any menu item toggles between Thai and English, because the item is never checked; appId
		// is handed over as a name/value pair along with the new locale.
		if (LocaleUtil.getCurrentLocale() == LocaleUtil.THAI) {
			locale.changeLocale(LocaleUtil.ENGLISH, new String[] { "appId" },
					new String[] { appId });

		} else {
			locale.changeLocale(LocaleUtil.THAI, new String[] { "appId" },
					new String[] { appId });
		}

		return super.onOptionsItemSelected(item);
	}

	private void listAllReview() {

		// Offline, only a toast is shown and isLoadingMore is not set again, so scrolling triggers
		// no retry.
		if (NetworkUtil.isNetworkAvailable(this)) {
			RequestParams params = new RequestParams();
			params.put(HttpParam.PROGRAM_ID_PARAM_NAME, HttpParam.PROGRAM_ID);
			params.put("appId", app.getApp_id());
			// The page size comes from a string resource and is sent unchanged as "num".
			params.put("paged", Integer.toString(paged));
			params.put("num", this.getResources()
					.getString(R.string.app_per_page));

			Log.d(TAG, "List comments with : " + app.getApp_id() + ", paged = "
					+ paged + ", num = "
					+ this.getResources().getString(R.string.app_per_page));

			client.post(
					"http://www.galaxyapi.example/ssuggest/api/index.php/comment/get_comment",
					params, new ReviewResponse());
		} else {
			Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT)
					.show();
		}

	}

	private void doSetLoadMore() {
		ListView listView = (ListView) findViewById(R.id.app_listview);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// Treats the list as near its end when the visible rows plus a resource padding
				// reach the total; for example, if the padding were 3, rows 10 to 14 of 18 give
				// 10+5+3=18 and trigger a load.
				boolean isReachEnd = firstVisibleItem
						+ visibleItemCount
						+ getResources().getInteger(
								R.integer.app_item_padding_before_loadmore) >= (totalItemCount);

				if (isLoadingMore && isReachEnd) {
					// The flag is cleared before the request so further scroll events cannot start
					// a second request while this one is pending.
					isLoadingMore = false;
					listAllReview();
				}

			}
		});
	}

	private final class ReviewResponse extends AsyncHttpResponseAdaptor {

		public ReviewResponse() {
			super(ListReviewActivity.this);
		}

		@Override
		public void onSuccess(String response) {
			super.onSuccess(response);

			try {
				// The counter advances before parsing, so even a response that fails to parse
				// moves the next request on to the following page.
				paged++;
				JSONArray array = new JSONArray(response);

				if (array.length() != 0) {
					List<Comment> commentList = new ArrayList<Comment>();

					for (int i = 0; i < array.length(); i++) {
						Comment comment = Comment.createComment(array
								.getJSONObject(i));
						commentList.add(comment);

					}

					adapter.addMore(commentList);
					isLoadingMore = true;
				} else {
					// An empty array marks the last page and leaves further loading disabled.
					isLoadingMore = false;
				}

			} catch (JSONException e) {
				Log.e("RESPONSE", e.getMessage(), e);
				AlertUtil.showErrorDialog(ListReviewActivity.this,
						e.getMessage());
			} catch (ParseException e) {
				Log.e("RESPONSE", e.getMessage(), e);
				AlertUtil.showErrorDialog(ListReviewActivity.this,
						e.getMessage());
			}

		}

	}
}
