/*
 * Opens DialogMobileActivity for a tapped list entry. The Mobilesub goes in as a serializable
 * extra under "mobile", and the name of the activity's current phoneCategory goes under "string".
 * Null items are ignored.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bean.Mobilesub;
import com.dialog.DialogMobileActivity;

class MobileItemClickListener implements AdapterView.OnItemClickListener {

    final MobileActivity activity;

    MobileItemClickListener(MobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj != null) {
            Mobilesub mobile = (Mobilesub) obj;
            Intent intent = new Intent();
            intent.setClass(activity.context, DialogMobileActivity.class);
            Bundle bundle = new Bundle();
            // putSerializable needs Mobilesub to implement Serializable for the bundle to hold it.
            bundle.putSerializable("mobile", mobile);
            // phoneCategory must be set before any item can be tapped.
            intent.putExtra("string", activity.phoneCategory.getName());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

}
