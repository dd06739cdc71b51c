/*
 * Handles the login reply. On success it writes the returned id, token, names, active and locked
 * flags and credit to preferences, along with islogin=true. It then marks the parsed session
 * synced, sets an alias from the user name and calls the activity's getData. On failure it toasts
 * the message from the parsed result.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.SessionState;
import com.comm.CommonUtils;
import com.comm.PrefsUtils;
import com.norbevik.LoginParser;
import com.milatec.hequ.ui.R;

class LoginResultHandler extends Handler {

    final LoginActivity activity;

    LoginResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Reset before the switch, so any reply, including a network failure or a rejected login,
        // lets the user send another request.
        activity.canRequest = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                String loginText = (String) msg.obj;
                SessionState loginResult = LoginParser.parse(loginText);
                // The flag parsed by LoginParser picks the branch; getMessage is shown only when
                // the login was refused.
                if (loginResult.getLoggedIn()) {
                    PrefsUtils.putValue(activity.context, "id", loginResult.getUserId());
                    PrefsUtils.putValue(activity.context, "token", loginResult.getToken());
                    PrefsUtils.putValue(activity.context, "username", loginResult.getUserName());
                    PrefsUtils.putValue(activity.context, "nickname", loginResult.getNickName());
                    PrefsUtils.putValue(activity.context, "isactive", loginResult.getActive());
                    PrefsUtils.putValue(activity.context, "islocked", loginResult.getLocked());
                    PrefsUtils.putValue(activity.context, "credit", loginResult.getCredit());
                    PrefsUtils.putValue(activity.context, "islogin", true);
                    loginResult.setSynced(true);
                    // 设置别名
                    CommonUtils.setAlias(activity.context, loginResult.getUserName());
                    // getData runs only on success, and only after every preference value above
                    // has been written.
                    activity.getData();
                } else {
                    Toast.makeText(activity.context, loginResult.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
