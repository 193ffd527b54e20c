/*
 * Names of the request parameters the service expects, plus the fixed program id sent under proId,
 * so every request builder uses the same keys.
 */
package com.dalnovex.galaxysuggest.http;

public class HttpParam
{
	public static final String PROGRAM_ID_PARAM_NAME = "proId";
	/**
	 * Kept as a string, so it can be passed directly as a parameter value.
	 */
	public static final String PROGRAM_ID = "2";
	public static final String APP_ID_PARAM_NAME = "appId";
	public static final String CATEGORY_ID_PARAM_NAME = "category";
	public static final String NUM_PARAM_NAME = "num";
	public static final String SEARCH_PARAM_NAME = "search";
	public static final String PAGE_NO_PARAM_NAME = "paged";
	public static final String POST_ID_PARAM_NAME = "postId";
	public static final String COMMENT_PARAM_NAME = "comment";
	public static final String PROFILE_PIC_PARAM_NAME = "profile_pic";
	public static final String USERNAME_PARAM_NAME = "username";
}
