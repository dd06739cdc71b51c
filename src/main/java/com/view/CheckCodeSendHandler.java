/*
 * Reports the result of a request to send a verification code. The activity posts what 1 when the
 * network call fails and what 2 with the JSON reply text. A true success flag gives a confirmation
 * toast; otherwise the server's data string is shown as the message.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.comm.JsonUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理发送验证码请求的结果
 */
class CheckCodeSendHandler extends Handler {

    final CheckCodeActivity activity;

    CheckCodeSendHandler(CheckCodeActivity checkcodeActivity) {
        this.activity = checkcodeActivity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Re-enables code sending before the switch, so another request is possible after a
        // failure as well as a success.
        activity.codeSendable = true;
        switch (msg.what) {
            //联网失败
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;

            case 2:
                String result = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(result);
                    boolean success = JsonUtils.getBoolean(json, "success");
                    String data = JsonUtils.getString(json, "data");
                    // On success only a toast is shown; the screen stays open so the user can type
                    // the code.
                    if (success) {
                        Toast.makeText(activity.context, "发送成功", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(activity.context, data, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // Reply text that is not valid JSON is only logged, with no message for the
                    // user.
                    e.printStackTrace();
                }
                break;
        }
    }
}
