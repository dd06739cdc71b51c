/*
 * Tests the shop screens under Robolectric against a ShopServer whose JSON data, reached as
 * s.data, a test may edit before acting and read back afterwards. The static helpers build on each
 * other: tab reaches a main tab through the parent of userTab's activity, shop waits there for the
 * category rows, details runs a keyword search through to a goods' details, and pick drives the
 * spec screen by hand. Results are checked through rendered text, toasts, the activities started
 * and the cart lines the server stored. VoucherTest reuses tab, so its signature is shared.
 */
package com.view;

import static com.view.AccountTest.*;
import static com.view.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.bean.BadgeCounts;
import com.comm.AppConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milatec.hequ.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Shop categories and goods lists, keyword search, latest goods, goods details with add to cart and buy now. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/** From the app's start, logged in as the seeded user or not, to main tab i. */
	static android.app.Activity tab(boolean in, int i) throws Exception {
		// userTab's activity is embedded in a tab, so its parent is the MainTabActivity that owns
		// tabHost; the cast fails for any other activity.
		MainTabActivity tabs = (MainTabActivity) userTab(in).getParent();
		// Selecting a tab starts its activity the first time and resumes it later;
		// getCurrentActivity then returns that embedded activity, not the MainTabActivity.
		tabs.tabHost.setCurrentTab(i);
		return tabs.getCurrentActivity();
	}

	/** From the app's start to the shop tab, its categories loaded. */
	static PurchaseTabActivity shop(boolean in) throws Exception {
		// Index 1 is the shop tab, as StartTest's tab order shows; the shop tab is itself a tab
		// activity whose current child is the category screen.
		PurchaseTabActivity p = (PurchaseTabActivity) tab(in, 1);
		// Two rows is what the seeded categories give while some are headlines;
		// categoriesWithoutHeadline waits for three instead, so it cannot use this helper.
		waitFor(() -> ((ClassificationActivity) p.getCurrentActivity()).categoryRows.size() == 2);
		return p;
	}

	static GridView grid(GoodsSearchActivity g) {
		return (GridView) g.findViewById(R.id.goodssearch_gridview);
	}

	/** Opens a goods' details from the keyword search of the shop tab, and waits for them. */
	static GoodsDetailsActivity details(PurchaseTabActivity p, String keyword) throws Exception {
		click(p, R.id.purchase_search);
		GoodsSearchActivity g = next(p, GoodsSearchActivity.class);
		search((EditText) g.findViewById(R.id.search_edit), keyword);
		// Waits for exactly one hit, so the keyword must match a single goods; one that matches
		// none or several never satisfies the wait.
		waitFor(() -> grid(g).getCount() == 1);
		shadowOf(grid(g)).performItemClick(0);
		GoodsDetailsActivity d = next(g, GoodsDetailsActivity.class);
		// goods stays null until the details reply arrives, and callers read the title, price and
		// address labels only after it.
		waitFor(() -> d.goods != null);
		return d;
	}

	/** An intent as the receiving side sees it: extras copied, as between processes. */
	static Intent copy(Intent i) {
		// The intent is written out and read back so the receiver gets copies of the extras, which
		// shows up extras that do not survive marshalling and any object shared between sender and
		// receiver.
		Parcel p = Parcel.obtain();
		i.writeToParcel(p, 0);
		// Rewinds the parcel; without it createFromParcel would start reading at the end of what
		// was written.
		p.setDataPosition(0);
		return Intent.CREATOR.createFromParcel(p);
	}

	/** Taps spec row row of the details, picks entry entry in the spec screen, and hands the result back. */
	static void pick(GoodsDetailsActivity d, int row, int entry) throws Exception {
		// The spec list is the ListView with id space; tapping a row starts the spec screen for a
		// result instead of changing the details in place.
		shadowOf((ListView) d.findViewById(R.id.space)).performItemClick(row);
		Intent i = shadowOf(d).getNextStartedActivityForResult().intent;
		// The spec screen starts from a copy, as the system would deliver it.
		GoodsColorActivity c = start(copy(i));
		shadowOf((ListView) c.findViewById(R.id.goodscolor_listview)).performItemClick(entry);
		// receiveResult finds the request code by the very intent that was started, so the
		// original i goes in here, while the result data goes through copy like any reply between
		// activities.
		shadowOf(d).receiveResult(i, shadowOf(c).getResultCode(), copy(shadowOf(c).getResultIntent()));
	}

	static JsonObject lastLine(ShopServer s) {
		// The server appends each new cart line, so the last element is the newest; an empty array
		// makes get throw.
		JsonArray lines = s.data.getAsJsonArray("cartLines");
		return lines.get(lines.size() - 1).getAsJsonObject();
	}

	@Test
	public void categoriesToGoods() throws Exception {
		ShopServer s = server();
		PurchaseTabActivity p = shop(false);
		ClassificationActivity c = (ClassificationActivity) p.getCurrentActivity();
		// 新鲜水果, which the first headline slot opens below, is not at the start of this text, while
		// categoriesWithoutHeadline finds it ahead of these names once no category is a headline.
		assertTrue(text(c.getWindow().getDecorView()).startsWith("粮油副食\n日用百货\n休闲零食\n酒水饮料\n个护清洁\n母婴用品\n"));
		click(c, R.id.lin_head_1);
		GoodsSearchActivity g = next(c, GoodsSearchActivity.class);
		assertEquals("新鲜水果", label(g, R.id.title_value));
		// That category holds three goods; each cell reads name, price after ￥, then the discount.
		waitFor(() -> grid(g).getCount() == 3);
		assertEquals("红富士苹果\n￥29.9\n优惠5\n", text(grid(g).getChildAt(0)));
		shadowOf(grid(g)).performItemClick(1);
		// Grid position 1 is the second goods, whose id reaches the details screen as the string
		// extra "2".
		assertEquals("2", next(g, GoodsDetailsActivity.class).getIntent().getStringExtra("id"));
		ListView rows = (ListView) c.findViewById(R.id.classification_listview);
		// Children are counted after the header views, so this is the second category row; its
		// lin_4 cell is the category opened next.
		rows.getChildAt(rows.getHeaderViewsCount() + 1).findViewById(R.id.lin_4).performClick();
		GoodsSearchActivity g7 = next(c, GoodsSearchActivity.class);
		assertEquals("母婴用品", label(g7, R.id.title_value));
		waitFor(() -> grid(g7).getCount() == 1);
		// Logged out, purchase_other leads to the login screen instead of its own.
		click(p, R.id.purchase_other);
		assertEquals(LoginActivity.class.getName(), started());
		// Each shop sub-tab's indicator has its own arrow, shown only while that sub-tab is
		// selected.
		View left = ((View) p.tabViews.get(0)).findViewById(R.id.img_arrow), right = ((View) p.tabViews.get(1)).findViewById(R.id.img_arrow);
		assertEquals(View.VISIBLE, left.getVisibility());
		p.tabHost.setCurrentTab(1);
		assertEquals(View.GONE, left.getVisibility());
		assertEquals(View.VISIBLE, right.getVisibility());

		// another district's two categories leave the third headline slot empty; a third one shows it again
		p.tabHost.setCurrentTab(0);
		// two holds just the first two seeded categories, enough for two headline slots but not
		// the third.
		JsonArray all = s.data.getAsJsonArray("commodityCategories"), two = new JsonArray();
		two.add(all.get(0));
		two.add(all.get(1));
		View third = c.findViewById(R.id.lin_head_3);
		// Each pass uses a new merchantId; showing the shop tab again with a changed id makes the
		// categories load afresh from whatever commodityCategories holds at that moment.
		int[] district = { 5, 6 };
		JsonArray[] replies = { two, all };
		MainTabActivity tabs = (MainTabActivity) p.getParent();
		for (int i = 0; i < 2; i++) {
			s.data.add("commodityCategories", replies[i]);
			AppConfig.merchantId = district[i];
			// Switching to tab 0 and back pauses and resumes the shop tab, which is what triggers
			// the reload.
			tabs.tabHost.setCurrentTab(0);
			tabs.tabHost.setCurrentTab(1);
			// An empty slot turns INVISIBLE, not GONE, so the other headline slots keep their
			// places.
			int shown = i == 0 ? View.INVISIBLE : View.VISIBLE;
			// canLoad must be true again as well, so the next pass does not begin while this load
			// is still running.
			waitFor(() -> third.getVisibility() == shown && c.canLoad);
		}
	}

	@Test
	public void categoriesWithoutHeadline() throws Exception {
		ShopServer s = server();
		// With every isHeadline false, no category goes into the headline slots and all are listed
		// as rows.
		for (JsonElement c : s.data.getAsJsonArray("commodityCategories"))
			c.getAsJsonObject().addProperty("isHeadline", false);
		ClassificationActivity c = (ClassificationActivity) ((PurchaseTabActivity) tab(false, 1)).getCurrentActivity();
		// Three rows instead of the two shop() waits for, since the former headline categories now
		// join the list.
		waitFor(() -> c.categoryRows.size() == 3);
		// 新鲜水果, the first headline slot in categoriesToGoods, now leads the listed names.
		assertTrue(text(c.getWindow().getDecorView()).contains("新鲜水果\n粮油副食\n日用百货\n休闲零食\n"));
	}

	@Test
	public void keywordSearch() throws Exception {
		server();
		PurchaseTabActivity p = shop(false);
		click(p, R.id.purchase_search);
		GoodsSearchActivity g = next(p, GoodsSearchActivity.class);
		assertEquals("商品搜索", label(g, R.id.title_value));
		EditText edit = (EditText) g.findViewById(R.id.search_edit);
		// An empty keyword is refused with a toast.
		search(edit, "");
		assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());
		search(edit, "米");
		waitFor(() -> grid(g).getCount() == 1);
		assertEquals("东北大米\n￥59\n优惠10\n", text(grid(g).getChildAt(0)));
		// A keyword with no match empties the grid instead of leaving the previous hit.
		search(edit, "无此商品");
		waitFor(() -> grid(g).getCount() == 0);
		search(edit, "ml+杯套");
		waitFor(() -> grid(g).getCount() == 1);
		assertTrue(text(grid(g).getChildAt(0)).startsWith("不锈钢保温杯\n"));
		// details opens a fresh search screen from the shop tab; the one above stays open beneath
		// it.
		GoodsDetailsActivity d = details(p, "葡萄");
		assertEquals("阳光玫瑰葡萄", label(d, R.id.title_value));
		// The price label puts a space after ￥, unlike the grid cells.
		assertEquals("￥ 39.8", label(d, R.id.goods_details_content));
	}

	@Test
	public void latestGoods() throws Exception {
		ShopServer s = server();
		// Extra goods in category 1 make the latest list run to three pages: 11 entries on the
		// first, 10 more on the second and a single one on the third.
		add(s, "commodities", 13, 9, "{id:#,categoryId:1,name:'商品#',summary:'',price:1,discount:0,label:'',createTime:#,images:['goods.png'],specs:[]}");
		PurchaseTabActivity p = shop(false);
		p.tabHost.setCurrentTab(1);
		ExplorationActivity e = (ExplorationActivity) p.getCurrentActivity();
		// itemData mixes category headings with goods: position 0 below opens category 1 and
		// position 1 the goods with id 1.
		waitFor(() -> e.itemData.size() == 11);
		ListView list = e.listView;
		// With no header views, the positions given to performItemClick index itemData directly.
		assertEquals(0, list.getHeaderViewsCount());
		// After failedPage the second page still arrives, taking the list from 11 to 21 entries.
		failedPage(s, "commodities", list);
		waitFor(() -> e.itemData.size() == 21);
		// Reaching the last row loads page 3, which adds one entry.
		toLastRow(list);
		waitFor(() -> e.itemData.size() == 22);
		assertEquals(3, e.page);
		// Another scroll past the short last page loads nothing: page stays 3 while canLoad is
		// true again.
		toLastRow(list);
		assertTrue(e.canLoad);
		assertEquals(3, e.page);
		shadowOf(list).performItemClick(0);
		Intent i = shadowOf(e).getNextStartedActivity();
		assertEquals(GoodsSearchActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("1", i.getStringExtra("categoryId"));
		shadowOf(list).performItemClick(1);
		GoodsDetailsActivity d = next(e, GoodsDetailsActivity.class);
		assertEquals("1", d.getIntent().getStringExtra("id"));
		// The list goes back to its top because the pull to refresh starts from there.
		list.setSelection(0);
		waitFor(() -> list.getFirstVisiblePosition() == 0);
		failedPull(s, "commodities", e.refreshView);
		// A refresh starts over: the first page's 11 entries and page 1.
		waitFor(() -> e.itemData.size() == 11);
		assertEquals(1, e.page);
	}

	@Test
	public void detailsSpecsAddressAddToCart() throws Exception {
		ShopServer s = server();
		PurchaseTabActivity p = shop(true);
		GoodsDetailsActivity d = details(p, "苹果");
		// The default address arrives after the goods, through its own request for the logged-in
		// user.
		waitFor(() -> label(d, R.id.goods_details_address).equals("幸福路1号3栋201"));
		// Three images in the pager and one indicator per image in viewGroup.
		assertEquals(3, ((ViewPager) d.findViewById(R.id.goodsdetails_viewpager)).getAdapter().getCount());
		assertEquals(3, ((android.view.ViewGroup) d.findViewById(R.id.viewGroup)).getChildCount());
		assertEquals("红富士苹果 ￥ 29.9 优惠5 烟台产，脆甜多汁", label(d, R.id.goods_details_title) + " " + label(d, R.id.goods_details_content) + " " + label(d, R.id.goods_details_status) + " " + label(d, R.id.goods_details_description));
		ListView specs = (ListView) d.findViewById(R.id.space);
		// The first and last rows of the spec list are not enabled, so only the rows between them
		// open the spec screen.
		assertFalse(specs.getAdapter().isEnabled(0) || specs.getAdapter().isEnabled(specs.getCount() - 1));
		click(d, R.id.goodsdetails_join);
		// Adding to the cart before the weight spec is chosen only toasts.
		assertEquals("请选择重量", ShadowToast.getTextOfLatestToast());
		// Row 2, entry 1 moves the price label from 29.9 to 40.4; row 1, entry 1 then moves it to
		// 65.4, which is also the price the cart line stores below.
		pick(d, 2, 1);
		waitFor(() -> label(d, R.id.goods_details_content).equals("￥ 40.4"));
		pick(d, 1, 1);
		waitFor(() -> label(d, R.id.goods_details_content).equals("￥ 65.4"));
		click(d, R.id.goodsdetails_address);
		// The address screen is opened for a result, with its intent used as is, without copy.
		Intent i = shadowOf(d).getNextStartedActivityForResult().intent;
		SelectAddressActivity a = start(i);
		ListView addresses = (ListView) a.findViewById(R.id.goodscolor_listview);
		waitFor(() -> addresses.getCount() == 2);
		// Position 1 is the second address; addressId 2 in the cart line below comes from this
		// choice.
		shadowOf(addresses).performItemClick(1);
		shadowOf(d).receiveResult(i, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		assertEquals("公司大道88号", label(d, R.id.goods_details_address));
		// an emptied quantity is left as it is by either button
		type(d, R.id.goods_details_num, "");
		click(d, R.id.goods_details_addition);
		click(d, R.id.goodsdetails_subtraction);
		assertEquals("", label(d, R.id.goods_details_num));
		type(d, R.id.goods_details_num, "1");
		// From 1 the clicks give 2, then 1, then 1 again since subtracting stops at 1, then 2.
		for (int id : new int[] { R.id.goods_details_addition, R.id.goodsdetails_subtraction, R.id.goodsdetails_subtraction, R.id.goods_details_addition })
			click(d, id);
		assertEquals("2", label(d, R.id.goods_details_num));
		// The badge is read before the add so the check below holds whatever the seeded cart held.
		int badge = BadgeCounts.getInstance().getCartCount();
		click(d, R.id.goodsdetails_join);
		// A successful add closes the details screen.
		waitFor(d::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		JsonObject line = lastLine(s);
		// The stored line has quantity 2, the spec price 65.4 rather than the base 29.9, the
		// chosen address, and the picked spec entries as a comma list in info.
		assertEquals("1 2 65.4 2 2,4", line.get("commodityId") + " " + line.get("total") + " " + line.get("price") + " " + line.get("addressId") + " " + line.get("info").getAsString());
		assertEquals(badge + 1, BadgeCounts.getInstance().getCartCount());
	}

	@Test
	public void buyNow() throws Exception {
		ShopServer s = server();
		PurchaseTabActivity p = shop(true);
		GoodsDetailsActivity d = details(p, "香蕉");
		waitFor(() -> label(d, R.id.goods_details_address).length() > 0);
		// Logged in, the select button offers to buy this goods at once.
		assertEquals("立即结账", label(d, R.id.goodsdetails_select));
		click(d, R.id.goodsdetails_select);
		// Buying stores a cart line of quantity 1 at the goods price and opens the cart, closing
		// the details.
		next(d, ShoppingCarActivity.class);
		assertTrue(d.isFinishing());
		assertEquals("海南香蕉 1 15.0 幸福路1号3栋201", lastLine(s).get("commodityName").getAsString() + " " + lastLine(s).get("total") + " " + lastLine(s).get("price") + " " + lastLine(s).get("addressName").getAsString());
		// The details' title badge shows the cart count kept in BadgeCounts.
		assertEquals("" + BadgeCounts.getInstance().getCartCount(), label(d, R.id.title_num));
		// The badge area rv must not overlap the back control.
		assertFalse(overlap(d, R.id.rv, R.id.title_back));
		CartTest.resume(p);
		// Back on the shop tab, its title badge is visible now that the cart holds lines.
		assertEquals(View.VISIBLE, p.findViewById(R.id.title_num).getVisibility());
		assertFalse(overlap(p, R.id.purchase_other, R.id.purchase_search));
	}

	@Test
	public void loggedOutDetailsAskForLogin() throws Exception {
		ShopServer s = server();
		GoodsDetailsActivity d = details(shop(false), "香蕉");
		// Logged out, adding, buying, choosing an address and the badge area each lead to the
		// login screen.
		for (int id : new int[] { R.id.goodsdetails_join, R.id.goodsdetails_select, R.id.goodsdetails_address, R.id.rv }) {
			click(d, id);
			assertEquals(LoginActivity.class.getName(), started());
		}
		// None of these taps reached the server's cart.
		assertEquals(0, s.data.getAsJsonArray("cartLines").size());
	}
}
