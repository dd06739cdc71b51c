/*
 * Follows the app from launch: the first-run guide into the four main tabs, then the update
 * dialog, the red dot on the fourth tab, the back-twice exit and the advert screen. Launch reads
 * preferences written through PrefsUtils and the server's version and advert data, so each test
 * writes these before calling launch; with FIRSTDISPLAY set the guide is skipped.
 */
package com.view;

import static com.view.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.support.v4.view.ViewPager;

import com.bean.BadgeCounts;
import com.bean.SessionState;
import com.comm.PrefsUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milatec.hequ.ui.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstRunGuideThenTabs() throws Exception {
		server();
		// No preferences are written, so the first launch shows the guide.
		PageActivity page = next(launch(), PageActivity.class);
		assertEquals(4, ((ViewPager) page.findViewById(R.id.id_viewpager)).getAdapter().getCount());
		// Only the image on the last of the four pages leads on to the tabs.
		page.pages.get(3).findViewById(R.id.four_img).performClick();
		MainTabActivity tabs = next(page, MainTabActivity.class);
		assertEquals(4, tabs.tabHost.getTabWidget().getTabCount());
		// The expected tab order; other tests reach screens by these indices.
		String[] screens = { "NewsActivity", "PurchaseTabActivity", "VoucherActivity", "UserActivity" };
		for (int i = 0; i < 4; i++) {
			tabs.tabHost.setCurrentTab(i);
			assertEquals("com.view." + screens[i], tabs.getCurrentActivity().getClass().getName());
		}
		// a later start skips the guide
		next(launch(), MainTabActivity.class);
	}

	/**
	 * SecurityManager is deprecated for removal, and this test installs one to catch the exit.
	 */
	@SuppressWarnings("removal")
	@Test
	public void tabsUpdateDialogRedDotAndBackTwice() throws Exception {
		ShopServer s = server();
		Context c = RuntimeEnvironment.getApplication();
		PrefsUtils.putValue(c, "FIRSTDISPLAY", true);
		// Logged in with order 1, the fourth tab shows its red dot; order 0 hides it at the next
		// onResume.
		PrefsUtils.putValue(c, "islogin", true);
		PrefsUtils.putValue(c, "order", 1);
		// A server version other than the app's own makes the tabs offer an update.
		s.data.getAsJsonObject("version").addProperty("version", "1.1");
		MainTabActivity tabs = next(launch(), MainTabActivity.class);
		View dot = tabs.tabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.tab_main_red);
		assertEquals(View.VISIBLE, dot.getVisibility());
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click's work is posted to the main looper, which is run before the started intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf((Activity) tabs).getNextStartedActivity();
		// Accepting starts a view intent for the download address the server holds.
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://download.example/hequ.apk", view.getDataString());
		// the app's own version asks nothing
		s.data.getAsJsonObject("version").addProperty("version", "1.0");
		// getData repeats the start-up requests; shouldLoad turns true once they are done.
		tabs.getData();
		waitFor(() -> tabs.shouldLoad);
		// The same dialog object as before means no new one was shown for the matching version.
		assertSame(update, ShadowAlertDialog.getLatestAlertDialog());
		PrefsUtils.putValue(c, "order", 0);
		tabs.onResume();
		assertEquals(View.GONE, dot.getVisibility());
		// keys other than back are passed on: a typed letter that no screen takes is not consumed
		assertFalse(tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		// The first back only toasts and leaves the tabs running.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		tabs.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(tabs.isFinishing());
		// The second back finishes the activity and then exits the process; this manager turns the
		// exit into an exception so the test JVM keeps running, and allows every other permission.
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}

			public void checkPermission(java.security.Permission p) {
			}
		});
		try {
			tabs.dispatchKeyEvent(back);
			fail();
		} catch (SecurityException e) {
			// The finish ran before the exit call.
			assertTrue(tabs.isFinishing());
		} finally {
			// Removed in finally so later tests run without it.
			System.setSecurityManager(null);
		}
	}

	@Test
	public void advertOpensItsLinkOrMovesOnByItself() throws Exception {
		ShopServer s = server();
		Context c = RuntimeEnvironment.getApplication();
		PrefsUtils.putValue(c, "FIRSTDISPLAY", true);
		// These preferences make the launch logged in as user 1 with its token.
		PrefsUtils.putValue(c, "LOACTIONID", 2);
		PrefsUtils.putValue(c, "id", 1);
		PrefsUtils.putValue(c, "token", "tok-user-1");
		PrefsUtils.putValue(c, "islogin", true);
		JsonObject advert = s.data.getAsJsonObject("advert");
		advert.addProperty("isDisplay", true);
		advert.addProperty("link", "http://news.example/adv");
		// Cart lines and tickets for user 1 and another user; the counts below are 1, so only the
		// logged-in user's entries are counted.
		s.data.getAsJsonArray("cartLines").add(JsonParser.parseString("{userId:1}"));
		s.data.getAsJsonArray("cartLines").add(JsonParser.parseString("{userId:2}"));
		s.data.getAsJsonArray("userTickets").add(JsonParser.parseString("{userId:1}"));
		AdvActivity adv = next(launch(), AdvActivity.class);
		assertEquals(1, BadgeCounts.getInstance().getCartCount());
		assertEquals(1, BadgeCounts.getInstance().getTicketCount());
		assertEquals(120, SessionState.getInstance().getCredit());
		// The advert button shows once the advert has loaded; pressing it opens the advert link in
		// NewsDetailsActivity.
		waitFor(() -> adv.button.getVisibility() == View.VISIBLE);
		adv.button.performClick();
		Intent i = shadowOf(adv).getNextStartedActivity();
		assertEquals(NewsDetailsActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("http://news.example/adv", i.getStringExtra("link"));
		// A second advert launch, left alone for three seconds of looper time, moves on to the
		// tabs by itself.
		AdvActivity adv3 = next(launch(), AdvActivity.class);
		waitFor(() -> adv3.button.getVisibility() == View.VISIBLE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		next(adv3, MainTabActivity.class);
		// without the startup data, or with an unreadable one, the tabs open
		s.data.remove("advert");
		// With no advert data the launch goes straight to the tabs.
		next(launch(), MainTabActivity.class);
		// The /extra route now answers with text that is not JSON; the old route is put back in
		// finally whatever happens.
		ShopServer.Route extra = swap(s, "/extra", r -> "<html>");
		try {
			next(launch(), MainTabActivity.class);
		} finally {
			swap(s, "/extra", extra);
		}
	}
}
