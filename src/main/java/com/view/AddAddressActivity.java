/*
 * Form screen that creates a new delivery address or edits one passed in as the "MyAddress" extra.
 * initViews sets the title from the "title" extra and pre-fills the fields when an address is
 * given. addAddress validates the input, stopping at the first failure with a toast. It then posts
 * once to addrAdd, or to addrUpdate when editing, and the response goes to AddAddressHandler. The
 * click listener and handler are built in the constructor around this activity.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bean.MyAddress;
import com.comm.ApiUrls;
import com.comm.CommonUtils;
import com.comm.HttpRequester;
import com.bean.SessionState;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

public class AddAddressActivity extends Activity {
	Context context = this;
	/**
	 * Cleared by the first valid submission so that repeated taps send no second request. Nothing
	 * in this class sets it back to true.
	 */
	boolean canSubmit = true;
	/**
	 * Reset to false at the start of every addAddress call, and set to the checkbox state only
	 * when a request is actually sent.
	 */
	boolean defaultChecked = false;
	
	private TextView titleBack;
	private TextView titleValue;
	private TextView titleOther;
	private EditText addressEdit;
	private EditText userEdit;
	private EditText mobileEdit;
	private CheckBox defaultCheckBox;
	private Button submitButton;
	
	private MyAddress address;
	
	View.OnClickListener clickListener;
	Handler handler;
	
	public AddAddressActivity(){
		super();
		// Created in the constructor so that both objects exist before initViews attaches them to
		// views.
		clickListener = new AddAddressClickListener(this);
		handler = new AddAddressHandler(this);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addaddress);
        initViews();
    }
    
    private void initViews() {
    	Intent intent = getIntent();
    	String title = intent.getStringExtra("title");
    	address = (MyAddress)intent.getSerializableExtra("MyAddress");
    	
        // title back button
        titleBack = (TextView) findViewById(R.id.title_back);
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(clickListener);
        
        // title text
        titleValue = (TextView) findViewById(R.id.title_value);
        titleValue.setText(title);
        
        //other button
        titleOther = (TextView)findViewById(R.id.title_other);
        titleOther.setVisibility(View.GONE);
        
        addressEdit = (EditText)findViewById(R.id.addaddress_address);
        userEdit = (EditText)findViewById(R.id.addaddress_user);
        mobileEdit = (EditText)findViewById(R.id.addaddress_mobile);
        defaultCheckBox = (CheckBox)findViewById(R.id.addaddress_checkbox);
        
        submitButton = (Button)findViewById(R.id.addaddress_btn);
        submitButton.setOnClickListener(clickListener);
        
        // A null address means create mode, and the fields start empty.
        if (address != null) {
        	addressEdit.setText(address.getAddress());
        	userEdit.setText(address.getName());
        	mobileEdit.setText(address.getMobile());
        	defaultCheckBox.setChecked(address.isDefault());
        }
    }
    
    
    
    public void addAddress() {
    	defaultChecked = false;
    	String addressStr = addressEdit.getText().toString();
    	String userStr = userEdit.getText().toString();
    	String mobileStr = mobileEdit.getText().toString();
    	boolean isChecked = defaultCheckBox.isChecked();
    	
    	// The checks run in this order: address, recipient, phone, phone format. Only the first
    	// failing check shows its toast.
    	if (addressStr == null || addressStr.length() <= 0) {
    		Toast.makeText(context, "收货地址不能为空", Toast.LENGTH_LONG).show();
    		return;
    	}
    	if (userStr == null || userStr.length() <= 0) {
    		Toast.makeText(context, "收货人不能为空", Toast.LENGTH_LONG).show();
    		return;
    	}
    	if (mobileStr == null || mobileStr.length() <= 0) {
    		Toast.makeText(context, "收货人电话不能为空", Toast.LENGTH_LONG).show();
    		return;
    	}
    	
    	// The format check runs after the emptiness check, so an empty field gets the more
    	// specific empty message.
    	if (CommonUtils.isPhoneNumber(mobileStr) == false) {
    		Toast.makeText(context, "请填写正确的电话号码", Toast.LENGTH_LONG).show();
			return;
		}
    	
    	// When a request has already been sent, valid input is ignored without any message.
    	if (canSubmit == true) {
    		canSubmit = false;
    		// Copied only here, so it reflects the checkbox value of the request that was actually
    		// sent.
    		defaultChecked = isChecked;
    		
    		String url = ApiUrls.addrAdd;
	 	   	TreeMap<String, String> params = new TreeMap<String, String>();
	 	   	
	 	   	// Editing sends the existing address id to addrUpdate. Creating sends the session's
	 	   	// user id (getUserId) to addrAdd.
	 	   	if (this.address != null) {
	 	   		url = ApiUrls.addrUpdate;
	 	   		params.put("id", "" + this.address.getId());
	 	   	}else{
	 	   		SessionState session = SessionState.getInstance();
	 	   		params.put("userId", "" + session.getUserId());
	 	   	}
	 	   	
	 	   	// isDefault is sent as "1" or "0". The TreeMap iterates the parameters in key order:
	 	   	// address, id or userId, isDefault, mobile, name.
	 	   	params.put("isDefault", isChecked ? "1" : "0");
	 	   	params.put("name", userStr);
	 	   	params.put("mobile", mobileStr);
	 	   	params.put("address", addressStr);
	 	   	
	 	   	HttpRequester.sendPost(url, params, handler, 2);
    	}
    }
    
    @Override
	public void onResume() {
		super.onResume();
		// The Umeng analytics onResume and onPause calls are paired so that the time on this
		// screen is recorded.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
