/*
 * Process-wide registry of App objects keyed by app id: add stores an app or replaces one with the
 * same id, and get returns null for an unknown id.
 */
package com.dalnovex.galaxysuggest.model;

import java.util.HashMap;
import java.util.Map;

public final class AppManager
{
	private static final AppManager instance = new AppManager();
	
	private static final Map<String,App> appMap = new HashMap<String, App>();
	
	private AppManager()
	{
	}
	
	public static AppManager getInstance()
	{
		return instance;
	}
	
	public void add(App app)
	{
		appMap.put(app.getApp_id(), app);
	}
	
	public App get(String app_id)
	{
		return appMap.get(app_id);
	}

}
