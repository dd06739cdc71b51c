/*
 * Shows the user's delivery addresses in a ListView backed by AddressAdapter over the addresses
 * list. onCreate binds an empty list and then calls getData, which sends one GET to addrList with
 * the session userId and a limit of 20. The response goes to AddressHandler. Taps, long presses
 * and title buttons are handled by separate listener classes that receive this activity. A
 * successful result from a child screen removes the entry at selectedPosition.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.AddressAdapter;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

public class AddressActivity extends Activity {
	Context context = this;
	/**
	 * canLoad limits getData to one request. onRestart calls getData again, but that call does
	 * nothing after the first load.
	 */
	boolean canLoad = true;
	/**
	 * Index into addresses of the entry that an action was started for. -1 means none.
	 */
	int selectedPosition = -1;
	
	private TextView titleBack;
	private TextView titleValue;
	private TextView titleOther;
	private TextView titleNum;
	private ListView listView;
	
	/**
	 * The adapter holds this same list object, so changes to it appear after notifyDataSetChanged.
	 */
	ArrayList addresses;
	AddressAdapter adapter;
	
	Handler handler;
	AdapterView.OnItemClickListener itemClickListener;
	AdapterView.OnItemLongClickListener itemLongClickListener;
	View.OnClickListener clickListener;

	public AddressActivity() {
		super();
		handler = new AddressHandler(this);
		itemClickListener = new AddressItemClickListener(this);
		itemLongClickListener = new AddressItemLongClickListener(this);
		clickListener = new AddressClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goodscolor);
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
		titleValue.setText("我的收货地址");

		// title other
		titleOther = (TextView) findViewById(R.id.title_other);
		// The title's right-hand button is shown and labelled as the add action. It shares
		// clickListener with the back button.
		titleOther.setText("添加");
		titleOther.setVisibility(View.VISIBLE);
		titleOther.setOnClickListener(clickListener);

		// title num
		titleNum = (TextView) findViewById(R.id.title_num);
		titleNum.setVisibility(View.GONE);
		
		//listview
		listView = (ListView)findViewById(R.id.goodscolor_listview);
		
		addresses = new ArrayList();
		adapter = new AddressAdapter(context, R.layout.address_item, addresses);
		listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
	}

	public void getData() {
		if (canLoad == true) {
			canLoad = false;
			String url = ApiUrls.addrList;
	 	   	TreeMap<String, String> params = new TreeMap<String, String>();
	 	   	SessionState session = SessionState.getInstance();
	 	   	// The user id is turned into a string by concatenation. With a session id of 42, the
	 	   	// parameter is "42".
	 	   	params.put("userId", "" + session.getUserId());
	 	   	params.put("limit", "20");
	 	   	HttpRequester.sendGet(url, params, handler, 2);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 成功
		if (resultCode == 1) {
			boolean isSuccess = data.getBooleanExtra("isSuccess", false);
			if (isSuccess) {
				// remove(int) removes by index. With three entries and selectedPosition 1, the
				// middle entry goes and two remain. selectedPosition must be a valid index when
				// this runs.
				addresses.remove(selectedPosition);
				selectedPosition = -1;
				// Needed because the list was changed directly, and the ListView does not redraw
				// until the adapter is notified.
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		getData();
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
