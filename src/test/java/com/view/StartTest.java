package com.view;

import static com.view.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.milatec.hequ.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstRunGuideThenTabs() throws Exception {
		server();
		PageActivity page = next(launch(), PageActivity.class);
		assertEquals(4, ((ViewPager) page.findViewById(R.id.id_viewpager)).getAdapter().getCount());
		page.pages.get(3).findViewById(R.id.four_img).performClick();
		MainTabActivity tabs = next(page, MainTabActivity.class);
		assertEquals(4, tabs.tabHost.getTabWidget().getTabCount());
		String[] screens = { "NewsActivity", "PurchaseTabActivity", "VoucherActivity", "UserActivity" };
		for (int i = 0; i < 4; i++) {
			tabs.tabHost.setCurrentTab(i);
			assertEquals("com.view." + screens[i], tabs.getCurrentActivity().getClass().getName());
		}
		// a later start skips the guide
		next(launch(), MainTabActivity.class);
	}
}
