package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.ProductInfo;
import com.comm.CommonUtils;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * A search result row shows an image, a title, a price and a discount.
 */
public class GoodsSearchAdapter extends ArrayAdapter {
    private Context context;

    public GoodsSearchAdapter(Context context, int textViewResourceId,
                              ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.goodssearch_item, null);
        }

        ProductInfo productInfo = (ProductInfo) getItem(position);


        // 图片
        ImageView goodssearch_img = (ImageView) convertView
                .findViewById(R.id.goodssearch_item_img);
        if (goodssearch_img != null) {
            // The value from getThumbnail is used as the image URL. The tag skips reloading
            // when this view already shows that URL.
            String imgUrl = productInfo.getThumbnail();
            String imgUrlSaved = (String) goodssearch_img.getTag();
            if (null == imgUrlSaved || !imgUrlSaved.equals(imgUrl)) {
                ImageLoaderHelper.getInstance(context).display(goodssearch_img, imgUrl);
                goodssearch_img.setTag(imgUrl);
            }
        }

        // title
        TextView goodssearch_title = (TextView) convertView
                .findViewById(R.id.goodssearch_item_title);
        if (goodssearch_title != null) {
            // The title text comes from getName.
            goodssearch_title.setText(productInfo.getName());
        }

        // 价格
        TextView goodssearch_item_valuer = (TextView) convertView
                .findViewById(R.id.goodssearch_item_value);
        if (goodssearch_item_valuer != null) {
            // The price is turned into a string and passed through CommonUtils.formatPrice, then
            // prefixed with "￥".
            goodssearch_item_valuer.setText("￥" + CommonUtils.formatPrice("" + productInfo.getPrice()));
        }

        // 优惠
        TextView goodssearch_item_discount = (TextView) convertView
                .findViewById(R.id.goodssearch_item_discount);
        if (goodssearch_item_discount != null) {
            // The discount label shows "优惠" followed by getDiscount() only when the value is above 0.
            // A value of zero or below collapses the label with GONE.
            if (productInfo.getDiscount() > 0) {
                goodssearch_item_discount.setText("优惠" + productInfo.getDiscount());
                goodssearch_item_discount.setVisibility(View.VISIBLE);
            } else {
                goodssearch_item_discount.setVisibility(View.GONE);
            }
        }


        return convertView;
    }


}
