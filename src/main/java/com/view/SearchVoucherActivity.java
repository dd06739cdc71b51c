/*
 * Shows vouchers for a category named in the launching intent, with that category's title and a
 * search box. initViews reads the "categoryId" and "title" extras, sets up the title bar and binds
 * voucherList to a VoucherAdapter. onCreate sends no request, so the list starts empty; searching
 * and replies go through the editor listener and SearchVoucherDataHandler bound to this activity.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.VoucherAdapter;
import com.bean.VoucherGroup;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

public class SearchVoucherActivity extends Activity {
	Context context = this;

	private TextView backView;
	private TextView titleView;
	private TextView otherView;
	private RelativeLayout titleLayout;
	EditText searchEdit;
	private TextView numView;

	private ListView listView;
	VoucherGroup voucherBean;
	ArrayList voucherList;
	VoucherAdapter adapter;
	
	/**
	 * The "" defaults are replaced in initViews, and getStringExtra gives null when an extra is
	 * absent.
	 */
	private String categoryId = "";
	private String title = "";
	boolean canLoad = true;
	
	Handler handler = new SearchVoucherDataHandler(this);
	View.OnClickListener clickListener = new SearchVoucherClickListener(this);
	TextView.OnEditorActionListener editorListener = new SearchVoucherEditorActionListener(this);

	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.searchvoucher);
        
        initViews();
    }  
	
	private void initViews() {
		Intent intent = getIntent();
		this.categoryId = intent.getStringExtra("categoryId");
		this.title = intent.getStringExtra("title");

		voucherList = new ArrayList();
		
    	// 标题栏
    	backView = (TextView)findViewById(R.id.title_back);
    	backView.setOnClickListener(clickListener);
    	titleView = (TextView)findViewById(R.id.title_value);
    	// A missing title extra leaves the title text empty.
    	titleView.setText(this.title);
    	otherView = (TextView)findViewById(R.id.title_other);
    	otherView.setVisibility(View.GONE);

    	searchEdit = (EditText) findViewById(R.id.search_edit);
    	searchEdit.setCompoundDrawablePadding(10);
    	// The search box's editor actions go to the listener built with this activity.
    	searchEdit.setOnEditorActionListener(editorListener);
    	
    	titleLayout = (RelativeLayout) findViewById(R.id.rv);
    	// Taps on the title bar's right-hand area go to the same listener as the back button.
    	titleLayout.setOnClickListener(clickListener);
    	
    	numView = (TextView)findViewById(R.id.title_num);
    	// The cart badge is never shown on this screen.
    	numView.setVisibility(View.GONE);
    	
    	listView = (ListView)findViewById(R.id.goodssearch_listview);
    	adapter = new VoucherAdapter(context, R.layout.voucher_item, voucherList);
    	listView.setAdapter(adapter);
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
