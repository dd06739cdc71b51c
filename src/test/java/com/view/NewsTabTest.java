/*
 * Robolectric tests of the news tab and the tools opened from its grid: categories and paged
 * articles, the article page and its share dialog, the phone directory and bus routes. newsTab()
 * stores merchant 1 so no picker opens, then launches to the news tab and waits for the categories
 * and the first article page. Each test seeds the ShopServer first, using add() for extra rows,
 * and then walks a chain of screens through next(). Paged lists are driven by scrolling to the
 * last row and pulling to refresh, while waitFor() polls list sizes and flags until the background
 * loads land.
 */
package com.view;

import static com.view.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.bean.Articlesub;
import com.bean.Merchant;
import com.comm.PrefsUtils;
import com.dialog.DialogCarActivity;
import com.dialog.DialogMobileActivity;
import com.milatec.hequ.ui.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;

/** The news tab's categories and articles, the article page and share, the phone directory, bus routes. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
	/** From the app's start to the news tab, its categories and first article page loaded. */
	static NewsActivity newsTab() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		PrefsUtils.putValue(c, "FIRSTDISPLAY", true);
		// Merchant 1 is stored so that no picker dialog opens on the news tab.
		PrefsUtils.putValue(c, "LOACTIONID", 1);
		MainTabActivity tabs = next(launch(), MainTabActivity.class);
		// The news screen is the tab host's current activity, taken from its local activity
		// manager.
		NewsActivity news = (NewsActivity) tabs.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> news.titleItems.size() > 3 && news.listItems.size() > 0);
		return news;
	}

	static Intent clicked(android.app.Activity a, int id) {
		a.findViewById(id).performClick();
		// Each dialog button closes its dialog, and the intent it started is returned for
		// checking.
		assertTrue(a.isFinishing());
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void categoriesAndArticles() throws Exception {
		ShopServer s = server();
		// With these extra articles, the first list runs to 16 rows: a full page of 10, then 6.
		add(s, "articles", 5, 12, "{'id':#,'categoryId':2,'title':'通知#','summary':'','thumbnail':'','publishTime':1716000000000}");
		NewsActivity news = newsTab();
		// There are six grid cells, and index 3 is the local news category.
		assertEquals(6, news.titleAdapter.getCount());
		assertEquals("本地新闻", news.titleItems.get(3).getName());
		assertEquals(10, news.listItems.size());
		toLastRow(news.listView);
		waitFor(() -> news.listItems.size() == 16);
		// The short second page of 6 ends the list, so another scroll to the last row asks for
		// nothing and page stays at 2.
		assertEquals(2, news.page);
		toLastRow(news.listView);
		assertEquals(2, news.page);
		assertTrue(news.canLoadList);
		news.listView.setSelection(0);
		waitFor(() -> news.listView.getFirstVisiblePosition() == 0);
		// Pulling down from the top reloads page 1 alone: 10 rows, with page back at 1.
		pull(news.refreshView);
		waitFor(() -> news.listItems.size() == 10);
		assertEquals(1, news.page);

		// The renamed category shows only if picking a place reloads the categories.
		s.data.getAsJsonArray("articleCategories").get(0).getAsJsonObject().addProperty("name", "要闻");
		Merchant place = new Merchant();
		place.districtName = "城区";
		place.id = 1;
		place.districtCode = "430102";
		// The picker's callback is called directly with a merchant built here.
		news.dialogCallback.onSelected(place);
		waitFor(() -> text(news.newsGridView).contains("要闻") && news.canLoadList);
		// The category at grid position 3 now lists 2 articles.
		news.newsGridView.performItemClick(null, 3, 3);
		waitFor(() -> news.listItems.size() == 2);
		assertEquals("人民路夜间施工提示", ((Articlesub) news.listItems.get(1)).getTitle());
	}

	@Test
	public void articlePageAndShare() throws Exception {
		server();
		NewsActivity news = newsTab();
		Articlesub a = (Articlesub) news.listItems.get(1);
		news.listView.performItemClick(null, 1, 1);
		NewsDetailsActivity page = next(news, NewsDetailsActivity.class);
		assertEquals("东区本周六上午停水", label(page, R.id.title_value));
		assertTrue(a.getLink().endsWith("/article/view.html?id=2"));
		// The web view loads the article's link as given.
		assertEquals(a.getLink(), shadowOf((WebView) page.findViewById(R.id.newdetails_webview)).getLastLoadedUrl());

		page.findViewById(R.id.title_other).performClick();
		AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getTitle(), shadowOf(share).getTitle());
		assertTrue(shadowOf(share).getMessage().toString().contains(a.getLink()));
		// System.out is swapped for a buffer while the share runs. It is put back in finally, so a
		// failure still leaves later output intact.
		PrintStream out = System.out;
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		System.setOut(new PrintStream(said));
		try {
			share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Idling the main looper lets the share callback run, which prints "test onComplete".
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setOut(out);
		}
		assertEquals("test onComplete", said.toString().trim());
	}

	@Test
	public void phoneDirectory() throws Exception {
		ShopServer s = server();
		// The lists here run past one page of 20: there are 22 categories, and 23 phones in the
		// category that is opened.
		add(s, "phoneCategories", 3, 20, "{'id':#,'name':'分类#','isActive':true,'createTime':1717200000,'order':#}");
		add(s, "phones", 4, 21, "{'id':#,'commonPhoneId':1,'name':'电话#','phone':'#','clickCount':0,'createTime':0,'isActive':true}");
		NewsActivity news = newsTab();
		news.newsGridView.performItemClick(null, 1, 1);
		SearchMobileActivity kinds = next(news, SearchMobileActivity.class);
		waitFor(() -> kinds.dataList.size() == 20);
		toLastRow(kinds.listView);
		waitFor(() -> kinds.dataList.size() == 22);

		// Category 0 is 生活服务.
		kinds.listView.performItemClick(null, 0, 0);
		MobileActivity phones = next(kinds, MobileActivity.class);
		waitFor(() -> phones.mobileList.size() == 20);
		assertEquals("生活服务", label(phones, R.id.title_value));
		// a page that failed is asked for again; after a refresh the last page is not the end
		failedPage(s, "phones", phones.listView);
		// Once the failed page has been asked for again, the list holds all 23 phones.
		waitFor(() -> phones.mobileList.size() == 23);
		toLastRow(phones.listView);
		phones.listView.setSelection(0);
		waitFor(() -> phones.listView.getFirstVisiblePosition() == 0);
		// A refresh resets the list to 20 and clears the end, so the next scroll fetches the last
		// 3 again.
		pull(phones.refreshView);
		waitFor(() -> phones.mobileList.size() == 20);
		toLastRow(phones.listView);
		waitFor(() -> phones.mobileList.size() == 23);
		search(phones.searchEdit, "燃气");
		// The search narrows the list to one phone.
		waitFor(() -> phones.mobileList.size() == 1);

		phones.listView.performItemClick(null, 0, 0);
		DialogMobileActivity dialog = next(phones, DialogMobileActivity.class);
		// The dialog title joins the category and the phone's name.
		assertEquals("生活服务燃气抢修", ((TextView) dialog.findViewById(R.id.dialog_mobile_title)).getText().toString());
		Intent call = clicked(dialog, R.id.dialog_mobile_call);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call and the SMS both use the phone 96777.
		assertEquals("tel:96777", call.getDataString());
		phones.listView.performItemClick(null, 0, 0);
		Intent sms = clicked(next(phones, DialogMobileActivity.class), R.id.dialog_mobile_sms);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:96777", sms.getDataString());
	}

	@Test
	public void busRoutes() throws Exception {
		server();
		NewsActivity news = newsTab();
		news.newsGridView.performItemClick(null, 2, 2);
		SearchCarActivity routes = next(news, SearchCarActivity.class);
		// Two routes are seeded by default, and the search keeps one.
		waitFor(() -> routes.dataList.size() == 2);
		search(routes.searchEdit, "机场");
		waitFor(() -> routes.dataList.size() == 1);
		toLastRow(routes.listView);
		// One row is short of a page, so scrolling to the last row loads nothing more.
		assertEquals(1, routes.dataList.size());

		routes.listView.performItemClick(null, 0, 0);
		CarActivity car = next(routes, CarActivity.class);
		waitFor(() -> car.cars.size() == 1);
		assertEquals("城区-机场", label(car, R.id.title_value));
		click(car, R.id.title_other);
		// The title button shows 电话 and dials the route's phone.
		assertEquals("电话\n tel:13800000012", text(car.findViewById(R.id.title_other)) + " " + shadowOf(car).getNextStartedActivity().getDataString());
		assertTrue(text(car.findViewById(R.id.car_listview)).startsWith("城区\n06:30\n机场\n07:30"));
		((ListView) car.findViewById(R.id.car_listview)).performItemClick(null, 0, 0);
		// Tapping the phone in the route dialog starts a call to the same number.
		Intent call = clicked(next(car, DialogCarActivity.class), R.id.dialog_car_phone);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000012", call.getDataString());
	}

	/** A bus page that fails is asked for again on the next scroll to the last row. */
	@Test
	public void failedBusPageIsAskedAgain() throws Exception {
		ShopServer s = server();
		// With these rows the route list has 24 entries: a page of 20 and 4 more.
		add(s, "busRoutes", 3, 22, "{'id':#,'from':'城区','to':'站#','isActive':true,'createTime':1717200000,'phone':'1380000#'}");
		NewsActivity news = newsTab();
		news.newsGridView.performItemClick(null, 2, 2);
		SearchCarActivity routes = next(news, SearchCarActivity.class);
		waitFor(() -> routes.dataList.size() == 20);
		// The route now gives no reply, so the page fails; the old handler is kept so it can be
		// restored.
		ShopServer.Route list = swap(s, "/tool/bus/list", r -> null);
		try {
			toLastRow(routes.listView);
			// hasMore stays true after the failure, so the page is still due.
			waitFor(() -> routes.hasMore);
		} finally {
			// The route is restored in finally, so a failed wait doesn't leave it broken for the
			// rest of the test.
			swap(s, "/tool/bus/list", list);
		}
		assertEquals(20, routes.dataList.size());
		toLastRow(routes.listView);
		waitFor(() -> routes.dataList.size() == 24);
		// The retried page brings the other 4 rows, and page becomes 2.
		assertEquals(2, routes.page);

		// a page that comes due while a refresh is out is asked for on the next scroll
		routes.listView.setSelection(0);
		waitFor(() -> routes.listView.getFirstVisiblePosition() == 0);
		pull(routes.refreshView);
		waitFor(() -> routes.dataList.size() == 20);
		// Scrolling to row 19, the last row of the first page, makes page 2 due while the refresh
		// below is still to come.
		routes.listView.setSelection(19);
		waitFor(() -> routes.listView.getLastVisiblePosition() == 19);
		routes.listView.setSelection(0);
		waitFor(() -> routes.listView.getFirstVisiblePosition() == 0);
		// The latch holds the server's reply, so the refresh stays out while the looper runs for a
		// second.
		CountDownLatch out = new CountDownLatch(1);
		swap(s, "/tool/bus/list", r -> {
			try {
				out.await();
			} catch (InterruptedException e) {
			}
			return list.handle(r);
		});
		try {
			pull(routes.refreshView);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		} finally {
			// The route is restored before the latch is released. The release sits in finally, so
			// the held server thread never waits forever.
			swap(s, "/tool/bus/list", list);
			out.countDown();
		}
		// Once canLoad is back, the scroll fetches the second page and the list reaches 24 rows.
		waitFor(() -> routes.canLoad);
		toLastRow(routes.listView);
		waitFor(() -> routes.dataList.size() == 24);
	}
}
