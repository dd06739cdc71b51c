// Stand-in for the ShareSDK WeChat callback activity: extra "_wxapi_command_type" 3 = get, 4 = show, message from "_wxobject_title"/"_wxobject_extinfo".
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		WXMediaMessage msg = new WXMediaMessage();
		msg.title = i.getStringExtra("_wxobject_title");
		if (i.hasExtra("_wxobject_extinfo")) {
			WXAppExtendObject obj = new WXAppExtendObject();
			obj.extInfo = i.getStringExtra("_wxobject_extinfo");
			msg.mediaObject = obj;
		}
		int type = i.getIntExtra("_wxapi_command_type", 0);
		if (type == 3) onGetMessageFromWXReq(msg);
		else if (type == 4) onShowMessageFromWXReq(msg);
		finish();
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
