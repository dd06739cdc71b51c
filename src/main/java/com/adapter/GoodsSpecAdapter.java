/*
 * Shows one row per product spec: the spec name followed by a colon and, beside it, the name of
 * the entry chosen for that spec. The display view is hidden unless some entry in the spec's list
 * is marked selected.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bean.GoodsEntries;
import com.bean.GoodsSpecs;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * 规格产品列表适配器
 */
public class GoodsSpecAdapter extends ArrayAdapter {

    private Context context;

    public GoodsSpecAdapter(Context context, int resource, ArrayList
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
                    R.layout.space_item, null);
        }

        GoodsSpecs bean = (GoodsSpecs) getItem(position);
        TextView itemView = null;
        // 标题
        itemView = (TextView) view.findViewById(R.id.space_title);
        if (itemView != null) {
            itemView.setText(bean.getName()+":");
        }
        // 已选择的内容
        itemView = (TextView) view.findViewById(R.id.space_display);
        if (itemView != null) {
            ArrayList<GoodsEntries> arrayList=bean.getArrayList();
            int num=arrayList.size();
            // Hidden first so a recycled row never keeps the choice of a previous spec; an empty
            // entry list leaves it hidden.
            itemView.setVisibility(View.GONE);
            for (int i=0;i<num;i++){
                GoodsEntries entries=arrayList.get(i);
                // Each selected entry overwrites the text, so with A and C selected out of A, B
                // and C the row shows C.
                if (entries.isSelect()){
                    itemView.setText(entries.getEntryName());
                    itemView.setVisibility(View.VISIBLE);
                }
            }
        }

        return view;
    }

}
