/*
 * Turns voucher items into rows of the voucher_item layout and reuses a recycled row when one is
 * passed in. Both the thumbnail and the button attach a VoucherDetailClickListener, which opens a
 * detail screen for that voucher. The last row binding calls getMoreData on the host, so the
 * context has to be a MyVoucherActivity or the cast throws.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.MyVouchersub;
import com.comm.CommonUtils;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;
import com.view.MyVoucherActivity;

import java.util.ArrayList;

/**
 * 功能  我的优惠券适配器
 */
public class MyVoucherAdapter extends ArrayAdapter {

	/**
	 * Package-visible because VoucherDetailClickListener reads adapter.context to start its
	 * activity.
	 */
	Context context;

	public MyVoucherAdapter(Context context, int textViewResourceId,
			ArrayList objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates only when there is no recycled row, and every view lookup below tolerates a
		// missing id.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.voucher_item, null);
		}
		final MyVouchersub item = (MyVouchersub) getItem(position);
		ImageView imgView = (ImageView) convertView
				.findViewById(R.id.voucher_item_img);
		if(imgView!=null) {
			String imgsrc = item.getThumbnail();
			// The tag holds the URL last requested for this ImageView, so a recycled row showing
			// the same URL skips the load; a new URL, or a null tag on a fresh row, loads it and
			// stores that URL.
			String oldsrc = (String) imgView.getTag();
			if (oldsrc == null || !oldsrc.equals(imgsrc)) {
				ImageLoaderHelper.getInstance(context).displayRounded(imgView, imgsrc, R.drawable.no_pic, 8);
				imgView.setTag(imgsrc);
			}
			imgView.setOnClickListener(new VoucherDetailClickListener(this,item));
		}
		TextView valueView = (TextView) convertView
				.findViewById(R.id.voucher_item_value);
		if (valueView != null) {
			valueView.setText(item.getName());
		}
		TextView addressView = (TextView) convertView
				.findViewById(R.id.voucher_item_address);
		if (addressView != null) {
			addressView.setText("消费地址：" + item.getAddress());
		}
		TextView timeView = (TextView) convertView
				.findViewById(R.id.voucher_item_time);
		if (timeView != null) {
			timeView.setText("有效时间："
					+ CommonUtils.formatFullDate(item.getStartTime()) + "至"
					+ CommonUtils.formatFullDate(item.getEndTime()));
		}
		TextView numView = (TextView) convertView
				.findViewById(R.id.voucher_item_num);
		if (numView != null) {
			// The quantity field is always hidden for vouchers.
			numView.setVisibility(View.GONE);
		}
		TextView buttonView = (TextView) convertView
				.findViewById(R.id.voucher_item_btn);
		if (buttonView != null) {
			buttonView.setText("详情");
			buttonView.setOnClickListener(new VoucherDetailClickListener(this,item));
		}
		// 如果数据加载完毕则重新加载数据
		if (position == getCount() - 1) {
			((MyVoucherActivity) context).getMoreData(position);
		}
		return convertView;
	}
}
