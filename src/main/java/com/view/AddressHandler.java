/*
 * Receives request results for AddressActivity on its handler's looper. Code 1 shows the
 * network-failure toast. Code 2 parses the string in obj into the address list and refreshes the
 * adapter.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.norbevik.AddressListParser;
import com.milatec.hequ.ui.R;

class AddressHandler extends Handler {
    final AddressActivity activity;

    AddressHandler(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Set before the switch, so a failure or an unknown code resets it too.
        activity.canLoad = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                String data = (String) msg.obj;
                // The list is replaced, not appended to: old entries are cleared before the parsed
                // ones go in.
                activity.addresses.clear();
                activity.addresses.addAll(AddressListParser.parse(data));
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

}
