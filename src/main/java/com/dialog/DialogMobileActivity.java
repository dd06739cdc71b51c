/*
 * Full-screen dialog for one contact, read from the mobile extra, with call, SMS and cancel
 * buttons wired to a MobileClickListener. The title is the string extra followed by the contact's
 * name.
 */
package com.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.Mobilesub;
import com.milatec.hequ.ui.R;

public class DialogMobileActivity extends Activity {

	Mobilesub mobile;
	private Context context = DialogMobileActivity.this;
	private LinearLayout nullView;
	private TextView titleView,callView,smsView,cancelView;
	
	private String titlePrefix;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_mobile);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		
		Intent it = getIntent();
		mobile = (Mobilesub) it.getSerializableExtra("mobile");
		// If this extra is missing, string concatenation puts the text null before the name.
		titlePrefix = it.getStringExtra("string");
		
		initViews();
	}
	
	private void initViews(){
		
		nullView = (LinearLayout) findViewById(R.id.dialog_orderdetails_null);
		nullView.setOnClickListener(clickListener);
		titleView = (TextView) findViewById(R.id.dialog_mobile_title);
		// mobile must be present, because its name is read here.
		titleView.setText(titlePrefix+mobile.getName());
		callView = (TextView) findViewById(R.id.dialog_mobile_call);
		callView.setOnClickListener(clickListener);
		smsView = (TextView) findViewById(R.id.dialog_mobile_sms);
		smsView.setOnClickListener(clickListener);
		cancelView = (TextView) findViewById(R.id.dialog_mobile_cancel);
		cancelView.setOnClickListener(clickListener);
		
	}
	
	/**
	 * Built at construction, before onCreate, so initViews can attach it.
	 */
	View.OnClickListener clickListener = new MobileClickListener(this);
	
}
