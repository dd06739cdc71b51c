/*
 * Routes taps on the classification screen. The search button opens the search screen with a fixed
 * title and no category. The cart button opens the cart when the session is synced and the login
 * screen otherwise. Each of the three head tiles opens the search screen for the matching entry of
 * headList, passing the category id and name.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.bean.GoodsCategory;
import com.bean.SessionState;
import com.milatec.hequ.ui.R;

/**
 * 搜索，类别选中出的商品列表
 */
class ClassificationClickListener implements View.OnClickListener {

    final ClassificationActivity activity;

    ClassificationClickListener(ClassificationActivity classificationActivity) {
        this.activity = classificationActivity;
    }

    public void onClick(View v) {
        final int id = v.getId();
        // One Intent is shared by the cart and head-tile cases; the search case builds its own.
        Intent intent = new Intent();
        switch (id) {
            // 搜索
            case R.id.purchase_search:
                Intent searchIntent = new Intent(activity.context,
                        GoodsSearchActivity.class);
                searchIntent.putExtra("title", "商品搜索");
                activity.startActivity(searchIntent);// 启动Activity
                break;

            //购物车
            case R.id.purchase_other:
                SessionState sessionState = SessionState.getInstance();
                // getSynced alone decides the target: true opens the cart, false sends the user to
                // log in first.
                if (sessionState.getSynced()) {
                    intent.setClass(activity.context, ShoppingCarActivity.class);
                    activity.startActivity(intent);// 启动Activity
                } else {
                    intent.setClass(activity.context, LoginActivity.class);
                    activity.startActivity(intent);// 启动Activity
                }
                break;
            //商品头视图第一分类
            case R.id.lin_head_1:
                intent.setClass(activity.context, GoodsSearchActivity.class);
                // headList is filled by ClassificationHandler with the first three categories when
                // there are headlines. An index that is not present throws
                // IndexOutOfBoundsException, so a tile must only be tappable after that load has
                // filled it.
                GoodsCategory category0 = activity.headList.get(0);
                // The id is joined to an empty string so it is passed as a String extra rather
                // than a number.
                intent.putExtra("categoryId", "" + category0.getId());
                intent.putExtra("title", category0.getName());
                activity.startActivity(intent);
                break;
            //商品头视图第二分类
            case R.id.lin_head_2:
                intent.setClass(activity.context, GoodsSearchActivity.class);
                GoodsCategory category1 = activity.headList.get(1);
                intent.putExtra("categoryId", "" + category1.getId());
                intent.putExtra("title", category1.getName());
                activity.startActivity(intent);
                break;
            //商品头视图第三分类
            case R.id.lin_head_3:
                intent.setClass(activity.context, GoodsSearchActivity.class);
                GoodsCategory category2 = activity.headList.get(2);
                intent.putExtra("categoryId", "" + category2.getId());
                intent.putExtra("title", category2.getName());
                activity.startActivity(intent);
                break;
        }
    }

}
