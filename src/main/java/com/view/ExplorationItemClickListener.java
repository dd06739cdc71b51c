package com.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bean.ProductDetail;

class ExplorationItemClickListener implements AdapterView.OnItemClickListener {

	final ExplorationActivity activity;

	ExplorationItemClickListener(ExplorationActivity explorationActivity) {
		this.activity = explorationActivity;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// The position counts any ListView header views as well as data rows.
		ProductDetail item = (ProductDetail) arg0.getItemAtPosition(position);
		if (item != null) {
			Intent intent = new Intent();
			// The headline row (first after any header) opens the search screen with getId as
			// categoryId; every other row opens the detail screen with the same value as id.
			if (ClassificationActivity.isHeadLine && position - ((ListView) arg0).getHeaderViewsCount() == 0) {
				// 商品搜索界面
				intent.setClass(activity.context, GoodsSearchActivity.class);
				intent.putExtra("categoryId", "" + item.getId());
				intent.putExtra("title", item.getName());
			}else {
				// 商品详情界面
				intent.setClass(activity.context, GoodsDetailsActivity.class);
				intent.putExtra("title", item.getName());
				intent.putExtra("id", "" + item.getId());
			}
			activity.startActivity(intent);
		}	
		
	}
}
