/*
 * On click, records true under AppConfig.firstDisplayKey in preferences, then calls getLocation on
 * PageActivity.
 */
package com.view;

import android.view.View;

import com.comm.AppConfig;
import com.comm.PrefsUtils;

class PageLocationClickListener implements View.OnClickListener {
    final PageActivity activity;

    PageLocationClickListener(PageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrefsUtils.putValue(activity.context, AppConfig.firstDisplayKey, true);
        activity.getLocation();

    }

}
