/*
 * Drives the app details screen under Robolectric, mostly reaching it as a user would: start Home,
 * wait for the hot strip and tap an app icon. The tests cover the shown fields and reviews, the
 * expandable description, liking, the paged review list, login with writing a review, an empty
 * review and a full-screen screenshot. Requests go to the server that SERVER provides for the
 * whole class; answers arrive asynchronously, so every check on loaded data waits through waitFor.
 * Several tests confirm the server's state afterwards with TestSupport.post and an API path.
 */
package com.dalnovex.galaxysuggest;

import static com.dalnovex.galaxysuggest.TestSupport.next;
import static com.dalnovex.galaxysuggest.TestSupport.post;
import static com.dalnovex.galaxysuggest.TestSupport.texts;
import static com.dalnovex.galaxysuggest.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.android.SessionStore;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	/** Positions of seed apps on Home's first hot page. */
	private static final int PUZZLE_ISLAND = 0;
	/**
	 * In openFromHome position 5 is row 5 / 4 = 1 and column 5 % 4 = 1, the second icon of the
	 * second row.
	 */
	private static final int THAI_WORDS = 5;

	/**
	 * A class rule, so the server resource is set up once before the first test and released after
	 * the last.
	 */
	@ClassRule
	public static final ExternalResource SERVER = TestSupport.server();

	@Test
	public void detailsShowTheAppAndItsReviewsAndTheDescriptionExpands() throws Exception {
		AppDetailActivity detail = openFromHome(PUZZLE_ISLAND);
		ViewGroup reviews = (ViewGroup) detail.findViewById(R.id.review_layout);
		// Waiting for all six review rows first keeps the asserts below from racing the response.
		waitFor("the reviews", () -> reviews.getChildCount() == 6);

		assertEquals("Puzzle Island", text(detail, R.id.app_name));
		assertEquals("Blue Lagoon Games", text(detail, R.id.company_name));
		assertEquals(" ฟรี", text(detail, R.id.price));
		assertEquals("4.50 คะแนน", text(detail, R.id.rating));
		assertEquals(" Varies with device", text(detail, R.id.size));
		assertEquals("รีวิวจากผู้ใช้ (6)", text(detail, R.id.user_review_text));
		assertEquals("Best free puzzle game.", texts(reviews.getChildAt(0), R.id.description).get(0));
		assertEquals("มิถุนายน 06, 2556", texts(reviews.getChildAt(0), R.id.review_date).get(0));

		TextView description = (TextView) detail.findViewById(R.id.description);
		// Tapping the description lifts its line limit to Integer.MAX_VALUE; the down arrow sets
		// it back to 5.
		description.performClick();
		assertEquals(Integer.MAX_VALUE, description.getMaxLines());
		detail.findViewById(R.id.arrow_down).performClick();
		assertEquals(5, description.getMaxLines());
	}

	@Test
	public void backFromAnotherAppsDetailsShowsThisAppsReviewsAgain() throws Exception {
		AppDetailActivity detail = openFromHome(PUZZLE_ISLAND);
		// Pausing this screen, opening and pausing another app's details and then resuming checks
		// that the count shown is this app's six again.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(detail);
		Intent other = new Intent(detail, AppDetailActivity.class).putExtra("appId", "com.example.thaiwords");
		Robolectric.buildActivity(AppDetailActivity.class, other).setup().pause();

		ShadowInstrumentation.getInstrumentation().callActivityOnResume(detail);
		// The wait ends once the count no longer ends in (0); the assert then demands six.
		waitFor("the review count", () -> !text(detail, R.id.user_review_text).endsWith("(0)"));
		assertEquals("รีวิวจากผู้ใช้ (6)", text(detail, R.id.user_review_text));
	}

	@Test
	public void likeRaisesTheServersCountAndIsRemembered() throws Exception {
		AppDetailActivity detail = openFromHome(PUZZLE_ISLAND);
		Button like = (Button) detail.findViewById(R.id.like_button);
		assertEquals("120", like.getText().toString());

		like.performClick();
		// The button is disabled at once on click, before the server's answer moves the count from
		// 120 to 121.
		assertFalse(like.isEnabled());
		waitFor("the like", () -> like.getText().toString().equals("121"));
		// Reading the app back through a search shows the like reached the server itself.
		assertTrue(post("apps/get_apps", "search=Puzzle+Island&paged=0&num=1").contains("\"like\":121"));

		// A fresh details screen with the same intent must start with the button disabled, so the
		// like outlives the first activity.
		AppDetailActivity again = Robolectric.buildActivity(AppDetailActivity.class, detail.getIntent()).setup().get();
		assertFalse(again.findViewById(R.id.like_button).isEnabled());
	}

	@Test
	public void allReviewsShowTheCommentsAPageAtATime() throws Exception {
		AppDetailActivity detail = openFromHome(PUZZLE_ISLAND);
		detail.findViewById(R.id.review_layout).performClick();
		ListReviewActivity reviews = next(detail, ListReviewActivity.class);
		ListView rows = (ListView) reviews.findViewById(R.id.app_listview);
		// Six rows over two pages, per the wait's message, so the list must ask for its second
		// page.
		waitFor("both pages of reviews", () -> rows.getAdapter().getCount() == 6);

		assertEquals(Arrays.asList("Arthit", "Mali", "Ken", "Ploy", "Somchai", "Nok"), Arrays.asList(
				texts(rows.getAdapter().getView(0, null, rows), R.id.username).get(0),
				texts(rows.getAdapter().getView(1, null, rows), R.id.username).get(0),
				texts(rows.getAdapter().getView(2, null, rows), R.id.username).get(0),
				texts(rows.getAdapter().getView(3, null, rows), R.id.username).get(0),
				texts(rows.getAdapter().getView(4, null, rows), R.id.username).get(0),
				texts(rows.getAdapter().getView(5, null, rows), R.id.username).get(0)));
	}

	@Test
	public void loginSavesTheNameAWrittenReviewShowsOnReturnAndLogoutClearsIt() throws Exception {
		AppDetailActivity detail = openFromHome(THAI_WORDS);
		// Tapping the profile icon while logged out logs in and stores the name; the wait polls
		// SessionStore until it reads Local User.
		detail.findViewById(R.id.icon_profile).performClick();
		waitFor("the profile", () -> SessionStore.getUsername(detail).equals("Local User"));

		detail.findViewById(R.id.write_button).performClick();
		WriteCommentActivity write = next(detail, WriteCommentActivity.class);
		((EditText) write.findViewById(R.id.comment_textbox)).setText("Clear and simple.");
		write.findViewById(R.id.ok_button).performClick();
		// The writer closes only after the server accepts the review, so isFinishing marks the
		// send as done; the count then reads 3.
		waitFor("the review to be sent", write::isFinishing);
		assertEquals("{\"count\":3}", post("comment/count_comment", "appId=com.example.thaiwords"));

		// Resuming the details screen reloads its reviews; the new one shows first, under the
		// saved name.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(detail);
		waitFor("the new review", () -> text(detail, R.id.user_review_text).equals("รีวิวจากผู้ใช้ (3)"));
		ViewGroup reviews = (ViewGroup) detail.findViewById(R.id.review_layout);
		waitFor("the review rows", () -> reviews.getChildCount() == 3);
		assertEquals("Local User", texts(reviews.getChildAt(0), R.id.username).get(0));
		assertEquals("Clear and simple.", texts(reviews.getChildAt(0), R.id.description).get(0));

		detail.findViewById(R.id.icon_profile).performClick();
		// With a user logged in the profile icon opens a dialog whose negative button logs out,
		// leaving an empty saved name.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor("the logout", () -> SessionStore.getUsername(detail).isEmpty());
	}

	@Test
	public void anEmptyReviewPostsNothing() throws Exception {
		AppDetailActivity detail = openFromHome(PUZZLE_ISLAND);
		detail.findViewById(R.id.write_button).performClick();
		WriteCommentActivity write = next(detail, WriteCommentActivity.class);

		write.findViewById(R.id.ok_button).performClick();
		// When nothing is sent there is nothing to wait for, so the test lets half a second pass,
		// then checks the writer is still open and the count still 6.
		long until = System.currentTimeMillis() + 500;
		waitFor("a moment", () -> System.currentTimeMillis() > until);
		assertFalse(write.isFinishing());
		assertEquals("{\"count\":6}", post("comment/count_comment", "appId=com.example.puzzleisland"));
	}

	@Test
	public void aScreenshotOpensFullScreen() throws Exception {
		AppDetailActivity detail = openFromHome(PUZZLE_ISLAND);
		((ViewGroup) detail.findViewById(R.id.screenshot)).getChildAt(1).performClick();
		// The tapped thumbnail is index 1, the second one, and its URL must arrive in the "url"
		// extra.
		FullScreenActivity full = next(detail, FullScreenActivity.class);
		assertEquals("http://www.suggest-service.example/ssuggest/images/shot2.png=h800",
				full.getIntent().getStringExtra("url"));

		ImageView image = (ImageView) full.findViewById(R.id.image);
		// The load counts as done when the bitmap's height is 200, the height the message gives
		// for that image.
		waitFor("the screenshot (120 x 200 in stubs/api)",
				() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() == 200);
	}

	/**
	 * Icons on the first page of the hot strip sit in rows of four, so position 0 is the first
	 * icon of the first row.
	 */
	static AppDetailActivity openFromHome(int position) throws Exception {
		HomeActivity home = TestSupport.start();
		ViewGroup pages = (ViewGroup) home.findViewById(R.id.hot_layout_page_view);
		// The strip fills only after Home's asynchronous request returns.
		waitFor("the hot apps", () -> pages.getChildCount() > 0);
		ViewGroup row = (ViewGroup) ((ViewGroup) pages.getChildAt(0)).getChildAt(position / 4);
		row.getChildAt(position % 4).performClick();
		return next(home, AppDetailActivity.class);
	}

	private static String text(AppDetailActivity detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}
}
