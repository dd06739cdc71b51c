/*
 * Lists one category's goods in a grid, fetched from the commodity endpoint page by page. onCreate
 * builds the views and asks for page 1. Results arrive in dataHandler, while title clicks, grid
 * taps and the search field's editor action go to the listener fields, each built with this
 * activity. The loadable flag lets only one page request go out until it is set true again.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.GoodsSearchAdapter;
import com.bean.BadgeCounts;
import com.bean.SessionState;
import com.bean.ShelfItems;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

public class GoodsSearchActivity extends Activity {

	Context context = this;
	
	/**
	 * Page number for the first request; it starts at 1.
	 */
	int page = 1;
	
	private String categoryId = "";
	private String title = "";
	
	private TextView titleText;
	private TextView titleBack;
	private TextView titleOther;
	private RelativeLayout titleLayout;
	private TextView cartBadge;
	
	private GridView gridView;
	
	GoodsSearchAdapter gridAdapter;
	
	/**
	 * getData clears this when a request is sent, and while it is false getData sends nothing.
	 */
	boolean loadable = true;
	
	ArrayList goodsList;

	EditText searchEdit;
	
	ShelfItems searchModel;

	Handler dataHandler = new GoodsSearchHandler(this);
	View.OnClickListener clickListener = new GoodsSearchClickListener(this);
	AdapterView.OnItemClickListener itemClickListener = new GoodsSearchItemClickListener(this);
	TextView.OnEditorActionListener editorListener = new GoodsSearchEditorListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goodssearch);
		initViews();
		getData(page, 2);
	}

	private void initViews() {
		Intent intent = getIntent();
		categoryId = intent.getStringExtra("categoryId");
		title = intent.getStringExtra("title");
		goodsList = new ArrayList();
		titleBack = (TextView) findViewById(R.id.title_back);
		titleBack.setOnClickListener(clickListener);
		titleText = (TextView) findViewById(R.id.title_value);
		titleText.setText(title);
		titleOther = (TextView) findViewById(R.id.title_other);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setCompoundDrawablePadding(10);
		searchEdit.setOnEditorActionListener(editorListener);
		titleLayout = (RelativeLayout) findViewById(R.id.rv);
		titleLayout.setOnClickListener(clickListener);
		cartBadge = (TextView) findViewById(R.id.title_num);
		// Hidden until onResume finds a synced session with a positive cart count.
		cartBadge.setVisibility(View.GONE);
		gridView = (GridView) findViewById(R.id.goodssearch_gridview);
		gridAdapter = new GoodsSearchAdapter(context, R.layout.goodssearch_item, goodsList);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(itemClickListener);
	}

	public void getData(int currentPage, int type) {
		// Nothing is sent for a missing or empty categoryId, so a screen opened without that extra
		// makes no request.
		if (categoryId != null && categoryId.length() > 0 && loadable) {
			loadable = false;
			String indexUrl = ApiUrls.commodityGet;
			TreeMap params = new TreeMap();
			params.put("categoryId", categoryId);
			params.put("page", "" + currentPage);
			// type is passed through unchanged. The first load uses 2, as the other
			// screens do.
			HttpRequester.sendGet(indexUrl, params, dataHandler, type);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Example: a count of 3 shows "3" and a count of 0 hides the badge. Without a synced
		// session, the badge keeps its current state.
		if (SessionState.getInstance().getSynced()) {
			int badge = BadgeCounts.getInstance().getCartCount();
			if (badge > 0) {
				cartBadge.setText("" + badge);
				cartBadge.setVisibility(View.VISIBLE);
			} else {
				cartBadge.setVisibility(View.GONE);
			}
		}
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
