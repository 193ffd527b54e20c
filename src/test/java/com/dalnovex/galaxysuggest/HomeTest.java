package com.dalnovex.galaxysuggest;

import static com.dalnovex.galaxysuggest.TestSupport.next;
import static com.dalnovex.galaxysuggest.TestSupport.texts;
import static com.dalnovex.galaxysuggest.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalnovex.galaxysuggest.model.Category;
import com.dalnovex.galaxysuggest.model.Config;

import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@ClassRule
	public static final ExternalResource SERVER = TestSupport.server();

	@Test
	public void startKeepsTheServersSettingsAndCategoryTree() throws Exception {
		TestSupport.start();

		assertEquals(8, Config.getInstance().getNoHot());
		assertEquals(3, Config.getInstance().getNoShowCase());
		assertTrue(Config.getInstance().isShowCaseShow());
		assertSame(Category.HOT, Category.getCategoryById(1));
		assertSame(Category.ABOUT, Category.getCategoryById(3));
		assertEquals("แนะนำโดยกูรู", Category.RECOMMENED_BY_GURU.getThaiName());
		assertEquals(Arrays.asList(11, 12, 13, 14), Arrays.asList(Category.getCategoryById(10).getChilds().stream()
				.map(Category::getId).toArray()));
	}

	@Test
	public void hotAppsArePagedAndAnIconOpensItsDetails() throws Exception {
		HomeActivity home = TestSupport.start();
		PagedView pages = (PagedView) home.findViewById(R.id.hot_layout_page_view);
		PageIndicator dots = (PageIndicator) home.findViewById(R.id.pageIndicator1);
		waitFor("the hot apps", () -> pages.getChildCount() > 0);

		assertEquals("แอปมาแรง", texts(home.findViewById(R.id.hot_title), R.id.hot_title).get(0));
		assertEquals(Arrays.asList("Puzzle Island", "Star Racer", "Drum Kit Live", "Farm Town", "Block Puzzle",
				"Thai Words", "Math Kids", "Bright Light"), texts(pages, R.id.app_name));
		assertEquals(2, dots.getDotCount());

		swipe(pages, 300, 20);
		assertEquals(1, pages.getCurrentPage());
		assertEquals(1, dots.getActiveDot());
		swipe(pages, 20, 300);
		assertEquals(0, dots.getActiveDot());

		((ViewGroup) ((ViewGroup) pages.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
		AppDetailActivity detail = next(home, AppDetailActivity.class);
		assertEquals("com.example.puzzleisland", detail.getIntent().getStringExtra("appId"));
	}

	@Test
	public void theMoreSlotOpensTheCategoryList() throws Exception {
		HomeActivity home = TestSupport.start();
		PagedView pages = (PagedView) home.findViewById(R.id.recommened_page_view);
		waitFor("the recommended apps", () -> pages.getChildCount() > 0);

		ViewGroup secondRow = (ViewGroup) ((ViewGroup) pages.getChildAt(0)).getChildAt(1);
		secondRow.getChildAt(0).performClick();
		assertEquals("2", next(home, ListAppActivity.class).getIntent().getStringExtra("CAT"));
	}

	@Test
	public void categoryButtonAndLeftMenuOpenTheCategoryList() throws Exception {
		HomeActivity home = TestSupport.start();
		ViewGroup buttons = (ViewGroup) home.findViewById(R.id.category_content);
		assertEquals(4, buttons.getChildCount());
		ImageButton games = (ImageButton) buttons.getChildAt(0);
		waitFor("the category images", () -> games.getDrawable() != null);
		games.performClick();
		assertEquals("11", next(home, ListAppActivity.class).getIntent().getStringExtra("CAT"));

		ListView menu = (ListView) home.findViewById(R.id.actions);
		assertEquals(View.GONE, menu.getVisibility());
		home.findViewById(R.id.logo_leftmenu).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		assertEquals(8, menu.getAdapter().getCount());
		menu.getAdapter().getView(4, null, menu).performClick();
		assertEquals("12", next(home, ListAppActivity.class).getIntent().getStringExtra("CAT"));
	}

	@Test
	public void showcaseShowsTheBannersAndOpensAnApp() throws Exception {
		HomeActivity home = TestSupport.start();
		ViewGroup panel = (ViewGroup) home.findViewById(R.id.bottom_panel);
		waitFor("the banners", () -> panel.getChildCount() == 3);
		ImageView first = (ImageView) panel.getChildAt(0);
		waitFor("the banner image", () -> first.getDrawable() != null);

		first.performClick();
		assertEquals("com.example.thaiwords", next(home, AppDetailActivity.class).getIntent().getStringExtra("appId"));
	}

	private static void swipe(View view, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 50, 0));
	}
}
