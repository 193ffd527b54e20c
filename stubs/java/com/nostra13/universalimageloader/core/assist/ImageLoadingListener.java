/*
 * Stand-in for Universal Image Loader 1.x's ImageLoadingListener (the old 1.x API that no
 * registry serves): told on the UI thread how a load went.
 */
package com.nostra13.universalimageloader.core.assist;

import android.graphics.Bitmap;

public interface ImageLoadingListener {
	void onLoadingStarted();

	void onLoadingFailed(FailReason failReason);

	void onLoadingComplete(Bitmap loadedImage);

	void onLoadingCancelled();
}
