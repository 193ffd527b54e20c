/*
 * Shows a category's web page in a WebView titled with the category's name in the current
 * language. The category comes as a decimal id string in the "CAT" extra, and the same string is
 * handed to LocaleUtil.switchLanguage when a language menu item is chosen.
 */
package com.dalnovex.galaxysuggest;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.dalnovex.galaxysuggest.model.Category;
import com.dalnovex.galaxysuggest.util.LocaleUtil;

/**
 * Shows the page that the About category (extra "CAT") points at.
 */
public class AboutActivity extends Activity {

	private String categoryId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LocaleUtil.getInstance(this);
		WebView webView = (WebView) getLayoutInflater().inflate(R.layout.activity_about, null);
		setContentView(webView);

		categoryId = getIntent().getStringExtra("CAT");
		Category category = Category.getCategoryById(Integer.parseInt(categoryId));
		setTitle(LocaleUtil.getCurrentLocale() == LocaleUtil.THAI ? category.getThaiName()
				: category.getEnglishName());
		webView.loadUrl(category.getUrl());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return LocaleUtil.createLanguageMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Extra names and values go as parallel arrays, so the language switch carries the same
		// "CAT" value.
		LocaleUtil.switchLanguage(this, new String[] { "CAT" }, new String[] { categoryId });
		return super.onOptionsItemSelected(item);
	}
}
