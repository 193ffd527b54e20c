/*
 * Stand-in for Universal Image Loader 1.x's ImageLoaderConfiguration (the old 1.x API that no
 * registry serves): holds the context whose cache folder keeps downloaded images.
 */
package com.nostra13.universalimageloader.core;

import android.content.Context;

public final class ImageLoaderConfiguration {

	final Context context;

	private ImageLoaderConfiguration(Context context) {
		this.context = context.getApplicationContext();
	}

	public static ImageLoaderConfiguration createDefault(Context context) {
		return new ImageLoaderConfiguration(context);
	}
}
