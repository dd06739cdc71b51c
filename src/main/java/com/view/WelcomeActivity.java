/*
 * Runs the app's start screen. onCreate restores the saved session into SessionState and zeroes
 * all four badge counts. It then either opens the guide pages or moves on to location handling.
 * Without a stored location id, it records the last known network location and opens
 * MainTabActivity directly; with one, it sets the merchant id and starts a two-second timer task.
 * getData sends one request for startup data, answered on dataHandler.
 */
package com.view;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import cn.jpush.android.api.InstrumentedActivity;

import com.bean.BadgeCounts;
import com.bean.Launch;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.AppConfig;
import com.comm.DebugLog;
import com.comm.HttpRequester;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TreeMap;

/**
 * 欢迎页面
 *
 */
public class WelcomeActivity extends InstrumentedActivity {

	ImageView welcomeImage;
	SessionState userInfo;
	String TAG = "WelcomeActivity";
	Launch launchInfo;
	Context context = this;
	/**
	 * needLoadData lets getData send its request only once per activity instance.
	 */
	boolean needLoadData = true;

	private String locationProvider = LocationManager.NETWORK_PROVIDER;
	/** Runs the delayed startup request; cancelled when the screen is left before it fires. */
	private Timer timer;

	Handler dataHandler = new WelcomeDataHandler(this);
	Handler launchHandler = new WelcomeAdvHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		initUserInfo();
		displayPage();
	}

	/**
	 * 初始化用户信息
	 */
	private void initUserInfo() {
		welcomeImage = (ImageView) findViewById(R.id.img);
		userInfo = SessionState.getInstance();
		// Each value comes from preferences with a default. A first run therefore gives user id
		// -1, empty strings and false flags, leaving the session unsynced.
		userInfo.setUserId((Integer) PrefsUtils.getValue(context, "id", -1));
		userInfo.setToken((String) PrefsUtils.getValue(context, "token", ""));
		userInfo.setUserName((String) PrefsUtils.getValue(context, "username", ""));
		userInfo.setNickName((String) PrefsUtils.getValue(context, "nickname", ""));
		userInfo.setActive((Boolean) PrefsUtils.getValue(context, "isactive", false));
		userInfo.setLocked((Boolean) PrefsUtils.getValue(context, "islocked", false));
		userInfo.setSynced((Boolean) PrefsUtils.getValue(context, "islogin", false));
		BadgeCounts badges = BadgeCounts.getInstance();
		// Badge counts always start at zero here, whatever they held before.
		badges.setMessageCount(0);
		badges.setTicketCount(0);
		badges.setCartCount(0);
		badges.setOrderCount(0);
	}

	public void getData() {
		if (needLoadData) {
			needLoadData = false;
			String url = ApiUrls.extra;
			TreeMap<String, String> param = new TreeMap<String, String>();
			// userId is sent only for a synced session; otherwise the request has no parameters.
			if (userInfo.getSynced()) {
				param.put("userId", "" + userInfo.getUserId());
			}
			HttpRequester.sendGet(url, param, dataHandler, 2);
		}
	}

	public void getLocation() {
		int locationId = (Integer) PrefsUtils.getValue(context, "LOACTIONID", -1);
		// -1 is the default returned when no location id was stored.
		if ((locationId == -1)) {
			Intent mIntent = new Intent();
			mIntent.setClass(context, MainTabActivity.class);
			String longitude = "";
			String latitude = "";
			LocationManager mLocMng = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// With the provider off, isThere is false. With it on but no last known fix, no
			// isThere extra is put at all, and both coordinates stay empty strings.
			if (!mLocMng.isProviderEnabled(locationProvider)) {
				mIntent.putExtra("isThere", false);
			} else {
				Location mlocation = mLocMng.getLastKnownLocation(locationProvider);
				if (mlocation != null) {
					DebugLog.logInfo(TAG, "lat=" + mlocation.getLatitude() + " lng=" + mlocation.getLongitude());
					latitude = mlocation.getLatitude() + "";
					longitude = mlocation.getLongitude() + "";
					mIntent.putExtra("isThere", true);
				}
			}
			PrefsUtils.putValue(context, "LATITUDE", latitude);
			PrefsUtils.putValue(context, "LONGITUDE", longitude);
			AppConfig.latitude = "" + latitude;
			AppConfig.longitude = "" + longitude;
			startActivity(mIntent);
			overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
			finish();
		} else {
			AppConfig.merchantId = locationId;
			timer = new Timer();
			timer.schedule(new WelcomeTimerTask(this), 2000);
		}
	}

	/**
	 * 显示用户使用引导页面
	 */
	public void displayPage() {
		// The guide shows only while the preference under firstDisplayKey is false. It then
		// replaces this screen, which finishes.
		boolean guideShown = (Boolean) PrefsUtils.getValue(context, AppConfig.firstDisplayKey, false);
		if (!guideShown) {
			Intent intent = new Intent();
			intent.setClass(context, PageActivity.class);
			startActivity(intent);
			finish();
		} else {
			getLocation();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timer is null unless a stored location id scheduled the task, hence the null check.
		if (timer != null)
			timer.cancel();
	}
}
