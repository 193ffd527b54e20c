/*
 * Holds the absolute URLs of the remote service's endpoints as constants, each built by appending
 * a controller and action path to one shared base address.
 */
package com.dalnovex.galaxysuggest.http;

public class API
{
	/**
	 * Ends with a slash, so every suffix below starts without one; changing this single value
	 * moves every endpoint at once.
	 */
	private static final String HOST = "http://www.suggest-service.example/ssuggest/api/index.php/";
	public static final String LIST_APP = HOST + "apps/get_apps";
	public static final String LIST_APP_RANDOM = HOST
			+ "apps/get_apps_random";
	public static final String LIST_REVIEW = HOST + "comment/get_comment";
	public static final String LIST_CATEGORY = HOST + "category/get_categories";
	public static final String LIST_APP_BY_CATEGORY = HOST
			+ "apps/get_apps_by_category";
	public static final String WRITE_COMMENT = HOST + "comment/write_comment";
	public static final String LIKE_APP = HOST + "like/like_app";
	public static final String GET_BANNER = HOST + "apps/get_banner";
	public static final String GET_SETTING = HOST + "setting/get_setting";
	public static final String COUNT_COMMENT = HOST + "comment/count_comment";
}
