/*
 * Claims the row's voucher if the session's synced flag says the user is logged in. Otherwise it
 * opens LoginActivity and sends no request. claimVoucher itself drops taps while an earlier claim
 * is pending.
 */
package com.adapter;

import android.content.Intent;
import android.view.View;

import com.bean.SessionState;
import com.bean.Vouchersub;
import com.view.LoginActivity;

class VoucherClaimListener implements View.OnClickListener {
    final VoucherAdapter adapter;
    final Vouchersub voucher;

    VoucherClaimListener(VoucherAdapter adapter, Vouchersub voucher) {
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View v) {
        boolean synced = SessionState.getInstance().getSynced();
        // Logout sets synced to false, so a logged-out tap always lands on the login screen.
        if (synced) {
            adapter.claimVoucher(voucher.getId(), voucher);
        } else {
            Intent intent = new Intent();
            intent.setClass(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);

        }
    }
}
