/*
 * Last step of a password reset. The mobile number and verification code arrive as intent extras,
 * and the user types a new password. setChangePwd checks only that the password is not empty, then
 * posts mobile, vcode and password to updatePass once. The response goes to ChangePwdHandler.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

public class ChangePwdActivity extends Activity {
	Context context = this;
	boolean canSubmit = true;
	
	private TextView titleBack;
	private EditText pwdEdit;
	private Button submitButton;
	
	/**
	 * Taken from the "mobile" and "vcode" extras and sent unchanged. The screen never shows or
	 * edits them.
	 */
	private String mobile;
	private String vcode;
	
	Handler handler;
	View.OnClickListener clickListener;
	
	public ChangePwdActivity(){
		super();
		handler = new ChangePwdHandler(this);
		clickListener = new ChangePwdClickListener(this);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepwd);
        initViews();
    }
    
    private void initViews() {
    	Intent intent = getIntent();
    	mobile = intent.getStringExtra("mobile");
    	vcode = intent.getStringExtra("vcode");
    	
        // title back button
        titleBack = (TextView) findViewById(R.id.changepwd_back);
        titleBack.setOnClickListener(clickListener);
        
        pwdEdit = (EditText)findViewById(R.id.changepwd_pwd);
        
        submitButton = (Button)findViewById(R.id.changepwd_go);
        submitButton.setOnClickListener(clickListener);
    }
    
    public void setChangePwd() {
    	String pwdstr = pwdEdit.getText().toString();
    	// The only check is for an empty field. Unlike ChangePasswordActivity, no minimum length
    	// is applied here.
    	if (pwdstr == null || pwdstr.length() == 0) {
    		Toast.makeText(context, "新密码不能为空", Toast.LENGTH_LONG).show();
    		return;
    	}
    	
    	// A second tap after a request has been sent is ignored without any message.
    	if (canSubmit == true) {
    		canSubmit = false;
    		
    		String url = ApiUrls.updatePass;
	 	   	TreeMap<String, String> params = new TreeMap<String, String>();
	 	   	params.put("mobile", mobile);
	 	   	params.put("vcode", vcode);
	 	   	params.put("password", pwdstr);
	 	   	// The response is handled by ChangePwdHandler.
	 	   	HttpRequester.sendPost(url, params, handler, 2);
    	}
    }
	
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
