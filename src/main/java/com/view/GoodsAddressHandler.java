/*
 * Picks the delivery address for GoodsDetailsActivity from the address-list reply. What 2 parses
 * the list into activity.addresses. In cart mode it then shows the address whose id equals the
 * cart item's addressId; otherwise it shows the first address flagged as default.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.MyAddress;
import com.norbevik.AddressListParser;
import com.milatec.hequ.ui.R;

class GoodsAddressHandler extends Handler {
    final GoodsDetailsActivity activity;

    GoodsAddressHandler(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.canLoadAddresses = true;
        switch (msg.what) {
        case 1:
            Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
            break;
        case 2:
            String response = (String) msg.obj;
            activity.addresses = AddressListParser.parse(response);
            // With no match, addressId and addressText keep their earlier values; an empty list
            // changes nothing.
            for (int i = 0; i < activity.addresses.size(); i++) {
                MyAddress address = (MyAddress) activity.addresses.get(i);
                if (activity.fromShoppingCart && activity.cartItem != null) {
                    if (activity.cartItem.addressId == address.getId()) {
                        activity.addressId = activity.cartItem.addressId;
                        // The cart branch has no break, so if several ids match, the last one
                        // wins. The label comes from the cart item's addressName, not from the
                        // list entry.
                        activity.addressText.setText(activity.cartItem.addressName);
                    }
                } else {
                    if (address.isDefault()) {
                        activity.addressId = address.getId();
                        activity.addressText.setText(address.getAddress());
                        break;
                    }
                }
            }
            break;
        default:
            break;
        }
    }
}
