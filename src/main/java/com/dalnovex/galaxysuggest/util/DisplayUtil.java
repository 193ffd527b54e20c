/*
 * Converts sizes given for a 480 px wide reference screen into pixels for the current display, and
 * reports display size and density. Every method reads the activity that setActivity stores, so it
 * has to be called first.
 */
package com.dalnovex.galaxysuggest.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import com.dalnovex.galaxysuggest.model.Dimension;

public class DisplayUtil {
	private static Activity act;
    
	private DisplayUtil() {
	}

	private static final DisplayUtil instance = new DisplayUtil();
	private static final float RELATIVE_WIDTH = 480f;
	
	public static void setActivity(Activity pAct){
		act = pAct;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The density is read on the UI thread, but its value is not used.
				int density = DisplayUtil.getDisplayDensityDPI();
				switch(density){
				}
			}
		});
	}

	public static DisplayUtil getInstance() {
		return instance;
	}
	
	/**
	 * Scales by actual width over 480 and rounds half up; on a 720 px display, getWidth(15) gives
	 * 22.5 + 0.5, truncated to 23.
	 */
	public static int getWidth(int relativeWidth){
		float displayWidth = act.getResources().getDisplayMetrics().widthPixels;
		float val = displayWidth / RELATIVE_WIDTH;
		val = relativeWidth * val;
		return (int) (val + 0.5f);
	}
	
	/**
	 * Heights also scale by display width, so a given relative value yields the same pixels here
	 * as in getWidth.
	 */
	public static int getHeight(int relativeHeight){
		float displayWidth = act.getResources().getDisplayMetrics().widthPixels;
		float val = displayWidth / RELATIVE_WIDTH;
		val = relativeHeight * val;
		return (int) (val + 0.5f);
	}
	
	public static float getFontSize(int relativeFontSze){
		float displayWidth = act.getResources().getDisplayMetrics().widthPixels;
		float val = displayWidth / RELATIVE_WIDTH;
		val = relativeFontSze * val;
		// The result is rounded to a whole number even though the return type is float.
		return (int) (val + 0.5f);
	}
	
	public static Dimension getDisplaySize(){
		Display display = act.getWindowManager().getDefaultDisplay();
		return new Dimension(display.getWidth(), display.getHeight());
	}
	
	public static int getDisplayDensityDPI(){
		 DisplayMetrics metrics = new DisplayMetrics();
	     act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	     return metrics.densityDpi;
	}

}
