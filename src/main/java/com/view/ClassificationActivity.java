/*
 * Loads the goods category list once and shows it in a ListView, with an optional header of up to
 * three headline entries. getData sends the request only while canLoad is true, and clears it as
 * the request goes out. The reply goes to dataHandler. refreshHead then either builds the header
 * from headList and attaches the adapter over categoryRows, or updates the existing header in
 * place. isHeadLine and categories are static, so another screen reads the state left here.
 * onResume reloads when the merchant id has changed and refreshes the cart badge.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.ClassificationAdapter;
import com.bean.GoodsCategory;
import com.bean.BadgeCounts;
import com.bean.SessionState;
import com.comm.AppConfig;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 购物分类
 * 
 */
public class ClassificationActivity extends Activity {
	private TextView titleView;
	private TextView otherView;
	private TextView searchView;
	/**
	 * Cart-count badge in the title bar, set in onResume.
	 */
	private TextView numView;

	private ListView listView;
	Context context = this;
	private View headView;
	private LinearLayout headLayout1;
	private LinearLayout headLayout2;
	private LinearLayout headLayout3;
	private ImageView headImg1;
	private ImageView headImg2;
	private ImageView headImg3;
	private TextView headTitle2;
	private TextView headTitle3;
	/* 底部ListView */
	ArrayList categoryRows;
	/* 顶部头条数据 */
	ArrayList<GoodsCategory> headList;
	/**
	 * Wraps categoryRows, so changes to that list show up after notifyDataSetChanged.
	 */
	private ClassificationAdapter adapter;
	/**
	 * Static so ExplorationActivity can read them. While isHeadLine is true, that screen reads
	 * categories.get(0), so categories must then hold at least one entry.
	 */
	public static boolean isHeadLine = false;
	public static ArrayList<GoodsCategory> categories;

