/*
 * Shows one product's details with an image pager, spec choices, a quantity and a delivery
 * address, and sends them to cart and checkout endpoints. onCreate calls initViews, which reads
 * the intent and builds the list with a header and footer. getData then fetches the product, and
 * getMyAddressData runs only for a synced session. Responses come back through the handler fields,
 * and clicks through the listener fields, each built with this activity. Each request method
 * clears its own can… flag before sending, so a repeat call sends nothing until the flag is set
 * true again. In cart mode, opened with a GoodsCar, the two bottom buttons confirm and delete
 * instead of adding and checking out.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.GoodsSpecAdapter;
import com.adapter.ViewPagerAdapter;
import com.bean.BadgeCounts;
import com.bean.GoodsCar;
import com.bean.GoodsEntries;
import com.bean.GoodsImages;
import com.bean.GoodsSpecs;
import com.bean.SkuPrice;
import com.bean.GoodsDetail;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GoodsDetailsActivity extends Activity {

	Context context = this;
	
	/**
	 * Sent as the id of the detail request and as the commodityId of the SKU lookup. It is
	 * replaced by the cart item's commodityId when one is passed in.
	 */
	private String goodsId = "";
	private String title;
	private RelativeLayout titleLayout;
	private TextView titleText;
	private TextView titleBack;
	private TextView titleOther;
	private RelativeLayout viewPagerLayout;
	ViewPager viewPager;
	private TextView joinText;
	private TextView selectText;
	private com.google.gson.Gson gson;
	
	/**
	 * Request gates: each is set false when its request goes out, and the same method sends
	 * nothing while it is false.
	 */
	boolean canLoadDetails = true;
	boolean canLoadAddresses = true;
	boolean canAddToCart = true;
	boolean canChangeSku = true;
	boolean canRemove = true;
	
	/**
	 * Starts true, but initViews always overwrites it from the isFromShoppingCar extra, which
	 * defaults to false. It chooses the labels of the two bottom buttons.
	 */
	boolean fromShoppingCart = true;
	
	private ListView listView;
	
	TextView cartBadge;
	
	private View headView;
	private View footView;
	
	TextView goodsTitle;
	TextView goodsDescription;
	TextView goodsContent;
	TextView statusText;
	TextView addressText;
	private RelativeLayout addressLayout;
	/**
	 * When non-null, its price replaces the product's total price in every cart and checkout
	 * request built here.
	 */
	SkuPrice skuPrice;
	EditText numEdit;
	Button minusButton;
	private Button plusButton;
	
	GoodsCar cartItem;
	
	/**
	 * -1 means no address has been chosen yet. It is sent as-is, and onActivityResult sets it from
	 * the picked address.
	 */
	int addressId = -1;
	
	/**
	 * Only a fallback: initViews replaces it with the display width, which sizes the pager and
	 * each image as a square.
	 */
	private int screenWidth = 720;

	List imageViews;
	
	/**
	 * This same list object is handed to spaceAdapter, so it is changed in place rather than
	 * reassigned, which keeps the adapter showing it.
	 */
	ArrayList specList;
	GoodsSpecAdapter spaceAdapter;
	ArrayList addresses;
	
	boolean openCartAfterAdd = false;
	
	GoodsDetail goods;
 	
	private WindowManager windowManager;

	ViewPagerAdapter pagerAdapter;

	private ViewGroup viewGroup;
	/**
	 * One dot per pager image, in the same order as imageViews, built only when there are at least
	 * two images.
	 */
	ImageView[] dots;
	private ImageView dot;

	/**
	 * Each handler receives the response of the request method that passes it to HttpRequester:
	 * dataHandler for getData, addressHandler for getMyAddressData, and so on.
	 */
	Handler dataHandler = new GoodsDetailsHandler(this);
	Handler addressHandler = new GoodsAddressHandler(this);
	Handler joinHandler = new AddToCartHandler(this);
	Handler updateHandler = new EditGoodsHandler(this);
	Handler removeHandler = new DeleteGoodsHandler(this);
	AdapterView.OnItemClickListener itemClickListener = new GoodsSpecsItemClickListener(this);
	View.OnClickListener clickListener = new GoodsDetailsClickListener(this);
	ViewPager.OnPageChangeListener pageChangeListener = new GoodsPageChangeListener(this);
	Handler skuHandler = new GoodsPriceHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goodsdetails);
		// initViews must run before getData, since it sets goodsId, which getData sends.
		initViews();
		getData();
		// Addresses are fetched only for a synced session, because the request carries the
		// session's user id.
		if (SessionState.getInstance().getSynced()) {
			getMyAddressData();
		}
	}
	
	private void initViews() {
		Intent intent = getIntent();
		goodsId = intent.getStringExtra("id");
		gson = new com.google.gson.Gson();
		title = intent.getStringExtra("title");
		// Cart mode also needs the goodsCar extra, because upDateGoods and removeGoods read
		// cartItem.id.
		fromShoppingCart = intent.getBooleanExtra("isFromShoppingCar", false);
		cartItem = (GoodsCar) intent.getSerializableExtra("goodsCar");
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		// An item passed from the cart wins over the id and title extras. For example, a cart item
		// with commodityId 57 makes goodsId "57".
		if (cartItem != null) {
			goodsId = "" + cartItem.commodityId;
			title = cartItem.commodityName;
		}
		titleBack = (TextView) findViewById(R.id.title_back);
		titleBack.setOnClickListener(clickListener);
		titleText = (TextView) findViewById(R.id.title_value);
		titleText.setText(title);
		titleOther = (TextView) findViewById(R.id.title_other);
		titleOther.setVisibility(View.VISIBLE);
		titleLayout = (RelativeLayout) findViewById(R.id.rv);
		titleLayout.setOnClickListener(clickListener);
		cartBadge = (TextView) findViewById(R.id.title_num);
		LayoutInflater inflater = LayoutInflater.from(context);
		headView = inflater.inflate(R.layout.goodsdetails_head, null);
		viewPagerLayout = (RelativeLayout) headView.findViewById(R.id.goodsdetails_rl_viewpager);
		// Width and height both equal the screen width, so the pager area is square.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth);
		viewPagerLayout.setLayoutParams(params);
		goodsTitle = (TextView) headView.findViewById(R.id.goods_details_title);
		goodsContent = (TextView) headView.findViewById(R.id.goods_details_content);
		goodsDescription = (TextView) headView.findViewById(R.id.goods_details_description);
		minusButton = (Button) headView.findViewById(R.id.goods_details_addition);
		statusText = (TextView) headView.findViewById(R.id.goods_details_status);
		minusButton.setOnClickListener(clickListener);
		numEdit = (EditText) headView.findViewById(R.id.goods_details_num);
		plusButton = (Button) headView.findViewById(R.id.goodsdetails_subtraction);
		plusButton.setOnClickListener(clickListener);
		footView = inflater.inflate(R.layout.goodsdetails_foot, null);
		addressLayout = (RelativeLayout) footView.findViewById(R.id.goodsdetails_address);
		addressText = (TextView) footView.findViewById(R.id.goods_details_address);
		addressLayout.setOnClickListener(clickListener);
		listView = (ListView) findViewById(R.id.space);
		// Header and footer are added as non-selectable, so item clicks come only from spec rows.
		// The positions given to the listener still count the header as position 0.
		listView.addHeaderView(headView, null, false);
		listView.addFooterView(footView, null, false);
		specList = new ArrayList();
		spaceAdapter = new GoodsSpecAdapter(context, R.layout.space_item, specList);
		listView.setAdapter(spaceAdapter);
		listView.setOnItemClickListener(itemClickListener);

		joinText = (TextView) findViewById(R.id.goodsdetails_join);
		selectText = (TextView) findViewById(R.id.goodsdetails_select);
		if (fromShoppingCart) {
			joinText.setText("确定");
			selectText.setText("删除");
		}
		else {
			joinText.setText("加入购物车，继续购买");
			selectText.setText("立即结账");
		}
		joinText.setOnClickListener(clickListener);
		selectText.setOnClickListener(clickListener);
		viewPager = (ViewPager) headView.findViewById(R.id.goodsdetails_viewpager);

		imageViews = new ArrayList();
	}

	public void getData() {
		if (canLoadDetails) {
			canLoadDetails = false;
			String indexUrl = ApiUrls.commodityDetail;
			TreeMap params = new TreeMap();
			params.put("id", goodsId);
			HttpRequester.sendGet(indexUrl, params, dataHandler, 2);
		}
	}
	
	public void getMyAddressData() {
		if (canLoadAddresses) {
			canLoadAddresses = false;
			String filterUrl = ApiUrls.addrList;
			TreeMap params = new TreeMap();
			params.put("userId", "" + SessionState.getInstance().getUserId());
			// Sends a limit of 20, and no further pages are requested here.
			params.put("limit", "20");
			HttpRequester.sendGet(filterUrl, params, addressHandler, 2);
		}
	}
	
	public void joinShoppingCar() {
		if (canAddToCart) {
			canAddToCart = false;
			String indexUrl = ApiUrls.cartAdd;
			TreeMap params = new TreeMap();
			params.put("userId", "" + SessionState.getInstance().getUserId());
			params.put("commodityId", "" + goods.getId());
			// total is the raw text of the quantity field, sent without parsing.
			params.put("total", numEdit.getText().toString());
			params.put("addressId", "" + addressId);
			// The looked-up SKU price replaces the goods total before it is sent. This
			// changes goods itself, not only the request.
			if (skuPrice != null) {
				goods.setTotalPrice(skuPrice.price);
			}
			params.put("price", "" + goods.getTotalPrice());
			params.put("info", getInfo(specList));
			HttpRequester.sendPost(indexUrl, params, joinHandler, 2);
		}
	}
	
	// Joins the ids of the selected entries of all specs with commas.
	public String getInfo(ArrayList goodsSpecs) {
		String info = "";
		int size = goodsSpecs.size();
		// Example: a colour spec with entry 4 selected and a size spec with entry 9 selected give
		// "4,9". A comma goes before each selected id of every spec after the first.
		for (int i = 0; i < size; i ++) {
			GoodsSpecs goodsSpec = (GoodsSpecs) goodsSpecs.get(i);
			ArrayList entries = goodsSpec.getArrayList();
			int entrySize = entries.size();
			for (int j = 0; j < entrySize; j ++) {
				GoodsEntries entry = (GoodsEntries) entries.get(j);
				if (entry.isSelect()) {
					if (i != 0) {
						info += ",";
					}
					info = info + entry.getId();
				}
			}
		}
		return info;
	}

	public void upDateGoods() {
		// Shares the canChangeSku gate with changeSku but does not clear it, so an update is
		// skipped while an SKU lookup is still pending. Needs cartItem, so it works only in cart
		// mode.
		if (canChangeSku) {
			String indexUrl = ApiUrls.cartUpdate;
			TreeMap params = new TreeMap();
			params.put("id", cartItem.id + "");
			params.put("total", numEdit.getText().toString());
			params.put("addressId", addressId + "");
			if (skuPrice != null) {
				goods.setTotalPrice(skuPrice.price);
			}
			params.put("price", goods.getTotalPrice() + "");
			// Builds info with the same loop as getInfo, so both give the same string for one
			// specList.
			int size = specList.size();
			String info = "";
			for (int i = 0; i < size; i ++) {
				GoodsSpecs goodsSpec = (GoodsSpecs) specList.get(i);
				ArrayList entries = goodsSpec.getArrayList();
				int entrySize = entries.size();
				for (int j = 0; j < entrySize; j ++) {
					GoodsEntries entry = (GoodsEntries) entries.get(j);
					if (entry.isSelect()) {
						if (i != 0) {
							info += ",";
						}
						info = info + entry.getId();
					}
				}
			}
			params.put("info", "" + info);
			HttpRequester.sendPost(indexUrl, params, updateHandler, 2);
		}
	}

	/**
	 * Builds the same fields as joinShoppingCar but returns them instead of sending them. Like
	 * joinShoppingCar, it also writes the SKU price into goods.
	 */
	public Map getCheckoutParams() {
		Map params = new HashMap();
		params.put("userId", "" + SessionState.getInstance().getUserId());
		params.put("commodityId", "" + goods.getId());
		params.put("total", numEdit.getText().toString());
		params.put("addressId", "" + addressId);
		if (skuPrice != null) {
			goods.setTotalPrice(skuPrice.price);
		}
		params.put("price", "" + goods.getTotalPrice());
		int size = specList.size();
		String info = "";
		for (int i = 0; i < size; i ++) {
			GoodsSpecs goodsSpec = (GoodsSpecs) specList.get(i);
			ArrayList entries = goodsSpec.getArrayList();
			int entrySize = entries.size();
			for (int j = 0; j < entrySize; j ++) {
				GoodsEntries entry = (GoodsEntries) entries.get(j);
				if (entry.isSelect()) {
					if (i != 0) {
						info += ",";
					}
					info = info + entry.getId();
				}
			}
		}
		params.put("info", info);
		return params;
	}

	/**
	 * Requires cartItem, which is set only when the goodsCar extra was given.
	 */
	public void removeGoods() {
		if (canRemove) {
			canRemove = false;
			String indexUrl = ApiUrls.cartRemove;
			TreeMap params = new TreeMap();
			params.put("id", "" + cartItem.id);
			HttpRequester.sendPost(indexUrl, params, removeHandler, 2);
		}
	}
	
	/**
	 * Returns true only when every spec has at least one selected entry and an address is shown.
	 * With no specs, it goes straight to the address check. The first spec without a selection is
	 * named in a toast, and the check stops there.
	 */
	public boolean isFinishSpace() {
		int specSize = specList.size();
		if (specSize > 0) {
			for (int i = 0; i < specSize; i ++) {
				GoodsSpecs goodsSpec = (GoodsSpecs) specList.get(i);
				ArrayList entries = goodsSpec.getArrayList();
				int entrySize = entries.size();
				boolean isSelected = false;
				for (int j = 0; j < entrySize; j ++) {
					GoodsEntries entry = (GoodsEntries) entries.get(j);
					if (entry.isSelect()) {
						isSelected = true;
						break;
					}
				}
				if (!isSelected) {
					Toast.makeText(context, "请选择" + goodsSpec.getName(), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}
		// The address is judged by the footer text, which onActivityResult fills with the chosen
		// address.
		String address = addressText.getText().toString();
		if (address == null || address.length() <= 0) {
			Toast.makeText(context, "请选择收货地址", Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	/**
	 * Rebuilds the image views from goods, clearing the old ones first so that a reload does not
	 * add duplicates.
	 */
	final void showImages() {
		imageViews.clear();
		ArrayList images = goods.getImages();
		int size = images.size();
		if (size > 0) {
			for (int i = 0; i < size; i ++) {
				GoodsImages image = (GoodsImages) images.get(i);
				ImageView imageView = new ImageView(getApplicationContext());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth);
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// The placeholder shows until the loader replaces it with the downloaded image.
				imageView.setImageResource(R.drawable.no_pic);
				ImageLoaderHelper.getInstance(context).display(imageView, image.getImage());
				imageViews.add(imageView);
			}
		}
		viewGroup = (ViewGroup) headView.findViewById(R.id.viewGroup);
		viewGroup.removeAllViews();
		// A single image gets no dots. With three images, three dots are added: the first dark and
		// the other two white.
		if (imageViews.size() > 1) {
			dots = new ImageView[imageViews.size()];
			for (int i = 0; i < imageViews.size(); i ++) {
				dot = new ImageView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
				params.setMargins(10, 40, 0, 0);
				dot.setLayoutParams(params);
				dots[i] = dot;
				if (i == 0) {
					dots[i].setBackgroundResource(R.drawable.dark_dot);
				}
				else {
					dots[i].setBackgroundResource(R.drawable.white_dot);
				}
				viewGroup.addView(dots[i]);
			}
		}
	}
	
	/**
	 * Asks the server for the price of the current spec selection. canChangeSku stays false
	 * meanwhile, which also blocks upDateGoods.
	 */
	public void changeSku() {
		if (canChangeSku) {
			canChangeSku = false;
			String filterUrl = ApiUrls.commoditySku;
			TreeMap params = new TreeMap();
			params.put("commodityId", "" + goodsId);
			params.put("info", getInfo(specList));
			HttpRequester.sendGet(filterUrl, params, skuHandler, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatches on resultCode, not requestCode: 2 brings back chosen specs and 3 brings back
		// a chosen address.
		switch(resultCode) {
		case 2:
			// This clears the field. The local declared next shadows it, so the field is then
			// reached as this.specList.
			specList.clear();
			ArrayList specList = (ArrayList) data.getSerializableExtra("GoodsSpecs");
			this.specList.addAll(specList);
			spaceAdapter.notifyDataSetChanged();
			// A new spec selection triggers a fresh SKU price lookup.
			changeSku();
			break;
		case 3:
			// A result without addressId sets it back to -1.
			addressId = data.getIntExtra("addressId", -1);
			String address = data.getStringExtra("address");
			addressText.setText(address);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no synced session, the badge is left as it was.
		if (SessionState.getInstance().getSynced()) {
			int badge = BadgeCounts.getInstance().getCartCount();
			if (badge > 0) {
				cartBadge.setText("" + badge);
				cartBadge.setVisibility(View.VISIBLE);
			}
			else {
				cartBadge.setVisibility(View.GONE);
			}
		}
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
