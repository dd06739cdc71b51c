/*
 * Receives WeChat client callbacks through the ShareSDK handler base class. An app-message request
 * relaunches this app through its launcher intent, and a show-message request toasts the extInfo
 * of an app-extend payload.
 */
package com.milatec.hequ.ui.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WechatHandlerActivity {
	/**
	 * 处理微信发出的向第三方应用请求app message，这里只是打开本应用
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
			Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
			startActivity(iLaunchMyself);
	}

	/**
	 * 处理微信向第三方应用发起的消息，显示其中的extInfo
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// A null message, a missing media object or any other media type shows nothing.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
