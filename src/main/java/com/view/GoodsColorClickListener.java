/*
 * Handles the title buttons of GoodsColorActivity. Back finishes with no result. title_other
 * writes the current colorList into the spec group at activity.position and returns the whole
 * specsList under "GoodsSpecs" with result code 2.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bean.GoodsSpecs;
import com.milatec.hequ.ui.R;

class GoodsColorClickListener implements View.OnClickListener {
    final GoodsColorActivity activity;

    GoodsColorClickListener(GoodsColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                activity.finish();
                break;
            case R.id.title_other:
                ((GoodsSpecs) activity.specsList.get(activity.position)).setArrayList(activity.colorList);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("GoodsSpecs", activity.specsList);
                intent.putExtras(bundle);
                activity.setResult(2, intent);
                activity.finish();
                break;
            default:
                break;
        }
    }
}
