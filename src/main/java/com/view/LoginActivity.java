/*
 * Signs a user in by phone number and password and then fetches extra user data, sending both
 * requests through HttpRequester to handlers built with this activity. initViews fills the phone
 * field from the saved username preference, and loginGo checks the fields before sending.
 * canRequest is shared by loginGo and getData, so while one request is pending the other sends
 * nothing. When the screen was opened from a push, leaving it by the back key or by result 2 first
 * opens MessageActivity.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

public class LoginActivity extends Activity {

	Context context = this;
	
	private Button loginButton;
	private Button registButton;
	private Button forgetButton;
	
	private EditText phoneEdit;
	private EditText pwdEdit;

	/**
	 * Set from the isFromPush extra, which defaults to false.
	 */
	boolean fromPush;
	
	boolean canRequest = true;

	View.OnClickListener clickListener = new LoginClickListener(this);
	Handler loginHandler = new LoginResultHandler(this);
	Handler userDataHandler = new LoginLaunchHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		initViews();
	}

	private void initViews() {
		Intent intent = getIntent();
		fromPush = intent.getBooleanExtra("isFromPush", false);
		loginButton = (Button) findViewById(R.id.login_go);
		loginButton.setOnClickListener(clickListener);
		registButton = (Button) findViewById(R.id.login_regist);
		registButton.setOnClickListener(clickListener);
		forgetButton = (Button) findViewById(R.id.login_forgetpwd);
		forgetButton.setOnClickListener(clickListener);
		// Prefills the last saved username, or empty text when none is stored.
		String userName = (String) PrefsUtils.getValue(context, "username", "");
		phoneEdit = (EditText) findViewById(R.id.et_phonenumber);
		phoneEdit.setText(userName);
		pwdEdit = (EditText) findViewById(R.id.et_pwd);
	}

	public void loginGo() {
		String phone = phoneEdit.getText().toString();
		String pwd = pwdEdit.getText().toString();
		// The phone is checked first: an empty phone shows one toast, and otherwise a password
		// shorter than 6 characters shows another. For example, "12345" is rejected and "123456"
		// passes.
		if (phone != null && phone.length() > 0) {
			if (pwd == null || pwd.length() < 6) {
				Toast.makeText(context, "密码不能少于6位", Toast.LENGTH_LONG).show();
				return;
			}
		}
		else {
			Toast.makeText(context, "手机号码不能为空", Toast.LENGTH_LONG).show();
			return;
		}
		if (canRequest) {
			canRequest = false;
			String loginUrl = ApiUrls.login;
			TreeMap params = new TreeMap();
			params.put("userName", phone);
			params.put("password", pwd);
			HttpRequester.sendPost(loginUrl, params, loginHandler, 2);
		}
	}

	public void getData() {
		if (canRequest) {
			canRequest = false;
			String indexUrl = ApiUrls.extra;
			SessionState sessionState = SessionState.getInstance();
			TreeMap params = new TreeMap();
			// userId is added only for a synced session; otherwise the request goes out with no
			// parameters.
			if (sessionState.getSynced()) {
				params.put("userId", "" + sessionState.getUserId());
			}
			HttpRequester.sendGet(indexUrl, params, userDataHandler, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Dispatches on resultCode. Only 2 is handled, and any other code leaves the screen open.
		switch(resultCode) {
		case 2:
			if (fromPush) {
				Intent messageIntent = new Intent();
				messageIntent.setClass(context, MessageActivity.class);
				messageIntent.putExtra("isFromPush", true);
				// With NEW_TASK and CLEAR_TOP, an existing MessageActivity in the task is reused
				// and the activities above it are closed.
				messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(messageIntent);
			}
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			if (fromPush) {
				Intent messageIntent = new Intent();
				messageIntent.setClass(context, MessageActivity.class);
				messageIntent.putExtra("isFromPush", true);
				messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(messageIntent);
			}
			finish();
			finish();
			break;
		}
		// Returning false for every key, back included, lets the default key handling run as well.
		return false;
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
