/*
 * Shows a paged list of phone categories in a pull-down list view under a titled bar with a back
 * button. onCreate builds the views and requests page 1 through getData, where canLoad allows one
 * request until it is set again; replies reach SearchMobileDataHandler. getMoreData compares a
 * position with phoneData's count to either schedule the next page through a delayed
 * SearchMobileLoadMoreHandler message or switch load-more off.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.SearchMobileAdapter;
import com.bean.PageGroup;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.pullableview.PullDownListView;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;
import java.util.TreeMap;

public class SearchMobileActivity extends Activity {
	Context context = this;

	private TextView backView;
	private TextView titleView;
	ListView listView;
	/**
	 * Most recent response data; its count bounds the position check in getMoreData.
	 */
	PageGroup phoneData;
	ArrayList dataList;
	SearchMobileAdapter adapter;
	/**
	 * A public boxed Boolean, unboxed in getData, so it must never be set to null.
	 */
	public Boolean canLoad = true;
	PullDownListView refreshView;
	View headerView;
	
	int page = 1;
	/**
	 * Cleared when a load-more is scheduled, which blocks further scheduling until it is set
	 * again.
	 */
	boolean canLoadMore = true;

	AdapterView.OnItemClickListener itemClickListener = new SearchMobileItemClickListener(
			this);
	Handler handler = new SearchMobileDataHandler(this);
	View.OnClickListener clickListener = new SearchMobileClickListener(this);

	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.search);

        initViews();
        // The first page is requested with type 2, passed to HttpRequester together with the
        // handler.
        getData(page, 2);
    }  

	private void initViews() {
		// 标题栏
    	backView = (TextView)findViewById(R.id.title_back);
    	backView.setVisibility(View.VISIBLE);
    	backView.setOnClickListener(clickListener);
    	titleView = (TextView)findViewById(R.id.title_value);
    	titleView.setText("常用电话");
		
    	refreshView = (PullDownListView)findViewById(R.id.refreshableView);
    	listView = refreshView.mListView;
    	LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.listview_head, null);
        // Added before setAdapter, which older Android versions require for header views.
        listView.addHeaderView(headerView);
        refreshView.setMore(false);
        
        dataList = new ArrayList();
    	adapter = new SearchMobileAdapter(context, R.layout.search_listview_item, dataList);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(itemClickListener);
    	
    	refreshView.setRefreshListioner(new SearchMobileRefreshListener(this));
	}
	
	public void getData(int page, int type) {
		if (canLoad) {
			// Clears the list's selected state before each request goes out.
			listView.setSelected(false);
			canLoad = false;
			
			String url = ApiUrls.phoneCategories;
			TreeMap param = new TreeMap();
			// Page comes from the argument, not the page field; page size is fixed at 20.
			param.put("page", page + "");
			param.put("limit", "20");
			
			HttpRequester.sendGet(url, param, handler, type);
		}
	}
	
	/**
	 * Schedules more data only when canLoadMore is true, phoneData is set, and its count is
	 * positive. position must also be at most count minus 2. Example: with count 3,
	 * position 1 schedules and position 2 turns load-more off.
	 */
	public void getMoreData(int position) {
		if (canLoadMore && phoneData != null && phoneData.getCount() > 0) {
	    	if (position != phoneData.getCount() - 1 && position < phoneData.getCount()) {		        
	    		canLoadMore = false;
		        
		        Handler additionalHandler = new SearchMobileLoadMoreHandler(this);
		        // The load-more handler runs after 1000 ms.
		        additionalHandler.sendEmptyMessageDelayed(0, 1000);
	    	} else {
	    		refreshView.setMore(false);
	    	}
		} else {
			refreshView.setMore(false);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

}
