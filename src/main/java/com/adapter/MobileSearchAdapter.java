/*
 * Shows the name of each Mobilesub in search_listview_item rows and pages in more results. Binding
 * the last position calls getMoreData on the hosting MobileActivity, so the context must be that
 * activity.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bean.Mobilesub;
import com.milatec.hequ.ui.R;
import com.view.MobileActivity;

import java.util.ArrayList;

public class MobileSearchAdapter extends ArrayAdapter {
    private Context context;

    @SuppressWarnings("unchecked")
    public MobileSearchAdapter(Context context, int textViewResourceId,
                               ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.search_listview_item, null);
        }

        // Each element must be a Mobilesub.
        Mobilesub mobile = (Mobilesub) getItem(position);

        // 标题
        TextView title = (TextView) convertView
                .findViewById(R.id.search_item_title);
        if (title != null) {
            String titleStr = mobile.getName();
            title.setText(titleStr);
        }

        // Runs on every bind of the last row, so scrolling back to it calls getMoreData again with
        // the same position.
        if (position == getCount() - 1) {
            ((MobileActivity) context).getMoreData(position);
        }
        return convertView;
    }
}
