/*
 * Search screen whose button opens ListAppActivity with the entered text as the "search" extra,
 * ignoring empty input; its menu item switches the interface between Thai and English.
 */
package com.dalnovex.galaxysuggest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalnovex.galaxysuggest.util.LocaleUtil;

public class SearchAppActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search_app);
		doSetListener();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_home, menu);

		// Shows the language the user can switch to: English while the locale is Thai, otherwise
		// Thai.
		int label = R.string.menu_thai;
		LocaleUtil.getInstance(this);
		if (LocaleUtil.getCurrentLocale() == LocaleUtil.THAI) {
			label = R.string.menu_english;
		}

		MenuItem menuItem = menu.findItem(R.id.menu_settings);
		menuItem.setTitle(label);

		return true;
	}

	private void doSetListener() {
		Button searchButton = (Button) findViewById(R.id.search_button);
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText searchText = (EditText) SearchAppActivity.this
						.findViewById(R.id.search_text);

				// An empty field starts nothing, so a search with no text is ignored.
				if (searchText.getText().toString() != null && searchText.getText().toString().length() > 0) {
					Intent intent = new Intent(SearchAppActivity.this,
							ListAppActivity.class);
					intent.putExtra("search", searchText.getText().toString());
					SearchAppActivity.this.startActivity(intent);
				}

			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LocaleUtil locale = LocaleUtil.getInstance(this);

		// Unlike the review screen, the locale is switched here without passing any extras.
		if (LocaleUtil.getCurrentLocale() == LocaleUtil.THAI) {
			locale.changeLocale(LocaleUtil.ENGLISH);

		} else {
			locale.changeLocale(LocaleUtil.THAI);
		}

		return super.onOptionsItemSelected(item);
	}
}
