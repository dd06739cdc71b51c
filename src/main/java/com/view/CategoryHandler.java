package com.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.bean.DeviceRecord;
import com.norbevik.CategoryParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class CategoryHandler extends Handler {
    final NewsActivity activity;

    CategoryHandler(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Set for every message, failures included.
        activity.gridLoading = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                // Cleared only on success, so a network failure keeps the old entries.
                activity.titleItems.clear();
                activity.newsGridView.setVisibility(View.VISIBLE);
                activity.gridControl.setVisibility(View.GONE);
                activity.listView.setSelection(0);

                String datas = (String) msg.obj;
                // These three entries always come first and in this order, because
                // NewsMenuItemClickListener treats positions 0, 1 and 2 specially. The first
                // starts selected, and the battery levels hold 1, 2 and 3.
                DeviceRecord customRecord = new DeviceRecord();
                customRecord.setDeviceOs("全部分类");
                customRecord.setBatteryLevel(1);
                customRecord.setCharging(true);
                activity.titleItems.add(customRecord);

                DeviceRecord phoneRecord = new DeviceRecord();
                phoneRecord.setDeviceOs("常用电话");
                phoneRecord.setBatteryLevel(2);
                phoneRecord.setCharging(false);
                activity.titleItems.add(phoneRecord);

                DeviceRecord shiftRecord = new DeviceRecord();
                shiftRecord.setDeviceOs("班车查询");
                shiftRecord.setBatteryLevel(3);
                shiftRecord.setCharging(false);
                activity.titleItems.add(shiftRecord);

                // Parsed categories follow from position 3 onward.
                ArrayList<DeviceRecord> titles = CategoryParser.parse(datas);
                activity.titleItems.addAll(titles);
                activity.titleAdapter.notifyDataSetChanged();
                activity.gridAdapter.notifyDataSetChanged();
                // Re-measured after the data change, since the grid height follows its children.
                NewsActivity.setGridViewHeightBasedOnChildren(activity.newsGridView);
                break;
            default:
                break;
        }
    }

}
