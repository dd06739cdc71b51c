/*
 * Full-screen confirmation dialog for deleting one message, read from the messagessub extra.
 * Background, delete and cancel clicks go to a MessageClickListener. Delete calls removeMsg, which
 * posts the message id to the message-remove URL with what 2, and MessageHandler handles the
 * reply.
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

import com.bean.Messagessub;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;

import java.util.TreeMap;

public class DialogMessageActivity extends Activity{
	
	/**
	 * Must be present, because removeMsg reads its id.
	 */
	private Messagessub message;
	Context context = DialogMessageActivity.this;
	private LinearLayout nullView;
	private TextView deleteView,cancelView;
	
	/**
	 * Blocks a second delete until MessageHandler receives a reply and sets it back to true.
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
		
		message = (Messagessub) getIntent().getSerializableExtra("messagessub");
		
		nullView = (LinearLayout) findViewById(R.id.dialog_orderdetails_null);
		nullView.setOnClickListener(clickListener);
		deleteView = (TextView) findViewById(R.id.dialog_message_delete);
		deleteView.setOnClickListener(clickListener);
		cancelView = (TextView) findViewById(R.id.dialog_message_cancel);
		cancelView.setOnClickListener(clickListener);
		
	}
	
	/**
	 * Built at construction, before onCreate, so initViews can attach these views' listener.
	 */
	View.OnClickListener clickListener = new MessageClickListener(this);
	Handler handler = new MessageHandler(this);
	/**
	 * 按 id 删除，返回结果前不重复提交
	 */
	public void removeMsg(){
		if(canRemove){
			canRemove=false;
			String url = ApiUrls.msgRemove;
			TreeMap<String, Object> params = new TreeMap<String, Object>();
			// The id is sent as a string.
			params.put("id", message.getId()+"");
			HttpRequester.sendPost(url, params, handler, 2);
		}
	}
}
