/*
 * Receives share results from the sharing library's PlatformActionListener for
 * NewsDetailsActivity. For completion, error and cancel it only prints a line to standard output;
 * the platform, error and result data are not used.
 */
package com.view;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareListener implements PlatformActionListener {
    final NewsDetailsActivity activity;

    ShareListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        System.out.println("test onComplete");
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable err) {
        System.out.println("test onError");
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        System.out.println("test onCancel");
    }

}
