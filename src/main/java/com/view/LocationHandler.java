/*
 * Handles the district-lookup response for NewsActivity. On code 2 it parses the string into
 * districtData. When the reply reports success and names a district, it shows that name in the
 * location bar, stores the id and name, makes the id the current AppConfig.merchantId and loads
 * the news data. A successful reply without a district opens the full location picker instead, but
 * only once loactionDisplays has been built.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.comm.AppConfig;
import com.comm.PrefsUtils;
import com.norbevik.DistrictDetailParser;
import com.milatec.hequ.ui.R;

import org.json.JSONException;

class LocationHandler extends Handler {
    final NewsActivity activity;

    LocationHandler(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.canLoadLocation = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                String data = (String) msg.obj;
                try {
                    activity.districtData = DistrictDetailParser.parse(data);
                    if (activity.districtData != null && activity.districtData.success) {
                        if (activity.districtData.district != null) {
                            activity.locationLayout.setVisibility(View.VISIBLE);
                            activity.locationLayout.setEnabled(true);
                            activity.selectedLocation = activity.districtData.district.name;
                            activity.locationTitle.setText(activity.selectedLocation);
                            // The same id goes to the LOACTIONID preference and to
                            // AppConfig.merchantId. LocationListHandler treats a merchantId other
                            // than -1 as a location already chosen.
                            PrefsUtils.putValue(activity.context, "LOACTIONID", activity.districtData.district.id);
                            PrefsUtils.putValue(activity.context, "LOACTIONNAME", activity.districtData.district.name);
                            AppConfig.merchantId = activity.districtData.district.id;
                            activity.getArrayData();
                        } else {
                            if (activity.loactionDisplays != null)
                                activity.showLoactionAllDialog();
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, and the location bar stays as
                    // it was.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
