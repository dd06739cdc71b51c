/*
 * Runs a phone-verification screen: one action requests a code for the entered number, and another
 * submits the number with the code to be checked. sendCode and verifyCode apply the same phone
 * checks in the same order, and the first failed check shows a toast and stops. sendCode posts
 * only the phone number, and verifyCode sends the phone and the code in a GET request. Each reply
 * goes to its own handler. Two boolean flags are cleared as each request goes out and block
 * further sends of that kind while they stay false.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.comm.ApiUrls;
import com.comm.CommonUtils;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

public class CheckCodeActivity extends Activity {
	private TextView backView;
	private Button forgetPwdButton;
	private Button goButton;

	EditText phoneEdit;
	EditText codeEdit;

	/**
	 * Captured at construction and used as the Context for every toast on this screen.
	 */
	Context context = this;
	/**
	 * Starts true so the first valid tap on the send action goes out.
	 */
	boolean codeSendable = true;
	/**
	 * Gates verifyCode. It is cleared as each check request goes out, so repeated taps send nothing
	 * until it is set true again.
	 */
	boolean canVerifyCode = true;

	// 控件点击事件
	View.OnClickListener clickListener = new CheckCodeClickListener(this);
	// 发送验证码处理
	Handler sendCodeHandler = new CheckCodeSendHandler(this);
	// 校验验证码处理
	Handler verifyHandler = new CheckCodeVerifyHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findViewById call looks inside
		// it.
		setContentView(R.layout.checkcode);
		initViews();
	}

	private void initViews() {
		backView = (TextView) findViewById(R.id.checkcode_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(clickListener);

		phoneEdit = (EditText) findViewById(R.id.checkcode_phonenumber);
		codeEdit = (EditText) findViewById(R.id.checkcode_code);
		forgetPwdButton = (Button) findViewById(R.id.checkcode_forgetpwd);
		forgetPwdButton.setOnClickListener(clickListener);

		goButton = (Button) findViewById(R.id.checkcode_go);
		goButton.setOnClickListener(clickListener);
	}

	/**
	 * 发送验证码至手机
	 */
	public void sendCode() {
		// An empty field yields an empty string, so the length check catches it before
		// isPhoneNumber is called.
		String phone = phoneEdit.getText().toString();
		if (phone == null || phone.length() == 0) {
			Toast.makeText(context, "手机号码不能为空", Toast.LENGTH_LONG).show();
		} else if (!CommonUtils.isPhoneNumber(phone)) {
			Toast.makeText(context, "手机号码格式不对", Toast.LENGTH_LONG).show();
		} else {
			// Cleared on sending and set again by the reply, so repeated taps send one request.
			if (codeSendable) {
				codeSendable = false;
				String url = ApiUrls.getVcode;
				// TreeMap keeps the parameters sorted by key before they are handed to
				// HttpRequester.
				TreeMap<String, String> params = new TreeMap<String, String>();
				params.put("mobile", phone);
				HttpRequester
						.sendPost(url, params, sendCodeHandler, 2);
			}
		}
	}

	/**
	 * 校验验证码
	 */
	public void verifyCode() {
		String phone = phoneEdit.getText().toString();
		// The code is read before any check, but it is only tested after the phone has passed both
		// of its checks.
		String code = codeEdit.getText().toString();
		if (phone == null || phone.length() == 0) {
			Toast.makeText(context, "手机号码不能为空", Toast.LENGTH_LONG).show();
		} else if (!CommonUtils.isPhoneNumber(phone)) {
			Toast.makeText(context, "手机号码格式不对", Toast.LENGTH_LONG).show();
		} else if (code == null || code.length() == 0) {
			Toast.makeText(context, "验证码不能为空", Toast.LENGTH_LONG).show();
		} else {
			if (canVerifyCode) {
				canVerifyCode = false;
				String url = ApiUrls.checkVcode;
				TreeMap<String, String> params = new TreeMap<String, String>();
				params.put("mobile", phone);
				params.put("vcode", code);

				// The last argument is the message type passed to verifyHandler, the same type
				// sendCode uses.
				HttpRequester.sendGet(url, params, verifyHandler, 2);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with onPause so the analytics library sees the screen's visible span.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
