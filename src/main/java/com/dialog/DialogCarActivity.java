/*
 * Full-screen dialog for one car, read from the car extra. Its phone and cancel buttons share a
 * CarClickListener.
 */
package com.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bean.Car;
import com.milatec.hequ.ui.R;

public class DialogCarActivity extends Activity {

	private Context context = DialogCarActivity.this;
	private TextView phoneView,cancelView;
	/**
	 * Package-visible so CarClickListener can read the phone number. The extra must be present, or
	 * the phone click fails on null.
	 */
	Car car;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogcar);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		
		initViews();
	}
	
	private void initViews(){
		car = (Car) getIntent().getSerializableExtra("car");
		
		phoneView = (TextView) findViewById(R.id.dialog_car_phone);
		phoneView.setOnClickListener(clickListener);
		cancelView = (TextView) findViewById(R.id.dialog_car_cancel);
		cancelView.setOnClickListener(clickListener);
	}
	
	/**
	 * Built at construction, before onCreate, so initViews can attach it.
	 */
	View.OnClickListener clickListener = new CarClickListener(this);
	 
}
