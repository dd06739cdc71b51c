/*
 * Shows the detail of a bus route selected earlier, passed in as the "searchcar" SearchCarsub
 * extra. onCreate reads that extra, builds a title of from-to, and then calls getData, which sends
 * a GET to busDetail with the route id. CarAdapter shows the cars list. The response goes to
 * CarHandler, and taps go to CarItemClickListener and CarClickListener.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.CarAdapter;
import com.bean.SearchCarsub;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

public class CarActivity extends Activity {

	Context context = this;
	boolean canLoad = true;
	
	/**
	 * Starts empty. The adapter holds this same list object.
	 */
	ArrayList cars;
	CarAdapter adapter;

	Handler handler;
    AdapterView.OnItemClickListener itemClickListener;
	View.OnClickListener clickListener;
	
	SearchCarsub searchCar;
    
    private TextView titleBack;
    private TextView titleValue;
    private ListView listView;
    
    public CarActivity() {
    	super();
    	handler = new CarHandler(this);
	    itemClickListener = new CarItemClickListener(this);
	    clickListener = new CarClickListener(this);
	}
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car);
        
        // Must be read before initViews, because the title and getData both use searchCar.
        searchCar = (SearchCarsub)getIntent().getSerializableExtra("searchcar");
        
        initViews();
        
        getData();
    }
    
    private void initViews() {
        // title back button
        titleBack = (TextView) findViewById(R.id.title_back);
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(clickListener);
        
        // title text
        titleValue = (TextView) findViewById(R.id.title_value);
        // A route from "A" to "B" gets the title "A-B".
        titleValue.setText(searchCar.getFrom() + "-" + searchCar.getTo());
        
        // title call button
        TextView titleOther = (TextView) findViewById(R.id.title_other);
        titleOther.setText("电话");
        titleOther.setVisibility(View.VISIBLE);
        // The title's right-hand button shares clickListener with the back button.
        titleOther.setOnClickListener(clickListener);
        
        //listview
        listView = (ListView)findViewById(R.id.car_listview);
        
        cars = new ArrayList();
        adapter = new CarAdapter(context, R.layout.car_item, cars);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }
    
    public void getData() {
    	// canLoad limits the detail request to one per activity instance.
    	if (canLoad == true) {
			canLoad = false;
			
			String url = ApiUrls.busDetail;
	 	   	TreeMap<String, String> params = new TreeMap<String, String>();
	 	   	// The route id is turned into a string by concatenation.
	 	   	params.put("id", "" + searchCar.getId());
	 	   	// The response is handled by CarHandler.
	 	   	HttpRequester.sendGet(url, params, handler, 2);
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
