/*
 * Binds MyAddress objects into address_item rows: each row shows the address text, plus a marker
 * image only for the default address. The list reuses rows, so every bind sets both the text and
 * the marker visibility.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.MyAddress;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

public class AddressAdapter extends ArrayAdapter {
    private Context context;

    public AddressAdapter(Context context, int textViewResourceId,
                          ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; a new one is inflated with no parent, so it is not
        // attached here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.address_item, null);
        }

        MyAddress item = (MyAddress) getItem(position);

        TextView addressView = (TextView) convertView
                .findViewById(R.id.goodscolor_item_color);
        if (addressView != null) {
            addressView.setText(item.getAddress());
        }

        ImageView go_img = (ImageView) convertView.findViewById(R.id.goodscolor_item_go);
        if (go_img != null) {
            // Both branches set visibility, since a reused row may still show the previous item's
            // marker.
            if (item.isDefault()) {
                go_img.setVisibility(View.VISIBLE);
            } else {
                go_img.setVisibility(View.GONE);
            }
        }


        return convertView;
    }


}
