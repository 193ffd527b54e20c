/*
 * Backs the app list: addMore appends pages of App objects, and getView inflates and sizes a row
 * once per recycled view, then binds the icon, numbered name, company, price button and five
 * rating stars. Icons come first from CacheManager, then from the image loader when the network is
 * up, and otherwise fall back to the logo; downloaded bitmaps are written back to the cache.
 * Tapping a row opens the detail screen by app id. Tapping the price logs an analytics event and
 * opens the store, while a touch listener shifts the button's padding so it looks pressed.
 */
package com.dalnovex.galaxysuggest.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.dalnovex.galaxysuggest.AppDetailActivity;
import com.dalnovex.galaxysuggest.R;
import com.dalnovex.galaxysuggest.http.HttpParam;
import com.dalnovex.galaxysuggest.util.CacheManager;
import com.dalnovex.galaxysuggest.util.DisplayUtil;
import com.dalnovex.galaxysuggest.util.GooglePlayUtil;
import com.dalnovex.galaxysuggest.util.LocaleUtil;
import com.dalnovex.galaxysuggest.util.NetworkUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppListAdapter extends BaseAdapter
{
	private final Activity								activity;
	private final DisplayImageOptions					displayImageOptions;
	private final ImageLoader							imageLoader;
	private final Drawable								newTopicDrawable;
	private final Drawable								topicDrawable;
	private final Typeface								fontTypeFace;
	/**
	 * Static, yet reassigned by every constructor call, so all adapters share the most recently
	 * created format. It shows up to two decimals and drops trailing zeros: 35.50 prints as 35.5
	 * and 35.0 as 35.
	 */
	private static NumberFormat							priceFormat;
	/**
	 * Keyed by list position and filled in onLoadingComplete with each downloaded icon.
	 */
	private final Map<Integer, Bitmap>					images	= new HashMap<Integer, Bitmap>();
	private final List<App>								apps	= new ArrayList<App>();
	private final int									leftMargin;
	private final int									rightMargin;
	private GoogleAnalyticsTracker						tracker;
	private final Calendar								today;
	private final String								TAG = "APP_LIST";

	/**
	 * leftMargin and rightMargin are raw pixels, applied to the icon's left margin and the price
	 * button's right margin. Construction also initialises the shared image loader and
	 * CacheManager and starts an analytics session with ids read from resources.
	 */
	public AppListAdapter(Activity context, int leftMargin, int rightMargin)
	{
		activity = context;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		this.leftMargin = leftMargin;
		this.rightMargin = rightMargin;
		CacheManager.setActivity(context);
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession(context.getResources().getString(R.string.gaAppId), context.getResources().getInteger(R.integer.gaInterval), context);
		tracker.setDebug(true);
		today = Calendar.getInstance();
		// Icons are cached on disk, scaled exactly, drawn with 10px rounded corners, and show the
		// logo while loading or when the URI is empty.
		displayImageOptions = new DisplayImageOptions.Builder().cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new RoundedBitmapDisplayer(10))
				.showImageForEmptyUri(R.drawable.logo_gg)
				.showStubImage(R.drawable.logo_gg).build();
		newTopicDrawable = activity.getResources().getDrawable(R.drawable.bg_newtopic);
		topicDrawable = activity.getResources().getDrawable(R.drawable.bg_list_app_tap2);
		fontTypeFace = LocaleUtil.getFontType(activity);
		priceFormat = NumberFormat.getInstance();
		priceFormat.setMaximumFractionDigits(2);
		priceFormat.setMinimumFractionDigits(0);
	}

	/**
	 * Appends rather than replaces, so successive pages accumulate; notifyDataSetChanged makes the
	 * list redraw with the new count.
	 */
	public void addMore(List<App> more)
	{
		apps.addAll(more);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return apps.size();
	}

	@Override
	public Object getItem(int position)
	{
		return apps.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is just the position, so it changes if items are reordered.
		return position;
	}

	/**
	 * Returns the live backing list, not a copy, so edits made through it don't notify the list
	 * view.
	 */
	public List<App> getApps()
	{
		return apps;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// Row sizing happens only when a new view is inflated; recycled views reuse the ViewHolder
		// stored in their tag, which skips the findViewById and layout work.
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_app_row, parent, false);
			holder = new ViewHolder();
			// Starts at the screen width and is reduced below by the widths and margins of the
			// icon and the price button.
			int appNameTextViewWidth = DisplayUtil.getDisplaySize().getWidth();
			holder.icon = (ImageView)convertView.findViewById(R.id.app_icon);
			holder.appNameTextView = (TextView)convertView.findViewById(R.id.app_name);
			holder.companyNameTextView = (TextView)convertView.findViewById(R.id.company_name);
			holder.price = (Button)convertView.findViewById(R.id.price_button);
			holder.stars[0] = (ImageView)convertView.findViewById(R.id.star1);
			holder.stars[1] = (ImageView)convertView.findViewById(R.id.star2);
			holder.stars[2] = (ImageView)convertView.findViewById(R.id.star3);
			holder.stars[3] = (ImageView)convertView.findViewById(R.id.star4);
			holder.stars[4] = (ImageView)convertView.findViewById(R.id.star5);
			holder.appNameTextView.setTypeface(fontTypeFace, Typeface.BOLD);
			holder.companyNameTextView.setTypeface(fontTypeFace, Typeface.BOLD);
			((RelativeLayout.LayoutParams)holder.icon.getLayoutParams()).setMargins(leftMargin, DisplayUtil.getHeight(14), DisplayUtil.getWidth(13),
					DisplayUtil.getHeight(14));
			((RelativeLayout.LayoutParams)holder.icon.getLayoutParams()).width = DisplayUtil.getWidth(80);
			((RelativeLayout.LayoutParams)holder.icon.getLayoutParams()).height = DisplayUtil.getHeight(80);
			// Font sizes go through DisplayUtil and are set in pixels, so they follow
			// DisplayUtil's scaling rather than the user's font scale.
			holder.appNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(30));
			holder.companyNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(20));
			((RelativeLayout.LayoutParams)holder.price.getLayoutParams()).setMargins(0, 0, rightMargin, 0);
			((RelativeLayout.LayoutParams)holder.price.getLayoutParams()).width = DisplayUtil.getWidth(120);
			((RelativeLayout.LayoutParams)holder.price.getLayoutParams()).height = DisplayUtil.getHeight(50);
			holder.price.setPadding(0, 0, 0, DisplayUtil.getHeight(15));
			holder.price.setTypeface(fontTypeFace, Typeface.NORMAL);
			holder.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(30));
			appNameTextViewWidth -= ((RelativeLayout.LayoutParams)holder.icon.getLayoutParams()).leftMargin;
			appNameTextViewWidth -= ((RelativeLayout.LayoutParams)holder.icon.getLayoutParams()).rightMargin;
			appNameTextViewWidth -= ((RelativeLayout.LayoutParams)holder.icon.getLayoutParams()).width;
			appNameTextViewWidth -= ((RelativeLayout.LayoutParams)holder.price.getLayoutParams()).width;
			appNameTextViewWidth -= ((RelativeLayout.LayoutParams)holder.price.getLayoutParams()).leftMargin;
			appNameTextViewWidth -= ((RelativeLayout.LayoutParams)holder.price.getLayoutParams()).rightMargin;
			// Row height is scaled from 109 units by DisplayUtil, matching the scaled 80-unit icon
			// plus its 14-unit top and bottom margins.
			convertView.getLayoutParams().height = DisplayUtil.getHeight(109);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		// Everything below runs on every call, so each recycled row has all its fields overwritten
		// and shows no stale data.
		App app = apps.get(position);
		String icon = app.getIcon();
		if(icon != null)
		{
			// request the icon scaled to the on-screen width instead of 512px
			final String iconRequest = icon.replaceAll("w512", "w" + DisplayUtil.getWidth(80));
			// Looks up the resized URL, so cached bitmaps are kept per requested size.
			Bitmap bitmap = CacheManager.getBitmap(iconRequest);
			// Cancels any pending load bound to this recycled ImageView first, so a slower earlier
			// request can't paint another row's icon here.
			imageLoader.cancelDisplayTask(holder.icon);
			if(bitmap != null)
			{
				holder.icon.setImageBitmap(bitmap);
			}
			else if(NetworkUtil.isNetworkAvailable(activity))
			{
				// On completion, the bitmap is stored in CacheManager under the resized URL, so a
				// later getView for it takes the synchronous cache branch.
				imageLoader.displayImage(iconRequest, holder.icon, displayImageOptions, new ImageLoadingListener()
				{
					@Override
					public void onLoadingStarted()
					{

					}

					@Override
					public void onLoadingFailed(FailReason failReason)
					{

					}

					@Override
					public void onLoadingComplete(Bitmap loadedImage)
					{
						images.put(position, loadedImage);
						CacheManager.putBitMap(iconRequest, loadedImage);
					}

					@Override
					public void onLoadingCancelled()
					{

					}
				});
			}
			else
			{
				// Offline with no cached bitmap, the logo is shown instead of starting a download.
				holder.icon.setImageResource(R.drawable.logo_gg);
			}
		}
		else
		{
			holder.icon.setImageResource(R.drawable.logo_gg);
		}
		String name = app.getApp_name();
		// Numbering is 1-based, so position 0 shows "1. " before the name. The name is parsed as
		// HTML so that entities render as characters, but only its text survives the string
		// concatenation.
		holder.appNameTextView.setText((position + 1) + ". " + Html.fromHtml(name));
		holder.companyNameTextView.setText(app.getCompany());
		String bathSign = activity.getResources().getString(R.string.bath);
		String priceText = "";
		double price = app.getPrice();
		// Exact comparison against zero. A zero price shows a Thai-script label when the Thai
		// locale is active and "Free" otherwise; any other price shows the bath resource string
		// followed by the formatted number.
		if(price == 0.00)
		{
			priceText = LocaleUtil.getCurrentLocale() == LocaleUtil.THAI ? "\u0e1f\u0e23\u0e35" : "Free";
		}
		else
		{
			priceText = bathSign + " " + priceFormat.format(price);
		}
		if(holder.price != null)
		{
			holder.price.setText(priceText);
			// New listeners are attached on every bind, so they always refer to the app now at
			// this position, not the one the recycled row last showed.
			holder.price.setOnClickListener(new PriceClickListener(app, holder.price));
			holder.price.setOnTouchListener(new PriceTouchListener(app, holder.price));
		}
		convertView.setBackgroundDrawable(topicDrawable);
		holder.price.setBackgroundResource(R.drawable.btn_price_selector);
		// newTopic is false here, so unlit stars always use the plain off image.
		doSetRating(app.getRating(), holder, false);
		convertView.setOnClickListener(new ClickListener(app));
		return convertView;
	}

	/**
	 * Rounds half up and lights that many leading stars. For example, 3.5 rounds to 4, turning on
	 * stars one to four and leaving the fifth off. Ratings of 5 or more light all five, and
	 * ratings below 0.5 light none.
	 */
	private void doSetRating(double rating, ViewHolder viewHolder, boolean newTopic)
	{
		long ratingRounded = Math.round(rating);
		for(int i = 0; i < viewHolder.stars.length; i++)
		{
			int starDrawable = i < ratingRounded ? R.drawable.star_on :
					newTopic ? R.drawable.star_off_green : R.drawable.star_off;
			viewHolder.stars[i].setImageResource(starDrawable);
		}
	}

	/**
	 * Caches a row's child views so findViewById runs only at inflation; stars has exactly five
	 * slots, filled from star1 to star5.
	 */
	static class ViewHolder
	{
		int			position;
		ImageView	icon;
		TextView	appNameTextView;
		TextView	companyNameTextView;
		Button		price;
		ImageView[]	stars	= new ImageView[5];
	}

	private final class ClickListener implements View.OnClickListener
	{
		private final App	app;

		public ClickListener(App app)
		{
			this.app = app;
		}

		/**
		 * Only the app id is passed, as an extra under the appId key.
		 */
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(activity, AppDetailActivity.class);
			intent.putExtra(HttpParam.APP_ID_PARAM_NAME, app.getApp_id());
			activity.startActivity(intent);
		}
	}

	private final class PriceClickListener implements View.OnClickListener
	{
		private final App	app;
		private final Button	button;

		public PriceClickListener(App app, Button button)
		{
			this.app = app;
			this.button = button;
		}

		@Override
		public void onClick(View v)
		{
			// Logs an event labelled with the app name before opening the store; the padding reset
			// restores the raised look that the touch listener removed on press.
			tracker.trackEvent("ListApp", "User open market via", app.getApp_name(), 1);
			GooglePlayUtil.openMarket(app, activity);
			button.setPadding(0, 0, 0, DisplayUtil.getHeight(15));
		}
	}
	private final class PriceTouchListener implements View.OnTouchListener
	{
		private final App	app;
		private final Button	button;

		public PriceTouchListener(App app, Button button)
		{
			this.app = app;
			this.button = button;
		}

		/**
		 * ACTION_DOWN marks the button pressed and removes its bottom padding so the label drops.
		 * UP and MOVE restore the padding once the button is no longer pressed, and CANCEL always
		 * restores it. Returning false lets normal click handling continue, so PriceClickListener
		 * still fires.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent motionEvent)
		{
			if(motionEvent.getAction() == MotionEvent.ACTION_UP ||
					motionEvent.getAction() == MotionEvent.ACTION_CANCEL ||
					motionEvent.getAction() == MotionEvent.ACTION_MOVE)
			{
				if(!button.isPressed() || motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
				{
					button.setPadding(0, 0, 0, DisplayUtil.getHeight(15));
				}
			}
			else if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
			{
				button.setPressed(true);
				button.setPadding(0, 0, 0, 0);
			}
			button.invalidate();
			return false;
		}
	}
}
