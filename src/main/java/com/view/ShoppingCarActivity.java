/*
 * Shows the current user's shopping cart as a ListView of items between an inflated price header
 * and a footer that holds freight, discount and a nested list of priceable entries, with a pay
 * button below. Loading and paying are asynchronous: loadCartData sends a GET answered by
 * loadHandler, and allPay sends a POST answered by payHandler. Both are gated by the one
 * canRequest flag, which nothing in this class sets back to true. Many fields are public, and the
 * handlers and listeners are constructed with this activity as their argument. A successful result
 * from a child screen lowers the cart badge and requests a reload.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.GoodsCarAdapter;
import com.adapter.PriceableAdapter;
import com.bean.BadgeCounts;
import com.bean.CartReply;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

public class ShoppingCarActivity extends Activity {
	/**
	 * Set from this at construction and used as the Context for the inflater and both adapters.
	 */
	Context context = this;
	ListView listView;
	GoodsCarAdapter cartAdapter;
	/**
	 * Raw list that cartAdapter is built over in initViews; it is public, so code outside this
	 * class can reach the same list the adapter shows.
	 */
	public ArrayList cartItems;
	/**
	 * Both handlers are built during field initialisation, before onCreate runs, and each receives
	 * this activity.
	 */
	Handler loadHandler = new ShoppingCarDataHandler(this);
	Handler payHandler = new ShoppingCarPayHandler(this);
	/**
	 * Shared guard: loadCartData and allPay each return without sending while it is false, and
	 * each sets it false before sending. Only one of the two can start a request until it is set
	 * back to true.
	 */
	boolean canRequest = true;
	/**
	 * JSON array text sent as the priceables parameter by allPay; it starts as an empty array.
	 */
	public String priceables = "[]";
	public CartReply goodsCars;
	ListView footerListView;
	/**
	 * Raw list backing priceablesAdapter, which fills the ListView nested inside the footer view.
	 */
	public ArrayList priceableArrayList;
	public PriceableAdapter priceablesAdapter;
	TextView noDataText;
	LinearLayout bottomLayout;
	private TextView titleBack, titleValue, titleOther, titleNum;
	private View footerView, headView;
	private LayoutInflater inflater;
	private com.google.gson.Gson gson;
	public TextView shoppint_head_price, shoppint_footer_freight, shoppint_footer_discount, shoppint_total_price, shopping_pay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.shoppingcar);
		this.initViews();
		this.loadCartData();
	}

	private void initViews() {
		gson = new com.google.gson.Gson();
		cartItems = new ArrayList();
		titleBack = ((TextView) this.findViewById(R.id.title_back));
		titleBack.setText("返回");
		titleBack.setOnClickListener(clickListener);
		titleValue = ((TextView) this.findViewById(R.id.title_value));
		titleValue.setText("购物车");
		titleOther = ((TextView) this.findViewById(R.id.title_other));
		titleOther.setVisibility(View.GONE);
		titleNum = ((TextView) this.findViewById(R.id.title_num));
		titleNum.setVisibility(View.GONE);
		bottomLayout = (LinearLayout) findViewById(R.id.shopping_bottom);
		noDataText = (TextView) findViewById(R.id.shopping_nodata);
		shopping_pay = (TextView) findViewById(R.id.shopping_pay);
		shoppint_total_price = (TextView) findViewById(R.id.shoppint_total_price);
		shopping_pay.setOnClickListener(clickListener);
		listView = (ListView) this.findViewById(R.id.shopping_listview);
		inflater = LayoutInflater.from(context);
		headView = inflater.inflate(R.layout.shoppingcar_head, null);
		footerView = inflater.inflate(R.layout.shoppingcar_footer, null);
		shoppint_head_price = (TextView) headView.findViewById(R.id.shoppint_head_price);
		shoppint_footer_freight = (TextView) footerView.findViewById(R.id.shoppint_footer_freight);
		shoppint_footer_discount = (TextView) footerView.findViewById(R.id.shoppint_footer_discount);
		footerListView = (ListView) footerView.findViewById(R.id.shopping_footer_listview);
		priceableArrayList = new ArrayList();
		priceablesAdapter = new PriceableAdapter(context, R.layout.priceableitem, priceableArrayList);
		footerListView.setAdapter(priceablesAdapter);
		// Header and footer are added before setAdapter, the order older ListView versions
		// require. Because of the header, positions given to the item listeners are one higher
		// than the index in cartItems.
		listView.addHeaderView(headView, null, false);
		listView.addFooterView(footerView, null, false);
		cartAdapter = new GoodsCarAdapter(context, R.layout.shopping_item, cartItems);
		listView.setAdapter(cartAdapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(itemLongClickListener);
	}

	AdapterView.OnItemClickListener itemClickListener = new ShoppingCarItemClickListener(
			this);
	AdapterView.OnItemLongClickListener itemLongClickListener = new ShoppingCarItemLongClickListener(
			this);
	View.OnClickListener clickListener = new ShoppingCarClickListener(this);

	/**
	 * Sends the cart list GET for the current user with a limit of 20 rows, and loadHandler
	 * receives the response. TreeMap keeps the parameters sorted by key, so limit is placed before
	 * userId.
	 */
	private void loadCartData() {
		if (canRequest) {
			canRequest = false;
			String url = ApiUrls.cartList;
			TreeMap<String, String> maps = new TreeMap<String, String>();
			maps.put("userId", ""+SessionState.getInstance().getUserId());
			maps.put("limit", "20");
			HttpRequester.sendGet(url, maps, this.loadHandler, 2);
		}
	}

	/**
	 * Posts the priceables text for the current user to create an order from the cart, and
	 * payHandler takes the response. It is skipped whenever canRequest is false, including right
	 * after a cart load has cleared it.
	 */
	public void allPay() {
		if (canRequest) {
			canRequest = false;
			String url = ApiUrls.orderAddFromCart;
			TreeMap<String, String> maps = new TreeMap<String, String>();
			maps.put("userId", ""+SessionState.getInstance().getUserId());
			maps.put("priceables", priceables);
			HttpRequester.sendPost(url, maps, payHandler,
					2);
		}
	}

	/**
	 * Sets a ListView's height so every row fits without scrolling. Each row is built by getView
	 * with no recycled view and measured, the heights are summed, and then dividers are added.
	 * Example: three rows of 40 px with 1 px dividers give 120 + 1 * 2 = 122 px.
	 */
	final void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			// listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// Passing 0 for both specs means MeasureSpec UNSPECIFIED with size 0, so each row
			// reports its natural height.
			listItem.measure(0, 0);
			// 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight();
			// 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listView.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result of 1 with isSuccess true counts as one cart item gone. The badge count and the
		// stored "cart" value both drop by one, so they stay equal. The reload only runs if
		// canRequest is true again.
		if (resultCode == 1) {
			if (data.getBooleanExtra("isSuccess", false)) {
				BadgeCounts counts = BadgeCounts.getInstance();
				int currentCount = counts.getCartCount();
				counts.setCartCount(currentCount - 1);
				PrefsUtils.putValue(context, "cart", Integer.valueOf(currentCount - 1));
				loadCartData();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On first start onCreate has already sent the request and cleared canRequest, so this call
		// is skipped.
		this.loadCartData();
		// Paired with MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
