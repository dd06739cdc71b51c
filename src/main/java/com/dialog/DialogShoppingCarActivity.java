/*
 * Full-screen confirmation dialog for removing one shopping cart entry, read from the goodsCar
 * extra. Background, delete and cancel clicks go to a ShoppingCarClickListener. removeGoods posts
 * the entry id to the cart-remove URL with what 2 for ShoppingCarHandler.
 */
package com.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.GoodsCar;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;

import java.util.TreeMap;

public class DialogShoppingCarActivity extends Activity{
	
	private GoodsCar goodsCar;
	Context context = DialogShoppingCarActivity.this;
	private LinearLayout nullView;
	private TextView deleteView,cancelView;
	
	/**
	 * Set to false when a removal is sent. Later removes are ignored until something sets it back
	 * to true.
	 */
	boolean canRemove = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogmessage);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		
		initViews();
	}
	
	private void initViews(){
		
		// Taken from the "goodsCar" extra. removeGoods reads its id, so it must be present.
		goodsCar = (GoodsCar) getIntent().getSerializableExtra("goodsCar");
		
		nullView = (LinearLayout) findViewById(R.id.dialog_orderdetails_null);
		nullView.setOnClickListener(clickListener);
		deleteView = (TextView) findViewById(R.id.dialog_message_delete);
		deleteView.setOnClickListener(clickListener);
		cancelView = (TextView) findViewById(R.id.dialog_message_cancel);
		cancelView.setOnClickListener(clickListener);
		
	}
	
	/**
	 * Built at construction, before onCreate, so initViews can attach them.
	 */
	View.OnClickListener clickListener = new ShoppingCarClickListener(this);
	Handler handler = new ShoppingCarHandler(this);
	
	/**
	 * 按 id 删除，返回结果前不重复提交
	 */
	public void removeGoods(){
		if(canRemove){
			canRemove = false;
			String url = ApiUrls.cartRemove;
			TreeMap<String, Object> params = new TreeMap<String, Object>();
			// id is read directly as a field and sent as a string.
			params.put("id", goodsCar.id+"");
			HttpRequester.sendPost(url, params, handler, 2);
		}
	}
	
}
