/*
 * Base response handler for the asynchronous HTTP client that logs each lifecycle callback and, on
 * failure, shows a cancelable error dialog on the owning activity, with a message derived from the
 * throwable. The library's two-argument failure callback always passes false, so the dialog only
 * closes; subclasses can call the three-argument form with true so that pressing OK also finishes
 * the activity.
 */
package com.dalnovex.galaxysuggest.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.dalnovex.galaxysuggest.R;
import com.dalnovex.galaxysuggest.util.ErrorMessageUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class AsyncHttpResponseAdaptor extends AsyncHttpResponseHandler
{
	protected static final String	TAG	= "RESPONSE";

	protected final Activity activity;

	public AsyncHttpResponseAdaptor(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable throwable, String string)
	{
		onFailure(throwable, string, false);
	}

	/**
	 * isFinished is final so the anonymous click listener can read it. The dialog is built on the
	 * activity passed at construction, so that activity must still be showing when the failure
	 * arrives.
	 */
	public void onFailure(Throwable throwable, String string, final boolean isFinished)
	{
		super.onFailure(throwable, string);
		Log.e(TAG, string, throwable);
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity);
		builder.setCancelable(true);
		builder.setTitle(activity.getBaseContext().getResources().getString(R.string.error));
		builder.setMessage(ErrorMessageUtil.getErrorMessage(throwable));
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if(isFinished)
				{
					activity.finish();
				}
			}
		});

		builder.create().show();
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		Log.d(TAG, "onFinish");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		Log.d(TAG, "onStart");
	}

	@Override
	public void onSuccess(String response)
	{
		super.onSuccess(response);
		Log.d(TAG, "onSuccess");
		// Logs the whole response body; subclasses that override onSuccess keep this log only if
		// they call super.
		Log.d(TAG, response);
	}
}
