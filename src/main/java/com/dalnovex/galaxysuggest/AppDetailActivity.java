/*
 * Shows one app's detail screen. It looks up the App by the id in the Intent (or the one saved in
 * the save_state preferences), sizes the header widgets with DisplayUtil scaling, and fills the
 * name, stars, price, description, screenshot strip and latest reviews. The review count and
 * review list come from POST requests on the shared AsyncHttpClient, and their handlers write
 * straight into the layout. A like goes to the server first; on success it is recorded by
 * LikeManager and posted to Facebook when a saved session exists, while the profile button logs in
 * or out of Facebook. onCreate prepares fonts, the image loader and the number formats before
 * calling the setup methods that read them, and onPause/onResume keep the current app id in
 * preferences so the screen can be rebuilt.
 */
package com.dalnovex.galaxysuggest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.AsyncFacebookRunner.RequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionStore;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.dalnovex.galaxysuggest.http.AsyncHttpResponseAdaptor;
import com.dalnovex.galaxysuggest.http.HttpParam;
import com.dalnovex.galaxysuggest.model.App;
import com.dalnovex.galaxysuggest.model.AppManager;
import com.dalnovex.galaxysuggest.model.Comment;
import com.dalnovex.galaxysuggest.model.LikeManager;
import com.dalnovex.galaxysuggest.util.AlertUtil;
import com.dalnovex.galaxysuggest.util.CacheManager;
import com.dalnovex.galaxysuggest.util.DisplayUtil;
import com.dalnovex.galaxysuggest.util.GooglePlayUtil;
import com.dalnovex.galaxysuggest.util.LocaleUtil;
import com.dalnovex.galaxysuggest.util.NetworkUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State in the fields below is set up in onCreate and read later by the listeners and HTTP
 * handlers it installs, so most of it stays unset when no app is found.
 */
public class AppDetailActivity extends Activity {

    /**
     * Badge image options: memory and disk cache, exact scaling, corners rounded by 10, and
     * place_holder both while loading and for an empty URL. Review avatars and screenshots build
     * their own options.
     */
    private DisplayImageOptions displayImageOptions;
    /**
     * Shared singleton loader. The init in onCreate must run before any displayImage call in this
     * activity.
     */
    private ImageLoader imageLoader;
    /**
     * Built from the facebook_id resource. Like posts, the profile fetch and logout all use this
     * client through the runner. Both stay null when onCreate finds no app, and in that case the
     * profile button listener is never installed.
     */
    private Facebook facebook;
    private AsyncFacebookRunner facebookRunner;
    private final String TAG = "AppDetail";
    /**
     * Read from the Intent extra appId, or from the save_state preferences when onResume finds no
     * extra.
     */
    private String appId;
    /**
     * Looked up in AppManager by appId. The detail, gallery and comment methods are only called
     * from branches where it is non-null.
     */
    private App app;
    /**
     * Captured once in onCreate. dateFormat is built from it, and review dates compare against it
     * to choose which era the year is shown in.
     */
    private Locale locale;
    private SimpleDateFormat dateFormat;
    private Typeface fontTypeFace;
    /**
     * Configured in onCreate before setAppDetail uses them. Ratings always show two decimals, so
     * 4.5 gives 4.50. Counts show none, with grouping, so 12345 gives 12,345 under a locale that
     * groups with commas. Prices show up to two, so 35.0 gives 35 and 35.5 gives 35.5.
     */
    private final NumberFormat ratingFormat = NumberFormat.getInstance();
    private final NumberFormat ratingCountFormat = NumberFormat.getInstance();
    private final NumberFormat priceFormat = NumberFormat.getInstance();
    /**
     * One client is shared by the count, list and like posts.
     */
    private final AsyncHttpClient client = new AsyncHttpClient();
    /**
     * The session is started in onCreate with the interval from resources. The page paths and
     * events below are built from the app name.
     */
    private GoogleAnalyticsTracker tracker;

