/*
 * Builds a list where each row is one city's heading over a grid of its merchants, with a
 * LocationSubAdapter per row. One shared click listener hands a tapped merchant to the
 * DialogNews.SelectCallback given at construction. adjustGridHeight fixes each grid's height from
 * measured cells so the row grows to fit the grid.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bean.CityMerchants;
import com.dialog.DialogNews;
import com.milatec.hequ.ui.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Each row is a CityMerchants. It shows a heading of provinceName plus cityName over a grid of its
 * merchants. Tapping a grid cell reports that Merchant through the callback.
 */
public class LocationAdapter extends ArrayAdapter {
    private Context context;
    /**
     * Reassigned on every getView, so it refers to the adapter of the row bound last.
     */
    private LocationSubAdapter subAdapter;
    DialogNews.SelectCallback callback;
    /**
     * A single listener serves all rows; it reads the tapped item from the grid it was called for,
     * so it needs no per-row state.
     */
    AdapterView.OnItemClickListener itemClickListener = new LocationItemClickListener(this);

    public LocationAdapter(Context context, int textViewResourceId,
                           ArrayList objects, DialogNews.SelectCallback callback) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.loactionall, null);
        }

        TextView headingView = (TextView) convertView
                .findViewById(R.id.loactionall);
        GridView districtGrid = (GridView) convertView.findViewById(R.id.loactionall_city);

        CityMerchants item = (CityMerchants) getItem(position);
        if (headingView != null) {
            String heading = item.provinceName;
            // For example, provinceName "A" and cityName "B" give "A B". A null field prints as
            // "null".
            heading = heading + " " + item.cityName;
            headingView.setText(heading);
        }
        if (districtGrid != null) {
            // A fresh sub-adapter is built on each bind, even for a recycled row, from this item's
            // merchants list.
            subAdapter = new LocationSubAdapter(context,
                    R.layout.loactionall_sub, item.merchants);
            districtGrid.setOnItemClickListener(itemClickListener);
            districtGrid.setAdapter(subAdapter);
            // Must run after setAdapter, since it measures through gridView.getAdapter() and does
            // nothing while that is null.
            adjustGridHeight(districtGrid);
        }

        return convertView;
    }

    // 按行数和列间距计算GridView的总高度
    public static void adjustGridHeight(GridView gridView) {
        ListAdapter gridAdapter = gridView.getAdapter();
        if (gridAdapter != null) {
            // Both values come from GridView's private fields through reflection; if the lookup
            // fails, the spacing is reset to 0.
            int mRequestNumColumns = 0;
            int horizontalSpacing = 0;
            Class<?> c = gridView.getClass();
            try {
                Field mRequestNumColumnsField = c
                        .getDeclaredField("mRequestedNumColumns");
                mRequestNumColumnsField.setAccessible(true);
                mRequestNumColumns = (Integer) mRequestNumColumnsField
                        .get(gridView);

                Field horizontalSpacingField = c
                        .getDeclaredField("mRequestedHorizontalSpacing");
                horizontalSpacingField.setAccessible(true);
                horizontalSpacing = (Integer) horizontalSpacingField
                        .get(gridView);
            } catch (Exception e) {
                e.printStackTrace();
                horizontalSpacing = 0;
            }

            int rows;
            // Rows round up: 7 cells in 3 columns give 7 % 3 = 1, so rows = 7 / 3 + 1 = 3; 6 cells
            // give exactly 2.
            if (gridAdapter.getCount() % mRequestNumColumns > 0) {
                rows = gridAdapter.getCount() / mRequestNumColumns + 1;
            } else {
                rows = gridAdapter.getCount() / mRequestNumColumns;
            }

            int totalHeight = 0;
            // Measures the views at positions 0 to rows minus 1 with unspecified specs (measure(0,
            // 0)) and sums their natural heights.
            for (int i = 0; i < rows; i++) {
                View listItem = gridAdapter.getView(i, null, gridView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            // Spacing is added between rows only: 3 rows of 40 pixels with spacing 10 give 120 +
            // 10 * 2 = 140.
            params.height = totalHeight + horizontalSpacing * (rows - 1);
            gridView.setLayoutParams(params);
        }
    }
}
