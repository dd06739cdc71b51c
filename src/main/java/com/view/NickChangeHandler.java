/*
 * Handles the nickname-change response for NickChangeActivity. On code 2 it parses the JSON reply.
 * A true success field stores the edit field's text as the nickname in SessionState and
 * preferences, sets result code 1 and finishes. A false one shows the data field as a toast.
 */
package com.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.SessionState;
import com.comm.JsonUtils;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

class NickChangeHandler extends Handler {
    final NickChangeActivity activity;

    NickChangeHandler(NickChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any reply lets the next request through.
        activity.canRequest = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                String result = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = JsonUtils.getBoolean(jsonObject, "success");
                    String data = JsonUtils.getString(jsonObject, "data");
                    if (success) {
                        Toast.makeText(activity.context, "修改成功", Toast.LENGTH_LONG).show();
                        // The new name is read from the edit field, not from the reply, so it
                        // matches what was sent only if the field was left unchanged while the
                        // request ran.
                        String newName = activity.newNameEdit.getText().toString();
                        SessionState.getInstance().setNickName(newName);
                        PrefsUtils.putValue(activity.context, "nickname", newName);
                        Intent intent = new Intent();
                        activity.setResult(1, intent);
                        activity.finish();
                    } else {
                        Toast.makeText(activity.context, data, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged; canRequest has already been
                    // reset.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
