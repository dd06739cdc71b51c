package com.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bean.NewsCategory;

class NewsMenuItemClickListener implements AdapterView.OnItemClickListener {
    final NewsActivity activity;

    NewsMenuItemClickListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsCategory category = (NewsCategory) parent.getItemAtPosition(position);
        if (category != null) {

            // Exactly one entry ends with setSelected(true), the tapped one. position indexes
            // titleItems directly, so the adapter order must match it.
            int size = activity.titleItems.size();
            for (int i = 0; i < size; i++) {
                NewsCategory entry = activity.titleItems.get(i);
                if (position == i) {
                    entry.setSelected(true);
                } else {
                    entry.setSelected(false);
                }
            }
            activity.titleAdapter.notifyDataSetChanged();

            Intent intent = new Intent();

            // Positions 0 to 2 are the fixed entries CategoryHandler puts first. 0 clears the
            // category, 1 and 2 open other screens, and the rest filter by the category's id,
            // restarting at page 1 with kind 2.
            if (position == 0) {
                activity.categoryId = "";
                activity.page = 1;
                activity.getListData(activity.page, 2);
            } else if (position == 1) {
                intent.setClass(activity.context, SearchMobileActivity.class);
                activity.startActivity(intent);
            } else if (position == 2) {
                intent.setClass(activity.context, SearchCarActivity.class);
                activity.startActivity(intent);
            } else {
                activity.categoryId = "" + category.getId();
                activity.page = 1;
                activity.getListData(activity.page, 2);
            }


        }
    }

}
