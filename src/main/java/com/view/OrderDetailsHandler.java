/*
 * Fills OrderDetailsActivity from an order-details response. On code 2 it parses the string into
 * orderDetails. On success it shows the commodity name, a line of spec names plus quantity, the
 * formatted price, the order number and the address, then builds the image pager. On failure it
 * toasts the reply's message; code 1 shows the network-failure toast.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.adapter.ViewPagerAdapter;
import com.bean.OrderSpec;
import com.comm.CommonUtils;
import com.norbevik.OrderDetailsParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class OrderDetailsHandler extends Handler {
    final OrderDetailsActivity activity;

    OrderDetailsHandler(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.canLoad = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                String orderDetailsStr = (String) msg.obj;
                activity.orderDetails = OrderDetailsParser.parse(orderDetailsStr);
                if (activity.orderDetails.isSuccess()) {
                    activity.titleValue.setText(activity.orderDetails.getCommodityName());
                    activity.orderTitle.setText(activity.orderDetails.getCommodityName().trim().toString());
                    activity.orderTitle.setMaxWidth(380);
                    ArrayList<OrderSpec> orderSpecs = activity.orderDetails.getOrderSpecs();

                    // A separator goes before each spec after the first, then the quantity is
                    // appended. For example, specs Red and XL with total 2 give "Red, XL" followed
                    // by the quantity label and 2. With no specs, the line starts with the
                    // separator.
                    String specStr = "";
                    for (int i = 0; i < orderSpecs.size(); i++) {
                        OrderSpec spec = (OrderSpec) orderSpecs.get(i);
                        if (i != 0)
                            specStr += ", ";

                        specStr += spec.getSpecEntryName();
                    }
                    specStr += ", 数量:" + activity.orderDetails.getTotal();

                    activity.orderContent.setText(specStr);
                    // The price is turned into a string before formatPrice, then wrapped in the
                    // currency sign and unit.
                    activity.orderMoney.setText("￥" + CommonUtils.formatPrice("" + activity.orderDetails.getPrice()) + "元");
                    activity.orderNum.setText(activity.orderNumber);
                    activity.orderAddress.setText(activity.orderDetails.getAddress());

                    // fillImages must run first, because the new ViewPagerAdapter is built from
                    // activity.images. The page listener is attached after the adapter.
                    activity.fillImages();
                    activity.pagerAdapter = new ViewPagerAdapter(activity.images);
                    activity.viewPager.setAdapter(activity.pagerAdapter);
                    activity.viewPager.setOnPageChangeListener(activity.pageChangeListener);
                } else {
                    Toast.makeText(activity.context, activity.orderDetails.getMsg(), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

}
