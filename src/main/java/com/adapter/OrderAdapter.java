/*
 * Shows each Orderssub in a myorder_item row, with the commodity name as the title and the address
 * below it.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bean.Orderssub;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * 功能 我的订单适配器
 */
public class OrderAdapter extends ArrayAdapter {
	
	private Context context;

	public OrderAdapter(Context context,
			int textViewResourceId, ArrayList objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when none is recycled, and each field is set only if its id
		// exists in the layout.
		if(convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.myorder_item,null);
		}
		// Getting back any other type from getItem throws ClassCastException.
		Orderssub item = (Orderssub)getItem(position);
		TextView titleView = (TextView)convertView.findViewById(R.id.myorder_item_title );
		if(titleView!=null) {
			titleView.setText(item. getCommodityName( ));
		}
		TextView addressView = (TextView)convertView.findViewById(R.id.myorder_item_address );
		if(addressView!=null) {
			addressView.setText(item. getAddress( ));
		}
		return convertView;
	}
}
