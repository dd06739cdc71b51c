/*
 * Fills each shopping cart row with a GoodsCar item's name and quantity, its delivery address and
 * its line price. A row is inflated from shopping_item only when the list offers no view to reuse.
 * Each text field is set only if the layout contains it.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bean.GoodsCar;
import com.comm.CommonUtils;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * 购物车列表适配器
 */
public class GoodsCarAdapter extends ArrayAdapter {

    private Context context;

    public GoodsCarAdapter(Context context, int resource, ArrayList
            objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled row keeps its old texts until each field found below is set again for the new
        // item.
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from(getContext()).inflate(
                    R.layout.shopping_item, null);
        }

        GoodsCar bean = (GoodsCar) getItem(position);
        TextView itemView = null;
        // 标题
        itemView = (TextView) view.findViewById(R.id.shopping_item_title);
        if (itemView != null) {
            // Name and quantity, for example "Tea x 3" for commodityName Tea and total 3.
            itemView.setText(bean.commodityName+" x "+bean.total);
        }
        // 配送地址
        itemView = (TextView) view.findViewById(R.id.shopping_item_address);
        if (itemView != null) {
            // The address is shown as given, after a fixed label.
            itemView.setText("送货地址："+bean.addressName);
        }
        // 价格
        itemView = (TextView) view.findViewById(R.id.shopping_item_value);
        if (itemView != null) {
            // Equals price times total, computed in double. For example, price 2.5 and total 3
            // give 250.0*3/100.0 = 7.5, which formatPrice then formats.
            itemView.setText("￥"+ CommonUtils.formatPrice(""+bean.
                    price*100.0*bean.total/100.0));
        }
        return view;
    }

}
