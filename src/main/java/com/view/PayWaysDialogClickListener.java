/*
 * Dialog button handler for PayWaysActivity. Whichever button is pressed, it opens
 * MyAllOderListAtivity and finishes the payment screen, the same path PayHandler takes for pay
 * ways other than the first.
 */
package com.view;

import android.content.DialogInterface;
import android.content.Intent;

class PayWaysDialogClickListener implements DialogInterface.OnClickListener {
    final PayWaysActivity activity;

    PayWaysDialogClickListener(PayWaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        Intent intent = new Intent();
        intent.setClass(activity.context, MyAllOderListAtivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
