package com.view;

import android.content.DialogInterface;

/**
 * Runs removeGoods on the parent listener's activity when the dialog's confirm button is pressed.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final GoodsDetailsClickListener parentListener;

    DeleteConfirmListener(GoodsDetailsClickListener parent) {
        parentListener = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parentListener.activity.removeGoods();
    }
}
