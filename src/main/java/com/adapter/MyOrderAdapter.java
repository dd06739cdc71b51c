/*
 * Renders the order history list: time, date, title, total, payment type, order status and payment
 * status of each RecordBean. Its labels come from three string arrays loaded once in the
 * constructor. Drawing the last row calls getMoreData on the hosting MyAllOderListAtivity with
 * that position, so the adapter must be built with that activity as its context.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bean.RecordBean;
import com.comm.CommonUtils;
import com.milatec.hequ.ui.R;
import com.view.MyAllOderListAtivity;

import java.util.ArrayList;

public class MyOrderAdapter extends ArrayAdapter {

	/**
	 * Order status labels, indexed by the status minus one.
	 */
	private String[] statusNames;
	/**
	 * Payment status labels, indexed directly by the pay status value.
	 */
	private String[] payStatusNames;
	private String[] payTypeNames;
	private Context context;

	public MyOrderAdapter(Context context, int resource, ArrayList objects) {
		super(context, resource, objects);
		this.context=context;
		statusNames=context.getResources().getStringArray(R.array.allorder_status);
		payStatusNames=context.getResources().getStringArray(R.array.allorder_paystatus);
		payTypeNames=context.getResources().getStringArray(R.array.allorder_paytype);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView != null) {
			view = convertView;
		} else {
			view = LayoutInflater.from(getContext()).inflate(
					R.layout.myallorder_item, null);
		}
		RecordBean recordBean = (RecordBean) getItem(position);
		TextView itemView = null;
		// 时间显示合成
		itemView = (TextView) view.findViewById(R.id.myallorder_item_time);
		if (itemView != null) {
			itemView.setText(CommonUtils.formatTime(recordBean.getTimestamp()));
		}
		// 时间天数
		itemView = (TextView) view.findViewById(R.id.myallorder_item_day);
		if (itemView != null) {
			itemView.setText(CommonUtils.formatDate(recordBean.getTimestamp()));
		}
		// 标题
		itemView = (TextView) view.findViewById(R.id.myallorder_item_title);
		if (itemView != null) {
			itemView.setText(recordBean.getTitle());
		}
		// 合计
		itemView = (TextView) view.findViewById(R.id.myallorder_item_total);
		if (itemView != null) {
			itemView.setText("合计:"+CommonUtils.formatPrice(""+recordBean.getPrice()));
		}
		//支付方式
		itemView = (TextView) view.findViewById(R.id.myallorder_item_paytype);
		if (itemView != null) {
			// Only "wx" and "after" map to labels; any other value leaves the text the row already
			// had.
			String payType= recordBean.getPayType();
			if ("wx".equals(payType)) {
				itemView.setText(payTypeNames[0]);
			}else if ("after".equals(payType)) {
				itemView.setText(payTypeNames[1]);
			}
		}

		//订单状态
		itemView = (TextView) view.findViewById(R.id.allorder_item_status);
		if (itemView != null) {
			int status= recordBean.getStatus();
			// Status 2 gets the green background; every other status gets the default one.
			switch (status) {
				case 2:
					itemView.setBackgroundResource(R.drawable.allorder_greed);
					break;

				default:
					itemView.setBackgroundResource(R.drawable.allorder_status);
					break;
			}
			// Status counts from 1: status 1 shows statusNames[0] and status 2 shows
			// statusNames[1].
			itemView.setText(statusNames[status-1]);
		}
		//支付状态
		itemView = (TextView) view.findViewById(R.id.allorder_item_paystatus);
		if (itemView != null) {
			int status= recordBean.getPayStatus();
			// Pay status 0 is drawn grey; any other value uses the same green background as order
			// status 2.
			switch (status) {
				case 0:
					itemView.setBackgroundResource(R.drawable.allorder_paystatus_gray);
					break;

				default:
					itemView.setBackgroundResource(R.drawable.allorder_greed);
					break;
			}
			// Pay status counts from 0, so pay status 1 shows payStatusNames[1].
			itemView.setText(payStatusNames[status]);
		}
		//读取更多判断是不是最底层
		if(position==getCount()-1){
			((MyAllOderListAtivity)context).getMoreData(position);
		}
		return view;
	}

}
