/*
 * Opens the screen for a tapped user menu entry, gating each entry on
 * SessionState.getInstance().getSynced(). A synced session reaches the entry's screen, and an
 * unsynced one is sent to LoginActivity instead.
 */
package com.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bean.SessionState;
import com.bean.MenuEntry;
import com.comm.ApiUrls;

/**
 * Routes user menu taps by the MenuEntry menu id, 1 to 7. Any other code does nothing.
 */
class UserMenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final UserActivity activity;

	UserMenuItemClickListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MenuEntry menuEntry = (MenuEntry) parent.getItemAtPosition(position);
		Intent intent;
		// Routing uses the entry's menu id rather than the list position, so reordering the menu
		// does not change which screen opens.
		int entry = menuEntry.getMenuId();
		switch (entry) {
		case 1:// 账户管理
			// This case tests the negated flag, so its branches appear in reverse order from the
			// others, with the same effect: login when the session is not synced.
			if (!SessionState.getInstance().getSynced()) {
				intent = new Intent(activity.context, LoginActivity.class);
				activity.startActivity(intent);
			} else {
				intent = new Intent(activity.context, NickChangeActivity.class);
				// The only entry started for a result, with request code 1. The other entries use
				// plain startActivity.
				activity.startActivityForResult(intent, 1);
			}
			break;
		case 2:// 消息推送
			if (SessionState.getInstance().getSynced()) {
				intent = new Intent(activity.context, MessageActivity.class);
				activity.startActivity(intent);
			} else {
				intent = new Intent(activity.context, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		case 3:// 积分说明
			if (SessionState.getInstance().getSynced()) {
				intent = new Intent(activity.context, IntegralExplainActivity.class);
				intent.putExtra("title", "积分说明");
				// The credit explanation screen gets its title and the page to show,
				// ApiUrls.creditDesc, as extras.
				intent.putExtra("url", ApiUrls.creditDesc);
				activity.startActivity(intent);
			} else {
				intent = new Intent(activity.context, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		case 4:// 我的订单
			if (SessionState.getInstance().getSynced()) {
				intent = new Intent(activity.context, MyAllOderListAtivity.class);
				activity.startActivity(intent);
			} else {
				intent = new Intent(activity.context, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		case 5:// 我的代金券
			if (SessionState.getInstance().getSynced()) {
				intent = new Intent(activity.context, MyVoucherActivity.class);
				activity.startActivity(intent);
			} else {
				intent = new Intent(activity.context, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		case 6:// 收货地址
			if (SessionState.getInstance().getSynced()) {
				intent = new Intent(activity.context,AddressActivity.class);
				// The address list opens with a title extra reading add shipping address, the same
				// text AddressClickListener passes to AddAddressActivity.
				intent.putExtra("title", "添加收货地址");
				activity.startActivity(intent);
			} else {
				intent = new Intent(activity.context, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		case 7://修改密码
			if(SessionState.getInstance().getSynced()){
				intent = new Intent(activity.context,ChangePasswordActivity.class);
				activity.startActivity(intent);
			}else {
				intent = new Intent(activity.context, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		}
	}

}
