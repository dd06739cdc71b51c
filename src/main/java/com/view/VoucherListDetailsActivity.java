/*
 * Shows a ticket's details with a button to claim it and a WebView for its content. onCreate reads
 * the "id" extra and sends a GET for the details that loadHandler answers. claimVoucher posts a
 * claim answered by a new VoucherReceiveHandler that holds this activity and the given data. Both
 * requests share canRequest, so a claim is only sent after the flag has been set true again.
 * onResume and onPause forward the lifecycle both to the analytics agent and, by reflection, to
 * the WebView.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.ResultWrapper;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.bean.SessionState;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.TreeMap;

/**
 * 代金券详情页面
 */
public class VoucherListDetailsActivity extends Activity {
	Context context = this;
	Handler loadHandler = new VoucherListDetailsHandler(this);
	private TextView titleBack, titleValue, titleOther, contentText;
	TextView titleText, numText, addressText, timeText;
	private Button buyButton;
	ImageView image;
	WebView contentWebView;
	private String voucherId;
	/**
	 * Details result that the handler and click listener can reach, since the field is
	 * package-visible.
	 */
	ResultWrapper voucherInfo;
	private com.google.gson.Gson gson;
	/**
	 * Shared by getData and claimVoucher. After onCreate's getData clears it, claimVoucher
	 * does nothing unless it is set back to true.
	 */
	boolean canRequest = true;
	private String cachedText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.voucherdetailsnew);
		this.initViews();
		this.getData();
	}

	// 初始化控件
	private void initViews() {
		voucherId = this.getIntent().getStringExtra("id");
		gson = new com.google.gson.Gson();
		titleBack = (TextView) this.findViewById(R.id.title_back);
		titleBack.setVisibility(View.VISIBLE);
		titleBack.setOnClickListener(clickListener);
		titleValue = (TextView) this.findViewById(R.id.title_value);
		titleValue.setText("0元团详情");
		titleOther = (TextView) this.findViewById(R.id.title_other);
		titleOther.setText(this.getString(R.string.newsdetails_share));
		titleOther.setVisibility(View.GONE);
		image = (ImageView) this.findViewById(R.id.voucherdetails_img);
		titleText = (TextView) this.findViewById(R.id.voucherdetails_title);
		buyButton = (Button) this.findViewById(R.id.voucherdetails_btn);
		buyButton.setOnClickListener(clickListener);
		numText = (TextView) this.findViewById(R.id.voucherdetails_num);
		addressText = (TextView) this.findViewById(R.id.voucherdetails_address);
		timeText = (TextView) this.findViewById(R.id.voucherdetails_time);
		contentText = (TextView) this.findViewById(R.id.voucherdetails_content_txt);
		contentWebView = (WebView) this.findViewById(R.id.voucherdetails_content);
		// Overview mode together with a wide viewport scales the loaded page to the width of the
		// view.
		contentWebView.getSettings().setLoadWithOverviewMode(true);
		contentWebView.getSettings().setUseWideViewPort(true);
		WebSettings webSettings = contentWebView.getSettings();
		webSettings.setPluginState(WebSettings.PluginState.ON);
		// Script and plugin support are on for the loaded content, and text with no declared
		// charset is read as UTF-8.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setDefaultFontSize(50);
		contentWebView.setWebChromeClient(new WebChromeClient());
		contentWebView.setBackgroundColor(0xf0f0f0);
	}

	public void getData() {
		if (this.canRequest) {
			canRequest = false;
			String url = ApiUrls.ticketDetail;
			TreeMap<String, String> maps = new TreeMap<String, String>();
			// The id is joined to an empty string to form the value, so a missing extra is sent as
			// the text "null".
			maps.put("id", "" + voucherId);
			HttpRequester.sendGet(url, maps, this.loadHandler, 2);
		}
	}

	/**
	 * Posts a claim for the given numeric id and the current user. The handler is created anew on
	 * each call and carries data along with this activity.
	 */
	public void claimVoucher(int id, ResultWrapper data) {
		if (this.canRequest) {
			canRequest = false;
			String url = ApiUrls.ticketGain;
			TreeMap<String, String> maps = new TreeMap<String, String>();
			maps.put("userId", ""+SessionState.getInstance().getUserId());
			maps.put("id", ""+ id);
			HttpRequester.sendPost(url, maps, new VoucherReceiveHandler(this,data),
					2);
		}
	}

	View.OnClickListener clickListener = new VoucherListDetailsClickListener(this);

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// 通过反射调用WebView的onResume
		try {
			// getMethod finds a public method by name, so a WebView class without onResume only
			// throws NoSuchMethodException, which is caught and printed, and the resume still
			// completes.
			Method method = contentWebView.getClass().getMethod("onResume");
			method.invoke(contentWebView, (Object[])null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// 通过反射调用WebView的onPause
		try {
			// Same lookup as in onResume; a failed lookup or call is printed and the pause still
			// completes.
			Method method = contentWebView.getClass().getMethod("onPause");
			method.invoke(contentWebView, (Object[])null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
}
