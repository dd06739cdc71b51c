/*
 * Registration screen that collects phone, verification code, nickname and password, asks the
 * server for an SMS code and posts the sign-up. registGo and sendCode, called through the shared
 * click listener, check their inputs in a fixed order and show a toast for the first failure. Each
 * request has its own flag and handler, so replies arrive separately at RegistResultHandler or
 * RegistSendCodeHandler.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;

import java.util.TreeMap;

public class RegistActivity extends Activity {  
	Context context = this;

	private Button registButton;
	
	private EditText phoneEdit;
	private EditText nickEdit;
	private EditText codeEdit;
	private Button sendButton;	
	private EditText pwdEdit;
	
	boolean sendEnabled = true;		// 发送短信验证码的按钮
	boolean registEnabled = true;	// 注册按钮
	
	View.OnClickListener clickListener = new RegistClickListener(this); 

	/**
	 * Separate handlers keep sign-up replies apart from code-request replies.
	 */
	Handler registHandler = new RegistResultHandler(this);
	Handler sendHandler = new RegistSendCodeHandler(this);
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.regist);
        
        initViews();
    }  
    
    private void initViews() {    	
    	registButton = (Button)findViewById(R.id.regist_go);
    	registButton.setOnClickListener(clickListener);
    	
    	phoneEdit = (EditText)findViewById(R.id.et_phonenumber);
    	codeEdit = (EditText)findViewById(R.id.et_code);
    	sendButton = (Button)findViewById(R.id.btn_send);
    	sendButton.setOnClickListener(clickListener);
    	nickEdit = (EditText)findViewById(R.id.et_nickname);
    	pwdEdit = (EditText)findViewById(R.id.et_pwd);
    }
    
    // 注册
    public void registGo() {
    	String phone = phoneEdit.getText().toString();
    	String code = codeEdit.getText().toString();
    	String nick = nickEdit.getText().toString();
    	String pwd = pwdEdit.getText().toString();

    	// Checks run in order: phone present, phone exactly 11 characters, code present, nickname
    	// present, password at least 6 characters; only the first failure is shown. Example: a
    	// 7-character phone stops at the length check even when the code is also empty.
    	if (phone == null || phone.length() <= 0) {
    		Toast.makeText(context, "手机号码不能为空", Toast.LENGTH_LONG).show();    		
    	} else {
    		if (phone.length() != 11) {
    			Toast.makeText(context, "请输入正确手机号码", Toast.LENGTH_LONG).show();   
    		} else if (code == null || code.length() == 0) {
    			Toast.makeText(context, "验证码不能为空", Toast.LENGTH_LONG).show();  
    		} else if (nick == null || nick.length() <= 0) {
    			Toast.makeText(context, "昵称不能为空", Toast.LENGTH_LONG).show();
    		} else if (pwd == null || pwd.length() < 6) {
    			Toast.makeText(context, "密码不能少于6位", Toast.LENGTH_LONG).show();
    		} else if (registEnabled) {
    			registEnabled = false;
        		
        		String url = ApiUrls.register;
        		TreeMap param = new TreeMap();
        		// The phone number is sent as the user name.
        		param.put("userName", phone);
        		param.put("nickName", nick);
        		param.put("password", pwd);
        		param.put("vcode", code);
        		
        		HttpRequester.sendPost(url, param, registHandler, 2);
    		}    		
    	}
    }
    
    // 获取验证码
    public void sendCode() {
    	String phone = phoneEdit.getText().toString();

    	if (phone == null || phone.length() == 0) {
    		Toast.makeText(context, "手机号码不能为空", Toast.LENGTH_LONG).show();
    	} else {
    		// Only the length is checked, not whether the characters are digits.
    		if (phone.length() != 11) {
    			Toast.makeText(context, "手机号码必须为11位", Toast.LENGTH_LONG).show();
    		} else if (sendEnabled) {    			
	    		String url = ApiUrls.getVcodeRegister;
	    		TreeMap param = new TreeMap();
	    		param.put("mobile", phone);
	    		
	    		HttpRequester.sendPost(url, param, sendHandler, 2);    			
    		}
    	}
    }
    
    @Override
   	public void onResume() {
   		super.onResume();
   		com.umeng.analytics.MobclickAgent.onResume(this);
   	}

   	@Override
   	public void onPause() {
   		super.onPause();
   		com.umeng.analytics.MobclickAgent.onPause(this);
   	}
}
