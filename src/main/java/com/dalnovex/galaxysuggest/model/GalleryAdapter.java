/*
 * Supplies one image view per URL for a Gallery, each half the display width, and leaves loading
 * to the shared ImageLoader; the item is the URL string and the id is its position.
 */
package com.dalnovex.galaxysuggest.model;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalnovex.galaxysuggest.util.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Gallery adapter that shows each image through the ImageLoader, which fetches it off the UI
 * thread.
 */
public class GalleryAdapter extends BaseAdapter {

	private final Activity activity;

	/**
	 * Kept by reference; getCount reads its length on each call, so the array must not be null.
	 */
	private final String[] imageURLs;

	private Map<String, Drawable> map = new HashMap<String, Drawable>();

	private final ImageLoader imageLoader;

	private final DisplayImageOptions displayImageOptions;

	public GalleryAdapter(final Activity activity, final String[] imageURLs) {
		this.activity = activity;
		this.imageURLs = imageURLs;

		this.imageLoader = ImageLoader.getInstance();
		// Shared singleton ImageLoader, which the other adapters also initialise with the same
		// call.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(activity));

		// Caches each fetched image in memory and on disc, and decodes it with
		// ImageScaleType.EXACTLY against the target view.
		this.displayImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory().cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY).build();

		DisplayUtil.setActivity(activity);
	}

	@Override
	public int getCount() {
		return this.imageURLs.length;
	}

	@Override
	public Object getItem(final int position) {
		return this.imageURLs[position];
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int index, final View view,
			final ViewGroup parent) {

		// The recycled view argument is ignored, so every call builds a new ImageView and starts a
		// new display request.
		final ImageView image = new ImageView(this.activity);

		final Dimension d = DisplayUtil.getDisplaySize();

		// Half the display width, so on a 720-pixel-wide screen each image is 360 pixels wide.
		// With WRAP_CONTENT, setAdjustViewBounds lets the height follow the bitmap's aspect ratio.
		final int width = d.getWidth() / 2;

		final Gallery.LayoutParams params = new Gallery.LayoutParams(width,
				Gallery.LayoutParams.WRAP_CONTENT);

		image.setLayoutParams(params);

		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setBackgroundColor(this.activity.getResources().getColor(
				android.R.color.transparent));

		image.setAdjustViewBounds(true);

		this.imageLoader.displayImage(this.imageURLs[index], image, this.displayImageOptions);

		return image;

	}

	private Drawable loadFromURL(final String url) {

		Drawable d = null;
		try {

			d = map.get(url);
			if (d == null) {
				final InputStream is = (InputStream) new URL(url).getContent();
				d = Drawable.createFromStream(is, "src name");
				is.close();

				map.put(url, d);
			}

		} catch (Exception e) {
			System.out.println("Exc=" + e);
			d = null;
		}

		return d;
	}

}
