/*
 * Shows the options of one goods spec as a list. The spec list and an index arrive in the
 * launching Intent. The chosen spec supplies the title and the option list for the adapter. Taps
 * on the title bar and on list items go to separate listener objects, and the confirm button
 * starts hidden.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.GoodsColorAdapter;
import com.bean.GoodsSpecs;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 商品颜色选择
 *
 */
public class GoodsColorActivity extends Activity {
	private TextView backView;
	private TextView otherView;
	private TextView numView;
	private TextView titleView;
	private ListView listView;

	GoodsColorAdapter adapter;
	ArrayList specsList;
	ArrayList colorList;
	private String title;
	private Context context = this;
	/**
	 * Index into specsList taken from the Intent, or 0 if it is absent.
	 */
	int position = 0;

	View.OnClickListener clickListener = new GoodsColorClickListener(this);
	AdapterView.OnItemClickListener itemClickListener = new GoodsColorItemClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goodscolor);
		initViews();
	}

	private void initViews() {
		Intent data = getIntent();
		// The Intent must carry a "GoodsSpecs" list, and position must index into it, or the get
		// on the next lines fails.
		specsList = (ArrayList) data.getSerializableExtra("GoodsSpecs");
		position = data.getIntExtra("position", 0);
		GoodsSpecs specs = (GoodsSpecs) specsList.get(position);
		title = specs.getName();
		colorList = specs.getArrayList();

		backView = (TextView) findViewById(R.id.title_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(clickListener);

		titleView = (TextView) findViewById(R.id.title_value);
		otherView = (TextView) findViewById(R.id.title_other);
		// The confirm label is set while the view stays hidden.
		otherView.setText("确定");
		otherView.setVisibility(View.GONE);
		otherView.setOnClickListener(clickListener);

		numView = (TextView) findViewById(R.id.title_num);
		numView.setVisibility(View.GONE);
		titleView.setText(title);
		listView = (ListView) findViewById(R.id.goodscolor_listview);
		// A null option list leaves the list empty, with no adapter and no item clicks.
		if (colorList != null) {
			adapter = new GoodsColorAdapter(context, R.layout.goodscolor_item,
					colorList);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(itemClickListener);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