    /**
     * Order matters here. Fonts, Facebook, the image loader and the number formats are prepared
     * before doSetListener, updatelayout and setAppDetail, which read them. updatelayout also
     * needs app for its LikeManager check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_detail);
        // Called for its side effect of setting up LocaleUtil with this context before
        // getCurrentLocale is read.
        LocaleUtil.getInstance(this);

        tracker = GoogleAnalyticsTracker.getInstance();
        tracker.startNewSession(getResources().getString(R.string.gaAppId),
                getResources().getInteger(R.integer.gaInterval), this);
        tracker.setDebug(true);

        locale = LocaleUtil.getCurrentLocale();
        // The pattern ends in a comma and a space because the review year is appended separately,
        // possibly shifted into another era.
        dateFormat = new SimpleDateFormat("MMMM dd, ", locale);
        Intent i = getIntent();
        appId = i.getStringExtra("appId");
        Log.d("App Detail", appId);

        app = AppManager.getInstance().get(appId);

        // With no app, the screen keeps only its inflated layout: no listeners, styling or
        // requests are set up.
        if (app == null) {
            Log.e("AppDetail", "App is nothing.");
        } else {

            tracker.trackPageView("/appdetail/" + app.getApp_name());
            tracker.trackEvent("AppDetail", "ShowDetailFromApp", app.getApp_name(), 1);

            // Stores the id right away (mode 0 is private) so onResume can recover it when the
            // Intent carries none.
            SharedPreferences settings = getSharedPreferences("save_state", 0);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("appId", app.getApp_id());
            editor.commit();

            fontTypeFace = LocaleUtil.getFontType(this);
            facebook = new Facebook(getResources().getString(R.string.facebook_id));
            facebookRunner = new AsyncFacebookRunner(facebook);

            imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
            displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                    .imageScaleType(ImageScaleType.EXACTLY).displayer(new RoundedBitmapDisplayer(10))
                    .showImageForEmptyUri(R.drawable.place_holder)
                    .showStubImage(R.drawable.place_holder).build();
            // Two fixed decimals are needed because the rating label always shows hundredths.
            ratingFormat.setMaximumFractionDigits(2);
            ratingFormat.setMinimumFractionDigits(2);

            priceFormat.setMaximumFractionDigits(2);
            priceFormat.setMinimumFractionDigits(0);
    
            ratingCountFormat.setMaximumFractionDigits(0);
            ratingCountFormat.setMinimumFractionDigits(0);
            ratingCountFormat.setGroupingUsed(true);
            
            doSetListener();
            updatelayout();
            setAppDetail(app);
            loadGallery();
            // The framework calls onResume after onCreate, and onResume issues both requests
            // again, so on first display each runs twice. The review list is cleared before each
            // fill, so the later response replaces the earlier one instead of adding rows.
            countComment();
            listComments();
        }
    }

    /**
     * Every menu item flips the language between Thai and English, whichever item was picked. The
     * current appId is handed over under the key appId, the same extra onCreate and onResume read.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        LocaleUtil localeUtil = LocaleUtil.getInstance(this);

        if (LocaleUtil.getCurrentLocale() == LocaleUtil.THAI) {
            localeUtil.changeLocale(LocaleUtil.ENGLISH, new String[] {
                "appId"
            }, new String[] {
                appId
            });
        } else {
            localeUtil.changeLocale(LocaleUtil.THAI, new String[] {
                "appId"
            }, new String[] {
                appId
            });
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sizes the top bar and the header row from DisplayUtil-scaled design values. It reads app
     * through LikeManager, so it must run after app is assigned.
     */
    private void updatelayout() {

        View topMenu = findViewById(R.id.include1);
        int topMenuHeight = 0;
        // Keeps the top bar at least 40 px tall. If the scaled 40 comes back as 30, 41 is used
        // instead; a result of 40 or more is kept as is.
        if (DisplayUtil.getHeight(40) < 40)
            topMenuHeight = 41;
        else
            topMenuHeight = DisplayUtil.getHeight(40);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.detail_layout);

        ((LayoutParams) topMenu.getLayoutParams()).height = topMenuHeight;

        ImageButton iconProfile = (ImageButton) topMenu.findViewById(R.id.icon_profile);
        ((LayoutParams) iconProfile.getLayoutParams()).height =  topMenuHeight;

        ImageView logoView = (ImageView) topMenu.findViewById(R.id.logo_view);
        // The centered logo is shown and the left-menu logo hidden. INVISIBLE still takes up its
        // space in the layout.
        logoView.setVisibility(View.VISIBLE);

        ((LayoutParams) logoView.getLayoutParams()).height = DisplayUtil.getHeight(26);
        logoView.setPadding(0, 0, 0, 0);
        ((LayoutParams) logoView.getLayoutParams()).leftMargin = DisplayUtil.getWidth(-10);

        ImageView logoLeft = (ImageView) topMenu.findViewById(R.id.logo_leftmenu);
        logoLeft.setVisibility(View.INVISIBLE);

        // This is the width left for the badge. It starts from the screen width minus 40, which
        // covers the badge's 20 px left and right margins. The like button's scaled width is
        // subtracted further down, so a 720 px screen where getWidth(110) gives 110 leaves 570 for
        // the badge.
        int screenWidth = DisplayUtil.getDisplaySize().getWidth();
        screenWidth -= 40;

        ImageView badge = (ImageView) findViewById(R.id.app_badge);
        ((LayoutParams) badge.getLayoutParams()).setMargins(20, 20, 20, 0);
        badge.setPadding(DisplayUtil.getWidth(5), DisplayUtil.getHeight(5), DisplayUtil.getWidth(5), DisplayUtil.getHeight(7));

        Button likeButton = (Button) findViewById(R.id.like_button);
        
