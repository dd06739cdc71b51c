/*
 * Opens the details screen for the voucher a list row was bound to when that row is clicked.
 */
package com.adapter;

import android.content.Intent;
import android.view.View;

import com.bean.Vouchersub;
import com.view.VoucherListDetailsActivity;

class VoucherListDetailListener implements View.OnClickListener {
    final VoucherListAdapter adapter;
    final Vouchersub voucher;

    /**
     * One listener is built per row with that row's voucher, so each click opens the matching
     * details.
     */
    VoucherListDetailListener(VoucherListAdapter adapter, Vouchersub voucher) {
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, VoucherListDetailsActivity.class);
        // The id is passed as a String extra under "id", so the receiver must read it as a string.
        intent.putExtra("id",""+voucher.getId());
        adapter.context.startActivity(intent);
    }
}
