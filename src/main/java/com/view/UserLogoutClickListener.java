/*
 * Acts on the title bar text of the user screen. When it reads login it opens LoginActivity. When
 * it reads logout it clears the session, then opens LoginActivity. Any other text does nothing.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.bean.BadgeCounts;
import com.bean.SessionState;
import com.comm.PrefsUtils;

class UserLogoutClickListener implements android.view.View.OnClickListener {

	final UserActivity activity;

	UserLogoutClickListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.titleOther.getText().equals("登录")) {
			Intent intent = new Intent();
			intent.setClass(activity.context, LoginActivity.class);
			activity.context.startActivity(intent);
		} else if (activity.titleOther.getText().equals("退出")) {
			// All five badge counters are set to zero.
			BadgeCounts badgeCounts = BadgeCounts.getInstance();
			badgeCounts.setCartCount(0);
			badgeCounts.setCreditCount(0);
			badgeCounts.setOrderCount(0);
			badgeCounts.setTicketCount(0);
			badgeCounts.setMessageCount(0);

			// The user id becomes -1, and each SessionState field is reset in memory. For id,
			// nickname, isactive, islocked and islogin the matching PrefsUtils key is also
			// removed, while userName is reset only in memory.
			SessionState sessionState = SessionState.getInstance();
			sessionState.setUserId(-1);

			PrefsUtils.removeValue(activity.context, "id");
			sessionState.setUserName("");
			sessionState.setNickName("");

			PrefsUtils.removeValue(activity.context, "nickname");

			sessionState.setActive(false);
			PrefsUtils.removeValue(activity.context, "isactive");

			sessionState.setLocked(false);
			PrefsUtils.removeValue(activity.context, "islocked");

			sessionState.setSynced(false);
			PrefsUtils.removeValue(activity.context, "islogin");

			Intent intent = new Intent();
			intent.setClass(activity.context, LoginActivity.class);
			activity.context.startActivity(intent);
		}
	}

}
