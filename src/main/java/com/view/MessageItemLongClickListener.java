/*
 * Handles a long press on a message row by opening DialogMessageActivity for a result, passing the
 * row's Messagessub. The pressed position is written into the activity's selectedPosition before
 * the dialog starts.
 */
package com.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bean.Messagessub;
import com.dialog.DialogMessageActivity;

/**
 * A long press on a message opens the delete dialog for that row.
 */
class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MessageActivity activity;

    MessageItemLongClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A row whose item is null is left alone, and returning false lets the press fall through
        // to other handling.
        Messagessub message = (Messagessub) parent.getItemAtPosition(position);
        if (message == null)
            return false;
        activity.selectedPosition = position;
        // Request code 1 is the code the activity's result for this dialog comes back under.
        activity.startActivityForResult(new Intent(activity.context, DialogMessageActivity.class).putExtra("messagessub", message), 1);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
