/*
 * Robolectric tests for how the app reacts to push broadcasts and to intents delivered to
 * WXEntryActivity. push() sends an intent shaped like the push SDK's, then runs the main looper so
 * the receiver acts before the asserts. logIn seeds the saved prefs the receiver reads to tell a
 * logged-in user from a logged-out one. The tests check the saved message count, the alias and
 * tags registered with JPushInterface, the posted notification, and which activity is started.
 */
package com.melvirex;

import static com.view.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.bean.SessionState;
import com.comm.CommonUtils;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;
import com.milatec.hequ.ui.wxapi.WXEntryActivity;
import com.view.MainTabActivity;
import com.view.WelcomeActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The push receiver and the WeChat callback. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * The Robolectric application, shared by every broadcast and prefs call in a test.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	/** Broadcasts a push action as the push SDK does, to the app's category. */
	void push(String action, String message) {
		// Clears what the receiver registers, so the asserts see only what this one broadcast set.
		JPushInterface.alias = null;
		JPushInterface.tags = null;
		// The category is the package name, so the broadcast reaches the app's own receiver.
		app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, message));
		// The receiver runs on the main looper, and idling it completes the handling before the
		// method returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Writes the prefs a saved login leaves behind. in=false keeps the same user data but marks it
	 * logged out.
	 */
	void logIn(boolean in) {
		PrefsUtils.putValue(app, "id", 1);
		PrefsUtils.putValue(app, "username", "13800000001");
		PrefsUtils.putValue(app, "islogin", in);
		PrefsUtils.putValue(app, "DISTRICTCODE", "440305");
	}

	@Test
	public void customMessagePostsNotificationAndLightsTheRedDot() throws Exception {
		// server() resets the server and the in-memory singletons, so the user id of 1 checked
		// below comes from the receiver reading prefs.
		server();
		logIn(true);
		PrefsUtils.putValue(app, "FIRSTDISPLAY", true);
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, "新的优惠来了");
		// A custom message bumps the saved unread count from 0 to 1.
		assertEquals(1, PrefsUtils.getValue(app, "msg", 0));
		assertEquals(1, SessionState.getInstance().getUserId());
		// The alias is the md5Signed form of the saved username, and the tags hold the saved
		// district code.
		assertEquals(CommonUtils.md5Signed("13800000001"), JPushInterface.alias);
		assertEquals(Collections.singleton("440305"), JPushInterface.tags);
		// The receiver posts the notification under id 1, and tapping it is set to open
		// MessageActivity.
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		assertEquals(R.drawable.small_logo, n.icon);
		assertEquals("合趣", shadowOf(n).getContentTitle().toString());
		assertEquals("新的优惠来了", shadowOf(n).getContentText().toString());
		assertEquals("com.view.MessageActivity", shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		MainTabActivity tabs = next(launch(), MainTabActivity.class);
		// Tab 3's red dot is shown because the saved message count is now non-zero.
		assertEquals(View.VISIBLE, tabs.tabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.tab_main_red).getVisibility());
	}

	@Test
	public void openedNotificationGoesToMessagesOrLogin() {
		logIn(true);
		// Opening a notification carries no message text, so null is sent.
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, null);
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals("com.view.MessageActivity", i.getComponent().getClassName());
		assertTrue(i.getBooleanExtra("isFromPush", false));
		logIn(false);
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, null);
		i = shadowOf(app).getNextStartedActivity();
		assertEquals("com.view.LoginActivity", i.getComponent().getClassName());
		assertTrue(i.getBooleanExtra("isFromPush", false));
		// While logged out, opening a notification sets no alias, though the district tag is still
		// registered.
		assertNull(JPushInterface.alias);
		assertEquals(Collections.singleton("440305"), JPushInterface.tags);
	}

	@Test
	public void weChatAppMessageOpensTheAppAndExtendMessageShowsItsInfo() throws Exception {
		// Command type 3 sends the user to WelcomeActivity. Type 4 toasts the text passed as extra
		// info.
		WXEntryActivity wx = start(new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", 3));
		assertEquals(WelcomeActivity.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());
		start(new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", 4).putExtra("_wxobject_extinfo", "来自微信"));
		assertEquals("来自微信", ShadowToast.getTextOfLatestToast());
	}
}
