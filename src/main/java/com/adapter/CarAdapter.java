/*
 * Fills car_item rows from Car objects, writing the departure and arrival places and times into
 * four text views. Each view is looked up by id and skipped when the layout lacks it. A recycled
 * row is refilled on every call.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bean.Car;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

public class CarAdapter extends ArrayAdapter {
    private Context context;

    public CarAdapter(Context context, int textViewResourceId,
                      ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; otherwise the list's recycled view is overwritten field
        // by field below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.car_item, null);
        }
        // The cast assumes every element passed to the constructor is a Car; any other type throws
        // ClassCastException here.
        Car car = (Car) getItem(position);

        // 出发城市
        TextView car_start_address = (TextView) convertView
                .findViewById(R.id.car_start_address);
        if (car_start_address != null) {
            car_start_address.setText(car.getFrom());
        }

        // 出发时间
        TextView car_start_time = (TextView) convertView
                .findViewById(R.id.car_start_time);
        if (car_start_time != null) {
            car_start_time.setText(car.getFromTime());
        }

        // 到达城市
        TextView car_end_address = (TextView) convertView
                .findViewById(R.id.car_end_address);
        if (car_end_address != null) {
            car_end_address.setText(car.getTo());
        }

        // 到达时间
        TextView car_end_time = (TextView) convertView
                .findViewById(R.id.car_end_time);
        if (car_end_time != null) {
            car_end_time.setText(car.getToTime());
        }

        return convertView;
    }


}
