/*
 * Shows an error dialog on the activity's UI thread, so callers may be on any thread; pressing OK
 * can also finish the activity.
 */
package com.dalnovex.galaxysuggest.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalnovex.galaxysuggest.R;

public class AlertUtil {
	
	public static void showErrorDialog(Activity activity, String message) {
		showErrorDialog(activity, message, false);
	}
	
	/**
	 * The dialog can be cancelled with back, which only dismisses it; the activity is finished
	 * only when OK is pressed and isFinished is true.
	 */
	public static void showErrorDialog(final Activity activity, final String message, final boolean isFinished) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder adb = new AlertDialog.Builder(activity);
				adb.setCancelable(true);
				adb.setTitle(activity.getBaseContext().getResources().getString(R.string.error));
				adb.setMessage(message);
		        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {                 
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	if(isFinished) {
		            		activity.finish();
		            	}				
		            }		        
		         });
		         adb.create().show();
			}
		});		
	}

}
