/*
 * Lists the user's saved addresses for picking, with an "add" button in the title bar. onCreate
 * builds the list and calls getData, which posts the user id with a limit of 20 to the
 * address-list endpoint; replies go to SelectAddressDataHandler. onRestart calls getData again
 * after another screen, and onActivityResult records whether the default address changed. On back,
 * a changed default goes back to the caller with result code 3 and the default row's id and
 * address.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.AddressAdapter;
import com.bean.MyAddress;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;
import java.util.TreeMap;

public class SelectAddressActivity extends Activity {
	Context context = this;

	private TextView backView;
	private TextView titleView;
	private TextView addView;
	private TextView numView;
	
	private ListView listView;
	ArrayList addressList;
	AddressAdapter adapter;
	
	boolean canLoad = true;
	/**
	 * Address passed in through the "address" extra; null when the extra is absent.
	 */
	String currentAddress;
	/**
	 * Set only from the "isDefault" extra in onActivityResult; decides whether back returns a
	 * result.
	 */
	boolean defaultChanged = false;
	
	Handler handler = new SelectAddressDataHandler(this);	
	AdapterView.OnItemClickListener itemClickListener = new SelectAddressItemClickListener(this);
	View.OnClickListener clickListener = new SelectAddressClickListener(this);	
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.goodscolor);
        
        initViews();
        getData();
    }
    
    private void initViews() {
    	Intent intent = getIntent();
    	currentAddress = intent.getStringExtra("address");
    	
    	// 标题栏
    	backView = (TextView)findViewById(R.id.title_back);
    	backView.setVisibility(View.VISIBLE);
    	backView.setOnClickListener(clickListener);
    	
    	titleView = (TextView)findViewById(R.id.title_value);
    	titleView.setText("选择收货地址");
    	addView = (TextView)findViewById(R.id.title_other);
    	addView.setText("添加");
    	addView.setVisibility(View.VISIBLE);
    	addView.setOnClickListener(clickListener);
    	
    	numView = (TextView)findViewById(R.id.title_num);
    	numView.setVisibility(View.GONE);
    	
    	listView = (ListView)findViewById(R.id.goodscolor_listview);
    	addressList = new ArrayList();
    	adapter = new AddressAdapter(context, R.layout.address_item, addressList);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(itemClickListener);
    }
    
    public void getData() {
    	
    	if (canLoad) {
    		canLoad = false;
    		
    		String url = ApiUrls.addrList;
    		TreeMap param = new TreeMap();
    		param.put("userId", SessionState.getInstance().getUserId() + "");
    		// No page parameter is sent, only the limit of 20.
    		param.put("limit", "20");
    		
    		HttpRequester.sendGet(url, param, handler, 2);    		
    	}
    }
    
    // 返回键：默认地址有变更时带回默认地址
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		if (this.defaultChanged) {
    			Intent intent = new Intent();
    			
        		int count = addressList.size();
        		// The first row whose isDefault is true supplies the extras. Example: defaults
        		// [false, true, true] return row 1; with no default row the intent goes back
        		// without extras.
        		for (int i = 0; i < count; ++i) {
        			MyAddress item = (MyAddress)addressList.get(i);
        			if (item.isDefault()) {
        				intent.putExtra("addressId", item.getId());
    					intent.putExtra("address", item.getAddress());
        				break;
        			}
        		}
        		
    			// Result code 3 carries the intent to the caller before the screen closes.
    			this.setResult(3, intent);
    			finish();
    		} else {
    			finish();
    		}    		
    	}
    	// Returns false for every key, including back after finish.
    	return false;
    }
    
    @Override   
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {   
        super.onActivityResult(requestCode, resultCode, data);
        
        if (data != null) {
        	// Any result with data overwrites defaultChanged. A result without the extra sets it back
        	// to false.
        	this.defaultChanged = data.getBooleanExtra("isDefault", false);
        }
    }

    @Override  
    protected void onRestart() {  
        super.onRestart();  
		// Reloads after returning from another screen, but getData only sends while canLoad is
		// true.
		getData();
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
