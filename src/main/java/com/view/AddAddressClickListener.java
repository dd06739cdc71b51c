/*
 * Handles taps on the add-address screen. The add button calls addAddress only when SessionState
 * is marked synced, and opens LoginActivity otherwise. The title back button finishes the
 * activity.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.bean.SessionState;
import com.milatec.hequ.ui.R;

class AddAddressClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addaddress_btn:
                // Without a synced session nothing is added; the login screen opens instead and
                // this activity stays open beneath it.
                if (SessionState.getInstance().getSynced()) {
                    activity.addAddress();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, LoginActivity.class);
                    activity.context.startActivity(intent);
                }
                break;
            case R.id.title_back:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
