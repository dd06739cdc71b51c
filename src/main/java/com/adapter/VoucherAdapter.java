/*
 * Lists vouchers with image, name, address, validity dates and remaining count, plus a claim
 * button. A tap goes through VoucherClaimListener to claimVoucher, which posts the user id and
 * voucher id and hands the reply to ClaimResultHandler. The requesting flag, shared with that
 * handler, allows only one claim in flight at a time.
 */
package com.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.SessionState;
import com.bean.Vouchersub;
import com.comm.ApiUrls;
import com.comm.CommonUtils;
import com.comm.HttpRequester;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 代金券列表适配器
 */
public class VoucherAdapter extends ArrayAdapter {

    /**
     * Package visible so the listener and the reply handler can start activities and show toasts
     * with it.
     */
    Context context;
    /**
     * True while no claim is pending; claimVoucher clears it and ClaimResultHandler sets it back
     * when any reply arrives.
     */
    boolean requesting = true;

    public VoucherAdapter(Context context, int resource, ArrayList
            objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from(getContext()).inflate(
                    R.layout.voucher_item, null);

        }

        Vouchersub voucher = (Vouchersub) getItem(position);
        View itemView = null;
        //图片加载
        itemView = view.findViewById(R.id.voucher_item_img);
        if (itemView != null) {
            ImageView mpic = (ImageView) itemView;
            String newUrl = voucher.getThumbnail();
            // The tag remembers the URL last loaded into this image view, so a recycled row with
            // the same URL skips the reload; a first or different URL goes through displayRounded
            // with no_pic as the placeholder.
            String currentUrl = (String) mpic.getTag();
            if (currentUrl == null || !currentUrl.equals(newUrl)) {
                ImageLoaderHelper.getInstance(context).displayRounded(mpic,
                        newUrl, R.drawable.no_pic, 8);
                mpic.setTag(newUrl);
            }
        }
        // 标题
        itemView = view.findViewById(R.id.voucher_item_value);
        if (itemView != null) {
            ((TextView) itemView).setText(voucher.getName());
        }
        // 消费地址
        itemView = view.findViewById(R.id.voucher_item_address);
        if (itemView != null) {
            ((TextView) itemView).setText("消费地址：" + voucher
                    .getAddress());
        }
        // 有效时间
        itemView = view.findViewById(R.id.voucher_item_time);
        if (itemView != null) {
            ((TextView) itemView).setText("有效时间："+ CommonUtils
                    .formatFullDate(voucher.getStartTime()) + "至" +
                    CommonUtils.formatFullDate(voucher.getEndTime()));
        }
        // 剩余数量
        itemView = view.findViewById(R.id.voucher_item_num);
        if (itemView != null) {
            ((TextView) itemView).setText("剩余" + voucher.getTotal
                    () + "张");
        }
        // 领取
        itemView = view.findViewById(R.id.voucher_item_btn);
        if (itemView != null) {
            // A listener bound to this row's voucher is attached on each draw, so a recycled
            // button claims its current voucher rather than an earlier one.
            itemView.setOnClickListener(new VoucherClaimListener(this,
                    voucher));
        }
        return view;
    }

    /**
     * 领取代金券
     */
    public void claimVoucher(final int id, final Vouchersub voucherBean) {

        // 避免重复请求
        if (requesting) {
            // Cleared before posting so taps made while the request runs are ignored.
            requesting = false;
            String url = ApiUrls.ticketGain;
            TreeMap<String, String> params = new TreeMap();
            // The session's user id is sent; logout sets it to -1.
            params.put("userId", ""+ SessionState
                    .getInstance()
                    .getUserId());
            params.put("id", "" + id);
            Handler handler = new ClaimResultHandler(this, voucherBean);
            HttpRequester.sendPost(url, params, handler, 2);

        }

    }

}
