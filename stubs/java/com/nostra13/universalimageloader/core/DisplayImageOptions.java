/*
 * Stand-in for Universal Image Loader 1.x's DisplayImageOptions (the old 1.x API that no registry
 * serves): how ImageLoader caches and shows one image.
 */
package com.nostra13.universalimageloader.core;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public final class DisplayImageOptions {

	final boolean cacheInMemory;
	final boolean cacheOnDisc;
	final ImageScaleType imageScaleType;
	final RoundedBitmapDisplayer displayer;
	final int imageForEmptyUri;
	final int stubImage;

	private DisplayImageOptions(Builder builder) {
		cacheInMemory = builder.cacheInMemory;
		cacheOnDisc = builder.cacheOnDisc;
		imageScaleType = builder.imageScaleType;
		displayer = builder.displayer;
		imageForEmptyUri = builder.imageForEmptyUri;
		stubImage = builder.stubImage;
	}

	public static class Builder {
		private boolean cacheInMemory;
		private boolean cacheOnDisc;
		private ImageScaleType imageScaleType;
		private RoundedBitmapDisplayer displayer;
		private int imageForEmptyUri;
		private int stubImage;

		public Builder cacheInMemory() {
			cacheInMemory = true;
			return this;
		}

		public Builder cacheOnDisc() {
			cacheOnDisc = true;
			return this;
		}

		public Builder imageScaleType(ImageScaleType type) {
			imageScaleType = type;
			return this;
		}

		public Builder displayer(RoundedBitmapDisplayer bitmapDisplayer) {
			displayer = bitmapDisplayer;
			return this;
		}

		public Builder showImageForEmptyUri(int imageRes) {
			imageForEmptyUri = imageRes;
			return this;
		}

		public Builder showStubImage(int imageRes) {
			stubImage = imageRes;
			return this;
		}

		public DisplayImageOptions build() {
			return new DisplayImageOptions(this);
		}
	}
}
