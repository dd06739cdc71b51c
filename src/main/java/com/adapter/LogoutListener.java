/*
 * Logs the user out when the menu button is tapped. It resets the session singleton to logged-out
 * values, removes the matching stored preference keys, and then opens LoginActivity.
 */
package com.adapter;

import android.content.Intent;
import android.view.View;

import com.bean.SessionState;
import com.comm.PrefsUtils;
import com.view.LoginActivity;

//注销操作
class LogoutListener implements View.OnClickListener {
    final UserMenuAdapter adapter;

    LogoutListener(UserMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SessionState sessionState = SessionState.getInstance();
        //退出登录，清空缓存值  本地清空
        sessionState.setUserId(-1);
        PrefsUtils.removeValue(adapter.context, "id");
        sessionState.setUserName("");
        sessionState.setNickName("");
        PrefsUtils.removeValue(adapter.context, "nickname");
        sessionState.setActive(false);
        PrefsUtils.removeValue(adapter.context, "isactive");
        sessionState.setLocked(false);
        PrefsUtils.removeValue(adapter.context, "islocked");
        // The voucher claim listeners check this flag and send taps to the login screen while it
        // is false.
        sessionState.setSynced(false);
        PrefsUtils.removeValue(adapter.context, "islogin");
        //前往登录页面
        Intent intent = new Intent();
        intent.setClass(adapter.context, LoginActivity.class);
        adapter.context.startActivity(intent);
    }
}
