/*
 * Full-screen action dialog for an order list entry, read from the orderssub extra along with
 * payStatus and number. It reuses the order details layout. The again button shows only for
 * payStatus 0, cancel is greyed and disabled from status 4, and clicks go to an
 * OrderDetailsListClickListener.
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

import com.bean.Orderssub;
import com.milatec.hequ.ui.R;

public class DialogOrderDetailsListActivity extends Activity{
	Orderssub orderssub;
	Context context = DialogOrderDetailsListActivity.this;
	private LinearLayout nullView;
	private TextView againView,cancelView,mobileView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogorderdetails);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		
		initViews();
	}
	
	private void initViews(){
		Intent it = getIntent();
		orderssub = (Orderssub) it.getSerializableExtra("orderssub");
		// -1 when the extra is missing, which hides the again button.
		payStatus = it.getIntExtra("payStatus", -1);
		number = it.getStringExtra("number");
		
		nullView = (LinearLayout) findViewById(R.id.dialog_orderdetails_null);
		nullView.setOnClickListener(clickListener);
		againView = (TextView) findViewById(R.id.dialog_orderdetails_again);
		if(payStatus==0){
			againView.setVisibility(View.VISIBLE);
		}else{
			againView.setVisibility(View.GONE);
		}
		
		againView.setOnClickListener(clickListener);
		cancelView = (TextView) findViewById(R.id.dialog_orderdetails_cancel);
		// Example: status 4 greys and disables cancel; status 2 leaves it enabled. Here cancel
		// stays visible in both cases.
		if(orderssub.getStatus()>=4){
			cancelView.setBackgroundResource(R.drawable.dialog_mobile_btn_cancel_bg);
			cancelView.setTextColor(getResources().getColor(android.R.color.darker_gray));
			cancelView.setEnabled(false);
		}else {
			cancelView.setEnabled(true);
		}
		cancelView.setOnClickListener(clickListener);
		mobileView = (TextView) findViewById(R.id.dialog_orderdetails_mobile);
		mobileView.setOnClickListener(clickListener);
		
	}
	
	View.OnClickListener clickListener = new OrderDetailsListClickListener(this);

	int payStatus;
	
	/**
	 * Stored from the intent but not read in this class.
	 */
	String number;
}
