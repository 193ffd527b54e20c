/*
 * Stand-in for Universal Image Loader 1.x's ImageScaleType (the old 1.x API that no registry
 * serves): the scale type that DisplayImageOptions carries.
 */
package com.nostra13.universalimageloader.core.assist;

public enum ImageScaleType {
	EXACTLY
}
