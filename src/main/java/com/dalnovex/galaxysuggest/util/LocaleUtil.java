/*
 * Holds the app's current language in static state and applies it to the default Locale and the
 * activity's resources. getInstance stores the activity and reapplies the current locale, choosing
 * Thai the first time. Switching languages restarts the current screen so that its text reloads in
 * the new language.
 */
package com.dalnovex.galaxysuggest.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.Menu;

import com.dalnovex.galaxysuggest.R;

import java.util.Locale;

public class LocaleUtil {
	private static Activity activity;
	private static Locale currentLocale;
	public static final Locale ENGLISH = Locale.ENGLISH; 
	/**
	 * Compared by reference elsewhere, so only this exact object counts as Thai.
	 */
	public static final Locale THAI = new Locale("th", "TH");
	
	private LocaleUtil() {
	}

	private static final LocaleUtil instance = new LocaleUtil();

	public static LocaleUtil getInstance(Activity act) {
		activity = act;
		if(currentLocale == null){
			instance.updateLocale(THAI);
		}else{
			instance.updateLocale(currentLocale);
		}
		return instance;
	}
	
	public static boolean isEnglish(){
		// Reference comparison: true only when the ENGLISH constant itself was last applied.
		return ENGLISH == currentLocale;
	}

	public void updateLocale(Locale pLocale) {
		Locale.setDefault(pLocale);
		Configuration config = new Configuration();
		config.locale = pLocale;
		activity.getBaseContext().getResources()
				.updateConfiguration(config, null);
		// Recorded last, so a failure while updating resources leaves the previous locale current.
		currentLocale = pLocale;
	}

	public void changeLocale(Locale pLocale) {
		changeLocale(pLocale, null, null);
	}

	public void changeLocale(Locale pLocale, String[] parameterName,
			String[] paramValue) {
		updateLocale(pLocale);
		Intent intent = new Intent();
		if (parameterName != null) {
			for (int i = 0; i < parameterName.length; i++) {
				// paramValue needs at least as many entries as parameterName, or this throws.
				intent.putExtra(parameterName[i], paramValue[i]);
			}
		}
		intent.setClass(activity, activity.getClass());
		activity.startActivity(intent);
		// The screen relaunches itself and the old one finishes, so only the new one, built under
		// the new locale, is left.
		activity.finish();
	}

	/**
	 * Fills a screen's options menu with the item that switches to the other language.
	 */
	public static boolean createLanguageMenu(Activity act, Menu menu) {
		act.getMenuInflater().inflate(R.menu.activity_home, menu);
		getInstance(act);
		menu.findItem(R.id.menu_settings).setTitle(
				currentLocale == THAI ? R.string.menu_english : R.string.menu_thai);
		return true;
	}

	/**
	 * Switches to the other language and reopens the screen with the given extras.
	 */
	public static void switchLanguage(Activity act, String[] parameterName, String[] paramValue) {
		// getInstance runs before the argument is evaluated, so currentLocale is set by then; on
		// the first call it becomes Thai, so the switch goes to English.
		getInstance(act).changeLocale(currentLocale == THAI ? ENGLISH : THAI, parameterName, paramValue);
	}

	public static Locale getCurrentLocale() {
		return currentLocale;
	}
	
	/**
	 * A new Typeface is created from the asset on each call.
	 */
	public static Typeface getFontType(Activity activity){
		if(ENGLISH == currentLocale){
			return Typeface.createFromAsset(activity.getAssets(), "fonts/samsung_thai.ttf");
		}else{
			return Typeface.createFromAsset(activity.getAssets(), "fonts/samsung_thai.ttf");
		}
	}
}
