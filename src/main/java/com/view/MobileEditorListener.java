/*
 * Runs a search on the mobile screen when the keyboard's search action fires: a non-empty keyword
 * goes to the activity's getSearchData, and an empty one gets a toast.
 */
package com.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class MobileEditorListener implements TextView.OnEditorActionListener {

    final MobileActivity activity;

    MobileEditorListener(MobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean action = true;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String kw = activity.searchEdit.getText().toString();
                // toString never yields null here, so only the length check filters input;
                // whitespace-only text still reaches getSearchData.
                if (kw != null && kw.length() > 0) {
                    activity.getSearchData(kw);
                } else {
                    Toast.makeText(activity.context, "搜索关键字不能为空", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                action = false;
                break;
        }
        // Only the search action is reported as consumed; false lets the framework handle the
        // rest.
        return action;
    }
}
