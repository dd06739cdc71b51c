/*
 * A dialog button listener that opens the version notice's link with ACTION_VIEW through the
 * handler's activity.
 */
package com.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 更新: opens the download link (kept in the notice's message) in a browser.
 */
class VersionUpdateClickListener implements DialogInterface.OnClickListener {
    final MainVersionHandler handler;

    VersionUpdateClickListener(MainVersionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any button given this listener opens the link.
        handler.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(handler.activity.versionInfo.getLink())));
    }
}
