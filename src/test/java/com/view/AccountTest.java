/*
 * End-to-end Robolectric tests of login, logout, registration, password reset and change, nickname
 * change, the user menu and the message list, run against ShopServer through the AppRun helpers.
 * Every test calls server() first, so it starts from seeded server data and cleared singletons.
 * userTab brings the app up to the user tab, optionally with user 1's login saved in prefs. The
 * tests drive the screens through their views, then wait on toasts, finishing activities or list
 * sizes as server replies arrive. The static helpers are shared with AddressTest.
 */
package com.view;

import static com.view.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.bean.BadgeCounts;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.CommonUtils;
import com.comm.PrefsUtils;
import com.dialog.DialogMessageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.milatec.hequ.ui.R;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * The seeded user 1's phone, which is its login name.
	 */
	static final String PHONE = "13800000001";

	/** From the app's start to the user tab, logged in as the seeded user or not, its menu built. */
	static UserActivity userTab(boolean in) throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// Seeded before launch so the launcher goes straight to MainTabActivity, which next()
		// checks.
		PrefsUtils.putValue(c, "FIRSTDISPLAY", true);
		PrefsUtils.putValue(c, "LOACTIONID", 1);
		if (in) {
			PrefsUtils.putValue(c, "id", 1);
			PrefsUtils.putValue(c, "token", "tok-user-1");
			PrefsUtils.putValue(c, "username", PHONE);
			PrefsUtils.putValue(c, "nickname", "小明");
			PrefsUtils.putValue(c, "islogin", true);
		}
		MainTabActivity tabs = next(launch(), MainTabActivity.class);
		// Tab 3 hosts UserActivity, read back from the tab host's LocalActivityManager.
		tabs.tabHost.setCurrentTab(3);
		UserActivity u = (UserActivity) tabs.getLocalActivityManager().getCurrentActivity();
		// The menu has seven rows once built, so waiting for 7 makes sure the row indexes used by
		// tests exist.
		waitFor(() -> list(u).getCount() == 7);
		return u;
	}

	static ListView list(UserActivity u) {
		return (ListView) u.findViewById(R.id.user_listview);
	}

	static void login(LoginActivity l, String phone, String pwd) {
		type(l, R.id.et_phonenumber, phone);
		type(l, R.id.et_pwd, pwd);
		click(l, R.id.login_go);
	}

	static LoginActivity loginScreen() throws Exception {
		UserActivity u = userTab(false);
		// Logged out, the title button reads as login and opens LoginActivity.
		click(u, R.id.title_other);
		return next(u, LoginActivity.class);
	}

	static String sms(ShopServer s, String phone) throws InterruptedException {
		// Waits until the server has recorded a code for the phone and the app has toasted that
		// sending succeeded.
		waitFor(() -> s.smsOutbox.containsKey(phone));
		toast("发送成功");
		return s.smsOutbox.get(phone);
	}

	static JsonElement user(ShopServer s, int id, String key) {
		// A field of user id in the server's user table, read to check what a screen saved.
		return s.users.get(id).get(key);
	}

	@Test
	public void loginAndLogout() throws Exception {
		server();
		UserActivity u = userTab(false);
		TextView other = (TextView) u.findViewById(R.id.title_other);
		assertEquals("登录", other.getText().toString());
		other.performClick();
		LoginActivity l = next(u, LoginActivity.class);
		// The empty phone and the short password are both rejected locally, with a toast and no
		// request.
		login(l, "", "123456");
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		login(l, PHONE, "123");
		assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
		login(l, PHONE, "654321");
		// A wrong password reaches the server, and the failure keeps the login screen open.
		toast("用户名或密码错误");
		assertFalse(l.isFinishing());
		login(l, PHONE, "123456");
		waitFor(l::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		Context c = RuntimeEnvironment.getApplication();
		assertEquals(true, PrefsUtils.getValue(c, "islogin", false));
		assertEquals("tok-user-1", PrefsUtils.getValue(c, "token", ""));
		assertEquals(CommonUtils.md5Signed(PHONE), JPushInterface.alias);
		// Credit 120 is the seeded user's balance, loaded into SessionState after login.
		assertEquals(120, SessionState.getInstance().getCredit());

		((MainTabActivity) u.getParent()).tabHost.setCurrentTab(0);
		((MainTabActivity) u.getParent()).tabHost.setCurrentTab(3);
		waitFor(() -> "退出".equals(other.getText().toString()) && text(list(u).getAdapter().getView(0, null, list(u))).contains("小明"));
		// Set non-zero so the next assertion shows that logout clears it.
		BadgeCounts.getInstance().setCartCount(3);
		other.performClick();
		// Logging out sends the user straight to LoginActivity and ends the synced session.
		assertEquals(LoginActivity.class.getName(), started());
		assertFalse(SessionState.getInstance().getSynced());
		assertEquals(0, BadgeCounts.getInstance().getCartCount());
		assertEquals(false, PrefsUtils.getValue(c, "islogin", false));
	}

	@Test
	public void pushLoginGoesOnToMessages() throws Exception {
		server();
		// With isFromPush, a successful login moves on to MessageActivity and passes the flag
		// along.
		LoginActivity l = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isFromPush", true));
		login(l, PHONE, "123456");
		MessageActivity m = next(l, MessageActivity.class);
		assertTrue(l.isFinishing());
		assertTrue(m.isFromPush);
	}

	@Test
	public void register() throws Exception {
		ShopServer s = server();
		LoginActivity l = loginScreen();
		click(l, R.id.login_regist);
		RegistActivity r = next(l, RegistActivity.class);
		click(r, R.id.regist_go);
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		String phone = "13900000002";
		type(r, R.id.et_phonenumber, PHONE);
		click(r, R.id.btn_send);
		// Asking for a code for an existing phone is refused by the server.
		toast("该手机号已注册");
		type(r, R.id.et_phonenumber, phone);
		click(r, R.id.btn_send);
		String code = sms(s, phone);
		// Appending a digit makes the code wrong, so the server check can be seen to fail.
		type(r, R.id.et_code, code + "9");
		type(r, R.id.et_nickname, "阿强");
		type(r, R.id.et_pwd, "12345");
		click(r, R.id.regist_go);
		// The 5-character password is rejected locally before the code reaches the server.
		assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
		type(r, R.id.et_pwd, "abcdef");
		click(r, R.id.regist_go);
		toast("验证码错误");
		type(r, R.id.et_code, code);
		click(r, R.id.regist_go);
		waitFor(r::isFinishing);
		// Result code 2 is what RegistActivity returns after signing up. Once it is handed back,
		// LoginActivity finishes too.
		assertEquals(2, shadowOf(r).getResultCode());
		assertEquals("阿强", user(s, 2, "nickName").getAsString());
		assertEquals("abcdef", user(s, 2, "password").getAsString());
		// The new user is id 2 and is logged in at once.
		assertEquals(2, SessionState.getInstance().getUserId());
		assertEquals(true, PrefsUtils.getValue(r, "islogin", false));
		result(r, l);
		assertTrue(l.isFinishing());
	}

	@Test
	public void forgotPassword() throws Exception {
		ShopServer s = server();
		LoginActivity l = loginScreen();
		click(l, R.id.login_forgetpwd);
		CheckCodeActivity c = next(l, CheckCodeActivity.class);
		type(c, R.id.checkcode_phonenumber, "12345");
		click(c, R.id.checkcode_forgetpwd);
		// The format check rejects a short number before any server call.
		assertEquals("手机号码格式不对", ShadowToast.getTextOfLatestToast());
		type(c, R.id.checkcode_phonenumber, "13900000009");
		click(c, R.id.checkcode_forgetpwd);
		toast("该手机号未注册");
		type(c, R.id.checkcode_phonenumber, PHONE);
		click(c, R.id.checkcode_go);
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		click(c, R.id.checkcode_forgetpwd);
		String code = sms(s, PHONE);
		type(c, R.id.checkcode_code, code + "9");
		click(c, R.id.checkcode_go);
		toast("验证码错误");
		type(c, R.id.checkcode_code, code);
		click(c, R.id.checkcode_go);
		ChangePwdActivity p = next(c, ChangePwdActivity.class);
		// CheckCodeActivity finishes once it hands off to ChangePwdActivity.
		assertTrue(c.isFinishing());
		click(p, R.id.changepwd_go);
		assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
		type(p, R.id.changepwd_pwd, "654321");
		click(p, R.id.changepwd_go);
		waitFor(p::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// The old password no longer works after the reset, and the new one does.
		login(l, PHONE, "123456");
		toast("用户名或密码错误");
		login(l, PHONE, "654321");
		waitFor(l::isFinishing);
	}

	@Test
	public void changePasswordAndNickname() throws Exception {
		ShopServer s = server();
		UserActivity u = userTab(true);
		// Row 6 of the menu opens the password change screen.
		list(u).performItemClick(null, 6, 0);
		ChangePasswordActivity p = next(u, ChangePasswordActivity.class);
		click(p, R.id.changepassword_go);
		assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
		type(p, R.id.changepassword_old, "111111");
		type(p, R.id.changepassword_new, "abc");
		click(p, R.id.changepassword_go);
		assertEquals("新密码不能少于6位", ShadowToast.getTextOfLatestToast());
		type(p, R.id.changepassword_new, "abcdef");
		click(p, R.id.changepassword_go);
		toast("旧密码错误");
		type(p, R.id.changepassword_old, "123456");
		click(p, R.id.changepassword_go);
		waitFor(p::isFinishing);
		assertEquals("abcdef", user(s, 1, "password").getAsString());

		list(u).performItemClick(null, 0, 0);
		NickChangeActivity n = next(u, NickChangeActivity.class);
		click(n, R.id.changename_go);
		assertEquals("新昵称不能为空", ShadowToast.getTextOfLatestToast());
		// Spaces pass the local empty check, and the server's refusal is what shows.
		type(n, R.id.changename_new, "   ");
		click(n, R.id.changename_go);
		toast("昵称不能为空");
		type(n, R.id.changename_new, "大明");
		click(n, R.id.changename_go);
		waitFor(n::isFinishing);
		assertEquals("大明", user(s, 1, "nickName").getAsString());
		// The nickname result is handed back, so the menu's first row shows the new name.
		result(n, u);
		assertEquals("大明", text(list(u).getAdapter().getView(0, null, list(u))).trim());
	}

	@Test
	public void userMenu() throws Exception {
		server();
		UserActivity out = userTab(false);
		// Logged out, every menu row leads to login.
		for (int i = 0; i < 7; i++) {
			list(out).performItemClick(null, i, 0);
			assertEquals(LoginActivity.class.getName(), started());
		}
		Context c = RuntimeEnvironment.getApplication();
		// These saved counts show as badges in the message, order and voucher rows below.
		PrefsUtils.putValue(c, "msg", 2);
		PrefsUtils.putValue(c, "order", 1);
		PrefsUtils.putValue(c, "ticket", 3);
		UserActivity u = userTab(true);
		ListView lv = list(u);
		String[] rows = { "小明\n", "消息列表\n点击查看收到的消息\n2\n", "积分:120\n查看积分说明\n", "订单\n查看我的订单\n1\n",
				"未使用的0元团\n点击查看\n3\n", "收货地址\n幸福路1号3栋201\n", "修改登录密码\n修改密码\n" };
		Class<?>[] screens = { NickChangeActivity.class, MessageActivity.class, IntegralExplainActivity.class, MyAllOderListAtivity.class,
				MyVoucherActivity.class, AddressActivity.class, ChangePasswordActivity.class };
		for (int i = 0; i < 7; i++) {
			assertEquals(rows[i], text(lv.getAdapter().getView(i, null, lv)));
			lv.performItemClick(null, i, 0);
			assertEquals(screens[i].getName(), started());
		}
		lv.performItemClick(null, 2, 0);
		IntegralExplainActivity e = next(u, IntegralExplainActivity.class);
		assertEquals(ApiUrls.creditDesc, shadowOf((android.webkit.WebView) e.findViewById(R.id.newdetails_webview)).getLastLoadedUrl());
		// The credit description page is fetched from the server directly to check that it has
		// content.
		assertTrue(new String(new URL(ApiUrls.creditDesc).openStream().readAllBytes(), "UTF-8").contains("积分说明"));
	}

	@Test
	public void messages() throws Exception {
		ShopServer s = server();
		// Ids 3 to 25 join the two seeded messages for 25 in total, more than one page of 20.
		for (int i = 3; i <= 25; i++)
			s.data.getAsJsonArray("messages").add(JsonParser.parseString("{\"id\":" + i + ",\"userId\":1,\"title\":\"t\",\"summary\":\"消息" + i
					+ "\",\"link\":\"\",\"thumbnail\":\"\",\"isReaded\":false,\"createTime\":1700000000000}"));
		PrefsUtils.putValue(RuntimeEnvironment.getApplication(), "msg", 2);
		UserActivity u = userTab(true);
		list(u).performItemClick(null, 1, 0);
		MessageActivity m = next(u, MessageActivity.class);
		waitFor(() -> m.messageList.size() == 20);
		// Opening the list clears the saved unread count to 0.
		assertEquals(0, PrefsUtils.getValue(m, "msg", -1));
		// Building row 19, the last of page one, triggers loading the second page, which brings
		// the count to 25.
		m.messageAdapter.getView(19, null, m.listView);
		waitFor(() -> m.messageList.size() == 25);
		// After the failed pull, the second pull reloads only page one, so the list drops back to
		// 20.
		failedPull(s, "messages", m.refreshView);
		waitFor(() -> m.messageList.size() == 20);

		m.listView.performItemClick(null, 1, 0);
		Intent news = shadowOf(m).getNextStartedActivity();
		assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
		// Row 1's empty link makes the app open the article view URL for its id.
		assertEquals(ApiUrls.baseUrl + "/article/view.html?id=1", news.getStringExtra("link"));

		// Long-pressing row 0 goes through MessageItemLongClickListener to the delete dialog.
		m.listView.getOnItemLongClickListener().onItemLongClick(m.listView, null, 0, 0);
		DialogMessageActivity d = next(m, DialogMessageActivity.class);
		click(d, R.id.dialog_message_delete);
		waitFor(d::isFinishing);
		assertEquals(24, s.data.getAsJsonArray("messages").size());
		result(d, m);
		// The deleted row is removed locally when its result returns: 20 - 1 = 19.
		assertEquals(19, m.messageList.size());
		assertEquals("本周新品上架，点击查看", ((com.bean.Messagessub) m.messageList.get(0)).getSummary());
		// the total fell by one: the pages left are read up to an empty one, where paging ends
		toLastRow(m.listView);
		// With 24 rows left, page 2 holds rows 21 to 24: 19 + 4 = 23.
		waitFor(() -> m.messageList.size() == 23);
		toLastRow(m.listView);
		waitFor(() -> m.page == 3 && m.canLoad);
		toLastRow(m.listView);
		// The sleep and idle let any request that went out return, so page staying 3 shows no
		// further page was asked for.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, m.page);
	}

}