	/**
	 * getData sends nothing while this is false.
	 */
	boolean canLoad = true;
	/**
	 * Merchant id at the last load. onResume reloads when AppConfig.merchantId differs, but that
	 * reload only sends if canLoad is true at that moment.
	 */
	private int loadedMerchantId = -1;
	Handler dataHandler = new ClassificationHandler(this);
	View.OnClickListener clickListener = new ClassificationClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classification);
		// Recording the id before the first load makes the first onResume find it unchanged and
		// skip a second request.
		loadedMerchantId = AppConfig.merchantId;
		initViews();
		getData();
	}

	private void initViews() {
		categoryRows = new ArrayList();
		headList = new ArrayList<GoodsCategory>();
		// The static list is replaced on each creation, so readers see only this instance's list.
		categories = new ArrayList<GoodsCategory>();

		titleView = (TextView) findViewById(R.id.purchase_title);
		searchView = (TextView) findViewById(R.id.purchase_search);
		searchView.setOnClickListener(clickListener);
		otherView = (TextView) findViewById(R.id.purchase_other);
		otherView.setOnClickListener(clickListener);
		numView = (TextView) findViewById(R.id.title_num);
		listView = (ListView) findViewById(R.id.classification_listview);
		// The adapter is not attached yet; refreshHead attaches it so that a header can go in
		// first.
		adapter = new ClassificationAdapter(context,
				R.layout.classification_item, categoryRows);
	}

	public void getData() {
		if (canLoad) {
			canLoad = false;
			String url = ApiUrls.commodityCategories;
			// The category request carries no parameters.
			TreeMap<String, String> params = new TreeMap<String, String>();
			HttpRequester.sendGet(url, params, dataHandler, 2);
		}
	}

	/** 显示顶部头条内容 */
	final void refreshHead() {
		if (isHeadLine) {
			// The first call inflates the header. Later calls reuse the same view and only rebind
			// its slots.
			if (headView == null) {
				LayoutInflater layoutInflater = LayoutInflater.from(context);
				headView = layoutInflater.inflate(R.layout.classification_head,
						null);
				// headList must hold at least one entry here, since get(0) on an empty list
				// throws.
				GoodsCategory category1 = headList.get(0);
				headLayout1 = (LinearLayout) headView
						.findViewById(R.id.lin_head_1);
				headLayout1.setOnClickListener(clickListener);
				headImg1 = (ImageView) headView
						.findViewById(R.id.classifition_head_img_1);
				ImageLoaderHelper.getInstance(context).display(headImg1,
						category1.getThumbnail());

				// Slots two and three are bound only when the list is long enough. Unbound slots
				// keep their layout defaults.
				if (headList.size() >= 2) {
					GoodsCategory category2 = headList
							.get(1);
					headLayout2 = (LinearLayout) headView
							.findViewById(R.id.lin_head_2);
					headLayout2.setOnClickListener(clickListener);
					headImg2 = (ImageView) headView
							.findViewById(R.id.classifition_head_img_2);
					ImageLoaderHelper.getInstance(context).display(headImg2,
							category2.getThumbnail());

					headTitle2 = (TextView) headView
							.findViewById(R.id.classifition_head_title_2);
					headTitle2.setText(category2.getName());
				}
				if (headList.size() >= 3) {
					GoodsCategory category3 = headList
							.get(2);
					headLayout3 = (LinearLayout) headView
							.findViewById(R.id.lin_head_3);
					headLayout3.setOnClickListener(clickListener);
					headImg3 = (ImageView) headView
							.findViewById(R.id.classifition_head_img_3);
					ImageLoaderHelper.getInstance(context).display(headImg3,
							category3.getThumbnail());

					headTitle3 = (TextView) headView
							.findViewById(R.id.classifition_head_title_3);
					headTitle3.setText(category3.getName());
				}
				// The header is added before setAdapter. An adapter set earlier without a headline
				// is detached first.
				listView.setAdapter(null);
				listView.addHeaderView(headView);
				listView.setAdapter(adapter);

			} else {
				// With three or more entries, all three slots are made visible and rebound, and
				// only the first three entries are used.
				if (headList != null && headList.size() >= 3) {
					GoodsCategory category1 = headList
							.get(0);
					GoodsCategory category2 = headList
							.get(1);
					GoodsCategory category3 = headList
							.get(2);

					headLayout1 = (LinearLayout) headView
							.findViewById(R.id.lin_head_1);
					headLayout1.setOnClickListener(clickListener);

					headLayout2 = (LinearLayout) headView
							.findViewById(R.id.lin_head_2);
					headLayout2.setOnClickListener(clickListener);

					headLayout3 = (LinearLayout) headView
							.findViewById(R.id.lin_head_3);
					headLayout3.setOnClickListener(clickListener);
					// Slots an earlier refresh hid are shown again.
					headLayout1.setVisibility(View.VISIBLE);
					headLayout2.setVisibility(View.VISIBLE);
					headLayout3.setVisibility(View.VISIBLE);
					headImg1 = (ImageView) headView
							.findViewById(R.id.classifition_head_img_1);

					ImageLoaderHelper.getInstance(context).display(headImg1,
							category1.getThumbnail());

					headImg2 = (ImageView) headView
							.findViewById(R.id.classifition_head_img_2);

					ImageLoaderHelper.getInstance(context).display(headImg2,
							category2.getThumbnail());
					headImg3 = (ImageView) headView
							.findViewById(R.id.classifition_head_img_3);

					ImageLoaderHelper.getInstance(context).display(headImg3,
							category3.getThumbnail());
					headTitle2 = (TextView) headView
							.findViewById(R.id.classifition_head_title_2);
					headTitle2.setText(category2.getName());
					headTitle3 = (TextView) headView
							.findViewById(R.id.classifition_head_title_3);
					headTitle3.setText(category3.getName());
				} else {
					headLayout1 = (LinearLayout) headView
							.findViewById(R.id.lin_head_1);
					headImg1 = (ImageView) headView
							.findViewById(R.id.classifition_head_img_1);
					headLayout2 = (LinearLayout) headView
							.findViewById(R.id.lin_head_2);
					headImg2 = (ImageView) headView
							.findViewById(R.id.classifition_head_img_2);
					headLayout3 = (LinearLayout) headView
							.findViewById(R.id.lin_head_3);
					headImg3 = (ImageView) headView
							.findViewById(R.id.classifition_head_img_3);
					// INVISIBLE hides a slot but keeps its space. With two entries, slots one and
					// two reappear below and slot three stays blank.
					headLayout1.setVisibility(View.INVISIBLE);
					headLayout2.setVisibility(View.INVISIBLE);
					headLayout3.setVisibility(View.INVISIBLE);

					if (headList != null && headList.size() >= 1) {
						headLayout1.setVisibility(View.VISIBLE);
						GoodsCategory category1 = headList
								.get(0);
						headLayout1.setOnClickListener(clickListener);
						ImageLoaderHelper.getInstance(context).display(
								headImg1, category1.getThumbnail());
					}

					if (headList != null && headList.size() >= 2) {
						headLayout2.setVisibility(View.VISIBLE);
						GoodsCategory category2 = headList
								.get(1);
						headLayout2.setOnClickListener(clickListener);
						ImageLoaderHelper.getInstance(context).display(
								headImg2, category2.getThumbnail());
					}

					if (headList != null && headList.size() >= 3) {
						headLayout3.setVisibility(View.VISIBLE);
						GoodsCategory category3 = headList
								.get(2);
						headLayout3.setOnClickListener(clickListener);
						ImageLoaderHelper.getInstance(context).display(
								headImg3, category3.getThumbnail());
					}

					// With no entries the header is removed and headView is cleared, so the next
					// refresh inflates a new one.
					if (headList != null && headList.size() == 0) {
						listView.removeHeaderView(headView);
						headView = null;
					}
				}
				// Redraws the rows after the header has been rebound.
				adapter.notifyDataSetChanged();
			}
		} else {
			// Without a headline there is no header, so the adapter is attached at once.
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		if (loadedMerchantId != AppConfig.merchantId) {
			loadedMerchantId = AppConfig.merchantId;
			getData();
		}

		// The badge shows only for a synced session. For example, a count of 3 shows "3", and 0
		// hides the badge.
		if (SessionState.getInstance().getSynced()) {
			int count = BadgeCounts.getInstance().getCartCount();
			if (count > 0) {
				numView.setText(count + "");
				numView.setVisibility(View.VISIBLE);
			} else {
				numView.setVisibility(View.GONE);
			}
		} else {
			// Outside a synced session the text is reset to "0" and the badge is hidden.
			numView.setText("0");
			numView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
