/*
 * Click handler for the mobile screen: only the title back view acts, by finishing the activity.
 */
package com.view;

import android.view.View;

import com.milatec.hequ.ui.R;

class MobileClickListener implements View.OnClickListener {

    final MobileActivity activity;

    MobileClickListener(MobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                activity.finish();
                break;
            default:
                break;
        }
    }

}
