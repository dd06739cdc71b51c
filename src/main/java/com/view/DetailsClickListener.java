/*
 * Handles the two title-bar buttons of NewsDetailsActivity: back and share.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.milatec.hequ.ui.R;

class DetailsClickListener implements View.OnClickListener {
    final NewsDetailsActivity activity;

    DetailsClickListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // When isFromAdv is set, back starts MainTabActivity and leaves this screen
                // unfinished. Otherwise this screen simply finishes.
                if (activity.isFromAdv) {
                    Intent intent = new Intent(activity.context, MainTabActivity.class);
                    activity.startActivity(intent);
                } else {
                    activity.finish();
                }
                break;
            case R.id.title_other:
                activity.showShareDialog();
                break;
        }

    }

}
