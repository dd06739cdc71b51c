/*
 * Handles the title buttons of GoodsSearchActivity. Back finishes the activity. The cart button
 * opens ShoppingCarActivity when the session is synced, or LoginActivity otherwise.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.bean.SessionState;
import com.milatec.hequ.ui.R;

class GoodsSearchClickListener implements View.OnClickListener {
    final GoodsSearchActivity activity;

    GoodsSearchClickListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                activity.finish();
                break;
            case R.id.rv:
                // Neither branch calls finish, so the search page stays open beneath whichever
                // screen is started.
                if (SessionState.getInstance().getSynced()) {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, ShoppingCarActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, LoginActivity.class);
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
