package com.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void firstRunHandsOverToTheFourPageGuide() throws Exception {
		AppRun.server();
		Activity welcome = AppRun.launch();
		assertTrue(welcome instanceof WelcomeActivity);
		PageActivity guide = AppRun.next(welcome, PageActivity.class);
		assertTrue(welcome.isFinishing());
		assertEquals(4, guide.pages.size());
		assertEquals(4, guide.dots.length);
	}
}
