/*
 * Builds the pages of a paged grid of app tiles for one category, eight cells per page in two rows
 * of four, where the cell after the last app holds a button that opens the full list for that
 * category. getCount derives the page count from the app array plus that button. getView builds
 * each page from its index range on the first request, keeps it in views and returns the same
 * object after that. Each app tile registers its app with AppManager, records itself in the
 * caller's hotIcon map, opens the detail screen on tap and takes its icon from CacheManager or
 * ImageLoader. DisplayUtil and LocaleUtil need an activity set before construction.
 */
package com.dalnovex.galaxysuggest.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnovex.galaxysuggest.AppDetailActivity;
import com.dalnovex.galaxysuggest.ListAppActivity;
import com.dalnovex.galaxysuggest.R;
import com.dalnovex.galaxysuggest.util.CacheManager;
import com.dalnovex.galaxysuggest.util.DisplayUtil;
import com.dalnovex.galaxysuggest.util.LocaleUtil;
import com.dalnovex.galaxysuggest.util.NetworkUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import greendroid.widget.PagedAdapter;

import java.util.HashMap;
import java.util.Map;

public class PagedViewAdapter extends PagedAdapter {
	/**
	 * Cells per row; a page always has two rows, so it holds eight cells.
	 */
	private final int iconPerRow = 4;
	private final Activity activity;
	private final App[] apps;
	/**
	 * The caller supplies this map and getView fills it with each app tile view mapped to its app;
	 * the adapter never removes entries.
	 */
	private Map<View, App> hotIcon;
	private final Category category;
	/**
	 * Built pages keyed by page index; a page is built once and reused, so convertView is never
	 * used.
	 */
	final Map<Integer, View> views;
	final LayoutInflater inflater;
	private final int borderMargin;
	private final int secondLineBorderMargin;
	private final int space;
	private int iconSize;
	private Typeface fontTypeFace;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayImageOptions;
	int maxHeight = 0;

