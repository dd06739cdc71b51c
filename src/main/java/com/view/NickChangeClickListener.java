/*
 * Handles NickChangeActivity's back and submit buttons.
 */
package com.view;

import android.view.View;
import android.widget.Toast;

import com.milatec.hequ.ui.R;

class NickChangeClickListener implements View.OnClickListener {
    final NickChangeActivity activity;

    NickChangeClickListener(NickChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                activity.finish();
                break;
            case R.id.changename_go:
                // The text is not trimmed. An empty field shows a toast and sends nothing, while
                // any other text, even spaces only, goes to setNewName.
                String name = activity.newNameEdit.getText().toString();
                if (name != null && name.length() > 0)
                    activity.setNewName(name);
                else
                    Toast.makeText(activity.context, "新昵称不能为空", Toast.LENGTH_LONG).show();

                break;
            default:
                break;
        }

    }

}
