/*
 * Receives the add-to-cart reply for GoodsDetailsActivity on the handler's thread. Message what 1
 * means the request failed and shows a toast. What 2 carries the server's JSON text. Its success
 * flag decides between updating the cart badge and closing the page, or showing the data field as
 * the error.
 */
package com.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.bean.BadgeCounts;
import com.comm.JsonUtils;
import com.comm.PrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartHandler extends Handler {
    final GoodsDetailsActivity activity;

    AddToCartHandler(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // canAddToCart is set back to true on every message, whatever its what value, and even
        // when parsing later fails.
        activity.canAddToCart = true;
        switch (msg.what) {
        case 1:
            Toast.makeText(activity.context, "未能加入购物车", Toast.LENGTH_LONG).show();
            break;
        case 2:
            String response = (String) msg.obj;
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = JsonUtils.getBoolean(jsonObject, "success");
                String message = JsonUtils.getString(jsonObject, "data");
                if (success) {
                    Toast.makeText(activity.context, "添加成功", Toast.LENGTH_LONG).show();
                    BadgeCounts badges = BadgeCounts.getInstance();
                    // The badge grows by exactly one per successful add; for example, a count of 3
                    // becomes 4. The new count is shown, kept in BadgeCounts and saved under the
                    // preference key "cart".
                    int nCounts = badges.getCartCount() + 1;
                    badges.setCartCount(nCounts);
                    activity.cartBadge.setText(nCounts + "");
                    PrefsUtils.putValue(activity.context, "cart", nCounts);
                    activity.cartBadge.setVisibility(View.VISIBLE);
                    // openCartAfterAdd is set by the buy-now path, which opens the cart before this
                    // page closes.
                    if (activity.openCartAfterAdd) {
                        Intent intent = new Intent();
                        intent.setClass(activity.context, ShoppingCarActivity.class);
                        activity.startActivity(intent);
                    }
                    activity.finish();
                } else {
                    Toast.makeText(activity.context, message, Toast.LENGTH_LONG).show();
                }

            } catch (JSONException e) {
                // Malformed JSON only prints the trace; no toast appears and the page stays open.
                e.printStackTrace();
            }
            break;
        default:
            break;
        }
    }
}
