/*
 * Lists search results, each as one title line taken from the result's name. Drawing the last row
 * calls getMoreData on the hosting SearchMobileActivity with that position, each time that row is
 * drawn. The context passed in must therefore be that activity.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bean.SearchMobilesub;
import com.milatec.hequ.ui.R;
import com.view.SearchMobileActivity;

import java.util.ArrayList;

/**
 * 搜索结果列表适配器
 */
public class SearchMobileAdapter extends ArrayAdapter {

    private Context context;

    public SearchMobileAdapter(Context context, int resource, ArrayList
            objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from(getContext()).inflate(
                    R.layout.search_listview_item, null);
        }

        // The item cast assumes the list holds only SearchMobilesub objects.
        SearchMobilesub bean = (SearchMobilesub) getItem(position);
        TextView itemView = null;
        // 标题
        itemView = (TextView) view.findViewById(R.id.search_item_title);
        if (itemView != null) {
            // Only the name is shown; other fields of the result are not used here.
            itemView.setText(bean.getName());
        }

        //读取更多判断是不是最底层
        if (position == getCount() - 1) {
            ((SearchMobileActivity) context).getMoreData(position);
        }
        return view;
    }

}
