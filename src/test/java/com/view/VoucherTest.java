/*
 * Runs the voucher tab, search and details screens against the ShopServer, checking each claim
 * both on screen and in the server's tickets and userTickets data. vouchers reaches the tab
 * through PurchaseTest.tab; row builds list rows fresh from the adapter; claim taps a row's button
 * and waits for the expected toast; left reads how many of a ticket the server still has.
 */
package com.view;

import static com.view.AccountTest.*;
import static com.view.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.comm.PrefsUtils;
import com.google.gson.JsonElement;
import com.milatec.hequ.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Vouchers to list and claim, search, details, my vouchers. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {
	/** From the app's start to the voucher tab, its first page loaded. */
	static VoucherActivity vouchers(boolean in) throws Exception {
		// Index 2 is the voucher tab.
		VoucherActivity v = (VoucherActivity) PurchaseTest.tab(in, 2);
		waitFor(() -> v.vouchers.size() > 0);
		return v;
	}

	/** Row i of a list, as the list builds it. */
	static View row(ListView l, int i) {
		// A null convertView makes the adapter build a new row from its current data, so rows off
		// screen or changed since layout can still be read and clicked; clicks reach whatever
		// listeners getView sets.
		return l.getAdapter().getView(i, null, l);
	}

	/** Taps "领取" on row i of a list and waits for the toast it gives. */
	static void claim(ListView l, int i, String toast) throws Exception {
		// Clearing toasts first keeps an earlier toast with the same text from satisfying the
		// wait.
		ShadowToast.reset();
		row(l, i).findViewById(R.id.voucher_item_btn).performClick();
		toast(toast);
	}

	static int left(ShopServer s, int ticket) {
		// Tickets sit in id order from 1, so id n is at index n - 1; total is what the server
		// still has to give out.
		return s.data.getAsJsonArray("tickets").get(ticket - 1).getAsJsonObject().get("total").getAsInt();
	}

	@Test
	public void listPagingAndClaim() throws Exception {
		ShopServer s = server();
		// Extra tickets so the list holds 20 entries after the first page and one more after the
		// second.
		add(s, "tickets", 7, 15, "{id:#,name:'券#',summary:'',total:5,address:'城区',thumbnail:'',startTime:0,endTime:0}");
		VoucherActivity v = vouchers(true);
		assertEquals(20, v.vouchers.size());
		// Ticket 1 has 11 left before the claim; the claim lowers it to 10 both on screen and on
		// the server.
		assertEquals("火锅店双人套餐\n消费地址：解放路12号\n有效时间：05月31日至01月01日\n剩余11张\n领取\n", text(row(v.listView, 0)));
		claim(v.listView, 0, "领取成功");
		assertTrue(text(row(v.listView, 0)).contains("剩余10张"));
		assertEquals(10, left(s, 1));
		// The title badge counts the claimed vouchers: 1 after this claim.
		assertEquals("1", label(v, R.id.title_num));
		assertFalse(overlap(v, R.id.rv, R.id.title_back));
		// The fourth tab's red dot appears after a claim.
		View dot = ((MainTabActivity) v.getParent()).tabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.tab_main_red);
		assertEquals(View.VISIBLE, dot.getVisibility());
		// After failedPage the next page still loads: 21 entries and current_page 2.
		failedPage(s, "tickets", v.listView);
		waitFor(() -> v.vouchers.size() == 21);
		assertEquals(2, v.current_page);
		click(v, R.id.title_back);
		assertEquals(SearchVoucherActivity.class.getName(), started());
		click(v, R.id.rv);
		assertEquals(MyVoucherActivity.class.getName(), started());
	}

	@Test
	public void claimTwiceOrNoneLeftRefused() throws Exception {
		ShopServer s = server();
		VoucherActivity v = vouchers(true);
		// Ticket 2 has one left, so this claim succeeds and leaves 0.
		claim(v.listView, 1, "领取成功");
		assertTrue(text(row(v.listView, 1)).contains("剩余0张"));
		// A second claim of the same ticket is refused, and ticket 3, already at 0, is refused
		// too; only the first claim is stored.
		claim(v.listView, 1, "您已领取过该券");
		claim(v.listView, 2, "该券已领完");
		assertTrue(text(row(v.listView, 2)).contains("剩余0张"));
		assertEquals(1, s.data.getAsJsonArray("userTickets").size());
		assertEquals("1", label(v, R.id.title_num));
	}

	@Test
	public void searchLoggedOut() throws Exception {
		server();
		VoucherActivity v = vouchers(false);
		click(v, R.id.title_back);
		SearchVoucherActivity sv = next(v, SearchVoucherActivity.class);
		EditText edit = (EditText) sv.findViewById(R.id.search_edit);
		search(edit, "");
		assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());
		search(edit, "人民路");
		// Two vouchers match this keyword.
		waitFor(() -> sv.voucherList.size() == 2);
		ListView l = (ListView) sv.findViewById(R.id.goodssearch_listview);
		assertEquals("蛋糕一份\n消费地址：人民路88号\n有效时间：2024年05月26日至2030年01月01日\n剩余16张\n领取\n", text(row(l, 1)));
		// Logged out, claiming from the search list leads to the login screen.
		row(l, 1).findViewById(R.id.voucher_item_btn).performClick();
		assertEquals(LoginActivity.class.getName(), started());
		click(v, R.id.rv);
		assertEquals(LoginActivity.class.getName(), started());
	}

	@Test
	public void detailsAndClaim() throws Exception {
		ShopServer s = server();
		VoucherActivity v = vouchers(true);
		// the claim button does nothing while no details have come
		JsonElement all = s.data.remove("tickets");
		// With tickets removed from the server, the details request fails and toasts networkfail.
		row(v.listView, 0).findViewById(R.id.voucher_lin).performClick();
		VoucherListDetailsActivity failed = next(v, VoucherListDetailsActivity.class);
		toast(failed.getString(R.string.networkfail));
		click(failed, R.id.voucherdetails_btn);
		// The data goes back before the details open again.
		s.data.add("tickets", all);
		row(v.listView, 0).findViewById(R.id.voucher_lin).performClick();
		VoucherListDetailsActivity d = next(v, VoucherListDetailsActivity.class);
		waitFor(() -> d.voucherInfo != null);
		assertEquals("火锅店双人套餐 剩余11张 解放路12号 2024年05月31日至2030年01月01日", d.titleText.getText() + " " + d.numText.getText() + " " + d.addressText.getText() + " " + d.timeText.getText());
		// The body is a server page for this ticket id, loaded into the web view.
		assertEquals(System.getProperty("shop.api") + "/ticket/view.html?id=1", shadowOf(d.contentWebView).getLastLoadedUrl());
		assertTrue(d.voucherInfo.payload.image.endsWith("/stubs/server/voucher.png"));
		click(d, R.id.voucherdetails_btn);
		toast("领取成功");
		assertEquals("剩余10张", d.numText.getText().toString());
		// A claim records 1 under the ticket preference; opening my vouchers sets it back to 0.
		assertEquals(1, PrefsUtils.getValue(d, "ticket", 0));
		ShadowToast.reset();
		click(d, R.id.voucherdetails_btn);
		toast("您已领取过该券");
		// The refused second claim leaves the server total at 10.
		assertEquals(10, left(s, 1));
	}

	@Test
	public void myVouchersToDetails() throws Exception {
		ShopServer s = server();
		VoucherActivity v = vouchers(true);
		claim(v.listView, 0, "领取成功");
		// Two claims, so my vouchers lists two, the later one on row 0.
		claim(v.listView, 3, "领取成功");
		click(v, R.id.rv);
		MyVoucherActivity m = next(v, MyVoucherActivity.class);
		assertEquals(0, PrefsUtils.getValue(m, "ticket", -1));
		waitFor(() -> m.vouchers.size() == 2);
		assertTrue(text(row(m.listView, 0)).startsWith("洗车一次\n消费地址：解放路12号\n"));
		// A third claimed entry, for ticket 6, appears after a pull to refresh and is then row 0.
		add(s, "userTickets", 3, 1, "{id:#,userId:1,ticketId:6,createTime:0}");
		pull(m.refreshView);
		waitFor(() -> m.vouchers.size() == 3);
		// The row's button opens that voucher's details.
		row(m.listView, 0).findViewById(R.id.voucher_item_btn).performClick();
		VoucherDetailsActivity d = next(m, VoucherDetailsActivity.class);
		waitFor(() -> d.voucherDetail != null);
		assertEquals("0元团详情\n凭券到店领取蛋糕一份\n消费地址：人民路88号\n有效时间：2024年05月26日至2030年01月01日\n", text(d.getWindow().getDecorView()).substring(3));
	}
}
