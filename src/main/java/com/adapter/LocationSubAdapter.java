/*
 * Inflates loactionall_sub cells for one city's merchant grid and reuses recycled cells;
 * LocationAdapter also calls getView on it to measure rows.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bean.Merchant;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * Grid cell adapter that shows Merchant.districtName.
 */
public class LocationSubAdapter extends ArrayAdapter {
    private Context context;

    public LocationSubAdapter(Context context, int textViewResourceId,
                              ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout id passed to the constructor is not used here; cells always use
            // loactionall_sub.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.loactionall_sub, null);
        }

        // label
        TextView districtView = (TextView) convertView
                .findViewById(R.id.loactionall_city_txt);

        // Elements come from CityMerchants.merchants and must be Merchant objects, or the cast
        // throws ClassCastException.
        Merchant item = (Merchant) getItem(position);
        if (districtView != null) {
            // A null districtName leaves the cell empty.
            districtView.setText(item.districtName);
        }

        return convertView;
    }
}
