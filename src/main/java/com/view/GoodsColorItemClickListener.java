/*
 * Makes a tapped color entry the single selection and returns at once. The clicked row is marked
 * selected and every other entry cleared. The list is written back into specsList at
 * activity.position, and the whole specsList is sent back with result code 2.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bean.GoodsEntries;
import com.bean.GoodsSpecs;

class GoodsColorItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsColorActivity activity;

    GoodsColorItemClickListener(GoodsColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
        // Single choice: tapping row 2 of four leaves only entry 2 selected, whatever was selected
        // before.
        for (int i = 0; i < activity.colorList.size(); i++) {
            GoodsEntries goodsEntries = (GoodsEntries) activity.colorList.get(i);
            if (i == arg2) {
                goodsEntries.setSelect(true);
            } else {
                goodsEntries.setSelect(false);
            }
        }
        activity.adapter.notifyDataSetChanged();

        ((GoodsSpecs) activity.specsList.get(activity.position)).setArrayList(activity.colorList);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GoodsSpecs", activity.specsList);
        intent.putExtras(bundle);
        activity.setResult(2, intent);
        activity.finish();

    }
}
