/*
 * Binds Articlesub items into news_listview_item rows: a category label on a rounded colored
 * background, the title, the thumbnail, the summary and a relative publish time. The label is
 * measured first so the background shape can take its size. Binding the last position calls
 * getMoreData on the host, so the context has to be a NewsActivity.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.Articlesub;
import com.comm.ColorRoundRectShape;
import com.comm.CommonUtils;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;
import com.view.NewsActivity;

import java.util.ArrayList;

/**
 * 功能 ListView适配器
 */
public class NewsListAdapter extends ArrayAdapter {
	/**
	 * Built once in the constructor with UNSPECIFIED mode, so measure() lets the label take its
	 * content size with no limit from the parent.
	 */
	private int measureWidthSpec;   //测量宽
	private int measureHeightSpec;  //测量高
	private Context context;
    /**
     * Holds whichever row is being bound and is overwritten on each getView call.
     */
    private View itemView;   //项目视图

	public NewsListAdapter(Context context,
			int textViewResourceId, ArrayList objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		measureWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		measureHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		itemView = convertView;
		if(itemView==null) {
			itemView = LayoutInflater.from(context).inflate(R.layout.news_listview_item,null);
		}
		Articlesub item =(Articlesub) getItem(position);
		TextView labelView = (TextView)itemView.findViewById(R.id.listview_item_label );
		if(labelView!=null) {
			String  category  =item.getCategoryName(); 
			labelView.setText(category);
			// Must run after setText so the measured width and height fit the new category text
			// before the shape is sized from them.
			labelView.measure(measureWidthSpec, measureHeightSpec);
			
	         ShapeDrawable mDrawable = new ShapeDrawable();
	         // The color is stored without '#'. For example "FF6600" becomes "#FF6600", and
	         // Color.parseColor throws IllegalArgumentException for text it cannot parse.
	         mDrawable.setShape(new ColorRoundRectShape(Color.parseColor("#"+item.getCategoryColor()),labelView.getMeasuredWidth(),labelView.getMeasuredHeight()));
	         labelView.setBackgroundDrawable(mDrawable);
		}
		TextView titleView = (TextView)itemView.findViewById(R.id.listview_item_title);
		if(titleView!=null) {
			titleView.setText(item. getTitle( ));
		}
		ImageView imageView = (ImageView) itemView.findViewById(R.id.listview_item_image);
		if(imageView!=null) {
		String imgsrc = item.getThumbnail(); 
		// The tag keeps the URL last requested here, so a recycled row with the same thumbnail
		// does not trigger a new load.
		String oldsrc = (String)imageView.getTag();
		if(oldsrc==null||!oldsrc.equals(imgsrc)) {
			 ImageLoaderHelper.getInstance(context).display(imageView,imgsrc);
			imageView.setTag(imgsrc);
		}
		}
		TextView contentView = (TextView) itemView.findViewById(R.id.listview_item_content);
		if(contentView!=null) {
			contentView.setText(item.getSummary());
		}
		TextView updateView = (TextView) itemView.findViewById(R.id.listview_item_time);
		if(updateView!=null) {
			// Shows the publish time as text relative to now rather than as a date.
			updateView.setText(CommonUtils.timeAgo(item.getPublishTime()));
		}
		
		///如果数据加载完毕则重新加载数据
		if(position == getCount() -1){
			((NewsActivity)context).getMoreData(position);
		}
		return itemView;
	}
}
