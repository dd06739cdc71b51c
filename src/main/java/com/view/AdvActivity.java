/*
 * Shows a launch advertisement taken from the "launch" extra. ImageLoaderHelper loads the image
 * into the ImageView, with the welcome drawable as fallback, and reports to AdvHandler. The button
 * is handled by AdvClickListener.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bean.Launch;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

public class AdvActivity  extends Activity{
     
	Context context = this;
	boolean skipOnTimeout = true;
	
	Launch launch;
	
	ImageView imageView;
	Button button;
	
	Handler handler;
	View.OnClickListener clickListener;
	
	public AdvActivity() {
		super();
		handler = new AdvHandler(this);
		clickListener = new AdvClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv);
		initViews();
	}

	private void initViews() {
		
		// launch must be present, because its image is read straight away.
		launch = (Launch)getIntent().getSerializableExtra("launch");
		
		imageView = (ImageView)findViewById(R.id.img_adv);
		// The handler passed here receives the loader's callbacks for this image.
		ImageLoaderHelper.getInstance(context).displayWithHandler(imageView, launch.getImage(), R.drawable.welcome, handler);
		
		button = (Button)findViewById(R.id.btn_adv);
		button.setOnClickListener(clickListener);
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
