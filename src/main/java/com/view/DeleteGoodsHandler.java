/*
 * Handles the reply to removing a goods item from GoodsDetailsActivity. What 1 shows the
 * network-failure string. What 2 parses the JSON reply and, on success, returns result code 1 with
 * an isSuccess extra of true to the caller before finishing.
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

class DeleteGoodsHandler extends Handler {
    final GoodsDetailsActivity activity;

    DeleteGoodsHandler(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Set on every message before the switch, so canRemove is true again whether the delete
        // worked, failed or could not be parsed.
        activity.canRemove = true;
        switch (msg.what) {
        case 1:
            Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
            break;
        case 2:
            String response = (String) msg.obj;
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = JsonUtils.getBoolean(jsonObject, "success");
                String data = JsonUtils.getString(jsonObject, "data");
                // A failed delete shows the server's message; bad JSON leaves the page open with
                // no message.
                if (success) {
                    Toast.makeText(activity.context, "删除成功", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.putExtra("isSuccess", true);
                    // Result code 1 plus the isSuccess extra is what the caller receives once
                    // finish runs.
                    activity.setResult(1, intent);
                    activity.finish();
                } else {
                    Toast.makeText(activity.context, data, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        default:
            break;
        }
    }
}
