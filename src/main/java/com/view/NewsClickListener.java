/*
 * Handles clicks on NewsActivity's location bar and grid control.
 */
package com.view;

import android.view.View;

import com.milatec.hequ.ui.R;

class NewsClickListener implements View.OnClickListener {
    final NewsActivity activity;

    NewsClickListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_loaction:
                // The arrow is set to the down icon before the location picker opens.
                activity.titleImg.setImageResource(R.drawable.iconfont_down);
                activity.showLoactionAllDialog();
                break;
            case R.id.news_gridview_control:
                // Shows the category grid and hides the control, undoing NewsScrollListener. This
                // case runs on into default, which only breaks.
                activity.gridControl.setVisibility(View.GONE);
                activity.newsGridView.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }
}
