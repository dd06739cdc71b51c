/*
 * Handles the reply to a voucher claim that VoucherAdapter.claimVoucher posted. A message with
 * what 1 shows a network failure toast. A message with what 2 carries the response text, which is
 * parsed as JSON. On success it raises the shared ticket badge count, stores it in preferences,
 * lowers the voucher's remaining total and redraws the list; otherwise it toasts the server's
 * message.
 */
package com.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.BadgeCounts;
import com.bean.Vouchersub;
import com.comm.JsonUtils;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理代金券领取请求的响应
 */
class ClaimResultHandler extends Handler {
    final VoucherAdapter adapter;
    final Vouchersub voucher;

    ClaimResultHandler(VoucherAdapter adapter, Vouchersub voucher) {
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Reopens the adapter's claim gate for every message of any kind, so the next tap can send
        // a request; claimVoucher closed it before posting.
        adapter.requesting = true;
        String resultStr;
        switch (msg.what) {
            case 1: //连接失败
                Toast.makeText(adapter.context, adapter
                        .context.getString(R.string.networkfail), Toast
                        .LENGTH_LONG).show();
                break;
            case 2: //成功
                resultStr = (String) msg.obj;
                try {
                    JSONObject root = new JSONObject(resultStr);
                    boolean success = JsonUtils.getBoolean(root, "success");
                    // Read before the success check because, on failure, this same "data" string
                    // is shown as the error text.
                    resultStr = JsonUtils.getString(root, "data");
                    if (success) {
                        //本地同时更新
                        BadgeCounts badges = BadgeCounts
                                .getInstance();
                        int count = badges.getTicketCount() + 1;
                        badges.setTicketCount(count);
                        PrefsUtils.putValue(adapter.context, "ticket",
                                count);
                        //更新视图
                        int num = voucher.getTotal();
                        // Changes the same Vouchersub object the row displays, so a total of 5
                        // becomes 4 and the row shows "剩余4张" after notifyDataSetChanged.
                        voucher.setTotal(num - 1);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(adapter.context, "领取成功", Toast
                                .LENGTH_LONG).show();
                    } else {//返回错误信息
                        Toast.makeText(adapter.context, resultStr,
                                Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON changes nothing apart from the gate already
                    // reopened above.
                    e.printStackTrace();
                }
                break;
        }
    }
}