	public PagedViewAdapter(Activity pActivity, App[] pApps,
			Map<View, App> pHotIcon, Category pCategory) {
		activity = pActivity;
		apps = pApps;
		hotIcon = pHotIcon;
		category = pCategory;
		views = new HashMap<Integer, View>();
		int displayW = DisplayUtil.getDisplaySize().getWidth();
		borderMargin = DisplayUtil.getWidth(15);
		secondLineBorderMargin = DisplayUtil.getWidth(5);
		space = DisplayUtil.getWidth(15);
		// Four cells share the width left after two border margins and three gaps; on a 480 px
		// display that is (480 - 75) / 4 = 101 px, and on a 720 px display (720 - 115) / 4 = 151
		// px.
		iconSize = (displayW - (borderMargin + space + space + space + borderMargin)) / iconPerRow;
		fontTypeFace = LocaleUtil.getFontType(pActivity);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(pActivity));
		 // ImageLoader images are cached in memory and on disc, drawn with rounded corners and
		 // scaled exactly to the view, with logo_gg shown while loading or when the URL is empty.
		 displayImageOptions = new DisplayImageOptions.Builder()
         .cacheOnDisc()
         .cacheInMemory()
         .displayer(new RoundedBitmapDisplayer(2))
         .imageScaleType(ImageScaleType.EXACTLY)
         .showImageForEmptyUri(R.drawable.logo_gg)
         .showStubImage(R.drawable.logo_gg)
         .build();

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The more button takes one cell, so 10 apps give 11 cells and ceil(11 / 8) = 2 pages;
		// with no apps there is still one page holding only the button.
		double itemCount = apps.length + 1/* plus the more button */;
		double pageCount = itemCount / (2 * iconPerRow/* two rows */);
		return (int) Math.ceil(pageCount);
	}

	@Override
	public Object getItem(int position) {
		return "" + position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int paged, View convertView, ViewGroup parent) {
		View myView;
		if (views.get(paged) == null) {
			// For 10 apps, page 0 covers indices 0 to 7, and on page 1 the end 16 passes 10, so
			// the range becomes 8 to 10, with index 10 as the more button; for exactly 8 apps the
			// button lands alone on page 1.
			int startIndex = paged * iconPerRow * 2;
			int stopIndex = paged * iconPerRow * 2 + iconPerRow * 2 > apps.length ? apps.length + 1
					: paged * iconPerRow * 2 + iconPerRow * 2;
			LinearLayout hotLayout = new LinearLayout(activity);
			hotLayout.setOrientation(LinearLayout.VERTICAL);
			for (int row = 0; row < 2; row++) {
				LinearLayout layout = new LinearLayout(activity);
				layout.setPadding(0, 0, 0, 0);
				layout.setBackgroundColor(activity.getResources().getColor(
						android.R.color.transparent));
				int start = startIndex + row * iconPerRow;
				for (int i = start; i < start + iconPerRow && i < stopIndex; i++) {
					// Index apps.length is the cell just past the last app, which is where the
					// more button goes.
					if (i == apps.length) {
						ImageButton moreButton = new ImageButton(activity);
						moreButton.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.btn_more_selector));
						moreButton.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));

						moreButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);							
						moreButton.setPadding(0, 0, 0, 0);
						((RelativeLayout.LayoutParams) moreButton.getLayoutParams()).width = iconSize - 10;
						((RelativeLayout.LayoutParams) moreButton.getLayoutParams()).height = iconSize - 25;
						LinearLayout.LayoutParams iconlayout = new LinearLayout.LayoutParams(
								iconSize,
								iconSize);

						iconlayout.topMargin = 20;
						// Only the page's first cell gets the outer border margin; every other
						// cell is set off from its left neighbour by space.
						if(i == startIndex){
							iconlayout.leftMargin= borderMargin;
						}else{
							iconlayout.leftMargin = space;
						}
						moreButton.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(activity,
										ListAppActivity.class);
								// The list screen gets the category id as a string extra under
								// CAT.
								intent.putExtra("CAT", Integer.toString(category.getId()));
								activity.startActivity(intent);

							}
						});
						layout.addView(moreButton, iconlayout);
					} else {
						final App app = apps[i];
						AppManager.getInstance().add(app);
						View view = inflater.inflate(R.layout.app_icon_layout,
										layout, false);
						TextView text = (TextView) view.findViewById(R.id.app_name);
						text.setTypeface(fontTypeFace, Typeface.BOLD);
						text.setText(Html.fromHtml(app.getApp_name()));									
						// Text size follows display width, about 20.9 px on a 480 px display.
						text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getDisplaySize().getWidth() / 23f);			
						// The icon is 10 px narrower than its cell and just as tall as it is wide.
						int iconWidth = iconSize - 10;
						ImageView img = (ImageView) view.findViewById(R.id.app_icon);							
						img.setScaleType(ImageView.ScaleType.FIT_CENTER);
						img.setPadding(0, 3, 0, 8);
						((RelativeLayout.LayoutParams) img.getLayoutParams()).width = iconWidth;
						((RelativeLayout.LayoutParams) img.getLayoutParams()).height = iconWidth;              
						app.getApp_name().charAt(0);
						LinearLayout.LayoutParams iconlayout = new LinearLayout.LayoutParams(
								iconSize,
								LinearLayout.LayoutParams.WRAP_CONTENT);

						iconlayout.topMargin = 20;
						if(i == startIndex){
							if(row == 1){
								iconlayout.leftMargin= secondLineBorderMargin;
							}else{
								iconlayout.leftMargin= borderMargin;
							}
						}else{
							iconlayout.leftMargin = space;
						}
						TextView like = (TextView) view.findViewById(R.id.app_like);
						like.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getDisplaySize().getWidth() / 23f);							
						like.setTypeface(fontTypeFace, Typeface.BOLD);
						like.setText(activity.getResources().getString(R.string.like)+": "+app.getLike());

						view.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(activity,
										AppDetailActivity.class);
								intent.putExtra("appId",
										app.getApp_id());
								activity.startActivity(intent);

							}
						});

						layout.addView(view, iconlayout);								
						// The tile view becomes a key in the shared map, so each page build adds
						// entries for its apps.
						hotIcon.put(view, app);
						// Every occurrence of w512 in the icon URL is replaced with w plus a pixel
						// width; the small URL fits the tile and the large one uses
						// DisplayUtil.getWidth(80).
						String iconUrl = app.getIcon().replaceAll("w512", "w"+iconWidth);
						String largeIcon = app.getIcon().replaceAll("w512", "w"+DisplayUtil.getWidth(80));
						// A bitmap from CacheManager is shown at once; otherwise ImageLoader
						// fetches the URL only when a network is up, and with neither the image
						// view keeps its layout default.
						Bitmap bitmap = CacheManager.getBitmap(iconUrl); 
						if(bitmap!=null){
							img.setImageBitmap(bitmap);
						}else if(NetworkUtil.isNetworkAvailable(activity)){
							imageLoader.displayImage(iconUrl, img, displayImageOptions);
						}
						// The large icon is not shown here; it is only requested into
						// CacheManager's store if that store does not yet have it.
						bitmap = CacheManager.getBitmap(largeIcon); 
						if(bitmap==null){
							CacheManager.loadBitmap(largeIcon);
						}
					}
				}
				// With fewer than four apps the second row is empty, so its height is set to zero;
				// every other row is 170 scaled units high.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row==1&&apps.length<4?0:DisplayUtil.getHeight(170));
				params.setMargins(0, 0, 0, 0);															
				params.width = DisplayUtil.getDisplaySize().getWidth();
				hotLayout.addView(layout, params);
			}
			views.put(paged, hotLayout);
			myView = hotLayout;
		} else {
			myView = views.get(paged);
		}
		// A cached page may still be a child of parent, and Android rejects adding a view that
		// already has a parent, so it is detached first.
		parent.removeView(myView);

		return myView;
	}
}
