/*
 * Holds one user review built from a JSON object with username, comment, profile_pic and
 * comment_date fields; a missing field throws JSONException.
 */
package com.dalnovex.galaxysuggest.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One user review of an app, as the comment API sends it.
 */
public class Comment {

	private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	private String username;
	private String comment;
	private String profilePixURL;
	private Date date;

	public static Comment createComment(JSONObject object) throws JSONException, ParseException {
		Comment c = new Comment();
		c.username = object.getString("username");
		c.comment = object.getString("comment");
		c.profilePixURL = object.getString("profile_pic");
		// A new SimpleDateFormat per call uses the default time zone and locale; text not matching
		// yyyy-MM-dd HH:mm:ss throws ParseException.
		c.date = new SimpleDateFormat(DATE_PATTERN).parse(object.getString("comment_date"));
		return c;
	}

	public String getUsername() {
		return username;
	}

	public String getComment() {
		return comment;
	}

	public Date getDate() {
		return date;
	}

	public String getProfilePixURL() {
		return profilePixURL;
	}
}
