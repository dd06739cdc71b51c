/*
 * Click handler for the integral-explain screen: only the title bar's back view acts, by finishing
 * the activity, and every other id is ignored.
 */
package com.view;

import android.view.View;

import com.milatec.hequ.ui.R;

class IntegralExplainClickListener implements View.OnClickListener {

    final IntegralExplainActivity activity;

    IntegralExplainClickListener(IntegralExplainActivity activity) {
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
