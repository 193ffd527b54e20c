/*
 * Shows the image at the URL from the "url" extra on the whole screen, loaded by Universal Image
 * Loader into the layout's image view. The URL is kept in a field so a language switch from the
 * options menu can pass it on as the same extra.
 */
package com.dalnovex.galaxysuggest;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.dalnovex.galaxysuggest.util.LocaleUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows one screenshot (extra "url") on the whole screen.
 */
public class FullScreenActivity extends Activity {

	private String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_full_screen);
		LocaleUtil.getInstance(this);

		url = getIntent().getStringExtra("url");
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The shared loader is configured with default settings here, before displayImage uses it.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		imageLoader.displayImage(url, (ImageView) findViewById(R.id.image));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return LocaleUtil.createLanguageMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LocaleUtil.switchLanguage(this, new String[] { "url" }, new String[] { url });
		return super.onOptionsItemSelected(item);
	}
}
