/*
 * Handles the launch-data reply on the login screen. It parses the reply into a Launch, copies the
 * ticket and cart counts into the shared BadgeCounts singleton and the credit into the
 * SessionState singleton, then toasts success and closes the screen. When the login came from a
 * push, it first starts MessageActivity.
 */
package com.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.BadgeCounts;
import com.bean.Launch;
import com.bean.SessionState;
import com.norbevik.LaunchParser;
import com.milatec.hequ.ui.R;

import org.json.JSONException;

class LoginLaunchHandler extends Handler {

    final LoginActivity activity;

    LoginLaunchHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // canRequest is reopened first, so a failed or unparseable reply still lets the user try
        // again.
        activity.canRequest = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                String launchText = (String) msg.obj;
                // 解析launch实体
                try {
                    Launch launchResult = LaunchParser.parse(launchText);
                    // 设置标记数量
                    BadgeCounts badgeCounts = BadgeCounts.getInstance();
                    badgeCounts.setTicketCount(launchResult.getTicketCount());
                    badgeCounts.setCartCount(launchResult.getCartCount());
                    // 设置积分
                    int points = launchResult.getCredit();
                    SessionState.getInstance().setCredit(points);
                    Toast.makeText(activity.context, "登录成功", Toast.LENGTH_LONG).show();
                    // CLEAR_TOP closes screens above an existing MessageActivity in the task, and
                    // the isFromPush extra is what MessageActivity's back handling checks before
                    // returning to the main tabs.
                    if (activity.fromPush)
                        activity.startActivity(new Intent(activity.context, MessageActivity.class).putExtra("isFromPush", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    activity.finish();
                } catch (JSONException e) {
                    // A parse failure is only logged: no success toast appears, the badges and
                    // credit are left unchanged and the login screen stays open.
                    e.printStackTrace();
                }
                break;
        }
    }
}
