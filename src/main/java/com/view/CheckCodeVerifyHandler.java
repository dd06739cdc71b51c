/*
 * Handles the reply to a verification-code check. A failed network call shows a toast. A JSON
 * reply with success true opens the new-password screen with the phone number and code and closes
 * this one. Otherwise the server's data text is shown and the user can try again.
 */
package com.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.comm.JsonUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验请求，判断验证码是否正确
 */
class CheckCodeVerifyHandler extends Handler {

    final CheckCodeActivity activity;

    CheckCodeVerifyHandler(CheckCodeActivity checkcodeActivity) {
        this.activity = checkcodeActivity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Set before the switch, so verifying is allowed again after any outcome.
        activity.canVerifyCode = true;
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
                    if (success) {
                        Toast.makeText(activity.context, "校验成功", Toast.LENGTH_LONG).show();
                        Intent i = new Intent();
						i.setClass(activity.context, ChangePwdActivity.class);
						// Phone and code are read from the input fields when the reply arrives, so
						// any edit made while the request was pending is what gets passed on.
						String phone = activity.phoneEdit.getText().toString();
						String code = activity.codeEdit.getText().toString();
						i.putExtra("mobile", phone);//存放电话
						i.putExtra("vcode", code);//存放验证码
						activity.startActivity(i);
						// Finishing after starting the next screen removes this screen from the
						// back stack, so back from the new screen skips it.
						activity.finish();
                    } else {
                        Toast.makeText(activity.context, data, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // Unparsable replies are only logged; the screen stays as it was.
                    e.printStackTrace();
                }
                break;
        }
    }
}
