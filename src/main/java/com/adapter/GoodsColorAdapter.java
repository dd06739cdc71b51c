/*
 * Lists GoodsEntries in goodscolor_item rows, showing each entry's name and a marker image for
 * entries whose isSelect is true. The marker visibility is set both ways on each bind, so recycled
 * rows do not keep another entry's marker.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.GoodsEntries;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

public class GoodsColorAdapter extends ArrayAdapter {
    private Context context;

    public GoodsColorAdapter(Context context, int textViewResourceId,
                             ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.goodscolor_item, null);
        }

        // Selection is read from the entry on each bind, so a change appears only once the list
        // rebinds its rows, such as after notifyDataSetChanged.
        GoodsEntries goodsEntries = (GoodsEntries) getItem(position);

        TextView goodscolor_item_color = (TextView) convertView
                .findViewById(R.id.goodscolor_item_color);
        if (goodscolor_item_color != null) {
            goodscolor_item_color.setText(goodsEntries.getEntryName());
        }

        ImageView go_img = (ImageView) convertView.findViewById(R.id.goodscolor_item_go);
        if (go_img != null) {
            if (goodsEntries.isSelect()) {
                go_img.setVisibility(View.VISIBLE);
            } else {
                go_img.setVisibility(View.GONE);
            }
        }


        return convertView;
    }


}
