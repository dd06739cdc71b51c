/*
 * Handles the version-check reply for the main tab screen. It parses the reply into the activity's
 * versionInfo. When the reported version name is non-empty and differs from the installed one, it
 * shows an update prompt whose confirm button is handled by a VersionUpdateClickListener given
 * this handler.
 */
package com.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.comm.CommonUtils;
import com.norbevik.VersionParser;

class MainVersionHandler extends Handler {

    final MainTabActivity activity;

    MainVersionHandler(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // shouldLoad is reset for every message, including what values such as 1 that this switch
        // otherwise ignores.
        activity.shouldLoad = true;
        switch (msg.what) {
            case 2:
                String data = (String) msg.obj;
                activity.versionInfo = VersionParser.parse(data);
                String versionName = activity.versionInfo.getVersion();
                if (versionName != null && versionName.length() > 0) {
                    // This is plain string inequality, so any name that differs from the installed
                    // one triggers the prompt, e.g. "1.2" against an installed "1.3".
                    if (!versionName.equals(CommonUtils.getVersionName(activity.context))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                        builder.setTitle("更新提示");
                        builder.setMessage("存在新版本,立即体验");
                        // Cancel passes a null listener, so that button only dismisses the dialog.
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("更新", new VersionUpdateClickListener(this));
                        builder.show();
                    }
                }
                break;
            default:
                break;
        }
    }

}
