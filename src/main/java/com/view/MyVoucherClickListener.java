/*
 * Click handler for the voucher screen: back finishes the activity, the rv view opens
 * GoodsSearchActivity, and every other id is ignored.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.milatec.hequ.ui.R;

class MyVoucherClickListener implements View.OnClickListener {

    final MyVoucherActivity activity;

    MyVoucherClickListener(MyVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                activity.finish();
                break;
            case R.id.rv:
                Intent goodsSearchIntent = new Intent(activity.context, GoodsSearchActivity.class);
                activity.startActivity(goodsSearchIntent);
                break;
            default:
                break;
        }
    }

}
