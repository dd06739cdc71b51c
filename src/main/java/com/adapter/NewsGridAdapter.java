/*
 * Fills news_girdview_item cells from NewsCategory items. Kinds 1, 2 and 3 show bundled drawables
 * and any other kind loads its thumbnail URL, while the name always fills the title.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.NewsCategory;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * 功能 GridView适配器
 */
public class NewsGridAdapter extends ArrayAdapter {
	
	private Context context;

	public NewsGridAdapter(Context context,
			int textViewResourceId, ArrayList objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.news_girdview_item,null);
		}
		NewsCategory item = (NewsCategory)getItem(position);
		ImageView imgView = (ImageView)convertView.findViewById(R.id.gridview_item_img);
		if(imgView!=null) {
		// Kinds 1, 2 and 3 pick bundled drawables. Any other value loads an image from
		// the URL in getThumbnail.
		int kindId = item.getKind();
		switch(kindId) {
		case 1:imgView.setImageResource(R.drawable.all); break;
		case 2:imgView.setImageResource(R.drawable.mobile);break;
		case 3:imgView.setImageResource(R.drawable.car);break;
		default:
			String imgsrc = item.getThumbnail();
			// Only the URL branch reads or writes the tag, which holds the URL last requested, so
			// an unchanged URL in a recycled cell is not loaded again.
			String oldsrc = (String)imgView.getTag();
			if(oldsrc==null||!oldsrc.equals(imgsrc)) {
				 ImageLoaderHelper.getInstance(context).display(imgView,imgsrc);
				imgView.setTag(imgsrc);
			}
		}
		}
		TextView titleView = (TextView)convertView.findViewById(R.id.gridview_item_title);
		if(titleView!=null) {
			titleView.setText(item. getName());
		}
		return convertView;
	}
}
