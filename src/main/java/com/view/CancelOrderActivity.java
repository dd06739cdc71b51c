/*
 * Cancels an order whose id comes in as the "id" extra. The user enters a reason, and cancelOrder
 * checks that it is not empty. It then posts the id and reason to orderCancel once, and the
 * response goes to CancelOrderHandler. The title shows only a back button.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

public class CancelOrderActivity extends Activity {
	Context context = this;
	/**
	 * Cleared by the first valid submission. Nothing in this class resets it, so further taps send
	 * nothing.
	 */
	boolean canSubmit = true;
	
	private TextView titleBack;
	private TextView titleValue;
	private TextView titleOther;
	private EditText reasonEdit;
	private Button confirmButton;
	
	private String orderId;
	
	View.OnClickListener clickListener;
	Handler handler;
	
	public CancelOrderActivity(){
		super();
		clickListener = new CancelOrderClickListener(this);
		handler = new CancelOrderHandler(this);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancelorder);
        initViews();
    }
    
    private void initViews() {
    	Intent intent = getIntent();
    	// Read once when the views are built, and sent unchanged as the "id" parameter.
    	orderId = intent.getStringExtra("id");
    	
        // title back button
        titleBack = (TextView) findViewById(R.id.title_back);
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(clickListener);
        
        // title text
        titleValue = (TextView) findViewById(R.id.title_value);
        titleValue.setText("取消订单");
        
        //other button
        titleOther = (TextView)findViewById(R.id.title_other);
        titleOther.setVisibility(View.GONE);
        
        //edittext contnet
        reasonEdit = (EditText)findViewById(R.id.et_cancel_content);
        
        confirmButton = (Button)findViewById(R.id.btn_cancel_order);
        confirmButton.setOnClickListener(clickListener);
    }
    
    public void cancelOrder() {
    	String reasonStr = reasonEdit.getText().toString();
    	// An empty reason shows a toast and sends no request, and canSubmit stays true so the user
    	// can retry.
    	if (reasonStr == null || reasonStr.length() <= 0) {
    		Toast.makeText(context, "取消订单理由不能为空", Toast.LENGTH_LONG).show();
    		return;
    	}
   	
    	// A second tap after a valid submission is ignored without any message.
    	if (canSubmit == true) {
    		canSubmit = false;
    		
    		String url = ApiUrls.orderCancel;
	 	   	TreeMap<String, String> params = new TreeMap<String, String>();
	 	   	params.put("id", orderId);
	 	   	params.put("reason", reasonStr);
	 	   	
	 	   	// The response is handled by CancelOrderHandler.
	 	   	HttpRequester.sendPost(url, params, handler, 2);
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
