/*
 * Fills NewsActivity's category strip from a category response. On code 2 it clears titleItems,
 * shows the category grid, hides its control and scrolls the news list to the top. It then adds
 * three fixed entries followed by the parsed categories, refreshes both the title and grid
 * adapters, and sizes the grid last. Code 1 only shows the network-failure toast, and canLoadGrid
 * is set true for every message.
 */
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
        // Set before the switch, so a failure or an unknown code still resets it.
        activity.canLoadGrid = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                activity.titleItems.clear();
                // The grid is shown and gridControl hidden here. NewsScrollListener swaps them
                // back when the list scrolls, and NewsClickListener swaps them again on a control
                // tap.
                activity.newsGridView.setVisibility(View.VISIBLE);
                activity.gridControl.setVisibility(View.GONE);
                activity.listView.setSelection(0);

                String datas = (String) msg.obj;
                // These three entries always come first and in this order, because
                // NewsMenuItemClickListener treats positions 0, 1 and 2 specially. The first
                // starts selected, and the kinds are 1, 2 and 3.
                NewsCategory allEntry = new NewsCategory();
                allEntry.setName("全部分类");
                allEntry.setKind(1);
                allEntry.setSelected(true);
                activity.titleItems.add(allEntry);

                NewsCategory phoneEntry = new NewsCategory();
                phoneEntry.setName("常用电话");
                phoneEntry.setKind(2);
                phoneEntry.setSelected(false);
                activity.titleItems.add(phoneEntry);

                NewsCategory busEntry = new NewsCategory();
                busEntry.setName("班车查询");
                busEntry.setKind(3);
                busEntry.setSelected(false);
                activity.titleItems.add(busEntry);

                ArrayList<NewsCategory> titles = NewsCategoryParser.parse(datas);
                activity.titleItems.addAll(titles);
                // Both adapters are notified only after titleItems is complete, and the grid is
                // sized after that, so it is sized while holding the new entries.
                activity.titleAdapter.notifyDataSetChanged();
                activity.gridAdapter.notifyDataSetChanged();
                NewsActivity.setGridViewHeightBasedOnChildren(activity.newsGridView);
                break;
            default:
                break;
        }
    }

}
