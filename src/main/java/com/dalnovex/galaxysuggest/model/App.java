/*
 * Data model for one listed app, filled from a JSON object by createApp, which also keeps the raw
 * JSON text so that toString returns it unchanged. The post date is parsed with a primary numeric
 * pattern and then with a fallback month-name pattern; if both fail, the date stays null and
 * parsing continues.
 */
package com.dalnovex.galaxysuggest.model;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class App
{
	private String post_id;
	private String app_id;
	private String app_name;
	private String company;
	private String required_android;
	private String description;
	private String icon;
	private String badge;
	private String size;
	private double rating;
	private String[] screenshot;
	private double price;
	private int like;
	private Date post_date;
	private int rating_count;
	private String last_updated;
	private String version;
	/**
	 * Raw source text stored by createApp; an App built with plain setters and no setJsonString
	 * returns null from toString.
	 */
	private String json;

	/**
	 * Primary pattern: two-digit day, month, four-digit year, then 24-hour time. SimpleDateFormat
	 * keeps parse state and is not thread-safe, and these instances are shared statically by every
	 * createApp call.
	 */
	private static final SimpleDateFormat	DATE_FORMAT	= new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	/**
	 * Fallback pattern: abbreviated month name, day, year, then 12-hour time with an AM/PM marker;
	 * month names are matched in the default locale.
	 */
	private static final SimpleDateFormat	FALLBACK_DATE_FORMAT	= new SimpleDateFormat(
																"MMM d, yyyy hh:mm:ss a");

	public void setPost_id(String post_id)
	{
		this.post_id = post_id;
	}

	public String getPost_id()
	{
		return post_id;
	}

	public void setApp_id(String app_id)
	{
		this.app_id = app_id;
	}

	public String getApp_id()
	{
		return app_id;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public String getIcon()
	{
		return icon;
	}

	public void setApp_name(String app_name)
	{
		this.app_name = app_name;
	}

	public String getApp_name()
	{
		return app_name;
	}

	public void setPrice(double price)
	{
		this.price = price;
	}

	public double getPrice()
	{
		return price;
	}

	public String getCompany()
	{
		return company;
	}

	public void setCompany(String company)
	{
		this.company = company;
	}

	public void setRating(double rating)
	{
		this.rating = rating;
	}

	public double getRating()
	{
		return rating;
	}

	public void setBadge(String badge)
	{
		this.badge = badge;
	}

	public String getBadge()
	{
		return badge;
	}

	public void setScreenshot(String[] screenshot)
	{
		this.screenshot = screenshot;
	}

	public String[] getScreenshot()
	{
		return screenshot;
	}

	public void setLike(int like)
	{
		this.like = like;
	}

	public int getLike()
	{
		return like;
	}

	public void setPost_date(Date post_date)
	{
		this.post_date = post_date;
	}

	public Date getPost_date()
	{
		return post_date;
	}

	public void setRating_count(int rating_count)
	{
		this.rating_count = rating_count;
	}

	public int getRating_count()
	{
		return rating_count;
	}

	public void setLast_updated(String last_updated)
	{
		this.last_updated = last_updated;
	}

	public String getLast_updated()
	{
		return last_updated;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public String getVersion()
	{
		return version;
	}

	public String getRequired_android()
	{
		return required_android;
	}

	public void setRequired_android(String required_android)
	{
		this.required_android = required_android;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}

	public void setSize(String size)
	{
		this.size = size;
	}

	public String getSize()
	{
		return size;
	}

	public void setJsonString(String json)
	{
		this.json = json;
	}

	/**
	 * Every field except the date is read with a strict getter, so a missing key or a value that
	 * can't be converted throws JSONException and no App is returned.
	 */
	public static App createApp(String jsonString) throws JSONException
	{
		JSONObject object = new JSONObject(jsonString);
		App app = new App();
		app.setPost_id(object.getString("post_id"));
		app.setApp_id(object.getString("app_id"));
		app.setApp_name(object.getString("app_name"));
		app.setCompany(object.getString("company"));
		app.setIcon(object.getString("icon"));
		app.setPrice(object.getDouble("price"));
		app.setRating(object.getDouble("rating"));
		app.setBadge(object.getString("badge"));
		app.setLike(object.getInt("like"));
		app.setRating_count(object.getInt("rating_count"));
		app.setLast_updated(object.getString("last_updated"));
		app.setVersion(object.getString("version"));
		app.setRequired_android(object.getString("required_android"));
		app.setDescription(object.getString("description"));
		app.setSize(object.getString("size"));
		// A missing post_date throws inside this try as well, falls through to the fallback, fails
		// again there, and is only printed, leaving post_date null.
		try
		{
			app.setPost_date(DATE_FORMAT.parse(object.getString("post_date")));
		}
		catch (Exception e)
		{
			try
			{
				app.setPost_date(FALLBACK_DATE_FORMAT.parse(object.getString("post_date")));
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
			}

		}

		// The screenshot key must hold an array, or JSONException is thrown; an empty array gives
		// a zero-length array, not null.
		JSONArray screenshotArray = object.getJSONArray("screenshot");
		String[] screenshot = new String[screenshotArray.length()];
		for(int j = 0; j < screenshotArray.length(); j++)
		{
			screenshot[j] = screenshotArray.getString(j);
		}
		app.setScreenshot(screenshot);
		app.setJsonString(jsonString);
		return app;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return json;
	}

}
