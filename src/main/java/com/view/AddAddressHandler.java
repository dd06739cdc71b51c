/*
 * Handles the reply to an add-address request on the activity's thread. A what of 1 shows the
 * network-failure toast. A what of 2 parses the reply text as JSON, then either closes the screen
 * on success or shows the server's data text as a toast. Any other what value only reopens the
 * submit gate.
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

class AddAddressHandler extends Handler {

    final AddAddressActivity activity;

    AddAddressHandler(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // This is set before the switch, so the gate reopens even for unhandled what values or
        // when JSON parsing fails.
        activity.canSubmit = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                String addText = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(addText);
                    // success，boolean值是否添加成功
                    boolean success = JsonUtils.getBoolean(jsonObject, "success");
                    // data，提示或者参数信息
                    String addMsg = JsonUtils.getString(jsonObject, "data");
                    if (success) {
                        Toast.makeText(activity.context, "操作成功", Toast.LENGTH_LONG).show();
                        // Result code 1 with isDefault=true is set only when the default box was
                        // checked; otherwise no result is set here before finish().
                        if (activity.defaultChecked) {
                            Intent intent = new Intent();
                            intent.putExtra("isDefault", true);
                            activity.setResult(1, intent);
                        }
                        activity.finish();
                    } else {
                        Toast.makeText(activity.context, addMsg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged: no toast appears, the screen stays open
                    // and submitting is enabled again.
                    e.printStackTrace();
                }
                break;
        }

    }

}
