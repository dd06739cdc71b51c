package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bean.NewsCategory;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * 功能 ListView适配器
 */
public class NewsTitleAdapter extends ArrayAdapter {
	
	private Context context;

	public NewsTitleAdapter(Context context,
			int textViewResourceId, ArrayList objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
	}

	/**
	 * Shows each NewsCategory's name as the row title.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.newstitle_item,null);
		}
		NewsCategory item = (NewsCategory)getItem(position);
		TextView kindView = (TextView)convertView.findViewById(R.id.newstitle_item_title );
		if(kindView!=null) {
			kindView.setText(item. getName( ));
			// The color follows getSelected: ebpay_red when true, gray otherwise. Both branches
			// set it, so a recycled row never keeps the previous row's color.
			boolean selected = item.getSelected();
			if(selected) {
				kindView.setTextColor(context.getResources().getColor(R.color.ebpay_red));
			} else {
				kindView.setTextColor(context.getResources().getColor(R.color.gray));
			}
		}
		return convertView;
	}
}
