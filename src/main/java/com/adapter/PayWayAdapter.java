/*
 * Binds PayWay items into payways_item rows with a name, a description and a selection mark that
 * appears only for the selected way. It sets the mark's visibility on every call, so a recycled
 * row never keeps the previous item's state.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.PayWay;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * 功能 支付方式适配器
 */
public class PayWayAdapter extends ArrayAdapter {
	
	private Context context;

	public PayWayAdapter(Context context,
			int textViewResourceId, ArrayList objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
	}

	/**
	 * Binds a PayWay: the name goes into the title and the description into the value field.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.payways_item,null);
		}
		PayWay item = (PayWay)getItem(position);
		TextView nameView = (TextView)convertView.findViewById(R.id.payways_item_title);
		if(nameView!=null) {
			nameView.setText(item. getName());
		}
		TextView descriptionView = (TextView)convertView.findViewById(R.id.payways_item_value);
		if(descriptionView!=null) {
			descriptionView.setText(item. getDescription( ));
		}
		ImageView selectView = (ImageView)convertView.findViewById(R.id.payways_item_select);
		if(selectView!=null) {
			// VISIBLE and GONE are both set explicitly. GONE drops the mark's space from the
			// layout.
			if(item.getSelected()) {
			selectView.setVisibility(View.VISIBLE);
			}else {
			selectView.setVisibility(View.GONE);	
			}
		}
		return convertView;
	}
}
