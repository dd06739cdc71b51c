/*
 * Handles the price reply after a spec change in GoodsDetailsActivity. What 1 shows the
 * network-failure string. What 2 parses the reply with OrderPriceParser and shows the formatted
 * price.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.comm.CommonUtils;
import com.norbevik.OrderPriceParser;
import com.milatec.hequ.ui.R;

import org.json.JSONException;

/**
 * Updates the shown price after a spec change; the parsed result is kept in activity.skuPrice.
 */
class GoodsPriceHandler extends Handler {
    final GoodsDetailsActivity activity;

    GoodsPriceHandler(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.canChangeSku = true;
        switch (msg.what) {
        case 1:
            Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
            break;
        case 2:
            String response = (String) msg.obj;
            try {
                // skuPrice is replaced even when the reply reports failure; if parsing throws, the
                // previous skuPrice stays.
                activity.skuPrice = OrderPriceParser.parse(response);
                // A null result or a false success flag leaves the shown price as it was.
                if ((activity.skuPrice != null) && activity.skuPrice.success) {
                    activity.goodsContent.setText("￥ " + CommonUtils.formatPrice("" + activity.skuPrice.price));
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
