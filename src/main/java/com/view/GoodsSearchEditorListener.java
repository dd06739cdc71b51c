/*
 * Starts a goods search when the keyboard's search action fires. It reads the activity's search
 * box and rejects an empty keyword with a toast. Otherwise it sends a GET with the keyword to the
 * commodity search URL, handing the activity's dataHandler and 2 to HttpRequester.
 */
package com.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.comm.ApiUrls;
import com.comm.HttpRequester;

import java.util.TreeMap;

class GoodsSearchEditorListener implements TextView.OnEditorActionListener {

    final GoodsSearchActivity activity;

    GoodsSearchEditorListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean action = true;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String kw = activity.searchEdit.getText().toString();
                // toString never returns null, so the length check is what rejects empty input;
                // whitespace-only text still passes.
                if (kw != null && kw.length() > 0) {
                    // loadable acts as a one-request gate: it is cleared before sending, so
                    // further search presses are ignored until something sets it back.
                    if (activity.loadable) {
                        activity.loadable = false;
                        String url = ApiUrls.commoditySearch;
                        TreeMap<String, Object> params = new TreeMap<String, Object>();
                        params.put("keyword", kw);
                        HttpRequester.sendGet(url, params, activity.dataHandler, 2);
                    }
                } else {
                    Toast.makeText(activity.context, "搜索关键字不能为空", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                action = false;
                break;
        }
        // Returning false for other actions leaves them to the framework's default handling.
        return action;
    }
}
