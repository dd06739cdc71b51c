/*
 * Opens a tapped message's link in NewsDetailsActivity, using the message summary as the title and
 * passing isDisplayShare=false. Null items and messages with a null or empty link do nothing.
 */
package com.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bean.Messagessub;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageActivity activity;

    MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj != null) {
            // The cast assumes every non-null item in this list is a Messagessub.
            Messagessub message = (Messagessub) obj;
            String link = message.getLink();
            if (link != null && link.length() > 0) {
                Intent intent = new Intent();
                intent.setClass(activity.context, NewsDetailsActivity.class);
                intent.putExtra("title", message.getSummary());
                intent.putExtra("link", message.getLink());
                intent.putExtra("isDisplayShare", false);
                activity.startActivity(intent);
            }
        }
    }
}
