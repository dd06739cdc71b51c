/*
 * Shows the same voucher rows as VoucherAdapter, but with the dates given as month and day and the
 * whole row handled by a VoucherListDetailListener bound to its voucher. Drawing the last row
 * calls getMoreData on the hosting VoucherActivity, so the context must be that activity. Claims
 * go through VoucherListClaimListener to claimVoucher, which posts the request and hands the reply
 * to VoucherListClaimHandler. One claim at a time is allowed by the requesting flag.
 */
package com.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.SessionState;
import com.bean.Vouchersub;
import com.comm.ApiUrls;
import com.comm.CommonUtils;
import com.comm.HttpRequester;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;
import com.view.VoucherActivity;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 代金券
 */
public class VoucherListAdapter extends ArrayAdapter {

    /**
     * Package visible so the listeners and the reply handler can start activities and show toasts
     * with it.
     */
    Context context;
    /**
     * True means no claim request is in flight. claimVoucher clears it, and VoucherListClaimHandler
     * receives the reply.
     */
    boolean requesting = true;

    public VoucherListAdapter(Context context, int resource, ArrayList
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
        //跳转
        LinearLayout linearLayout=(LinearLayout) view.findViewById(R.id.voucher_lin);
        linearLayout.setOnClickListener(new VoucherListDetailListener
                (this,voucher));
        //图片加载
        itemView = view.findViewById(R.id.voucher_item_img);
        if (itemView != null) {
            ImageView mpic = (ImageView) itemView;
            String newUrl = voucher.getThumbnail();
            // The tag holds the URL last loaded into this image view, so a recycled row with the
            // same URL skips a reload.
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
                    .formatMonthDay(voucher.getStartTime()) + "至" +
                    CommonUtils.formatMonthDay(voucher.getEndTime()));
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
            // Bound to this row's voucher on each draw, so a recycled button never claims the
            // voucher of its earlier row.
            itemView.setOnClickListener(new VoucherListClaimListener(this,
                    voucher));
        }
        //加载更多判断是不是最底层
        if (position == getCount() - 1) {
            ((VoucherActivity) context).getMoreData(position);
        }
        return view;
    }

    /**
     * 领取代金券
     */
    public void claimVoucher(final int id, final Vouchersub voucherBean) {

        // 避免重复请求
        if (requesting) {
            // Closed before posting, so taps are ignored until the flag is set true again.
            requesting = false;
            String url = ApiUrls.ticketGain;
            TreeMap<String, String> params = new TreeMap();
            params.put("userId", ""+ SessionState
                    .getInstance()
                    .getUserId());
            params.put("id", "" + id);
            Handler handler = new VoucherListClaimHandler(this, voucherBean);
            HttpRequester.sendPost(url, params, handler, 2);

        }

    }

}
