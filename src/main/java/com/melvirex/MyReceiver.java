/*
 * Handles JPush broadcasts. Each call first reloads the stored session into SessionState and then
 * branches on the intent action. A custom message becomes a local notification through
 * showNotification. An opened notification starts MessageActivity when the session is synced, or
 * LoginActivity when it is not. The other actions are only logged. showNotification reads the
 * context field that onReceive sets at its top, so it must run after that assignment.
 */
package com.melvirex;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bean.SessionState;
import com.comm.AppConfig;
import com.comm.CommonUtils;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;
import com.view.LoginActivity;
import com.view.MessageActivity;

/**
 * 自定义接收器
 * 
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Context from the most recent onReceive call. showNotification reads this field instead of
	 * taking a parameter.
	 */
	private Context context;

	@Override
	public void onReceive(final Context context, Intent intent) {
		
		this.context = context;
		
		Bundle bundle = intent.getExtras();
		Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction()
				+ ", extras: " + bundleToString(bundle));

		// Runs before the action branches so that getSynced, in both the opened-notification
		// branch and showNotification, reflects the stored "islogin" value.
		loadSavedState(context);
		
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			
			showNotification(bundle);
			
			
		}else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())){
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");

			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
			
			Intent i = new Intent();
			// A synced session opens the message screen and any other session opens login. Both
			// intents carry isFromPush=true.
			if (SessionState.getInstance().getSynced() == true) {
				i.setClass(context, MessageActivity.class);
				i.putExtra("isFromPush", true);
				// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
				// Activity. CLEAR_TOP drops any activities above an existing instance of the
				// target.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}else{
				i.setClass(context, LoginActivity.class);
				i.putExtra("isFromPush", true);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String bundleToString(Bundle bundle){
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The notification id is read as an int and the connection state as a boolean, because
			// Bundle.getString returns null for values that are not Strings. Every other key is
			// read as a String.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}else{
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	public void showNotification(Bundle bundle) {
		// Keeps a message counter in preferences. The stored value, 0 if absent, is cast to
		// Integer and written back one higher, so 3 becomes 4.
		Object value = PrefsUtils.getValue(context, "msg", 0);
		PrefsUtils.putValue(context, "msg", (Integer)value + 1);
		
    	String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
    	
    	String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

		NotificationManager nm= (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE) ;  
		
		Intent intent = new Intent();
		// Uses the same routing as the opened-notification branch, but without CLEAR_TOP. This
		// intent is only fired later, when the user taps the notification.
		if (SessionState.getInstance().getSynced() == true) {
			intent.setClass(context, MessageActivity.class);
			intent.putExtra("isFromPush", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}else{
			intent.setClass(context, LoginActivity.class);
			intent.putExtra("isFromPush", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		
		PendingIntent pendingIntent=PendingIntent.getActivity(context, 0, intent, 0);
	
		Notification notification = new Notification();
		notification.icon= R.drawable.small_logo;  
		notification.tickerText = message;
		notification.when= System.currentTimeMillis() ;
		notification.setLatestEventInfo(context, context.getString(R.string.app_name), message, pendingIntent);
		notification.number = 1;
		// DEFAULT_ALL turns on the default sound, vibration and lights. FLAG_AUTO_CANCEL removes
		// the notification once it is tapped.
		notification.defaults =Notification.DEFAULT_ALL;
		notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
		// The id is fixed at 1, so each new custom message replaces the previous notification
		// instead of adding another.
		nm.notify(1,notification);
	}
	
	
	public void loadSavedState(Context context) {
		SessionState state = SessionState.getInstance();
		
		state.setUserId((Integer)PrefsUtils.getValue(context, "id", -1));
		state.setToken((String)PrefsUtils.getValue(context, "token", ""));
		state.setUserName((String)PrefsUtils.getValue(context, "username", ""));
		state.setNickName((String)PrefsUtils.getValue(context, "nickname", ""));
		state.setActive((Boolean)PrefsUtils.getValue(context, "isactive", false));
		state.setLocked((Boolean)PrefsUtils.getValue(context, "islocked", false));
		state.setSynced((Boolean)PrefsUtils.getValue(context, "islogin", false));
		
		// merchantId is filled from the stored LOACTIONID only while it is still -1, and only with
		// a stored value other than -1. A stored 7 gives 7, and a stored -1 leaves it at -1.
		if (AppConfig.merchantId == -1) {
			int locaid = (Integer)PrefsUtils.getValue(context, "LOACTIONID", -1);
			if (locaid != -1) {
				AppConfig.merchantId = locaid;
			}
		}
		
		// The push alias is updated only for a synced session.
		if (state.getSynced()) {
			CommonUtils.updateAlias(context);
		}
		
		String districtCode = (String)PrefsUtils.getValue(context, "DISTRICTCODE", "");
		// Tags are set only when a non-empty district code is stored.
		if (districtCode.length() > 0) {
			CommonUtils.setTags(context, districtCode);
		}
	}
}
