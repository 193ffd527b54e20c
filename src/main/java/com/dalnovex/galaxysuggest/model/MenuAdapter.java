/*
 * Builds side-menu rows from a flat category list. Categories with children become section titles,
 * and childless categories become rows with an icon. Each label comes from the Thai or English
 * name according to the current locale, and HOT and RECOMMENED_BY_GURU get their own background.
 * Tapping a childless row opens AboutActivity for ABOUT and ListAppActivity for any other
 * category, passing the id. Icons come from CacheManager, and on a miss from ImageLoader, whose
 * listener writes each loaded bitmap back to CacheManager. The constructor registers the activity
 * with DisplayUtil and CacheManager, and getView relies on both.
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
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnovex.galaxysuggest.AboutActivity;
import com.dalnovex.galaxysuggest.ListAppActivity;
import com.dalnovex.galaxysuggest.R;
import com.dalnovex.galaxysuggest.util.CacheManager;
import com.dalnovex.galaxysuggest.util.DisplayUtil;
import com.dalnovex.galaxysuggest.util.LocaleUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

	private final Activity context;
	/**
	 * Held by reference; the count and items are read from it on every call.
	 */
	private final List<Category> categories;
	private final Typeface fontTypeFace;
	private final ImageLoader imageLoader;

	public MenuAdapter(final Activity activity, final List<Category> categories) {
		this.context = activity;
		this.categories = categories;
		this.fontTypeFace = LocaleUtil.getFontType(activity);

		this.imageLoader = ImageLoader.getInstance();
		this.imageLoader.init(ImageLoaderConfiguration
				.createDefault(this.context));

		DisplayUtil.setActivity(activity);

		CacheManager.setActivity(activity);
	}

	@Override
	public int getCount() {
		return this.categories.size();
	}

	@Override
	public Object getItem(final int index) {
		return this.categories.get(index);
	}

	@Override
	public long getItemId(final int index) {
		return index;
	}

	@Override
	public View getView(final int index, final View view, final ViewGroup parent) {
		// No recycled view is reused; every call inflates a fresh row, so the title and item
		// layouts are never mixed up.
		final LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LocaleUtil.getInstance(this.context);
		final Category category = this.categories.get(index);

		View parentView;

		// A category with children becomes a title row 44 units high. Its click handler below does
		// nothing, because only childless categories navigate.
		if (category.getChilds().size() > 0) {

			parentView = inflater.inflate(R.layout.action_row_title, parent,
					false);

			((AbsListView.LayoutParams) parentView.getLayoutParams()).height = DisplayUtil.getHeight(44);

			final TextView actionText = (TextView) parentView
					.findViewById(R.id.menu_text);

			actionText.setTypeface(this.fontTypeFace, Typeface.BOLD);
			actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					DisplayUtil.getFontSize(24));

			actionText.setPadding(0, 0, 0, 0);
			actionText.setTextColor(0xff909090);
			((RelativeLayout.LayoutParams) actionText.getLayoutParams()).setMargins(24, 0, 0,
					0);

			String str;
			if (LocaleUtil.getCurrentLocale() == LocaleUtil.THAI) {
				str = this.categories.get(index).getThaiName();
			} else {
				str = this.categories.get(index).getEnglishName();
			}
			// A name of exactly "-" shows as a blank title. Any other name is parsed as HTML, so
			// entities and simple tags in names render as formatted text.
			if ("-".equals(str)) {
				actionText.setText(" ");
			} else {
				actionText.setText(Html.fromHtml(str));
			}

		} else {

			parentView = inflater.inflate(R.layout.action_row_item, parent,
					false);

			((AbsListView.LayoutParams) parentView.getLayoutParams()).height = DisplayUtil.getHeight(64);

			final ImageView actionIcon = (ImageView) parentView
					.findViewById(R.id.menu_icon);

			actionIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

			((RelativeLayout.LayoutParams) actionIcon.getLayoutParams()).setMargins(0, 0, 0, 0);

			actionIcon.setPadding(0, 0, 0, 0);

			((RelativeLayout.LayoutParams) actionIcon.getLayoutParams())
					.setMargins(24, 0, 14, 0);

			// The icon box is 38 by 38 in DisplayUtil's scaled units, inside a row 64 units high.
			actionIcon.getLayoutParams().width = DisplayUtil.getWidth(38);
			actionIcon.getLayoutParams().height = DisplayUtil.getHeight(38);

			final TextView actionText = (TextView) parentView
					.findViewById(R.id.menu_text);
			actionText.setTypeface(this.fontTypeFace, Typeface.BOLD);
			actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					DisplayUtil.getFontSize(30));

			if (category.getChilds().size() == 0) {
				final String icon = category.getIcon();
				// A null or empty icon URL loads nothing and leaves whatever image the row layout
				// defines.
				if (icon != null && icon.length() > 0) {

					final Bitmap bitmap = CacheManager.getBitmap(icon);

					if (bitmap == null) {
						// On a cache miss ImageLoader fetches the icon, and the listener stores
						// the bitmap in CacheManager under the same URL, so later binds of this
						// row take the direct branch below.
						this.imageLoader.displayImage(icon, actionIcon,
								new ImageLoadingListener() {

									@Override
									public void onLoadingStarted() {
									}

									@Override
									public void onLoadingFailed(
											FailReason failReason) {
									}

									@Override
									public void onLoadingComplete(
											final Bitmap bitmap) {
										CacheManager.putBitMap(icon, bitmap);
									}

									@Override
									public void onLoadingCancelled() {
									}
								});
					} else {
						actionIcon.setImageBitmap(bitmap);
					}

				}
			}

			String str;
			if (LocaleUtil.getCurrentLocale() == LocaleUtil.THAI) {
				str = category.getThaiName();
			} else {
				str = category.getEnglishName();
			}
			if (str.equals("-")) {
				actionText.setText(" ");
			} else {
				actionText.setText(Html.fromHtml(str));
			}
		}

		// Compared by reference with the fixed instances, so a separate Category carrying the same
		// id still gets the ordinary background.
		if (Category.HOT == category
				|| Category.RECOMMENED_BY_GURU == category) {
			parentView.setBackgroundResource(R.drawable.bg_tap1);
		} else {
			parentView.setBackgroundResource(R.drawable.bg_tap2);
		}

		parentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!category.hasChild()) {

					final Intent intent;

					if (Category.ABOUT == category) {
						intent = new Intent(context, AboutActivity.class);
						// The category id travels as a String extra under "CAT", so a HOT row
						// sends "999", and the receiving activity has to parse it.
						intent.putExtra("CAT", "" + category.getId());
					} else {
						intent = new Intent(context, ListAppActivity.class);
						intent.putExtra("CAT", "" + category.getId());
					}

					context.startActivity(intent);
				}

			}
		});

		return parentView;
	}
}
