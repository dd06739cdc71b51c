/*
 * Fills GoodsDetailsActivity from the goods-detail reply. What 2 parses the response with
 * GoodsDetailParser into activity.goods. On success it builds the image pager, shows the discount,
 * title, price and description, and reloads specList from the parsed specs. In cart mode it first
 * marks the specs the cart item already has and restores its quantity, then calls changeSku. On
 * failure the parser's message is shown and the page content is left unchanged.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.adapter.ViewPagerAdapter;
import com.bean.GoodsEntries;
import com.bean.GoodsSpecs;
import com.comm.CommonUtils;
import com.norbevik.GoodsDetailParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class GoodsDetailsHandler extends Handler {
    final GoodsDetailsActivity activity;

    GoodsDetailsHandler(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Set back to true on every message before the switch, even for what values other than 1
        // and 2.
        activity.canLoadDetails = true;
        switch (msg.what) {
        case 1:
            Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
            break;
        case 2:
            String response = (String) msg.obj;
            activity.goods = GoodsDetailParser.parse(response);
            if (activity.goods.isSuccess()) {
                activity.showImages();
                activity.pagerAdapter = new ViewPagerAdapter(activity.imageViews);
                activity.viewPager.setAdapter(activity.pagerAdapter);
                activity.viewPager.setOnPageChangeListener(activity.pageChangeListener);
                int discount = activity.goods.getDiscount();
                // Only a positive discount is shown; for example, 5 gives "优惠5". Zero or a
                // negative value hides the label.
                if (discount > 0) {
                    activity.statusText.setText("优惠" + discount);
                    activity.statusText.setVisibility(View.VISIBLE);
                } else {
                    activity.statusText.setVisibility(View.GONE);
                }
                activity.goodsTitle.setText(activity.goods.getTitle());
                activity.goodsContent.setText("￥ " + CommonUtils.formatPrice("" + activity.goods.getPrice()));
                String description = activity.goods.getDescription();
                // A null or empty description hides its view rather than showing a blank line.
                if (description != null && (description.length() > 0)) {
                    activity.goodsDescription.setText(activity.goods.getDescription());
                    activity.goodsDescription.setVisibility(View.VISIBLE);
                } else {
                    activity.goodsDescription.setVisibility(View.GONE);
                }
                activity.specList.clear();
                ArrayList list = activity.goods.getSpecs();
                if (activity.fromShoppingCart && activity.cartItem != null) {
                    String skuIdStr = activity.cartItem.info;
                    // cartItem.info holds spec entry ids separated by commas. For example, "12,40"
                    // marks the entry with id 12 and the one with id 40, wherever they appear.
                    String[] skuIds = skuIdStr.split(",");
                    for (int i = 0; i < skuIds.length; i++) {
                        String skuId = skuIds[i];
                        for (int j = 0; j < list.size(); j++) {
                            ArrayList entries = ((GoodsSpecs) list.get(j)).getArrayList();
                            for (int k = 0; k < entries.size(); k++) {
                                GoodsEntries entry = (GoodsEntries) entries.get(k);
                                // Ids are compared as strings. The break only leaves the current
                                // group, so the same id is still searched in the remaining groups.
                                if (skuId.equals(entry.getId() + "")) {
                                    entry.setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                    int num = activity.cartItem.total;
                    // minusButton is enabled for a stored total of 1 or more and disabled for 0 or
                    // less.
                    if (num >= 1) {
                        activity.minusButton.setEnabled(true);
                    } else {
                        activity.minusButton.setEnabled(false);
                    }
                    activity.numEdit.setText(num + "");
                }
                // Selections are set on the parsed entries before they are copied into specList,
                // so the adapter shows them on this refresh.
                activity.specList.addAll(list);
                activity.spaceAdapter.notifyDataSetChanged();
                // In cart mode the preselected specs are priced as a pick is.
                if (activity.fromShoppingCart && activity.cartItem != null) {
                    activity.changeSku();
                }
            } else {
                Toast.makeText(activity.context, activity.goods.getMessage(), Toast.LENGTH_LONG).show();
            }
            break;
        default:
            break;
        }
    }
}
