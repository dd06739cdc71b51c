package com.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.Priceable;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;
import com.view.ShoppingCarActivity;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 功能  梯度优惠适配器
 */
public class PriceableAdapter extends ArrayAdapter {

	Context context;
	private com.google.gson.Gson gson;

	public PriceableAdapter(Context context, int textViewResourceId,
			ArrayList objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		gson = new com.google.gson.Gson();
	}

	/**
	 * All views are used without null checks, so priceableitem must define every id looked up
	 * here.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.priceableitem, null);
		}
		final Priceable item = (Priceable) getItem(position);

		ImageView imgView = (ImageView) convertView
				.findViewById(R.id.priceable_item_img);
		// open decides whether the check image shows. INVISIBLE keeps its space, so rows stay
		// aligned. selected picks check_on or check_off.
		if (item.open) {
			imgView.setVisibility(View.VISIBLE);
		} else {
			imgView.setVisibility(View.INVISIBLE);
		}
		if (item.selected) {
			imgView.setImageResource(R.drawable.check_on);
		} else {
			imgView.setImageResource(R.drawable.check_off);
		}
		// A new listener is attached on every bind, so it refers to the item now shown in this
		// recycled row.
		imgView.setOnClickListener(new PriceableSelectListener(this,item,imgView));
		TextView valueView = (TextView) convertView
				.findViewById(R.id.priceable_item_title);
		valueView.setText(item.title);
		TextView nameView = (TextView) convertView
				.findViewById(R.id.priceable_item_name);
		nameView.setText(item.name);
		TextView discountView = (TextView) convertView
				.findViewById(R.id.priceable_item_discount);
		discountView.setText("减￥" + item.value);
		return convertView;
	}

	/**
	 * requesting is true while no request is outstanding. requestPriceables clears it, and the
	 * handler sets it back on any reply, so taps in between send nothing.
	 */
	Handler handler = new PriceableHandler(this);
	boolean requesting = true;
	public void requestPriceables() {
		if (requesting) {
			requesting = false;
			String url = ApiUrls.cartList;
			TreeMap<String, String> params = new TreeMap<String, String>();
			SessionState session = SessionState.getInstance();
			params.put("userId", session.getUserId() + "");
			String priceables =  buildPriceablesJson();
			params.put("priceables",priceables);
			// limit is always sent as "20".
			params.put("limit", 20 + "");
			HttpRequester.sendGet(url, params, handler,
					2);
		}
	}

	Priceable selectedItem ;
	/**
	 * Builds a JSON array from the selected items in the activity's priceableArrayList and also
	 * stores it in the activity's priceables field. With none selected the result is "[]".
	 */
	public String buildPriceablesJson() {
		ArrayList<Priceable> dataList=((ShoppingCarActivity)context).priceableArrayList;
		StringBuffer s = new StringBuffer();
		s.append("[");
		// needsComma turns true after the first element is written, so commas fall only between
		// elements.
		boolean needsComma = false;
		for (int index = 0; index < dataList.size(); index++) {
			Priceable item = dataList.get(index);
			if (!item.selected) {
				continue;
			}
			if (needsComma) {
				s.append(",");
			}
			needsComma = true;
			 String  info = itemToJson(item);
			 s.append(info);
		}
		s.append("]");
		((ShoppingCarActivity)context).priceables=s.toString();
		return s.toString();
	}

	/**
	 * Writes {"type":"<type>","value":"<value>"}. Both values are concatenated as text
	 * inside quotes.
	 */
	public String itemToJson(Priceable item) {
		StringBuffer s = new StringBuffer();
		s.append("{");
		s.append("\"type\":" + "\"" + item.type+ "\"");
		s.append(",\"value\":" + "\""  + item.value  + "\"");
		s.append("}");
		return s.toString();
	}
}