        likeButton.setTypeface(fontTypeFace, Typeface.BOLD);
        // Text sizes are given in raw pixels (COMPLEX_UNIT_PX), because DisplayUtil.getFontSize
        // already returns a scaled pixel value.
        likeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(30));
        ((LayoutParams) likeButton.getLayoutParams()).setMargins(0, 7, 20, 0);
        likeButton.setPadding(DisplayUtil.getWidth(15), 0, 0, DisplayUtil.getHeight(15));

        likeButton.getLayoutParams().width = DisplayUtil.getWidth(110);
        likeButton.getLayoutParams().height = DisplayUtil.getWidth(60);

        // An app that is already liked starts with the like button disabled, so a stored like
        // blocks a second request.
        boolean isLiked = LikeManager.getInstance().isLiked(app, this);
        likeButton.setEnabled(isLiked ? false : true);
        
        ((LayoutParams) iconProfile.getLayoutParams()).setMargins(5, 0, ((LayoutParams) likeButton.getLayoutParams()).rightMargin,
                0);

        // Subtracts the like button's scaled width, set just above. The profile icon copies the
        // button's right margin of 20 so both line up on the right edge.
        screenWidth -= DisplayUtil.getWidth(110);

        // The price button uses the same scaled width as the like button, but its height comes
        // from getHeight. Its scaled bottom padding of 15 is what the touch handler in
        // setAppDetail restores on release.
        Button getItButton = (Button) findViewById(R.id.price_button);
        getItButton.setTypeface(fontTypeFace, Typeface.BOLD);
        getItButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(25));
        ((LayoutParams) getItButton.getLayoutParams()).setMargins(0, 0, 0, 13);
        getItButton.getLayoutParams().width = DisplayUtil.getWidth(110);
        getItButton.getLayoutParams().height = DisplayUtil.getHeight(60);
        getItButton.setPadding(0, 0, 0, DisplayUtil.getHeight(15));

        ((LayoutParams) badge.getLayoutParams()).width = screenWidth;
        RelativeLayout cl = (RelativeLayout) findViewById(R.id.comment_layout);
        // The comment block's padding and margins are all scaled, unlike the fixed pixel margins
        // on the badge and buttons above.
        cl.setPadding(DisplayUtil.getWidth(10), DisplayUtil.getHeight(10), DisplayUtil.getWidth(10), DisplayUtil.getHeight(17));
        ((LayoutParams) cl.getLayoutParams()).setMargins(DisplayUtil.getWidth(14), DisplayUtil.getHeight(20), DisplayUtil.getWidth(14),
                DisplayUtil.getHeight(15));
    }

    /**
     * Shows the review heading with a count of 0 at once, then replaces it with the server's
     * count. The handler only overrides onSuccess, so when offline, when the count field is
     * missing, or when the request fails, the 0 stays.
     */
    private void countComment() {
        String text = String.format("%s (%d)", getResources().getString(R.string.user_review), 0);
        TextView userReviewTextView = (TextView) findViewById(R.id.user_review_text);
        userReviewTextView.setText(text);

        if (NetworkUtil.isNetworkAvailable(this)) {

            RequestParams params = new RequestParams();
            // Every request to this API carries the program id pair from HttpParam plus the id of
            // the subject.
            params.put(HttpParam.PROGRAM_ID_PARAM_NAME, HttpParam.PROGRAM_ID);
            params.put("appId", app.getApp_id());

            Log.d(TAG, "List comments with : " + app.getApp_id());

            client.post("http://api.example/ssuggest/api/index.php/comment/count_comment", params,
                    new AsyncHttpResponseHandler() {

                        @Override
                        public void onSuccess(String response) {

                            try {
                                // A response without an int count throws JSONException. It is only
                                // logged, so the earlier text stays.
                                JSONObject obj = new JSONObject(response);
                                int count = obj.getInt("count");

                                // The format needs an int for %d; getInt supplies one. A count of
                                // 12 gives the user_review text followed by (12).
                                String text = String.format("%s (%d)", getResources().getString(R.string.user_review), count);
                                // The view is looked up again inside the callback because the
                                // callback runs later, after the request completes.
                                TextView userReviewTextView = (TextView) findViewById(R.id.user_review_text);
                                userReviewTextView.setText(text);
                            } catch (JSONException ex) {
                                Log.d(TAG, ex.getMessage(), ex);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saves the id again so a later resume without an Intent extra finds the same app.
        if (app != null) {
            SharedPreferences settings = getSharedPreferences("save_state", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("appId", app.getApp_id());
            editor.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences settings = getSharedPreferences("save_state", 0);
        // The app id comes from the Intent; preferences give it only when the Intent has none. With
        // neither, the screen closes.
        appId = getIntent().getStringExtra("appId");
        if (appId == null)
            appId = settings.getString("appId", null);

        // finish() only schedules closing the screen. The else branch keeps the lookup from
        // running with a null id.
        if (appId == null)
            finish();
        else {
            // Refreshes app from AppManager but does not redraw the detail views. Only the review
            // list and the count are reloaded.
            app = AppManager.getInstance().get(appId);

            if (app == null) {
                Log.e("AppDetail", "App is nothing.");
            } else {
                listComments();
                countComment();
            }
        }
    }

    /**
     * Clears the review rows before posting, and only when online, so offline the previous rows
     * stay. ReviewResponse fills the layout when the response arrives.
     */
    private void listComments() {

        if (NetworkUtil.isNetworkAvailable(this)) {

            LinearLayout reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
            // Clearing here and again in ReviewResponse means overlapping requests never leave
            // duplicate rows.
            reviewLayout.removeAllViews();

            Log.d(TAG, "List comments with : " + app.getApp_id());

            RequestParams params = new RequestParams();
            params.put(HttpParam.PROGRAM_ID_PARAM_NAME, HttpParam.PROGRAM_ID);
            params.put("appId", app.getApp_id());

            client.post("http://api.example/ssuggest/api/index.php/comment/get_comment", params,
                    new ReviewResponse());
        }
    }

    /**
     * Fills and styles each detail widget, and installs the click and touch listeners for the
     * description, like, get-it and write buttons. It reads fontTypeFace, imageLoader and the
     * number formats, which is why onCreate calls it only after setting them up.
     */
    private void setAppDetail(final App app) {

    	/* The Badge of the App */
        ImageView badgeImageView = (ImageView) findViewById(R.id.app_badge);
        String badge = app.getBadge();
        // replaceAll treats w1280 as a pattern and swaps every occurrence for w plus the view's
        // current pixel width. A width of 600 turns w1280 into w600, so a badge sized to the view
        // is requested.
        final String badgeRequest = badge.replaceAll("w1280", "w" + badgeImageView.getWidth());
        
    	/* The Name of the App */
        TextView appName = (TextView) findViewById(R.id.app_name);
        // The name is parsed as HTML, so entities and tags in it are rendered rather than shown
        // raw.
        appName.setText(Html.fromHtml(app.getApp_name()));
        appName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(36));
        appName.setTypeface(fontTypeFace, Typeface.BOLD);
        ((LayoutParams) appName.getLayoutParams()).setMargins(0, DisplayUtil.getHeight(5), 0, 0);

        /* The Company of the App */
        TextView companyName = (TextView) findViewById(R.id.company_name);
        companyName.setText(app.getCompany());
        companyName.setTypeface(fontTypeFace, Typeface.BOLD);
        companyName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(24));
        ((LayoutParams) companyName.getLayoutParams()).setMargins(0, DisplayUtil.getHeight(-10), 0, 0);

        TextView ratingText = (TextView) findViewById(R.id.rating);
        // A rating of 4.5 is shown as 4.50, followed by a space and the ratings string.
        ratingText.setText(ratingFormat.format(app.getRating()) + " " + getResources().getString(R.string.ratings));
        ratingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        ratingText.setTypeface(fontTypeFace, Typeface.BOLD);

        doSetRating(app.getRating());

        TextView ratingCount = (TextView) findViewById(R.id.rating_count);
        ratingCount.setText(" " + ratingCountFormat.format(app.getRating_count()));
        ratingCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        ratingCount.setTypeface(fontTypeFace, Typeface.BOLD);

        TextView update = (TextView) findViewById(R.id.last_update);
        update.setText(" " + app.getLast_updated());
        update.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        update.setTypeface(fontTypeFace, Typeface.BOLD);

        TextView currentVersion = (TextView) findViewById(R.id.current_version);
        currentVersion.setText(" " + app.getVersion());
        currentVersion.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        currentVersion.setTypeface(fontTypeFace, Typeface.BOLD);

        TextView androidVersion = (TextView) findViewById(R.id.android_version);
        androidVersion.setText(" " + app.getRequired_android());
        androidVersion.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        androidVersion.setTypeface(fontTypeFace, Typeface.BOLD);

       
        TextView size = (TextView) findViewById(R.id.size);
        size.setText(" " + app.getSize());
        size.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        ((LayoutParams) size.getLayoutParams()).setMargins(0, 0, DisplayUtil.getWidth(11), 0);
        size.setTypeface(fontTypeFace, Typeface.BOLD);

        TextView price = (TextView) findViewById(R.id.price);

        String bathSign = getResources().getString(R.string.bath);
        String priceText;

        // Only a price of exactly 0 counts as free. Any other price is shown as the bath string, a
        // space and the formatted amount, so 35.5 gives the sign, a space and 35.5.
        if (app.getPrice() != 0) {
            priceText = bathSign + " " + priceFormat.format(app.getPrice());
        } else {
        	// The Thai locale gets a fixed Thai word; every other locale gets the English word
        	// Free.
        	if ( LocaleUtil.getCurrentLocale() == LocaleUtil.THAI ) {
        		priceText = "ฟรี";
        	} else {
        		priceText = "Free";
        	}
        }

        price.setText(" " + priceText);
        price.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        price.setTypeface(fontTypeFace, Typeface.BOLD);

        TextView textView1 = (TextView) findViewById(R.id.textView1);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        textView1.setTypeface(fontTypeFace, Typeface.BOLD);

        TextView textView2 = (TextView) findViewById(R.id.textView2);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        textView2.setTypeface(fontTypeFace, Typeface.BOLD);

        TextView textView3 = (TextView) findViewById(R.id.textView3);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        textView3.setTypeface(fontTypeFace, Typeface.BOLD);

        TextView textView4 = (TextView) findViewById(R.id.textView4);
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        textView4.setTypeface(fontTypeFace, Typeface.BOLD);

        TextView textView5 = (TextView) findViewById(R.id.textView5);
        textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        textView5.setTypeface(fontTypeFace, Typeface.BOLD);
        
      // textView5 gets a left margin of 20 when size is the phrase Varies with device, compared
      // ignoring case, and 30 otherwise. A null size would throw here.
      if (app.getSize().equalsIgnoreCase("Varies with device")) {
      ((LayoutParams)textView5.getLayoutParams()).setMargins(20, 0, 0, 0);
      } else {
      ((LayoutParams)textView5.getLayoutParams()).setMargins(30, 0, 0, 0);
      } 

        TextView textView9 = (TextView) findViewById(R.id.textView9);
        textView9.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(18));
        textView9.setTypeface(fontTypeFace, Typeface.BOLD);

        // Offline, the badge shows place_holder and no download is started.
        if (NetworkUtil.isNetworkAvailable(this)) {
            imageLoader.displayImage(badgeRequest, badgeImageView, displayImageOptions);
        } else {
            badgeImageView.setImageResource(R.drawable.place_holder);
        }

        TextView description = (TextView) findViewById(R.id.description);
        description.setText(Html.fromHtml(app.getDescription()), TextView.BufferType.SPANNABLE);
        description.setTypeface(fontTypeFace, Typeface.NORMAL);
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(20));
        description.setPadding(20, 20, 20, 20);

        // The tag holds the expanded state, and FALSE means collapsed. Each click flips it:
        // collapsing caps the text at 5 lines with an ending ellipsis, and expanding removes both
        // limits.
        description.setTag(Boolean.FALSE);
        description.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                Boolean expand = (Boolean) description.getTag();

                if (expand) {
                    description.setMaxLines(5);
                    description.setEllipsize(TruncateAt.END);
                } else {
                    description.setMaxLines(Integer.MAX_VALUE);
                    description.setEllipsize(null);
                }

                ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView1);
                description.setTag(!expand);
                description.invalidate();
                scrollView.invalidate();
            }
        });
        ImageButton arrowDown = (ImageButton) findViewById(R.id.arrow_down);
        ((LayoutParams) arrowDown.getLayoutParams()).setMargins(0, 0, 0, 13);
        // The arrow runs the same toggle on the same tag, so either view flips the one shared
        // state and the two never disagree.
        arrowDown.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Boolean expand = (Boolean) description.getTag();

                if (expand) {
                    description.setMaxLines(5);
                    description.setEllipsize(TruncateAt.END);
                } else {
                    description.setMaxLines(Integer.MAX_VALUE);
                    description.setEllipsize(null);
                }

                ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView1);
                description.setTag(!expand);
                description.invalidate();
                scrollView.invalidate();
            }
        });

        // The label starts at the stored like count. doLike raises it after a successful post.
        final Button likeButton = (Button) findViewById(R.id.like_button);
        likeButton.setText(app.getLike() + "");
        likeButton.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                doLike(app);

            }
        });
        // Swaps to the pressed drawable on down and restores it on up, on cancel or on any move,
        // so dragging a finger resets the look even while the finger is still down. Returning
        // false leaves the event unconsumed, so the click listener still fires.
        likeButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_MOVE) {

                    likeButton.setBackgroundResource(R.drawable.btn_like);
                    likeButton.setPadding(DisplayUtil.getWidth(15), 0, 0, DisplayUtil.getHeight(15));
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    likeButton.setBackgroundResource(R.drawable.btn_like_press);
                    // Pressed state removes the bottom padding. Release puts back the scaled 15
                    // that updatelayout sets, along with the scaled left padding of 15.
                    likeButton.setPadding(DisplayUtil.getWidth(15), 0, 0, 0);
                }
                likeButton.invalidate();
                return false;
            }
        });
        Button getitButton = (Button) findViewById(R.id.price_button);
        getitButton.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                // Records the event first, then hands the app to GooglePlayUtil to open its store
                // page.
                tracker.trackEvent("AppDetail", "User Press Get It Button", app.getApp_name(), 1);
                GooglePlayUtil.openMarket(app, AppDetailActivity.this);

            }
        });
        // Same press and release swap as the like button, but with no left padding.
        getitButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_MOVE) {

                    getitButton.setBackgroundResource(R.drawable.btn_price);
                    getitButton.setPadding(0, 0, 0, DisplayUtil.getHeight(15));
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getitButton.setBackgroundResource(R.drawable.btn_price_press);
                    getitButton.setPadding(0, 0, 0, 0);
                }
                getitButton.invalidate();
                return false;
            }
        });

        // The write button is styled here rather than in updatelayout, and its height wraps its
        // content.
        Button writeButton = (Button) findViewById(R.id.write_button);
        ((LayoutParams) writeButton.getLayoutParams()).setMargins(0, 0, 18, 0);
        writeButton.getLayoutParams().width = DisplayUtil.getWidth(150);
        writeButton.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        writeButton.setTypeface(fontTypeFace, Typeface.NORMAL);
        writeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(25));
        writeButton.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                // Opens WriteCommentActivity for this app. Coming back to this screen runs
                // onResume, which reloads the count and the review list.
                Intent i = new Intent(AppDetailActivity.this, WriteCommentActivity.class);
                i.putExtra("appId", app.getApp_id());
                startActivity(i);
            }
        });
        // Same swap pattern as the other buttons, with only the bottom padding changing.
        writeButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    writeButton.setBackgroundResource(R.drawable.btn_write);
                    writeButton.setPadding(0, 0, 0, DisplayUtil.getHeight(15));

                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    writeButton.setBackgroundResource(R.drawable.btn_write_press);
                    writeButton.setPadding(0, 0, 0, 0);
                }
                writeButton.invalidate();

                return false;
            }
        });

        TextView userReviewTextView = (TextView) findViewById(R.id.user_review_text);
        userReviewTextView.setTypeface(fontTypeFace, Typeface.NORMAL);
        userReviewTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(25));
        ((LayoutParams) userReviewTextView.getLayoutParams()).setMargins(31, 0, 0, 0);

        // The headers for the screenshot and detail sections get a scaled height of 40. Only the
        // screenshot header gets a 20 px top margin.
        LinearLayout appScreenshotTitlePanel = (LinearLayout) findViewById(R.id.linearLayout2);
        ((LayoutParams) appScreenshotTitlePanel.getLayoutParams()).setMargins(0, 20, 0, 0);
        appScreenshotTitlePanel.getLayoutParams().height = DisplayUtil.getHeight(40);

        LinearLayout detailTitlePanel = (LinearLayout) findViewById(R.id.linearLayout3);
        ((LayoutParams) detailTitlePanel.getLayoutParams()).setMargins(0, 0, 0, 0);
        detailTitlePanel.getLayoutParams().height = DisplayUtil.getHeight(40);

        TextView appScreenshotTitle = (TextView) findViewById(R.id.textView6);
        TextView detailTitle = (TextView) findViewById(R.id.textView7);

        appScreenshotTitle.setTypeface(fontTypeFace, Typeface.BOLD);
        detailTitle.setTypeface(fontTypeFace, Typeface.BOLD);
        appScreenshotTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(28));
        ((LinearLayout.LayoutParams) appScreenshotTitle.getLayoutParams()).setMargins(20, 0, 0, 0);
        detailTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(28));
        ((LinearLayout.LayoutParams) detailTitle.getLayoutParams()).setMargins(20, 0, 0, 0);

    }

    /**
     * Offline, this only shows a toast. Online, it disables the button before posting so further
     * taps do nothing while the request is pending, and the success handler records the like.
     */
    private void doLike(final App app) {

        if (NetworkUtil.isNetworkAvailable(this)) {

            final Button likeButton = (Button) findViewById(R.id.like_button);
            tracker.trackPageView("/appdetail/" + app.getApp_name() + "/like");
            tracker.trackEvent("AppDetail", "User Like App", app.getApp_name(), 1);
            likeButton.setEnabled(false);

            RequestParams params = new RequestParams();
            params.put(HttpParam.PROGRAM_ID_PARAM_NAME, HttpParam.PROGRAM_ID);
            // The like is keyed by the post id, not the app id used by the comment calls.
            params.put("postId", app.getPost_id());

            client.post("http://api.example/ssuggest/api/index.php/like/like_app", params,
                    new AsyncHttpResponseAdaptor(this) {

                        @Override
                        public void onSuccess(String response) {
                            // The superclass handling runs first; the adaptor was built with this
                            // activity.
                            super.onSuccess(response);

                            tracker.trackPageView("/appdetail/" + app.getApp_name() + "/like/success");
                            // Marking the like in LikeManager is what keeps the button disabled
                            // the next time updatelayout runs.
                            LikeManager.getInstance().like(app, AppDetailActivity.this);
                            // Both the label and the model use the old count plus one, so a count
                            // of 7 shows 8 and stores 8. The text is set before the model changes,
                            // which is why both add 1.
                            likeButton.setText((app.getLike() + 1) + "");
                            app.setLike(app.getLike() + 1);
                            // Facebook is only contacted after the server accepts the like.
                            doLikeFacebook(app);
                        }
                    });
        } else
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();

    }

    /**
     * Posts an Open Graph like only when SessionStore can restore a saved session; without one it
     * just logs. The object is the app's Play URL, and the icon is sent as both picture and image.
     */
    private void doLikeFacebook(final App app) {
        Log.d(TAG, "Send Like to Facebook.");

        if (SessionStore.restore(facebook, this)) {

            Log.d(TAG, "Start Send Like to Facebook");

            Bundle params = new Bundle();
            params.putString("object", GooglePlayUtil.getURL(app));
            params.putString("picture", app.getIcon());
            params.putString("image", app.getIcon());

            tracker.trackPageView("/appdetail/" + app.getApp_name() + "/like/facebook");

            // Every callback only logs or tracks, so a failed Facebook post leaves the local like
            // and count unchanged.
            facebookRunner.request("me/og.likes", params, "POST", new RequestListener() {

                @Override
                public void onMalformedURLException(MalformedURLException e, Object state) {
                    Log.e(TAG, e.getMessage(), e);

                }

                @Override
                public void onIOException(IOException e, Object state) {
                    Log.e(TAG, e.getMessage(), e);
                }

                @Override
                public void onFileNotFoundException(FileNotFoundException e, Object state) {
                    Log.e(TAG, e.getMessage(), e);
                }

                @Override
                public void onFacebookError(FacebookError e, Object state) {
                    Log.e(TAG, e.getMessage(), e);

                    // The error message is appended to the page path, so each distinct message
                    // appears as its own page in analytics.
                    tracker.trackPageView("/appdetail/" + app.getApp_name() + "/like/facebook/error/" + e.getMessage());
                }

                @Override
                public void onComplete(String response, Object state) {
                    Log.d(TAG, "Liked Completed.");

                    tracker.trackPageView("/appdetail/" + app.getApp_name() + "/like/facebook/success");
                }
            }, null);

        }
    }

    /**
     * Lights stars 1 up to the rounded rating. Math.round rounds halves up: 3.5 lights 4 stars and
     * 3.4 lights 3. A rating of 0 or less lights none, and anything from 4.5 up lights all 5.
     */
    private void doSetRating(double rating) {

        long ratingRounded = Math.round(rating);
        int[] id = new int[] {
                R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5
        };

        for (int i = 0; i < id.length; i++) {
            int starDrawable;

            if (i < ratingRounded) {
                starDrawable = R.drawable.star_on;
            } else {
                starDrawable = R.drawable.star_off;

            }
            ImageView star = (ImageView) findViewById(id[i]);
            star.setImageDrawable(getResources().getDrawable(starDrawable));
        }

    }

    /**
     * Adds one ImageView per screenshot URL to the strip. With an empty array, nothing is added.
     */
    private void loadGallery() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.screenshot);
        layout.setPadding(20, 20, 20, 20);
        // Target height in pixels for the requested images, scaled from a design value of 193.
        int height = DisplayUtil.getHeight(193);
        String[] screenshots = app.getScreenshot();

        // Plain options with no rounding or placeholders, unlike the badge options.
        DisplayImageOptions imageLoaderOption = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY).build();

        for (int i = 0; i < screenshots.length; i++) {
            final ImageView imageView = new ImageView(this);
            android.widget.LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            // Spacing goes only between images: three screenshots get right margins of 10, 10 and
            // 0.
            if (i < screenshots.length - 1) {
                param.rightMargin = 10;
            } else {
                param.rightMargin = 0;
            }

            imageView.setLayoutParams(param);
            imageView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            imageView.setAdjustViewBounds(false);

            final String screenShotOriginal = screenshots[i];
            // Each h800 in the URL becomes h plus the scaled height, for example h290 when
            // getHeight(193) returns 290. This resized URL is also the cache key.
            final String screenshotRequest = screenshots[i].replaceAll("h800", "h" + height);

            // CacheManager is checked first, and a hit skips the loader entirely.
            Bitmap bitmap = CacheManager.getBitmap(screenshotRequest);

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {

                // Offline with no cached bitmap, the ImageView is still added, left empty and
                // still clickable.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    imageLoader.displayImage(screenshotRequest, imageView, imageLoaderOption, new ImageLoadingListener() {
                        
                        @Override
                        public void onLoadingStarted() {
                        }
                        
                        @Override
                        public void onLoadingFailed(FailReason failReason) {
                        }
                        
                        @Override
                        public void onLoadingComplete(Bitmap loadedBitmap) {
                            // Stores the decoded bitmap under the resized URL, so the next gallery
                            // build finds it in the cache check above.
                            CacheManager.putBitMap(screenshotRequest, loadedBitmap);
                        }
                        
                        @Override
                        public void onLoadingCancelled() {
                        }
                    });
                }
            }

            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent i = new Intent(AppDetailActivity.this, FullScreenActivity.class);
                    // The full-screen view gets the original URL, not the resized one.
                    i.putExtra("url", screenShotOriginal);
                    startActivity(i);

                }
            });

            layout.addView(imageView, param);
        }
    }

    /**
     * The settings item is relabelled with the language it will switch to: menu_english while Thai
     * is current, menu_thai otherwise. This matches the toggle in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_home, menu);

        LocaleUtil.getInstance(this);

        int id;
        if (LocaleUtil.getCurrentLocale() == LocaleUtil.THAI) {
            id = R.string.menu_english;
        } else {
            id = R.string.menu_thai;
        }

        MenuItem item = menu.findItem(R.id.menu_settings);
        item.setTitle(id);
        return true;
    }

    /**
     * Installs the listeners for the top bar and the review area. It is only called when app was
     * found, because the review click reads app.
     */
    private void doSetListener() {

        ImageButton searchButton = (ImageButton) findViewById(R.id.icon_search);
        searchButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(AppDetailActivity.this, SearchAppActivity.class);
                startActivity(i);
            }
        });

        ImageButton profileButton = (ImageButton) findViewById(R.id.icon_profile);
        profileButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // A session that can be restored means the user is already logged in, so the
                // button offers logout; otherwise it starts authorization.
                if (SessionStore.restore(facebook, AppDetailActivity.this)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AppDetailActivity.this);
                    builder.setMessage("You are already logged in.\nDo you want to logout?");
                    builder.setCancelable(false);

                    // Close does nothing beyond the dialog's default dismissal.
                    builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    builder.setNegativeButton("Logout", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The non-cancelable progress dialog stays up until
                            // FacebookLogoutListener dismisses it, whatever the outcome.
                            ProgressDialog pd = new ProgressDialog(AppDetailActivity.this);
                            pd.setMessage("Logging out");
                            pd.setCancelable(false);
                            pd.show();

                            facebookRunner.logout(AppDetailActivity.this, new FacebookLogoutListener(pd));
                        }
                    });

                    builder.create().show();
                } else {
                    // Asks for publish_actions, the permission doLikeFacebook relies on to post
                    // likes.
                    facebook.authorize(AppDetailActivity.this, new String[] {
                        "publish_actions"
                    }, new DialogListener() {

                        @Override
                        public void onComplete(Bundle values) {

                            Log.d(TAG, "Authorized Completed.");

                            // Toasts go through runOnUiThread so they show whichever thread
                            // delivers the callback.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    Toast.makeText(AppDetailActivity.this, "Login success.", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // Saved so that later SessionStore.restore calls, in the profile
                            // button and in doLikeFacebook, see the user as logged in.
                            SessionStore.save(facebook, AppDetailActivity.this);
                            doGetFacebookProfilePicture();
                        }

                        @Override
                        public void onFacebookError(final FacebookError e) {
                            Log.e(TAG, e.getMessage(), e);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(AppDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onError(final DialogError e) {
                            Log.e(TAG, e.getMessage(), e);
                            runOnUiThread(new Runnable() {
                                
                                @Override
                                public void run() {
                                    Toast.makeText(AppDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                            Log.d(TAG, "User cancelled the dialog.");
                        }
                    });
                }
            }
        });
        
        LinearLayout reviewLayout = (LinearLayout)findViewById(R.id.review_layout);
        // Tapping the review area opens the full review list for this app. The listener stays on
        // the layout even when listComments removes its child rows.
        reviewLayout.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AppDetailActivity.this, ListReviewActivity.class);
                intent.putExtra("appId", app.getApp_id());
                startActivity(intent);                
            }
        });
    }

    /**
     * Fetches the user's name and large picture URL in one Graph request and stores both in
     * SessionStore. A non-cancelable progress dialog covers the request, and every callback
     * dismisses it.
     */
    private void doGetFacebookProfilePicture() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Getting your profile image. Please wait.");
        dialog.setCancelable(false);
        dialog.show();

        Bundle params = new Bundle();
        params.putString("fields", "name, picture.type(large)");

        facebookRunner.request("me", params, new RequestListener() {

            @Override
            public void onComplete(String response, Object state) {
                Log.d(TAG, "Response : " + response);

                try {
                    JSONObject obj = new JSONObject(response);

                    // The name is saved before the picture is parsed, so a response missing
                    // picture.data.url still keeps the name. Any parse exception is only logged.
                    String name = obj.getString("name");
                    SessionStore.saveUsername(name, AppDetailActivity.this);

                    JSONObject userObject = obj.getJSONObject("picture");
                    JSONObject dataObject = userObject.getJSONObject("data");
                    String pictureURL = dataObject.getString("url");

                    // An empty URL is not stored, so an earlier stored picture is kept.
                    if (pictureURL.length() > 0)
                        SessionStore.saveProfilePicture(pictureURL, AppDetailActivity.this);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }

                // Dismissed after the try block, so both success and a parse failure close the
                // dialog.
                dialog.dismiss();
            }

            @Override
            public void onIOException(IOException e, Object state) {
                Log.e(TAG, e.getMessage(), e);
                dialog.dismiss();
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e, Object state) {
                Log.e(TAG, e.getMessage(), e);
                dialog.dismiss();
            }

            @Override
            public void onMalformedURLException(MalformedURLException e, Object state) {
                Log.e(TAG, e.getMessage(), e);
                dialog.dismiss();
            }

            @Override
            public void onFacebookError(FacebookError e, Object state) {
                Log.e(TAG, e.getMessage(), e);
                dialog.dismiss();
            }
        });
    }

    /**
     * Completes the logout started from the profile dialog. On completion it clears the stored
     * session; on any error the session is kept. The progress dialog is dismissed on every path.
     */
    private class FacebookLogoutListener implements RequestListener {

        private final ProgressDialog pd;

        public FacebookLogoutListener(ProgressDialog pd) {
            this.pd = pd;
        }

        @Override
        public void onComplete(String response, Object state) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(AppDetailActivity.this, "Logout Success.", Toast.LENGTH_SHORT).show();
                }
            });

            // The session is cleared without inspecting the response, so any completed logout call
            // counts as logged out.
            SessionStore.clear(AppDetailActivity.this);
            pd.dismiss();
        }

        @Override
        public void onIOException(IOException e, Object state) {
            Log.e(TAG, e.getMessage(), e);
            pd.dismiss();
        }

        @Override
        public void onFileNotFoundException(FileNotFoundException e, Object state) {
            Log.e(TAG, e.getMessage(), e);
            pd.dismiss();
        }

        @Override
        public void onMalformedURLException(MalformedURLException e, Object state) {
            Log.e(TAG, e.getMessage(), e);
            pd.dismiss();
        }

        @Override
        public void onFacebookError(final FacebookError e, Object state) {
            Log.e(TAG, e.getMessage(), e);
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(AppDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            pd.dismiss();
        }
    }

    /**
     * Parses the comment list response and rebuilds the review rows, keeping at most 10.
     */
    private final class ReviewResponse extends AsyncHttpResponseAdaptor {

        public ReviewResponse() {
            super(AppDetailActivity.this);
        }

        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);

            try {
                JSONArray list = new JSONArray(response);
                List<Comment> comments = new ArrayList<Comment>();

                // Stops at 10 entries: a list of 25 comments yields the first 10, and a list of 3
                // yields all 3.
                for (int i = 0; i < list.length() && i < 10; i++) {
                    JSONObject obj = list.getJSONObject(i);
                    Comment c = Comment.createComment(obj);
                    comments.add(c);
                }

                // All comments are parsed before the layout is touched, so a parse failure leaves
                // the rows as they were and adds none.
                LinearLayout reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
                reviewLayout.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);

                // Avatars use rounded corners, and show logo_gg while loading or when the URL is
                // empty.
                DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                        .showImageForEmptyUri(R.drawable.logo_gg).showStubImage(R.drawable.logo_gg)
                        .imageScaleType(ImageScaleType.EXACTLY).displayer(new RoundedBitmapDisplayer(10)).build();

                for (int i = 0; i < comments.size(); i++) {

                    Comment comment = comments.get(i);
                    LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated against the parent so layout params resolve, but not attached. The
                    // row is added explicitly with MATCH_PARENT width.
                    View convertView = mInflater.inflate(R.layout.list_review_row, reviewLayout, false);

                    ImageView profileIcon = (ImageView) convertView.findViewById(R.id.profile_icon);
                    TextView username = (TextView) convertView.findViewById(R.id.username);
                    TextView reviewDate = (TextView) convertView.findViewById(R.id.review_date);
                    TextView description = (TextView) convertView.findViewById(R.id.description);
                    username.setTypeface(fontTypeFace, Typeface.BOLD);
                    username.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(20));
                    ((RelativeLayout.LayoutParams) username.getLayoutParams()).setMargins(0, DisplayUtil.getHeight(-10), 0, 0);

                    profileIcon.getLayoutParams().width = DisplayUtil.getWidth(33);

                    ((RelativeLayout.LayoutParams) description.getLayoutParams()).setMargins(0, DisplayUtil.getHeight(2), 0, 0);
                    description.setTypeface(fontTypeFace, Typeface.NORMAL);
                    description.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(16));
                    ((RelativeLayout.LayoutParams) description.getLayoutParams()).setMargins(0, DisplayUtil.getHeight(-7), 0, 0);

                    ((RelativeLayout.LayoutParams) reviewDate.getLayoutParams()).setMargins(0, 0, DisplayUtil.getWidth(10), 0);

                    reviewDate.setTypeface(fontTypeFace, Typeface.NORMAL);
                    reviewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getFontSize(16));
                    ((RelativeLayout.LayoutParams) profileIcon.getLayoutParams()).setMargins(DisplayUtil.getWidth(10), 18, 8, 18);

                    username.setText(comment.getUsername());
                    description.setText(comment.getComment());

                    // The Calendar supplies only the year; the month and day come from dateFormat.
                    // The locale check uses ==, so only the very instance LocaleUtil.ENGLISH shows
                    // the plain year.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(comment.getDate());

                    // Non-English locales show the Buddhist era year (Gregorian + 543)
                    String dateText = dateFormat.format(comment.getDate())
                            + ((LocaleUtil.ENGLISH == locale ? 0 : 543) + calendar.get(Calendar.YEAR));
                    reviewDate.setText(dateText);

                    // Offline, no avatar load is started for the row.
                    if (NetworkUtil.isNetworkAvailable(AppDetailActivity.this))
                        imageLoader.displayImage(comment.getProfilePixURL(), profileIcon, displayImageOptions);

                    convertView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    reviewLayout.addView(convertView, params);
                }
            } catch (JSONException ex) {
                // A JSON or date parse failure is logged and shown in an error dialog through
                // AlertUtil.
                Log.e("RESPONSE", ex.getMessage(), ex);
                AlertUtil.showErrorDialog(AppDetailActivity.this, ex.getMessage());
            } catch (ParseException ex) {
                Log.e("RESPONSE", ex.getMessage(), ex);
                AlertUtil.showErrorDialog(AppDetailActivity.this, ex.getMessage());
            }
        }
    }

    /**
     * A reusable form of the inline press handlers. It restores the bottom padding on release and
     * removes it on press, with a left padding of 15 design units when built for the like button.
     * It changes padding only, not the background drawable, and returns false so clicks still
     * fire.
     */
    private final class ButtonTouchListener implements OnTouchListener {

        private final Button button;
        private final int padding;
        private final int leftPadding;

        public ButtonTouchListener(Button button, int padding) {
            // The two-argument form is for buttons with no left padding.
            this(button, padding, false);
        }

        public ButtonTouchListener(Button button, int padding, boolean isLikeButton) {
            this.button = button;
            this.padding = padding;
            this.leftPadding = (isLikeButton ? 15 : 0);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                // Both paddings pass through DisplayUtil, so ButtonTouchListener(likeButton, 15,
                // true) reproduces the like button's released padding: getWidth(15) on the left
                // and getHeight(15) at the bottom.
                button.setPadding(DisplayUtil.getWidth(leftPadding), 0, 0, DisplayUtil.getHeight(padding));
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Marks the button pressed on down. The release branch does not clear the pressed
                // state.
                button.setPressed(true);
                button.setPadding(DisplayUtil.getWidth(leftPadding), 0, 0, 0);
            }

            button.invalidate();
            return false;
        }
    }

}
