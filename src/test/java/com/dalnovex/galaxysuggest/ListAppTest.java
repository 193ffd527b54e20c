package com.dalnovex.galaxysuggest;

import static com.dalnovex.galaxysuggest.TestSupport.next;
import static com.dalnovex.galaxysuggest.TestSupport.texts;
import static com.dalnovex.galaxysuggest.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalnovex.galaxysuggest.model.App;
import com.dalnovex.galaxysuggest.model.AppListAdapter;
import com.dalnovex.galaxysuggest.util.CacheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAppTest {

	@ClassRule
	public static final ExternalResource SERVER = TestSupport.server();

	@Test
	public void categoryListShowsTheServersPagesInOrderWithPrices() throws Exception {
		ListAppActivity list = openGames();
		ListView rows = (ListView) list.findViewById(R.id.app_listview);
		waitFor("the first page", () -> rows.getAdapter().getCount() >= 5);
		rows.setSelection(rows.getAdapter().getCount() - 1);
		waitFor("the second page", () -> rows.getAdapter().getCount() == 7);

		assertEquals("เกม", texts(list.findViewById(R.id.textView1), R.id.textView1).get(0));
		assertEquals(Arrays.asList("1. Puzzle Island", "2. Star Racer", "3. Drum Kit Live", "4. Farm Town",
				"5. Block Puzzle", "6. Guitar Tuner", "7. Chess Pro"), rowTexts(rows, R.id.app_name));
		assertEquals(Arrays.asList("ฟรี", "฿ 29", "ฟรี", "฿ 35.5", "ฟรี", "ฟรี", "฿ 49"),
				rowTexts(rows, R.id.price_button));
	}

	@Test
	public void searchListsOnlyTheMatchingAppsAndAnEmptyTextOpensNothing() throws Exception {
		HomeActivity home = TestSupport.start();
		home.findViewById(R.id.icon_search).performClick();
		SearchAppActivity search = next(home, SearchAppActivity.class);
		EditText text = (EditText) search.findViewById(R.id.search_text);

		search.findViewById(R.id.search_button).performClick();
		assertNull(shadowOf(search).getNextStartedActivity());

		text.setText("PUZZLE");
		search.findViewById(R.id.search_button).performClick();
		ListAppActivity list = next(search, ListAppActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.app_listview);
		waitFor("the matching apps", () -> rows.getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("1. Puzzle Island", "2. Block Puzzle"), rowTexts(rows, R.id.app_name));
	}

	@Test
	public void aRowOpensItsDetailsAndItsPriceButtonOpensThePlayStore() throws Exception {
		ListAppActivity list = openGames();
		ListView rows = (ListView) list.findViewById(R.id.app_listview);
		waitFor("the first page", () -> rows.getAdapter().getCount() >= 2);

		View row = rows.getAdapter().getView(1, null, rows);
		row.findViewById(R.id.price_button).performClick();
		Intent market = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.example.starracer", market.getDataString());

		row.performClick();
		AppDetailActivity detail = next(list, AppDetailActivity.class);
		assertEquals("com.example.starracer", detail.getIntent().getStringExtra("appId"));
		assertEquals("Star Racer", texts(detail.findViewById(R.id.app_name), R.id.app_name).get(0));
	}

	@Test
	public void aReusedRowKeepsTheCachedIconOfItsNewApp() throws Exception {
		ListAppActivity list = openGames();
		ListView rows = (ListView) list.findViewById(R.id.app_listview);
		waitFor("the first page", () -> rows.getAdapter().getCount() >= 5);
		AppListAdapter adapter = (AppListAdapter) rows.getAdapter();
		App loading = (App) adapter.getItem(0);
		loading.setIcon("http://www.galaxyapi.example/ssuggest/images/icon12.png=pending");
		App cached = (App) adapter.getItem(1);
		cached.setIcon("http://www.galaxyapi.example/ssuggest/images/cached.png");
		Bitmap icon = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
		CacheManager.putBitMap(cached.getIcon(), icon);

		View row = adapter.getView(0, null, rows);
		adapter.getView(1, row, rows);
		long until = System.currentTimeMillis() + 1500;
		waitFor("the first app's icon to arrive", () -> System.currentTimeMillis() > until);
		ImageView view = (ImageView) row.findViewById(R.id.app_icon);
		assertSame(icon, ((BitmapDrawable) view.getDrawable()).getBitmap());
	}

	private static ListAppActivity openGames() throws Exception {
		HomeActivity home = TestSupport.start();
		home.findViewById(R.id.logo_leftmenu).performClick();
		ListView menu = (ListView) home.findViewById(R.id.actions);
		menu.getAdapter().getView(3, null, menu).performClick();
		return next(home, ListAppActivity.class);
	}

	private static List<String> rowTexts(ListView rows, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			texts.addAll(texts(rows.getAdapter().getView(i, null, rows), id));
		}
		return texts;
	}
}
