package com.dalnovex.galaxysuggest.model;

/**
 * A width and a height in pixels.
 */
public class Dimension {

	/**
	 * Immutable: both values are fixed at construction.
	 */
	private final int width;
	private final int height;

	public Dimension(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
