/*
 * Full-screen action dialog for an order, read from the orderDetails extra, with its buttons
 * routed to an OrderDetailsClickListener. The again button gets the buy-again label. The cancel
 * and contact buttons are set up but hidden.
 */
package com.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.OrderDetails;
import com.milatec.hequ.ui.R;

public class DialogOrderDetailsActivity extends Activity{
	
	OrderDetails orderDetails;
	Context context = DialogOrderDetailsActivity.this;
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
		
		// Must be present, because its status is read below.
		orderDetails = (OrderDetails) getIntent().getSerializableExtra("orderDetails");
		
		nullView = (LinearLayout) findViewById(R.id.dialog_orderdetails_null);
		nullView.setOnClickListener(clickListener);
		againView = (TextView) findViewById(R.id.dialog_orderdetails_again);
		againView.setText("再次购买");
		againView.setOnClickListener(clickListener);
		cancelView = (TextView) findViewById(R.id.dialog_orderdetails_cancel);
		// Status 4 or higher greys out and disables cancel; status 3 or below enables it. Either
		// way the button is hidden right after.
		if(orderDetails.getStatus()>=4){
			cancelView.setBackgroundResource(R.drawable.dialog_mobile_btn_cancel_bg);
			cancelView.setTextColor(getResources().getColor(android.R.color.darker_gray));
			cancelView.setEnabled(false);
		}else {
			cancelView.setEnabled(true);
		}
		//取消订单屏蔽
		cancelView.setVisibility(View.GONE);
		cancelView.setOnClickListener(clickListener);
		mobileView = (TextView) findViewById(R.id.dialog_orderdetails_mobile);
		mobileView.setOnClickListener(clickListener);
		//联系按钮隐藏
		mobileView.setVisibility(View.GONE);
		
	}
	
	/**
	 * Built at construction, before onCreate, so initViews can attach it.
	 */
	View.OnClickListener clickListener = new OrderDetailsClickListener(this);
	
}
