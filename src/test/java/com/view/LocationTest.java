/*
 * Robolectric tests of how the app picks its merchant at start. newsAt() clears
 * AppConfig.merchantId, can plant a last known network location in the shadow LocationManager, and
 * launches the app to the news tab. A position near a merchant sets that merchant directly and
 * stores it in the preferences. With no merchant nearby or no position at all, the news tab's
 * picker dialog opens; a district picked there is stored, sent to the server for a logged-in user,
 * and found again on a later start.
 */
package com.view;

import static com.view.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.comm.AppConfig;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** The merchant from the position, or picked in the dialog, kept for later starts. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
	/** A later start without a stored merchant, at the given position (null: none), to the news tab. */
	static NewsActivity newsAt(Double lat, Double lng) throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// This is reset so the merchant can come only from the position, the picker or what was
		// stored.
		AppConfig.merchantId = -1;
		PrefsUtils.putValue(c, "FIRSTDISPLAY", true);
		if (lat != null) {
			LocationManager lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
			// The provider is enabled and given a location only when lat is set; with null, the
			// app finds no position.
			shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
			Location l = new Location(LocationManager.NETWORK_PROVIDER);
			l.setLatitude(lat);
			l.setLongitude(lng);
			shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
		}
		MainTabActivity tabs = next(launch(), MainTabActivity.class);
		return (NewsActivity) tabs.getCurrentActivity();
	}

	@Test
	public void nearestMerchantFromPosition() throws Exception {
		server();
		NewsActivity news = newsAt(22.55, 114.06);
		// The position 22.55, 114.06 resolves to merchant 2. Its name, id and latitude are stored,
		// and no picker is made.
		waitFor(() -> AppConfig.merchantId == 2);
		assertEquals("福田店", news.locationTitle.getText().toString());
		assertEquals(2, PrefsUtils.getValue(news, "LOACTIONID", -1));
		assertEquals("22.55", PrefsUtils.getValue(news, "LATITUDE", ""));
		assertNull(news.newsDialog);
	}

	@Test
	public void noMerchantNearThePositionOpensThePicker() throws Exception {
		server();
		NewsActivity news = newsAt(40.0, 116.4);
		waitFor(() -> news.newsDialog != null && news.newsDialog.isShowing());
		// No merchant is near 40.0, 116.4, so the picker opens and merchantId stays at −1.
		assertEquals(-1, AppConfig.merchantId);
	}

	@Test
	public void pickedDistrictIsKeptAndSent() throws Exception {
		ShopServer s = server();
		Context c = RuntimeEnvironment.getApplication();
		PrefsUtils.putValue(c, "id", 1);
		PrefsUtils.putValue(c, "token", "tok-user-1");
		PrefsUtils.putValue(c, "islogin", true);
		NewsActivity news = newsAt(null, null);
		waitFor(() -> news.newsDialog != null && news.newsDialog.isShowing());
		ListView list = (ListView) news.newsDialog.findViewById(R.id.title_loaction_list);
		// Idling the main looper lets the dialog's list lay out its rows before the test reads
		// them.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("广东 广州", text(list.getChildAt(1)).split("\n")[0]);
		GridView grid = (GridView) list.getChildAt(1).findViewById(R.id.loactionall_city);
		assertEquals("天河区\n", text(grid));
		// Picking 天河区 closes the dialog and stores merchant 3 with district code 440106.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertFalse(news.newsDialog.isShowing());
		assertEquals(3, AppConfig.merchantId);
		assertEquals("天河区", news.locationTitle.getText().toString());
		assertEquals(3, PrefsUtils.getValue(c, "LOACTIONID", -1));
		assertEquals("440106", PrefsUtils.getValue(c, "DISTRICTCODE", ""));
		// The logged-in user's record on the server is updated to merchant 3.
		waitFor(() -> s.users.get(1).get("merchantId").getAsInt() == 3);
		// the title's location reopens the picker; its own location row closes it
		news.locationLayout.performClick();
		assertTrue(news.newsDialog.isShowing());
		news.newsDialog.findViewById(R.id.lin_loaction).performClick();
		assertFalse(news.newsDialog.isShowing());
		// a later start keeps the merchant
		AppConfig.merchantId = -1;
		next(launch(), MainTabActivity.class);
		assertEquals(3, AppConfig.merchantId);
	}
}
