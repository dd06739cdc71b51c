/*
 * Applies search replies in GoodsSearchActivity. What 2 is a fresh search that replaces goodsList,
 * and what 3 is a further page appended to it. Both parse with SearchGoodsParser, keep the result
 * in searchModel and refresh the grid.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.norbevik.SearchGoodsParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class GoodsSearchHandler extends Handler {
    final GoodsSearchActivity activity;

    GoodsSearchHandler(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Set back to true on every message, including network failures shown under what 1.
        activity.loadable = true;
        switch (msg.what) {
        case 1:
            Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
            break;
        case 2:
            String response = (String) msg.obj;
            activity.searchModel = SearchGoodsParser.parse(response);
            ArrayList list = activity.searchModel.getList();
            // A null list keeps the previous results on screen, while an empty list clears them.
            if (list != null) {
                activity.goodsList.clear();
                activity.goodsList.addAll(list);
            }
            activity.gridAdapter.notifyDataSetChanged();
            break;
        case 3:
            String moreResponse = (String) msg.obj;
            activity.searchModel = SearchGoodsParser.parse(moreResponse);
            ArrayList moreList = activity.searchModel.getList();
            if (moreList != null) {
                activity.goodsList.addAll(moreList);
            }
            // page advances on every what 3 reply, even when moreList is null.
            activity.page++;
            activity.gridAdapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
    }
}
