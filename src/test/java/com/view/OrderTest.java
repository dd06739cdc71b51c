/*
 * Robolectric tests of the order list, an order's items and details, cancelling, paying again,
 * buying again and the paged list. buy() puts cart lines into the server data held in CartTest.s
 * and calls the add-from-cart endpoint with user 1's token. CartTest.tabs() must therefore run
 * first to create that server. orders() does this, buys n orders and opens 我的订单 from the user tab,
 * while items() and actions() go on to an order's items and its action dialog.
 */
package com.view;

import static com.view.AccountTest.*;
import static com.view.AppRun.*;
import static com.view.CartTest.*;
import static org.junit.Assert.*;

import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.bean.Orderssub;
import com.bean.RecordBean;
import com.bean.MenuEntry;
import com.dialog.DialogOrderDetailsActivity;
import com.dialog.DialogOrderDetailsListActivity;
import com.google.gson.JsonParser;
import com.milatec.hequ.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.net.URLConnection;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	/** The user makes an order of these cart lines on the server. */
	static void buy(String... lines) throws Exception {
		for (String l : lines)
			s.data.getAsJsonArray("cartLines").add(JsonParser.parseString(l));
		// The base URL comes from the shop.api system property. The request is sent when
		// getInputStream is called, and an HTTP error status makes that call throw.
		URLConnection c = new URL(System.getProperty("shop.api") + "/user/order/addfromcart").openConnection();
		c.setRequestProperty("token", "tok-user-1");
		c.getInputStream().close();
	}

	/** From the app's start: the user tab's 我的订单, the list loaded; orders made first. */
	static MyAllOderListAtivity orders(int n) throws Exception {
		MainTabActivity t = tabs();
		for (int i = 0; i < n; i++)
			buy(APPLE.replace("id:1,", "id:" + (i + 10) + ","));
		t.tabHost.setCurrentTab(3);
		ListView menu = list((UserActivity) t.getCurrentActivity());
		waitFor(() -> menu.getCount() > 0);
		// The order list is the menu entry with id 4, found by its id rather than its position.
		for (int i = 0; i < menu.getCount(); i++)
			if (((MenuEntry) menu.getItemAtPosition(i)).getMenuId() == 4)
				menu.performItemClick(null, i, 0);
		MyAllOderListAtivity l = next(t.getCurrentActivity(), MyAllOderListAtivity.class);
		// The first page holds at most 20 orders, so 25 orders show as 20.
		waitFor(() -> l.orderList.size() == Math.min(n, 20));
		return l;
	}

	/** The first order's items. */
	static MyOrderActivity items() throws Exception {
		MyAllOderListAtivity l = orders(1);
		l.listView.performItemClick(null, 0, 0);
		MyOrderActivity m = next(l, MyOrderActivity.class);
		waitFor(() -> m.orderItems.size() > 0);
		return m;
	}

	static DialogOrderDetailsListActivity actions(MyOrderActivity m) throws Exception {
		click(m, R.id.title_img);
		return next(m, DialogOrderDetailsListActivity.class);
	}

	@Test
	public void ordersToItemDetails() throws Exception {
		MyAllOderListAtivity l = orders(1);
		// 59.8 for the goods plus 8 freight is 67.8.
		assertTrue(text(l.listView).contains("红富士苹果\n合计:67.8\n待确认\n未支付\n"));
		l.listView.performItemClick(null, 0, 0);
		MyOrderActivity m = next(l, MyOrderActivity.class);
		waitFor(() -> m.orderItems.size() == 1);
		assertTrue(text(m.getWindow().getDecorView()).contains("红富士苹果\n幸福路1号3栋201\n"));
		((ListView) m.findViewById(R.id.myorder_listview)).performItemClick(null, 0, 0);
		OrderDetailsActivity d = next(m, OrderDetailsActivity.class);
		waitFor(() -> d.orderDetails != null);
		assertEquals("2.5kg, 简装, 数量:2", d.orderContent.getText().toString());
		// The money shown covers the goods alone: 2 × 29.9 = 59.8.
		assertEquals("￥59.8元", d.orderMoney.getText().toString());
		assertEquals(order().get("number").getAsString(), d.orderNum.getText().toString());
		assertEquals("幸福路1号3栋201", d.orderAddress.getText().toString());
		assertEquals(3, d.images.size());
	}

	@Test
	public void cancelWithReason() throws Exception {
		MyOrderActivity m = items();
		click(actions(m), R.id.dialog_orderdetails_cancel);
		CancelOrderActivity c = next(m, CancelOrderActivity.class);
		click(c, R.id.btn_cancel_order);
		toast("取消订单理由不能为空");
		type(c, R.id.et_cancel_content, "买错了");
		click(c, R.id.btn_cancel_order);
		toast("取消申请已提交，请等待客服审核");
		assertTrue(c.isFinishing());
		// The server saves status 4 together with the reason.
		assertEquals(4, order().get("status").getAsInt());
		assertEquals("买错了", order().get("reason").getAsString());
		// a cancelled order can no more be cancelled, nor paid
		new Instrumentation().callActivityOnRestart(m);
		waitFor(() -> ((Orderssub) m.orderItems.get(0)).getStatus() == 4);
		DialogOrderDetailsListActivity a = actions(m);
		assertFalse(a.findViewById(R.id.dialog_orderdetails_cancel).isEnabled());
		click(a, R.id.dialog_orderdetails_again);
		PayWaysActivity p = next(a, PayWaysActivity.class);
		click(p, R.id.payways_selsect);
		// Paying a cancelled order is refused with a toast.
		toast("订单已取消或已完成");
	}

	@Test
	public void payAgainAndBuyAgain() throws Exception {
		MyOrderActivity m = items();
		DialogOrderDetailsListActivity a = actions(m);
		click(a, R.id.dialog_orderdetails_again);
		PayWaysActivity p = next(a, PayWaysActivity.class);
		assertEquals(order().get("number").getAsString(), p.getIntent().getStringExtra("data"));
		((ListView) p.findViewById(R.id.payways_listview)).performItemClick(null, 1, 0);
		click(p, R.id.payways_selsect);
		MyAllOderListAtivity l = next(p, MyAllOderListAtivity.class);
		waitFor(() -> text(l.listView).contains("货到付款\n已确认\n"));

		((ListView) m.findViewById(R.id.myorder_listview)).performItemClick(null, 0, 0);
		OrderDetailsActivity d = next(m, OrderDetailsActivity.class);
		waitFor(() -> d.orderDetails != null);
		click(d, R.id.title_img);
		DialogOrderDetailsActivity b = next(d, DialogOrderDetailsActivity.class);
		click(b, R.id.dialog_orderdetails_again);
		GoodsDetailsActivity g = next(b, GoodsDetailsActivity.class);
		// Buying again opens the goods details of commodity 1.
		assertEquals("1", g.getIntent().getStringExtra("id"));
		waitFor(() -> g.goods != null);
	}

	static void top(MyAllOderListAtivity l) throws InterruptedException {
		l.listView.setSelection(0);
		waitFor(() -> l.listView.getFirstVisiblePosition() == 0);
	}

	@Test
	public void pagingRefreshAndReturn() throws Exception {
		MyAllOderListAtivity l = orders(25);
		// Scrolling to row 19 loads the second page: 20 + 5 = 25.
		l.listView.setSelection(19);
		waitFor(() -> l.orderList.size() == 25);
		// This makes a 26th order on the server, the newest, after the list has loaded.
		buy(OIL);
		top(l);
		long t = SystemClock.uptimeMillis();
		// A touch drag on the refresh view from y 10 to y 300 pulls the list down to refresh it.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 300 }, { MotionEvent.ACTION_UP, 300 } })
			l.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
		waitFor(() -> l.orderList.size() == 20);
		// The newest order comes first.
		assertEquals("花生油", ((RecordBean) l.orderList.get(0)).getTitle());
		l.listView.setSelection(19);
		// The second page now brings the other 6 orders, 26 in all.
		waitFor(() -> l.orderList.size() == 26);
		// back on the screen: the first page again, not the second alone
		top(l);
		// Resuming reloads the first page alone: 20 rows, neither 26 nor the 6 of page 2.
		new Instrumentation().callActivityOnResume(l);
		waitFor(() -> l.orderList.size() == 20);
		assertEquals("花生油", ((RecordBean) l.orderList.get(0)).getTitle());
	}
}
