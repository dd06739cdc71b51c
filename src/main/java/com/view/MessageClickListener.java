/*
 * Back handling for the message screen. When the screen was opened from a push, it first starts
 * MainTabActivity with CLEAR_TOP and NEW_TASK, so backing out lands on the main tabs. In both
 * cases it then finishes the activity.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.milatec.hequ.ui.R;

class MessageClickListener implements View.OnClickListener {

    final MessageActivity activity;

    MessageClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                if (activity.isFromPush) {
                    Intent mainIntent = new Intent();
                    mainIntent.setClass(activity.context, MainTabActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.context.startActivity(mainIntent);
                }
                activity.finish();
                break;
            default:
                break;
        }
    }
}
