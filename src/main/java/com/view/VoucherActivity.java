/*
 * Shows a pull-to-refresh, paged list of tickets under a header view, with a ticket-count badge in
 * the title bar. Each onResume resets current_page to 1 and calls getData with type 2. getMoreData
 * compares the shown row count with the total in voucherPage and either turns off load-more or
 * calls getData for current_page + 1 with type 3. Both paths pass through the canLoad guard, which
 * getData clears before sending. loadHandler takes the responses.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.VoucherListAdapter;
import com.bean.BadgeCounts;
import com.bean.VoucherGroup;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.pullableview.PullDownListView;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

public class VoucherActivity extends Activity {
	Context context = this;
	ListView listView;
	boolean canLoad = true;
	private TextView titleValue, titleOther,titleBack;
	public TextView title_num;
	private RelativeLayout titleLayout;
	ArrayList vouchers;
	VoucherListAdapter adapter;
	View headView;
	/**
	 * Page last asked for. onResume resets it to 1, and getMoreData requests the page one past it.
	 */
	public int current_page = 1;
	/**
	 * Latest paged result; its getCount() is the total that getMoreData compares the shown row
	 * count against.
	 */
	VoucherGroup voucherPage;
	boolean canLoadMore = true;
	PullDownListView pullListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.voucher);
		this.initViews();
	}

	// 初始化控件
	private void initViews() {
		vouchers = new ArrayList();
		titleLayout = (RelativeLayout) this.findViewById(R.id.rv);
		titleLayout.setOnClickListener(clickListener);
		titleBack = ((TextView) findViewById(R.id.title_back));
		titleBack.setText("搜索");
		titleBack.setOnClickListener(clickListener);
		titleValue = (TextView) this.findViewById(R.id.title_value);
		titleValue.setText("0元团");
		titleOther = ((TextView) findViewById(R.id.title_other));
		titleOther.setText("我的");
		title_num = (TextView) findViewById(R.id.title_num);
		title_num.setVisibility(View.GONE);
		pullListView = (PullDownListView) this.findViewById(R.id.refreshableView);
		listView = pullListView.mListView;
		this.headView = LayoutInflater.from(context).inflate(R.layout.listview_head, null);
		// Load-more starts switched off; getMoreData also switches it off when nothing more should
		// be fetched.
		this.pullListView.setMore(false);
		// Added before setAdapter with the plain addHeaderView overload, so the header takes
		// position 0 and ticket rows start at position 1.
		listView.addHeaderView(headView);
		adapter = new VoucherListAdapter(this.context, R.layout.voucher_item, this.vouchers);
		listView.setAdapter(adapter);
		pullListView.setRefreshListioner(new VoucherRefreshListener(this));

	}

	View.OnClickListener clickListener = new VoucherClickListener(this);

	/**
	 * Sends the ticket list GET for the given page, 20 rows per page, and passes type through
	 * unchanged to HttpRequester along with loadHandler. A call made while canLoad is false is
	 * dropped, including the page-1 reload from onResume.
	 */
	public void getData(int page, int type) {
		if (canLoad) {
			canLoad = false;
			String url = ApiUrls.ticketList;
			TreeMap<String, String> maps = new TreeMap<String, String>();
			maps.put("page", "" + page);
			maps.put("limit", "20");
			HttpRequester.sendGet(url, maps, this.loadHandler, type);
		}
	}

	/**
	 * getCount() is compared against the number of rows already shown. With 45, a count of 44 or
	 * more stops paging and 40 loads the next page. A null or non-positive value also stops it.
	 */
	public void getMoreData(int currentCount) {
		if (!canLoadMore || null == voucherPage || voucherPage.getCount() <= 0) {
			pullListView.setMore(false);
			return;
		}
		if (currentCount == voucherPage.getCount() - 1 || currentCount >= voucherPage.getCount()) {
			pullListView.setMore(false);
			return;
		}
		// Cleared before requesting, so a second pull cannot ask for the next page again; this
		// method never sets it back to true.
		this.canLoadMore = false;
		this.getData(current_page + 1, 3);
	}

	Handler loadHandler = new VoucherActivityHandler(this);

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume reloads from page 1 with type 2.
		current_page = 1;
		this.getData(current_page, 2);
		if (SessionState.getInstance().getSynced()) {
			// The badge shows the count only when it is above zero; zero or a negative count hides
			// it.
			int tickets = BadgeCounts.getInstance().getTicketCount();
			if (tickets > 0) {
				title_num.setText("" + tickets);
				title_num.setVisibility(View.VISIBLE);
			} else {
				title_num.setVisibility(View.GONE);
			}
		} else {
			title_num.setText("0");
			title_num.setVisibility(View.GONE);
		}
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
