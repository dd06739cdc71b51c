package com.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.BadgeCounts;
import com.bean.SessionState;
import com.comm.AppConfig;

import cn.jpush.android.api.JPushInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Runs the app as its host does, against the shop server stand-in. */
public final class AppRun {
	/** Resets the server stand-in, and the app's in-memory state as a new process has it. */
	public static ShopServer server() throws Exception {
		ShopServer s = ShopServer.start();
		s.reset();
		SessionState st = SessionState.getInstance();
		st.setSynced(false);
		st.setLoggedIn(false);
		st.setSelectedIndex(-1);
		st.setUserName("");
		st.setEmail("");
		st.setPhone("");
		st.setRetryCount(0);
		BadgeCounts b = BadgeCounts.getInstance();
		b.setCartCount(0);
		b.setTicketCount(0);
		b.setOrderCount(0);
		b.setMessageCount(0);
		b.setCreditCount(0);
		AppConfig.merchantId = -1;
		AppConfig.sessionUser = AppConfig.sessionSecret = null;
		ClassificationActivity.isHeadLine = false;
		ClassificationActivity.arrayList = null;
		JPushInterface.alias = null;
		JPushInterface.tags = null;
		return s;
	}

	/** Starts the manifest's launcher activity. */
	public static Activity launch() throws Exception {
		Intent i = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return start(i);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent i) throws Exception {
		return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
	}

	/** Runs the main looper until cond holds, as replies come back from the server. */
	public static void waitFor(BooleanSupplier cond) throws InterruptedException {
		for (int n = 0; n < 400; n++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean())
				return;
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}

	/** Waits for the next activity that from starts, checks its class and starts it. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		if (!cls.getName().equals(next[0].getComponent().getClassName()))
			throw new AssertionError("started " + next[0].getComponent().getClassName());
		return start(next[0]);
	}

	/** The visible text of a view tree. */
	public static String text(View v) {
		StringBuilder sb = new StringBuilder();
		if (v.getVisibility() != View.VISIBLE)
			return "";
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(text(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}
}
