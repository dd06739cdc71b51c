package com.view;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HaDbgTest.RealTabHost.class, HaDbgTest.RealTabSpec.class, HaDbgTest.RealTabActivity.class, HaDbgTest.RealGroup.class})
public class HaDbgTest {
	@Implements(android.widget.TabHost.class) public static class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {}
	@Implements(android.widget.TabHost.TabSpec.class) public static class RealTabSpec {}
	@Implements(android.app.ActivityGroup.class) public static class RealGroup extends org.robolectric.shadows.ShadowActivity {}
	@Implements(android.app.TabActivity.class) public static class RealTabActivity extends RealGroup {}
	@Test
	public void t() throws Exception {
		AppRun.server();
		Object at = org.robolectric.RuntimeEnvironment.getActivityThread();
		java.lang.reflect.Field f = android.app.ActivityThread.class.getDeclaredField("mSystemContext"); f.setAccessible(true); System.out.println("SYS "+f.get(at)); f.set(at, org.robolectric.RuntimeEnvironment.getApplication().getBaseContext());
		MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		System.out.println("TABS " + a.tabHost.getTabWidget().getTabCount() + " " + a.getCurrentActivity());
		for (int i = 0; i < 4; i++) { a.tabHost.setCurrentTab(i); System.out.println("TAB " + a.getCurrentActivity()); }
	}
}
