/*
 * Shows one ticket's details. initViews reads the "title" and "id" extras from the launching
 * Intent, and onCreate then posts the id to the user ticket detail endpoint. loadHandler, built
 * with this activity, takes the response and can reach the package-visible image and text views.
 * canLoad allows only one request while it stays false. The back view uses clickListener, and the
 * share view stays hidden.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.TicketInfo;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

/**
 * 代金券详情页面
 */
public class VoucherDetailsActivity extends Activity {
	Context context = this;
	Handler loadHandler = new VoucherDetailsHandler(this);
	private TextView titleBack, titleValue, titleOther;
	TextView titleText, addressText, timeText;
	ImageView image;
	private String voucherId;
	TicketInfo voucherDetail;
	boolean canLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.voucherdetails);
		this.initViews();
		this.getData();
	}

	// 初始化控件
	private void initViews() {
		Intent intent = this.getIntent();
		String title = intent.getStringExtra("title");
		// A missing extra leaves voucherId null, and that null is put into the request map as is.
		voucherId = intent.getStringExtra("id");
		titleBack = (TextView) this.findViewById(R.id.title_back);
		titleBack.setVisibility(View.VISIBLE);
		titleBack.setOnClickListener(clickListener);
		titleValue = (TextView) this.findViewById(R.id.title_value);
		// The page title comes from the launching Intent rather than from the fetched details.
		titleValue.setText(title);
		titleOther = (TextView) this.findViewById(R.id.title_other);
		titleOther.setText(this.getString(R.string.newsdetails_share));
		titleOther.setVisibility(View.GONE);
		image = (ImageView) this.findViewById(R.id.voucher_details_img);
		titleText = (TextView) this.findViewById(R.id.voucher_details_title);
		addressText = (TextView) this.findViewById(R.id.voucher_details_address);
		timeText = (TextView) this.findViewById(R.id.voucher_details_time);
	}

	public void getData() {
		if (this.canLoad) {
			canLoad = false;
			String url = ApiUrls.userTicketDetail;
			TreeMap<String, String> maps = new TreeMap<String, String>();
			maps.put("id", voucherId);
			// The id is the only parameter of this POST; 2 is passed on to HttpRequester together
			// with loadHandler.
			HttpRequester.sendPost(url, maps, this.loadHandler, 2);
		}
	}

	View.OnClickListener clickListener = new VoucherDetailsClickListener(this);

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
