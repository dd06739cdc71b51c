package com.view;

import android.view.View;

import com.bean.RangeInfo;
import com.comm.AppConfig;
import com.comm.CommonUtils;
import com.comm.PrefsUtils;
import com.dialog.DialogNews;
import com.milatec.hequ.ui.R;

/**
 * Applies a location chosen in the dialog.
 */
class LocationSelectListener implements DialogNews.SelectCallback {
    final NewsActivity activity;

    LocationSelectListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Object object) {
        if (activity.newsDialog != null)
            activity.newsDialog.dismiss();

        // RangeInfo fields carry the choice: unit is the shown name, minValue the location id,
        // label the district code, and maxValue goes to updateCity.
        RangeInfo info = (RangeInfo) object;
        activity.selectedLocation = info.unit;
        activity.locationLayout.setVisibility(View.VISIBLE);
        activity.locationLayout.setEnabled(true);
        activity.locationTitle.setText(activity.selectedLocation);
        activity.titleImg.setImageResource(R.drawable.iconfont_down);
        AppConfig.merchantId = info.minValue;
        PrefsUtils.putValue(activity.context, "LOACTIONID", info.minValue);
        PrefsUtils.putValue(activity.context, "LOACTIONNAME", info.unit);
        PrefsUtils.putValue(activity.context, "DISTRICTCODE", info.label);
        // Tags and updateCity run only for a logged-in user. Preferences and merchantId are
        // written regardless.
        if (activity.userInfo.isLoggedIn()) {
            CommonUtils.setTags(activity.context, info.label);
            activity.updateCity(info.maxValue);
        }
        activity.getArrayData();
    }

}
