/*
 * Shows a paged bus-schedule list inside a pull-down list view, with a search box for the
 * destination. onCreate builds the views and requests page 1 through getData, whose canLoad flag
 * lets one request go until it is set again; replies reach SearchCarDataHandler. getMoreData uses
 * a position and the last loaded data to either schedule the next page through a delayed
 * SearchCarLoadMoreHandler message or switch load-more off.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.SearchCarAdapter;
import com.bean.SearchCar;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.pullableview.PullDownListView;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;
import java.util.TreeMap;

public class SearchCarActivity extends Activity {
	Context context = this;

	private TextView backView;
	private TextView titleView;
	EditText searchEdit;

	ListView listView;
	/**
	 * Most recent response data; its count bounds the position check in getMoreData.
	 */
	SearchCar carData;
	ArrayList dataList;
	SearchCarAdapter adapter;
	PullDownListView refreshView;
	View headerView;
	
	boolean canLoad = true;
	/**
	 * Page number for requests; the first load uses 1.
	 */
	int page = 1;
	boolean hasMore = true;

	AdapterView.OnItemClickListener itemClickListener = new SearchCarItemClickListener(this);
	Handler handler = new SearchCarDataHandler(this);
	TextView.OnEditorActionListener editorListener = new SearchCarEditorActionListener(this);
	View.OnClickListener clickListener = new SearchCarClickListener(this);
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.searchcar);
        
        initViews();
        // The first page is requested with type 2, which HttpRequester receives together with the
        // handler.
        getData(this.page, 2);
    }
	
	private void initViews() {
		// 标题栏
    	backView = (TextView)findViewById(R.id.title_back);
    	backView.setVisibility(View.VISIBLE);
    	backView.setOnClickListener(clickListener);
    	titleView = (TextView)findViewById(R.id.title_value);
    	titleView.setText("班车查询");

    	searchEdit = (EditText) findViewById(R.id.search_edit);
    	searchEdit.setCompoundDrawablePadding(10);
    	searchEdit.setHint("输入目的地");
    	searchEdit.setOnEditorActionListener(editorListener);

    	refreshView = (PullDownListView)findViewById(R.id.refreshableView);
        // The real list lives inside the pull-down view; the header, adapter and item listener all
        // go on that inner list.
        listView = refreshView.mListView;
        
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.listview_head, null);
        // Added before setAdapter, which older Android versions require for header views.
        listView.addHeaderView(headerView);
        // Load-more starts switched off.
        refreshView.setMore(false);
        
        dataList = new ArrayList();
        adapter = new SearchCarAdapter(context, R.layout.search_listview_item, dataList);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(itemClickListener);

        refreshView.setRefreshListioner(new SearchCarRefreshListener(this));
	}
	
	public void getData(int page, int type) {		
		if (canLoad) {
			canLoad = false;

			String url = ApiUrls.busList;
			TreeMap param = new TreeMap();
			param.put("page", page + "");
			// Fixed page size of 20 items.
			param.put("limit", "20");
			
			HttpRequester.sendGet(url, param, handler, type);
		}
	}
	
	/**
	 * Schedules more data only when hasMore is true, carData is set, and its count is positive.
	 * position must also be at most count minus 2. Example: with count 5, position 3 schedules
	 * and position 4 turns load-more off.
	 */
	public void getMoreData(int position) {
		if (hasMore && carData != null && carData.getCount() > 0) {
	    	if (position != carData.getCount() - 1 && position < carData.getCount()) {		        
	    		hasMore = false;
	    		
		        Handler additionalHandler = new SearchCarLoadMoreHandler(this);
		        // The load-more handler runs after 1000 ms; hasMore stays false until something
		        // sets it again, so no second load is scheduled meanwhile.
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
