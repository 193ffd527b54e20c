/*
 * Stand-in for Universal Image Loader 1.x's FailReason (the old 1.x API that no registry serves):
 * why an image could not be shown.
 */
package com.nostra13.universalimageloader.core.assist;

public enum FailReason {
	EMPTY_URI, IO_ERROR, DECODING_ERROR
}
