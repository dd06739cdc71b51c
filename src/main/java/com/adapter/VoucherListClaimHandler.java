/*
 * Reacts, on the thread whose Looper it was built on, to the outcome of a voucher claim made from
 * one list row. A network failure shows a toast. A successful reply raises the ticket count in the
 * BadgeCounts singleton and in preferences, then shows that count in the host activity's title_num
 * view. It also lowers this row's remaining total, redraws the list and updates the red dot on the
 * tab at index 3. A reply with success false shows the server's data text instead.
 */
package com.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bean.BadgeCounts;
import com.bean.Vouchersub;
import com.comm.JsonUtils;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;
import com.view.MainTabActivity;
import com.view.VoucherActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a voucher claim made from one list row. A msg.what of 1 means the network
 * call failed. A msg.what of 2 carries the response body as a String in msg.obj. Any other value
 * is ignored.
 */
class VoucherListClaimHandler extends Handler {
    final VoucherListAdapter adapter;
    /**
     * The row this claim belongs to; its total is changed in place, so the redraw shows the new
     * value only if the adapter holds this same object.
     */
    final Vouchersub vouchersub;

    VoucherListClaimHandler(VoucherListAdapter adapter, Vouchersub vouchersub) {
        // The no-argument Handler constructor binds to the current thread's Looper, so this must
        // be built on the UI thread for the toasts and view updates to run there.
        super();
        this.adapter = adapter;
        this.vouchersub = vouchersub;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // This runs before the switch, so the flag is set for every message, failures included.
        adapter.requesting = true;

        TextView title_num = null;
        switch (msg.what) {

            case 1:
                Toast.makeText(adapter.context, adapter.context.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                // For case 2, msg.obj must be a String; any other type throws ClassCastException,
                // which the catch below does not handle.
                String strBodyGet = (String) msg.obj;
                try {
                    JSONObject jsonGet = new JSONObject(strBodyGet);
                    boolean success = JsonUtils.getBoolean(jsonGet, "success");
                    // data is read before success is checked so the failure branch can show it.
                    String data = JsonUtils.getString(jsonGet, "data");
                    if (success) {
                        // These casts assume adapter.context is a VoucherActivity hosted inside a
                        // MainTabActivity. Any other context throws ClassCastException here.
                        title_num = ((VoucherActivity) adapter.context).title_num;

                        BadgeCounts badges = BadgeCounts.getInstance();
                        // The in-memory BadgeCounts and the "ticket" preference are each raised by
                        // one on their own. The title shows the in-memory value, so a count of 4
                        // displays "5".
                        int newCount = badges.getTicketCount() + 1;
                        badges.setTicketCount(newCount);
                        int savedCount = (Integer) PrefsUtils.getValue(adapter.context, "ticket", 0) + 1;
                        PrefsUtils.putValue(adapter.context, "ticket", savedCount);
                        // Concatenating with an empty string makes a CharSequence, so setText
                        // shows the number and does not treat the int as a string resource id.
                        title_num.setText("" + newCount);
                        title_num.setVisibility(View.VISIBLE);

                        // Only the Vouchersub this handler was built with is decremented. The list
                        // then redraws to show the new total.
                        vouchersub.setTotal(vouchersub.getTotal() - 1);//将优惠券剩余数量减1
                        adapter.notifyDataSetChanged();

                        Toast.makeText(adapter.context, "领取成功", Toast.LENGTH_LONG).show();

                        // The red dot lives on the tab at index 3. When that tab has no such view,
                        // the null check skips the update.
                        ImageView viewTabRed = (ImageView) ((MainTabActivity) ((VoucherActivity) adapter.context).getParent()).tabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.tab_main_red);
                        if (viewTabRed != null) {
                            MainTabActivity.setChangeRed(adapter.context, viewTabRed);
                        }
                    } else {
                        // On failure, the server's "data" text is shown as the message.
                        Toast.makeText(adapter.context, data, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A body that fails to parse is only logged, and no toast is shown.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
