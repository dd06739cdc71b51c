/*
 * Claims the row's voucher for VoucherListAdapter if the session's synced flag says the user is
 * logged in. Otherwise it opens LoginActivity and sends no request. The adapter's claimVoucher
 * drops taps while an earlier claim is pending.
 */
package com.adapter;

import android.content.Intent;
import android.view.View;

import com.bean.SessionState;
import com.bean.Vouchersub;
import com.view.LoginActivity;

class VoucherListClaimListener implements View.OnClickListener {
    final VoucherListAdapter adapter;
    final Vouchersub voucher;

    VoucherListClaimListener(VoucherListAdapter adapter, Vouchersub voucher) {
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View v) {
        boolean synced = SessionState.getInstance().getSynced();
        // Logout clears synced, so a logged-out tap opens the login screen.
        if (synced) {
            adapter.claimVoucher(voucher.getId(), voucher);
        } else {
            Intent intent = new Intent();
            intent.setClass(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
        }
    }
}
