/*
 * Routes the button taps of GoodsDetailsActivity. The cart button, the join and select buttons and
 * address choice first check SessionState's synced flag, and open LoginActivity when it is false.
 * Those buttons act differently when the page was opened from the shopping cart: join updates the
 * existing cart item instead of adding, and select deletes instead of buying. The two quantity
 * buttons edit numEdit directly.
 */
package com.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.bean.SessionState;
import com.milatec.hequ.ui.R;

class GoodsDetailsClickListener implements View.OnClickListener {
    final GoodsDetailsActivity activity;

    GoodsDetailsClickListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                activity.finish();
                break;
            case R.id.rv:
                // From the cart, the cart button simply closes this page instead of opening
                // another cart screen.
                if (activity.fromShoppingCart) {
                    activity.finish();
                } else {
                    if (SessionState.getInstance().getSynced()) {
                        Intent intent = new Intent();
                        intent.setClass(activity.context, ShoppingCarActivity.class);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(activity.context, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                }
                break;
            case R.id.goodsdetails_join:
                if (SessionState.getInstance().getSynced()) {
                    if (activity.fromShoppingCart) {
                        // Both branches act only when isFinishSpace returns true; otherwise the
                        // tap does nothing here.
                        if (activity.isFinishSpace()) {
                            activity.upDateGoods();
                        }
                    } else {
                        if (activity.isFinishSpace()) {
                            activity.joinShoppingCar();
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, LoginActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case R.id.goodsdetails_select:
                if (SessionState.getInstance().getSynced()) {
                    // From the cart this button deletes after confirmation; otherwise it buys now,
                    // and openCartAfterAdd makes the cart open once the add succeeds.
                    if (activity.fromShoppingCart) {
                        if (activity.isFinishSpace()) {
                            // The "取消" label sits on the positive button with no listener, so it
                            // only dismisses. "确定" on the negative button runs
                            // DeleteConfirmListener, which calls removeGoods.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                            builder.setMessage("是否删除该商品");
                            builder.setPositiveButton("取消", null);
                            builder.setNegativeButton("确定", new DeleteConfirmListener(this));
                            builder.show();
                        }
                    } else {
                        if (activity.isFinishSpace()) {
                            if (activity.isFinishSpace()) {
                                activity.openCartAfterAdd = true;
                                activity.joinShoppingCar();
                            }
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, LoginActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case R.id.goodsdetails_address:
                if (SessionState.getInstance().getSynced()) {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, SelectAddressActivity.class);
                    // The current address label is passed as the "address" extra, and request code
                    // 2 marks the reply from SelectAddressActivity.
                    String address = activity.addressText.getText().toString();
                    if (address != null) {
                        intent.putExtra("address", address);
                    } else {
                        intent.putExtra("address", "");
                    }
                    activity.startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, LoginActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case R.id.goods_details_addition:
                // An empty or non-numeric field is left as it is.
                int nums;
                try {
                    // Integer.valueOf accepts a leading sign, so "-3" parses and, being not above
                    // 1, is left unchanged.
                    nums = Integer.valueOf(activity.numEdit.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                // This button lowers the count and never below 1: "2" becomes "1", while "1" stays
                // as it is.
                if (nums > 1) {
                    nums--;
                    activity.numEdit.setText(nums + "");
                }
                break;
            case R.id.goodsdetails_subtraction:
                int num;
                try {
                    num = Integer.valueOf(activity.numEdit.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                // minusButton is set from the value before the increment: "0" disables it and
                // shows "1", while "3" enables it and shows "4".
                if (num >= 1) {
                    activity.minusButton.setEnabled(true);
                } else {
                    activity.minusButton.setEnabled(false);
                }
                num++;
                activity.numEdit.setText(num + "");
                break;
            default:
                break;
        }
    }
}
