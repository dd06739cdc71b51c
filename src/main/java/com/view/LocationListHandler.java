/*
 * Handles the full location-list response for NewsActivity. On code 2 it logs the string, parses
 * it into locationData and, on success, builds loactionDisplays from it. While
 * AppConfig.merchantId is still -1, it either starts the automatic lookup or opens the picker.
 * Otherwise it restores the saved name from preferences into the location bar and loads the news
 * data. canLoadAllLocations is reset for every message.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.comm.AppConfig;
import com.comm.DebugLog;
import com.comm.PrefsUtils;
import com.norbevik.ProvinceListParser;
import com.milatec.hequ.ui.R;

import org.json.JSONException;

class LocationListHandler extends Handler {
    final NewsActivity activity;

    LocationListHandler(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.canLoadAllLocations = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                String data = (String) msg.obj;
                DebugLog.logInfo(activity.tag, data);
                try {
                    activity.locationData = ProvinceListParser.parse(data);
                    DebugLog.logInfo(activity.tag, " loactionAll  " + activity.locationData.success + " data=" + activity.locationData.data);
                    if (activity.locationData.success) {
                        // Built before either branch runs, so the picker has entries whether it is
                        // opened here, by LocationHandler or by NewsClickListener.
                        activity.loactionDisplays = activity.getLoactionDisplays(activity.locationData);
                        // -1 means no location has been chosen yet
                        if(AppConfig.merchantId == -1){
                            // With no location chosen yet, hasLocation selects the automatic lookup.
                            // Otherwise the picker opens directly.
                            if (activity.hasLocation) {
                                activity.getLoaction();
                            } else {
                                activity.showLoactionAllDialog();
                            }
                        }else{
                            // The name comes from the LOACTIONNAME preference written by
                            // LocationHandler or LocationSelectListener, with the given default
                            // used when the key was never stored.
                            String locationName = (String) PrefsUtils.getValue(activity.context, "LOACTIONNAME", "");
                            activity.locationTitle.setText(locationName);
                            activity.locationLayout.setEnabled(true);
                            activity.locationLayout.setVisibility(View.VISIBLE);
                            activity.titleImg.setImageResource(R.drawable.iconfont_down);
                            activity.selectedLocation = locationName;
                            activity.getArrayData();
                        }
                    }
                } catch (JSONException e) {
                    // Invalid JSON is only logged, so merchantId and the location bar are left
                    // untouched.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
