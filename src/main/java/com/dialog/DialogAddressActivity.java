/*
 * Full-screen confirmation dialog for deleting one saved address taken from the intent. The
 * background, delete and cancel views share an AddressClickListener. On delete, removeAddress
 * posts the address id to the address-remove URL with what 2. AddressHandler then clears the
 * canRemove guard and either closes with a result or shows a toast.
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

import com.bean.MyAddress;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;

import java.util.TreeMap;

/**
 * 地址删除
 */
public class DialogAddressActivity extends Activity{
	
	/**
	 * Taken from the "myAddress" extra. removeAddress reads its id, so it must be present.
	 */
	private MyAddress myAddress;
	Context context = DialogAddressActivity.this;
	private LinearLayout nullView;
	private TextView deleteView,cancelView;
	
	/**
	 * False while a delete is in flight; AddressHandler sets it back to true on every reply.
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
		
		myAddress = (MyAddress) getIntent().getSerializableExtra("myAddress");
		
		nullView = (LinearLayout) findViewById(R.id.dialog_orderdetails_null);
		nullView.setOnClickListener(clickListener);
		deleteView = (TextView) findViewById(R.id.dialog_message_delete);
		deleteView.setOnClickListener(clickListener);
		cancelView = (TextView) findViewById(R.id.dialog_message_cancel);
		cancelView.setOnClickListener(clickListener);
		
	}
	
	/**
	 * Field initialisers run when the object is built, before onCreate, so these already exist
	 * when initViews attaches them.
	 */
	View.OnClickListener clickListener = new AddressClickListener(this);
	Handler handler = new AddressHandler(this);
	
	/**
	 * 按 id 删除，返回结果前不重复提交
	 */
	public void removeAddress(){
		if(canRemove){
			canRemove = false;
			String url = ApiUrls.addrRemove;
			TreeMap<String, Object> params = new TreeMap<String, Object>();
			// The id is sent as a string.
			params.put("id", myAddress.getId()+"");
			HttpRequester.sendPost(url, params, handler, 2);
		}
	}
	
}
