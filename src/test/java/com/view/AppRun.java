/*
 * Test helpers that run the app the way its host does, against ShopServer. server() resets the
 * server and every static singleton that persists between tests, so each test must call it first.
 * launch, start and next bring activities up through Robolectric. waitFor idles the main looper
 * until a condition holds, since server replies arrive asynchronously. The other helpers type,
 * click, read text, hand back results, pull and scroll lists, and make server routes fail.
 */
package com.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.BadgeCounts;
import com.bean.SessionState;
import com.comm.AppConfig;

import cn.jpush.android.api.JPushInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.milatec.hequ.ui.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Runs the app as its host does, against the shop server stand-in. */
public final class AppRun {
	/** Resets the server stand-in, and the app's in-memory state as a new process has it. */
	public static ShopServer server() throws Exception {
		// The returned server is what tests seed with rows and inspect afterwards.
		ShopServer s = ShopServer.start();
		s.reset();
		// Statics outlive a test in the same JVM, so these fields go back to a fresh process's
		// values.
		SessionState st = SessionState.getInstance();
		st.setSynced(false);
		st.setLoggedIn(false);
		st.setUserId(-1);
		st.setToken("");
		st.setUserName("");
		st.setNickName("");
		st.setCredit(0);
		BadgeCounts b = BadgeCounts.getInstance();
		b.setCartCount(0);
		b.setTicketCount(0);
		b.setOrderCount(0);
		b.setMessageCount(0);
		b.setCreditCount(0);
		AppConfig.merchantId = -1;
		AppConfig.latitude = AppConfig.longitude = null;
		ClassificationActivity.isHeadLine = false;
		ClassificationActivity.categories = null;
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
		// The class named by the intent's component is built with setup(), which runs create,
		// start and resume.
		return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
	}

	/** Runs the main looper until cond holds, as replies come back from the server. */
	public static void waitFor(BooleanSupplier cond) throws InterruptedException {
		// 400 tries 25ms apart is a wait of roughly 10 seconds before the test fails.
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
		// The one-element array lets the lambda hand back the intent it consumed.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		// Any other activity fails the test, with the class actually started named in the error.
		if (!cls.getName().equals(next[0].getComponent().getClassName()))
			throw new AssertionError("started " + next[0].getComponent().getClassName());
		return start(next[0]);
	}

	/** The visible text of a view tree. */
	public static String text(View v) {
		StringBuilder sb = new StringBuilder();
		// A hidden view adds nothing, and neither do its children.
		if (v.getVisibility() != View.VISIBLE)
			return "";
		// Walks the tree depth first, adding each non-empty text followed by a newline. A title
		// and one subtitle give "title\nsub\n".
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(text(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}
	/** The class the next started activity names. */
	static String started() {
		// Takes and consumes the application's next started intent, so each call sees a new start.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static void toast(String s) throws InterruptedException {
		// On timeout, the error names the toast that did show.
		try { waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast())); } catch (AssertionError e) { throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast()); }
	}

	/** Hands from's result back to the activity that started it. */
	static void result(Activity from, Activity to) {
		// Passes the activity's original intent, result code and data to the receiving activity,
		// as the framework would on finish.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/** Pulls the list down past the refresh threshold and lets go. */
	static void pull(View v) {
		long t = SystemClock.uptimeMillis();
		// A move to 20 passes the 10px intercept check, a move to 600 gives a half-distance of
		// 300, and the release there triggers a refresh.
		float[] ys = { 0, 20, 600, 600 };
		int[] acts = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 4; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, acts[i], 10, ys[i], 0));
	}

	/** Adds n rows made from a template whose "#" stands for the row's number, from first on. */
	static void add(ShopServer s, String key, int first, int n, String row) {
		// With first=3 and n=2, rows 3 and 4 are added, with "#" replaced by each number.
		for (int i = first; i < first + n; i++)
			s.data.getAsJsonArray(key).add(JsonParser.parseString(row.replace("#", "" + i)));
	}

	/** Scrolls from the top to the list's last row, as a user does, and runs what that schedules. */
	static void toLastRow(ListView list) throws Exception {
		int last = list.getCount() - 1;
		// Going to the top first makes the jump to the last row a real scroll change that reaches
		// onScroll.
		list.setSelection(0);
		waitFor(() -> list.getFirstVisiblePosition() == 0);
		list.setSelection(last);
		waitFor(() -> list.getLastVisiblePosition() == last);
		// Advances the clock a second so delayed work posted by the scroll also runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Scrolls to the last row while the server has no rows under key, so the page fails, then gives them back and scrolls there again. */
	static void failedPage(ShopServer s, String key, ListView list) throws Exception {
		// Removing the key makes the server fail the page. It is restored afterwards so the retry
		// succeeds.
		JsonElement all = s.data.remove(key);
		toLastRow(list);
		toast(list.getContext().getString(R.string.networkfail));
		s.data.add(key, all);
		toLastRow(list);
	}

	/** Pulls to refresh while the server has no rows under key, so the refresh fails and must end, then gives them back and pulls again. */
	static void failedPull(ShopServer s, String key, View v) throws Exception {
		JsonElement all = s.data.remove(key);
		// Clears old toasts so an earlier failure toast can't satisfy the wait.
		ShadowToast.reset();
		pull(v);
		toast(v.getContext().getString(R.string.networkfail));
		// A failed refresh must collapse the hint, so "正在刷新" still showing fails the test.
		if (text(v).contains("正在刷新"))
			throw new AssertionError("still refreshing");
		s.data.add(key, all);
		pull(v);
	}

	/** Puts route in the place of the server's route for path, and returns the route it replaces. */
	@SuppressWarnings("unchecked")
	static ShopServer.Route swap(ShopServer s, String path, ShopServer.Route route) throws Exception {
		// The route table is private, so it is replaced through reflection.
		Field f = ShopServer.class.getDeclaredField("routes");
		f.setAccessible(true);
		// Routes are keyed by PREFIX plus path. The old route is returned so a test can put it
		// back.
		return ((Map<String, ShopServer.Route>) f.get(s)).put(ShopServer.PREFIX + path, route);
	}

	static void search(EditText edit, String keyword) {
		edit.setText(keyword);
		// Fires the search action the keyboard's search key would send.
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	static String label(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Lays a's window out afresh at 480x800. */
	static void layOut(Activity a) {
		View root = a.getWindow().getDecorView();
		// EXACTLY specs fix the window at 480x800 whatever its earlier size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	/** Whether two views of a's window overlap once it is laid out afresh at 480x800. */
	static boolean overlap(Activity a, int id1, int id2) {
		layOut(a);
		Rect[] r = new Rect[2];
		int[] ids = { id1, id2 }, xy = new int[2];
		for (int i = 0; i < 2; i++) {
			View v = a.findViewById(ids[i]);
			v.getLocationInWindow(xy);
			// Each view's bounds in window coordinates, from its location and measured size.
			r[i] = new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
		}
		return Rect.intersects(r[0], r[1]);
	}

}
