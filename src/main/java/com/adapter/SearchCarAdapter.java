/*
 * Lists car search results, each as one title line built from its start and end points. Drawing
 * the last row calls getMoreData on the hosting SearchCarActivity with that position, each time
 * that row is drawn. The context passed in must therefore be that activity.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bean.SearchCarsub;
import com.milatec.hequ.ui.R;
import com.view.SearchCarActivity;

import java.util.ArrayList;

/**
 * 车辆搜索结果列表适配器
 */
public class SearchCarAdapter extends ArrayAdapter {

    private Context context;

    public SearchCarAdapter(Context context, int resource, ArrayList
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

        // The item cast assumes the list holds only SearchCarsub objects.
        SearchCarsub bean = (SearchCarsub) getItem(position);
        TextView itemView = null;
        // 标题
        itemView = (TextView) view.findViewById(R.id.search_item_title);
        if (itemView != null) {
            // A result from A to B shows as "A-B".
            itemView.setText(bean.getFrom()+"-"+bean.getTo());
        }

        //读取更多判断是不是最底层
        if (position == getCount() - 1) {
            ((SearchCarActivity) context).getMoreData(position);
        }
        return view;
    }

}
