/*
 * Handles the order-payment response for PayWaysActivity. On code 2 it parses the JSON reply and,
 * when success is true, checks which pay way is selected. If it is the first entry, the data field
 * is sent as the charge to the package's wxapi entry activity, started for a result with request
 * code 1. Any other selection, or none, opens the order list and finishes. A false success shows
 * the data field as a toast. canPay is reset for every message.
 */
package com.view;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.PayWay;
import com.comm.JsonUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class PayHandler extends Handler {
    final PayWaysActivity activity;

    PayHandler(PayWaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.canPay = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                String data = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    boolean success = JsonUtils.getBoolean(jsonObject, "success");
                    String result = JsonUtils.getString(jsonObject, "data");
                    if (success) {
                        System.out.println("购买成功");
                        // Only the first pay way is paid online; the others go straight to the order list
                        boolean pingPay = false;
                        ArrayList<PayWay> payWays = activity.payWays;
                        int size = payWays.size();
                        // The loop stops at the first selected pay way, and pingPay is true only
                        // when that way is at index 0. For example, with three ways and the second
                        // selected, pingPay stays false and the order list opens.
                        for (int i = 0; i < size; i++) {
                            PayWay info = payWays.get(i);
                            if (info.getSelected()) {
                                if (i == 0)
                                    pingPay = true;
                                break;
                            }
                        }
                        if (pingPay) {
                            Intent intent = new Intent();
                            String packageName = activity.getPackageName();
                            // The target class name is built from the app's own package name, so
                            // it names a class inside this app.
                            ComponentName componentName = new ComponentName(packageName, "" + packageName + ".wxapi.WXPayEntryActivity");
                            intent.setComponent(componentName);
                            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", result);
                            activity.startActivityForResult(intent, 1);
                        } else {

                            Intent intent = new Intent();
                            intent.setClass(activity.context, MyAllOderListAtivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }

                    } else {
                        Toast.makeText(activity.context, result, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // Invalid JSON is only logged, and the screen stays open.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
