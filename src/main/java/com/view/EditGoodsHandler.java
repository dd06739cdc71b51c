/*
 * Handles the reply to updating a cart item from GoodsDetailsActivity. What 1 shows the
 * network-failure string. What 2 parses the JSON reply, finishing the page on success and
 * otherwise showing the data field as the message.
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
 * Handles the reply to updating a cart item; it sets canChangeSku, the same flag GoodsPriceHandler
 * sets.
 */
class EditGoodsHandler extends Handler {
    final GoodsDetailsActivity activity;

    EditGoodsHandler(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Set back to true on every message before the switch, including when the JSON cannot be
        // parsed.
        activity.canChangeSku = true;
        switch (msg.what) {
        case 1:
            Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
            break;
        case 2:
            String response = (String) msg.obj;
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = JsonUtils.getBoolean(jsonObject, "success");
                String message = JsonUtils.getString(jsonObject, "data");
                if (success) {
                    Toast.makeText(activity.context, "修改成功", Toast.LENGTH_LONG).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity.context, message, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // A parse failure only prints the trace; the page stays open with no toast.
                e.printStackTrace();
            }
            break;
        default:
            break;
        }
    }
}
