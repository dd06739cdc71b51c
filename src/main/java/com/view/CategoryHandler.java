package com.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.bean.NewsCategory;
import com.norbevik.NewsCategoryParser;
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
        activity.canLoadGrid = true;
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
                NewsCategory customRecord = new NewsCategory();
                customRecord.setName("全部分类");
                customRecord.setKind(1);
                customRecord.setSelected(true);
                activity.titleItems.add(customRecord);

                NewsCategory phoneRecord = new NewsCategory();
                phoneRecord.setName("常用电话");
                phoneRecord.setKind(2);
                phoneRecord.setSelected(false);
                activity.titleItems.add(phoneRecord);

                NewsCategory shiftRecord = new NewsCategory();
                shiftRecord.setName("班车查询");
                shiftRecord.setKind(3);
                shiftRecord.setSelected(false);
                activity.titleItems.add(shiftRecord);

                // Parsed categories follow from position 3 onward.
                ArrayList<NewsCategory> titles = NewsCategoryParser.parse(datas);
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
