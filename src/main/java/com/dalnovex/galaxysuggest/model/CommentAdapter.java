/*
 * Renders a growing list of comments as rows that show an avatar, user name, date and text. Each
 * row is inflated and styled once, then reused through a ViewHolder kept in the view's tag, and
 * only its content is rebound for each position. Dates print as a month-and-day pattern followed
 * by a separately computed year. Avatars come from CacheManager first, and otherwise from the
 * shared ImageLoader when the network is up.
 */
package com.dalnovex.galaxysuggest.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnovex.galaxysuggest.R;
import com.dalnovex.galaxysuggest.util.CacheManager;
import com.dalnovex.galaxysuggest.util.DisplayUtil;
import com.dalnovex.galaxysuggest.util.LocaleUtil;
import com.dalnovex.galaxysuggest.util.NetworkUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CommentAdapter extends BaseAdapter {

	private final Activity activity;

	/**
	 * Grows only through addMore. getItemId returns the position itself, so ids follow list order.
	 */
	private final List<Comment> comments = new ArrayList<Comment>();

	private final ImageLoader imageLoader;

	private final Locale locale;
	private final Typeface fontTypeFace;

	private final SimpleDateFormat dateFormat;
	private final DisplayImageOptions displayImageOptions;

	private static final class ViewHolder {
		private ImageView profileIcon;
		private TextView username;
		private TextView reviewDate;
		private TextView description;
	}

	/**
	 * A single Drawable instance, loaded once in the constructor and set as the background of
	 * every row.
	 */
	private final Drawable rowBackground;

	public CommentAdapter(Activity activity) {
		this.activity = activity;
		this.imageLoader = ImageLoader.getInstance();
		// ImageLoader is a process-wide singleton, so this init acts on the same instance that the
		// other adapters also initialise.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(activity));

		this.locale = LocaleUtil.getCurrentLocale();

		// The pattern ends in a comma and a space because getView appends the year itself, which
		// lets it offset the year for non-English locales.
		this.dateFormat = new SimpleDateFormat("MMMM dd, ", this.locale);
		this.fontTypeFace = LocaleUtil.getFontType(activity);
		this.displayImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory().cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY).build();

		rowBackground = activity.getResources().getDrawable(R.drawable.tab);

		DisplayUtil.setActivity(activity);
	}

	public void addMore(final List<Comment> anotherComments) {
		this.comments.addAll(anotherComments);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.comments.size();
	}

	@Override
	public Object getItem(int index) {
		return this.comments.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {

		ViewHolder holder;

		// Styling, sizes and margins are applied only when a row is first inflated. Anything that
		// differs per comment must be set after this block, or a recycled row would keep the
		// previous comment's value.
		if (view == null) {
			final LayoutInflater layoutInflater = (LayoutInflater) this.activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.list_review_row, parent,
					false);

			holder = new ViewHolder();
			holder.profileIcon = (ImageView) view
					.findViewById(R.id.profile_icon);
			holder.username = (TextView) view.findViewById(R.id.username);
			holder.reviewDate = (TextView) view.findViewById(R.id.review_date);
			holder.description = (TextView) view.findViewById(R.id.description);

			holder.username.setTypeface(this.fontTypeFace, Typeface.BOLD);
			holder.username.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					DisplayUtil.getFontSize(20));
			((RelativeLayout.LayoutParams) holder.username.getLayoutParams()).setMargins(0,
					DisplayUtil.getHeight(-10), 0, 0);// top

			holder.profileIcon.getLayoutParams().width = DisplayUtil
					.getWidth(33);
			((RelativeLayout.LayoutParams) holder.description.getLayoutParams()).setMargins(0,
					DisplayUtil.getHeight(2), 0, 0);// top

			holder.description.setTypeface(this.fontTypeFace, Typeface.NORMAL);
			holder.description.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					DisplayUtil.getFontSize(16));
			((RelativeLayout.LayoutParams) holder.description.getLayoutParams()).setMargins(0,
					DisplayUtil.getHeight(-7), 0, 0);// top

			((RelativeLayout.LayoutParams) holder.reviewDate.getLayoutParams()).setMargins(0,
					0, 5, 0);

			holder.reviewDate
					.setTypeface(this.fontTypeFace, Typeface.NORMAL);
			holder.reviewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					DisplayUtil.getFontSize(16));

			((RelativeLayout.LayoutParams) holder.profileIcon.getLayoutParams()).setMargins(5,
					18, 8, 18);

			view.setBackgroundDrawable(rowBackground);
			view.setPadding(0, 0, 0, 17);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		final Comment comment = this.comments.get(index);

		holder.username.setText(comment.getUsername());
		holder.description.setText(comment.getComment());

		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(comment.getDate());

		// Non-English locales show the Buddhist era year
		final StringBuilder sb = new StringBuilder(
				this.dateFormat.format(comment.getDate()));
		// The locale check is by reference, so only the exact LocaleUtil.ENGLISH instance gets the
		// plain year; for any other locale a calendar year of 2000 prints as 2543.
		sb.append(calendar.get(Calendar.YEAR)
				+ (LocaleUtil.ENGLISH == this.locale ? 0 : 543));

		holder.reviewDate.setText(sb.toString());

		// A cached bitmap is used first; with no cache hit and no network the icon shows the
		// placeholder.
		this.imageLoader.cancelDisplayTask(holder.profileIcon);
		if (CacheManager.getBitmap(comment.getProfilePixURL()) != null) {
			holder.profileIcon.setImageBitmap(CacheManager.getBitmap(comment
					.getProfilePixURL()));
		} else if (NetworkUtil.isNetworkAvailable(activity)) {
			// Images fetched here go into ImageLoader's own memory and disc caches, not into
			// CacheManager, so the first branch does not find them on the next bind.
			this.imageLoader.displayImage(comment.getProfilePixURL(),
					holder.profileIcon, this.displayImageOptions);
		} else {
			holder.profileIcon.setImageResource(R.drawable.logo_gg);
		}

		return view;
	}

}
