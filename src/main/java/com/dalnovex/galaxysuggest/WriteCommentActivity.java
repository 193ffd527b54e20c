/*
 * Lets the user type a review of the app named by the "appId" extra and posts it with the app's
 * post id and the name and picture SessionStore saved. The app is looked up in AppManager, so an
 * earlier screen must have registered it. On a successful answer a toast confirms and the screen
 * closes; an empty text sends nothing.
 */
package com.dalnovex.galaxysuggest;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalnovex.galaxysuggest.http.API;
import com.dalnovex.galaxysuggest.http.AsyncHttpResponseAdaptor;
import com.dalnovex.galaxysuggest.http.HttpParam;
import com.dalnovex.galaxysuggest.model.App;
import com.dalnovex.galaxysuggest.model.AppManager;
import com.dalnovex.galaxysuggest.util.LocaleUtil;
import com.facebook.android.SessionStore;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * Posts a review of the app (extra "appId") under the Facebook name and picture that SessionStore
 * saved.
 */
public class WriteCommentActivity extends Activity {

	private final AsyncHttpClient client = new AsyncHttpClient();
	private String appId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_write_comment);
		LocaleUtil.getInstance(this);

		appId = getIntent().getStringExtra("appId");
		// Looked up once here and captured by the click listener below.
		final App app = AppManager.getInstance().get(appId);

		findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String comment = ((EditText) findViewById(R.id.comment_textbox)).getText().toString();
				// Only non-empty text is posted; spaces alone still count as text.
				if (comment.length() > 0) {
					writeComment(app, comment);
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return LocaleUtil.createLanguageMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LocaleUtil.switchLanguage(this, new String[] { "appId" }, new String[] { appId });
		return super.onOptionsItemSelected(item);
	}

	private void writeComment(App app, String comment) {
		RequestParams params = new RequestParams();
		params.put(HttpParam.PROGRAM_ID_PARAM_NAME, HttpParam.PROGRAM_ID);
		params.put(HttpParam.POST_ID_PARAM_NAME, app.getPost_id());
		params.put(HttpParam.COMMENT_PARAM_NAME, comment);
		// SessionStore gives an empty name and picture when none were saved, and these are sent as
		// they are.
		params.put(HttpParam.USERNAME_PARAM_NAME, SessionStore.getUsername(this));
		params.put(HttpParam.PROFILE_PIC_PARAM_NAME, SessionStore.getProfilePicture(this));

		client.post(API.WRITE_COMMENT, params, new AsyncHttpResponseAdaptor(this) {

			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				Toast.makeText(WriteCommentActivity.this, "Review sent.", Toast.LENGTH_SHORT).show();
				// finish is called only from onSuccess here.
				finish();
			}
		});
	}
}
