/*
 * Prints request results to standard output for NewsActivity without touching the UI. Code 1
 * prints a fixed text, code 2 prints the payload in obj, and other codes are ignored.
 */
package com.view;

import android.os.Handler;
import android.os.Message;

class DebugHandler extends Handler {
    final NewsActivity activity;

    DebugHandler(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                System.out.println("网络异常");
                break;
            case 2:
                System.out.println(msg.obj);
                break;
            default:
                break;
        }
    }

}
