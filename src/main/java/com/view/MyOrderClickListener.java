/*
 * Click handler for a single order's screen. Back finishes the activity. The title image opens
 * DialogOrderDetailsListActivity with the first order item as a serializable extra, plus the
 * activity's payStatus and order number. With no items loaded, that tap does nothing.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dialog.DialogOrderDetailsListActivity;
import com.milatec.hequ.ui.R;

import java.io.Serializable;

class MyOrderClickListener implements View.OnClickListener {

    final MyOrderActivity activity;

    MyOrderClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                activity.finish();
                break;
            case R.id.title_img:
                // The size check guards get(0): until orderItems has been filled, the title image
                // tap is ignored.
                if (activity.orderItems.size() > 0) {
                    // 构建Intent对象
                    Intent intent = new Intent();
                    // 指定所要打开的类
                    intent.setClass(activity.context, DialogOrderDetailsListActivity.class);
                    Bundle bundle = new Bundle();
                    // Only the first item is sent, and the cast requires it to be Serializable at
                    // runtime.
                    bundle.putSerializable("orderssub", (Serializable) activity.orderItems.get(0));
                    intent.putExtra("payStatus", activity.payStatus);
                    intent.putExtra("number", activity.orderNumber);
                    // 加入Bundle
                    intent.putExtras(bundle);
                    // 启动Activity类
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

}
