/*
 * Robolectric tests that drive the shopping cart screens against a ShopServer whose JSON data the
 * tests seed and then read back. tabs() seeds cart lines, writes a logged-in user into the
 * preferences and starts the app up to the main tabs. cart() goes on from there to the loaded
 * cart, and line(), tick() and checkout() act on that cart. The static s holds the server of the
 * latest tabs() call, so order() and any helper reading s are correct only after tabs() or cart()
 * has run in the same test.
 */
package com.view;

import static com.view.AccountTest.*;
import static com.view.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bean.BadgeCounts;
import com.comm.PrefsUtils;
import com.dialog.DialogShoppingCarActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milatec.hequ.ui.R;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
	/** Cart lines as /user/cart/add stores them: 2 × 29.9 and 2 × 89. */
	static final String APPLE = "{id:1,userId:1,commodityId:1,commodityName:'红富士苹果',total:2,price:29.9,addressId:1,info:'1,3'}",
			OIL = "{id:2,userId:1,commodityId:5,commodityName:'花生油',total:2,price:89,addressId:2,info:''}";
	/**
	 * Every tabs() call replaces this. OrderTest also reads it through a static import, so its
	 * buy() works only after tabs() has set it.
	 */
	static ShopServer s;

	/** From the app's start, logged in, to the main tabs; the server holds the given cart lines. */
	static MainTabActivity tabs(String... lines) throws Exception {
		s = server();
		// The lines go into the server's data before the app starts, so the cart's first load
		// already sees them.
		for (String l : lines)
			s.data.getAsJsonArray("cartLines").add(JsonParser.parseString(l));
		Context c = RuntimeEnvironment.getApplication();
		// These preferences are written before launch() so the app starts with user 1 logged in
		// under the token that OrderTest.buy also sends.
		PrefsUtils.putValue(c, "FIRSTDISPLAY", true);
		PrefsUtils.putValue(c, "id", 1);
		PrefsUtils.putValue(c, "token", "tok-user-1");
		PrefsUtils.putValue(c, "username", PHONE);
		PrefsUtils.putValue(c, "nickname", "小明");
		PrefsUtils.putValue(c, "islogin", true);
		return next(launch(), MainTabActivity.class);
	}

	/** The purchase tab's cart button, the cart loaded. */
	static ShoppingCarActivity cart(String... lines) throws Exception {
		MainTabActivity t = tabs(lines);
		// Tab index 1 is the purchase tab, whose purchase_other button opens the cart.
		t.tabHost.setCurrentTab(1);
		click(t.getCurrentActivity(), R.id.purchase_other);
		ShoppingCarActivity a = next(t.getCurrentActivity(), ShoppingCarActivity.class);
		// The test goes on only once canRequest is true again, meaning the cart's load has come
		// back.
		waitFor(() -> a.canRequest);
		return a;
	}

	static String prices(ShoppingCarActivity a) {
		// The four texts are joined with spaces in the order head price, freight, discount, total,
		// e.g. "￥ 258.8 免运费 减￥0.0 ￥ 258.8".
		return a.shoppint_head_price.getText() + " " + a.shoppint_footer_freight.getText() + " " + a.shoppint_footer_discount.getText() + " " + a.shoppint_total_price.getText();
	}

	/** Ticks or unticks discount i and waits for the cart's new total. */
	static void tick(ShoppingCarActivity a, int i, String total) throws InterruptedException {
		((ListView) a.findViewById(R.id.shopping_footer_listview)).getChildAt(i).findViewById(R.id.priceable_item_img).performClick();
		// The total is compared as text, so the expected string must match the display format
		// exactly, including the space after ￥.
		waitFor(() -> total.equals(a.shoppint_total_price.getText().toString()));
	}

	/** Taps the first cart line: its goods details in cart mode, loaded. */
	static GoodsDetailsActivity line(ShoppingCarActivity a) throws Exception {
		// This uses position 1 because position 0 is a header row that can't be clicked, as the
		// first test asserts.
		a.listView.performItemClick(null, 1, 0);
		GoodsDetailsActivity g = next(a, GoodsDetailsActivity.class);
		// The details screen counts as ready once both the SKU price and the address are filled
		// in.
		waitFor(() -> g.skuPrice != null && g.addressText.getText().length() > 0);
		return g;
	}

	static void resume(android.app.Activity a) {
		// This calls onResume directly, which makes the cart load again after a screen it opened
		// has finished.
		new Instrumentation().callActivityOnResume(a);
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Confirms checkout; the order is made and the pay ways open. */
	static PayWaysActivity checkout(ShoppingCarActivity a) throws Exception {
		click(a, R.id.shopping_pay);
		// In this confirm dialog, the negative button is the one that goes on with checkout.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		return next(a, PayWaysActivity.class);
	}

	static JsonObject order() {
		// This is the first order in the server data, which is the only order in the tests that
		// read it.
		return s.data.getAsJsonArray("orders").get(0).getAsJsonObject();
	}

	@Test
	public void cartWithDiscountEditAndDelete() throws Exception {
		// the apple line in a gift box, 10.5 over the base price
		ShoppingCarActivity a = cart(APPLE.replace("29.9", "40.4").replace("'1,3'", "'1,4'"), OIL);
		assertEquals("￥ 258.8 免运费 减￥0.0 ￥ 258.8", prices(a));
		assertTrue(text(a.listView).contains("红富士苹果 x 2\n送货地址：幸福路1号3栋201\n￥80.8\n花生油 x 2\n送货地址：公司大道88号\n￥178\n"));
		// Discount row 1 takes 20 off: 258.8 − 20 = 238.8.
		tick(a, 1, "￥ 238.8");
		assertEquals("减￥20.0", a.shoppint_footer_discount.getText().toString());

		GoodsDetailsActivity g = line(a);
		assertEquals("删除", ((TextView) g.findViewById(R.id.goodsdetails_select)).getText().toString());
		assertEquals("￥ 40.4", label(g, R.id.goods_details_content));
		// After the join button the line is saved on the server and the details screen finishes;
		// resuming the cart then shows 3 apples.
		click(g, R.id.goodsdetails_subtraction);
		click(g, R.id.goodsdetails_join);
		waitFor(g::isFinishing);
		resume(a);
		waitFor(() -> text(a.listView).contains("红富士苹果 x 3"));
		// 3 × 40.4 = 121.2, plus 178 makes 299.2, and less the ticked 20 gives 279.2.
		assertEquals("￥ 299.2 免运费 减￥20.0 ￥ 279.2", prices(a));

		// The header and footer rows can't be clicked, so cart lines sit at positions 1 up to
		// count − 2.
		assertFalse(a.listView.getAdapter().isEnabled(0) || a.listView.getAdapter().isEnabled(a.listView.getCount() - 1));
		// The badge is set to the two lines first, so the delete can be seen taking it down to 1.
		BadgeCounts.getInstance().setCartCount(2);
		// Position 2 is the second cart line, the oil.
		a.listView.getOnItemLongClickListener().onItemLongClick(a.listView, null, 2, 0);
		DialogShoppingCarActivity d = next(a, DialogShoppingCarActivity.class);
		click(d, R.id.dialog_message_delete);
		waitFor(d::isFinishing);
		// The finished dialog's result is handed to the cart, which then reloads.
		result(d, a);
		waitFor(() -> !text(a.listView).contains("花生油"));
		assertEquals(1, BadgeCounts.getInstance().getCartCount());
		// under 200 the full-reduction discount drops out
		assertEquals("￥ 121.2 免运费 减￥0.0 ￥ 121.2", prices(a));
		assertEquals(1, s.data.getAsJsonArray("cartLines").size());
		// a reply without discounts leaves no discount rows
		s.data.getAsJsonObject("cartRules").add("priceables", new JsonArray());
		resume(a);
		waitFor(() -> a.priceableArrayList.isEmpty());
		layOut(a);
		// With no discount rows, the footer list lays out at zero height.
		assertEquals(0, a.findViewById(R.id.shopping_footer_listview).getHeight());
	}

	@Test
	public void smallCartRulesAndDeleteFromDetails() throws Exception {
		ShoppingCarActivity a = cart(APPLE);
		ListView discounts = (ListView) a.findViewById(R.id.shopping_footer_listview);
		// Discount row 1 has its tick hidden for a 59.8 cart, so only row 0 can be ticked.
		assertEquals(View.INVISIBLE, discounts.getChildAt(1).findViewById(R.id.priceable_item_img).getVisibility());
		// 59.8 plus 8 freight is 67.8. Ticking row 0 takes 5 off to give 62.8, and ticking it
		// again puts the 5 back.
		tick(a, 0, "￥ 62.8");
		tick(a, 0, "￥ 67.8");
		assertEquals("￥ 59.8 ￥8.0 减￥0.0 ￥ 67.8", prices(a));

		GoodsDetailsActivity g = line(a);
		// A quantity of 0 is refused with a toast, and the screen stays open.
		type(g, R.id.goods_details_num, "0");
		click(g, R.id.goodsdetails_join);
		toast("购买数量有误");
		assertFalse(g.isFinishing());
		click(g, R.id.goodsdetails_select);
		// This confirms the delete. With the last line gone, the cart shows its empty text and
		// hides its bottom bar.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(g::isFinishing);
		result(g, a);
		waitFor(() -> a.noDataText.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.bottomLayout.getVisibility());
	}

	@Test
	public void checkoutToCashOnDelivery() throws Exception {
		ShoppingCarActivity a = cart(APPLE, OIL);
		// 59.8 + 178 = 237.8 with no freight added; less 5 for row 0, that is 232.8.
		tick(a, 0, "￥ 232.8");
		// the cart opened again shows the ticked discount, and the order is priced by it
		ShoppingCarActivity again = start(a.getIntent());
		waitFor(() -> again.canRequest);
		assertEquals("￥ 232.8", again.shoppint_total_price.getText().toString());
		PayWaysActivity p = checkout(again);
		// The pay ways screen receives the new order's number as its "data" extra.
		assertEquals(order().get("number").getAsString(), p.getIntent().getStringExtra("data"));
		assertEquals(232.8, order().get("price").getAsDouble(), 0);
		// Checkout empties the server cart and the badge, and the "order" preference then reads 1.
		assertEquals(0, s.data.getAsJsonArray("cartLines").size());
		assertEquals(0, BadgeCounts.getInstance().getCartCount());
		assertEquals(1, PrefsUtils.getValue(a, "order", 0));

		((ListView) p.findViewById(R.id.payways_listview)).performItemClick(null, 1, 0);
		click(p, R.id.payways_selsect);
		MyAllOderListAtivity l = next(p, MyAllOderListAtivity.class);
		waitFor(() -> l.orderList.size() == 1);
		assertTrue(text(l.listView).contains("红富士苹果 等2件商品\n合计:232.8\n货到付款\n已确认\n未支付\n"));
	}

	@Test
	public void wechatPayAnsweredUnpaid() throws Exception {
		// With no row tapped, the select button starts the WeChat pay entry activity.
		PayWaysActivity p = checkout(cart(APPLE));
		click(p, R.id.payways_selsect);
		waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
		Intent pay = shadowOf(p).getNextStartedActivity();
		assertEquals("com.milatec.hequ.ui.wxapi.WXPayEntryActivity", pay.getComponent().getClassName());
		// The charge carries the amount in cents: 67.8 becomes 6780.
		assertTrue(pay.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE").contains("\"amount\":6780"));
		// A PaymentActivity built on the same intent returns its result to the pay ways screen,
		// which then shows 支付失败.
		result(Robolectric.buildActivity(PaymentActivity.class, pay).setup().get(), p);
		assertEquals("支付失败", shadowOf(dialog()).getMessage().toString());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MyAllOderListAtivity l = next(p, MyAllOderListAtivity.class);
		waitFor(() -> l.orderList.size() == 1);
		assertTrue(text(l.listView).contains("微信支付\n待确认\n未支付\n"));
		// payStatus stays 0, and the list shows the order as unconfirmed and unpaid.
		assertEquals(0, order().get("payStatus").getAsInt());
	}
}
