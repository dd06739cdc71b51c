/*
 * Robolectric tests of the address screens against ShopServer. stored() renders the server's
 * addresses and rows() renders what a list shows, so each step compares both as short strings. The
 * tests add, edit, and delete addresses, send a logged-out add to login, and pick an address for a
 * goods order. back() cycles an activity's lifecycle, because the list screens reload only when
 * they come back to the front.
 */
package com.view;

import static com.view.AccountTest.*;
import static com.view.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.bean.SessionState;
import com.dialog.DialogAddressActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milatec.hequ.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	/** The texts of the server's addresses for user 1, the default one marked with "*". */
	static String stored(ShopServer s) {
		StringBuilder b = new StringBuilder();
		for (JsonElement e : s.data.getAsJsonArray("addresses")) {
			JsonObject a = e.getAsJsonObject();
			// "*" marks the default and "+" marks the mobile number the tests type for new
			// addresses, so a string shows which address was edited.
			b.append(a.get("address").getAsString()).append(a.get("isDefault").getAsBoolean() ? "*" : "").append(a.get("mobile").getAsString().equals("13912345678") ? "+" : "").append(';');
		}
		return b.toString();
	}

	/** The rows a list shows, the ticked one marked with "*". */
	static String rows(ListView lv) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < lv.getCount(); i++) {
			View v = lv.getAdapter().getView(i, null, lv);
			// The tick is the item's goodscolor_item_go view being visible. Mobile numbers aren't
			// marked here, since rows show only text.
			b.append(text(v).trim()).append(v.findViewById(R.id.goodscolor_item_go).getVisibility() == View.VISIBLE ? "*" : "").append(';');
		}
		return b.toString();
	}

	static void fill(AddAddressActivity f, String address, String name, String mobile, boolean dflt) {
		((EditText) f.findViewById(R.id.addaddress_address)).setText(address);
		((EditText) f.findViewById(R.id.addaddress_user)).setText(name);
		((EditText) f.findViewById(R.id.addaddress_mobile)).setText(mobile);
		((CheckBox) f.findViewById(R.id.addaddress_checkbox)).setChecked(dflt);
	}

	/** Comes back to a list screen from the one it opened: it restarts and reloads. */
	static void back(ActivityController<?> c, ListView lv, String shown) throws InterruptedException {
		// Mimics returning from a screen the list opened. The reload comes from restart and
		// resume, and rows are waited on because it is asynchronous.
		c.pause().stop().restart().start().resume();
		waitFor(() -> rows(lv).equals(shown));
	}

	@Test
	public void listAddEditDelete() throws Exception {
		ShopServer s = server();
		UserActivity u = userTab(true);
		assertTrue(text(list(u).getAdapter().getView(5, null, list(u))).contains("幸福路1号3栋201"));
		list(u).performItemClick(null, 5, 0);
		// Built as a controller rather than with next() so back() can drive its lifecycle later.
		ActivityController<AddressActivity> c = Robolectric.buildActivity(AddressActivity.class, shadowOf(u).getNextStartedActivity()).setup();
		AddressActivity a = c.get();
		ListView lv = (ListView) a.findViewById(R.id.goodscolor_listview);
		waitFor(() -> a.addresses.size() == 2);
		// The seeded user has two addresses, and the first is the default.
		assertEquals("幸福路1号3栋201*;公司大道88号;", rows(lv));

		click(a, R.id.title_other);
		AddAddressActivity f = next(a, AddAddressActivity.class);
		click(f, R.id.addaddress_btn);
		assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
		fill(f, "学府路5号", "小红", "", true);
		click(f, R.id.addaddress_btn);
		assertEquals("收货人电话不能为空", ShadowToast.getTextOfLatestToast());
		// A 10-digit number is rejected by the format check.
		fill(f, "学府路5号", "小红", "1391234567", true);
		click(f, R.id.addaddress_btn);
		assertEquals("请填写正确的电话号码", ShadowToast.getTextOfLatestToast());
		fill(f, "学府路5号", "小红", "13912345678", true);
		click(f, R.id.addaddress_btn);
		// Clicked twice, but stored() below shows the address saved only once.
		click(f, R.id.addaddress_btn);
		waitFor(f::isFinishing);
		toast("操作成功");
		// Gives a stray second request time to reach the server before the stored list is checked.
		Thread.sleep(300);
		// Saving the new address as default clears the default flag on the old one.
		assertEquals("幸福路1号3栋201;公司大道88号;学府路5号*+;", stored(s));
		back(c, lv, "幸福路1号3栋201;公司大道88号;学府路5号*;");

		lv.performItemClick(null, 1, 0);
		AddAddressActivity e = next(a, AddAddressActivity.class);
		assertEquals("公司大道88号", ((EditText) e.findViewById(R.id.addaddress_address)).getText().toString());
		fill(e, "公司大道99号", "小明", "13800000001", true);
		click(e, R.id.addaddress_btn);
		waitFor(e::isFinishing);
		// Editing the second address to default moves the flag off the third.
		assertEquals("幸福路1号3栋201;公司大道99号*;学府路5号+;", stored(s));
		back(c, lv, "幸福路1号3栋201;公司大道99号*;学府路5号;");

		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		DialogAddressActivity d = next(a, DialogAddressActivity.class);
		click(d, R.id.dialog_message_delete);
		waitFor(d::isFinishing);
		// The long-press delete removes the first address on the server.
		assertEquals("公司大道99号*;学府路5号+;", stored(s));
		result(d, a);
		// Handing the dialog's result back updates the list without a reload.
		assertEquals("公司大道99号*;学府路5号;", rows(lv));
	}

	@Test
	public void loggedOutAddGoesToLogin() throws Exception {
		server();
		// A non-synced session counts as logged out, so saving sends the user to login.
		SessionState.getInstance().setSynced(false);
		AddAddressActivity f = start(new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class));
		click(f, R.id.addaddress_btn);
		assertEquals(LoginActivity.class.getName(), started());
	}

	@Test
	public void pickForAnOrder() throws Exception {
		server();
		userTab(true);
		GoodsDetailsActivity g = start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", "1").putExtra("title", "红富士苹果"));
		// The goods screen first shows the default address.
		waitFor(() -> g.addressText.getText().toString().equals("幸福路1号3栋201"));
		// The shown text is changed so the picker ticks the matching row, not the default.
		g.addressText.setText("公司大道88号");
		click(g, R.id.goodsdetails_address);
		Intent i = shadowOf(g).getNextStartedActivityForResult().intent;
		ActivityController<SelectAddressActivity> c = Robolectric.buildActivity(SelectAddressActivity.class, i).setup();
		SelectAddressActivity p = c.get();
		ListView lv = (ListView) p.findViewById(R.id.goodscolor_listview);
		waitFor(() -> rows(lv).equals("幸福路1号3栋201;公司大道88号*;"));
		click(p, R.id.title_other);
		AddAddressActivity f = next(p, AddAddressActivity.class);
		fill(f, "学府路5号", "小红", "13912345678", false);
		click(f, R.id.addaddress_btn);
		waitFor(f::isFinishing);
		back(c, lv, "幸福路1号3栋201;公司大道88号*;学府路5号;");
		lv.performItemClick(null, 2, 0);
		assertTrue(p.isFinishing());
		// The picker's result is fed back by hand, and the goods screen takes both the address
		// text and its id, 3.
		shadowOf(g).receiveResult(i, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
		assertEquals("学府路5号", g.addressText.getText().toString());
		assertEquals(3, g.addressId);
	}
}
