/*
 * Handles PayWaysActivity's back button and its pay button.
 */
package com.view;

import android.view.View;

import com.milatec.hequ.ui.R;

class PayWaysClickListener implements View.OnClickListener {
    final PayWaysActivity activity;

    PayWaysClickListener(PayWaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                activity.finish();
                break;
            // Calls pay whichever pay way is marked primary.
            case R.id.payways_selsect:
                // PayHandler later reads the selection set by PayWaysItemClickListener to choose
                // between paying online and opening the order list.
                activity.pay();
                break;
            default:
                break;
        }
    }

}
