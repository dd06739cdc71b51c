/*
 * Applies the location chosen in the DialogNews picker to NewsActivity. It closes the dialog and
 * shows the chosen name in the location bar. It then makes the merchant id current in AppConfig,
 * stores the id, name and district code in preferences, and reloads the news data.
 */
package com.view;

import android.view.View;

import com.bean.Merchant;
import com.comm.AppConfig;
import com.comm.CommonUtils;
import com.comm.PrefsUtils;
import com.dialog.DialogNews;
import com.milatec.hequ.ui.R;

class LocationSelectListener implements DialogNews.SelectCallback {
    final NewsActivity activity;

    LocationSelectListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Object object) {
        if (activity.newsDialog != null)
            activity.newsDialog.dismiss();

        // Merchant fields carry the choice: districtName is the shown name, id the merchant id,
        // districtCode the district code, and districtId goes to updateCity.
        Merchant info = (Merchant) object;
        activity.selectedLocation = info.districtName;
        activity.locationLayout.setVisibility(View.VISIBLE);
        activity.locationLayout.setEnabled(true);
        activity.locationTitle.setText(activity.selectedLocation);
        activity.titleImg.setImageResource(R.drawable.iconfont_down);
        AppConfig.merchantId = info.id;
        PrefsUtils.putValue(activity.context, "LOACTIONID", info.id);
        PrefsUtils.putValue(activity.context, "LOACTIONNAME", info.districtName);
        PrefsUtils.putValue(activity.context, "DISTRICTCODE", info.districtCode);
        // The tags are set to the district code and updateCity is called only when the user info
        // is synced. The local choice and the reload happen in either case.
        if (activity.userInfo.getSynced()) {
            CommonUtils.setTags(activity.context, info.districtCode);
            activity.updateCity(info.districtId);
        }
        activity.getArrayData();
    }

}
