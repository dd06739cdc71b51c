/*
 * Shows a web page in a WebView under a title bar, with the title and URL both taken from the
 * intent that opened it. The back item is shown and wired to clickListener, which is built with
 * this activity, while the other title item is hidden.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

public class IntegralExplainActivity extends Activity {

	private Context context = this;
	
	private TextView titleText;
	private TextView titleBack;
	private TextView titleOther;
	private WebView webView;

	View.OnClickListener clickListener = new IntegralExplainClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		initViews();
	}

	private void initViews() {
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String url = intent.getStringExtra("url");
		titleBack = (TextView) findViewById(R.id.title_back);
		titleBack.setVisibility(View.VISIBLE);
		titleBack.setOnClickListener(clickListener);
		titleText = (TextView) findViewById(R.id.title_value);
		titleText.setText(title);
		titleOther = (TextView) findViewById(R.id.title_other);
		titleOther.setVisibility(View.GONE);
		webView = (WebView) findViewById(R.id.newdetails_webview);
		// Loading starts inside onCreate, as soon as the views are set up.
		webView.loadUrl(url);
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
