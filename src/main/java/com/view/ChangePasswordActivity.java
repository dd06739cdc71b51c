/*
 * Changes the logged-in user's password. checkTextValue applies the rules: both fields must be
 * filled and at least 6 characters long. changePassword posts the session user id and both
 * passwords to changePass once, and the response goes to ChangePasswordHandler. changePassword
 * does no validation itself, so the rules apply only when checkTextValue is called first.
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

import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

public class ChangePasswordActivity extends Activity {
	Context context = this;
	/**
	 * Cleared by the first request and not reset in this class, so later calls to changePassword
	 * send nothing.
	 */
	boolean canSubmit = true;
	
	private TextView titleBack;
	private TextView titleValue;
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private Button submitButton;

	View.OnClickListener clickListener;
	Handler handler;
	
	public ChangePasswordActivity(){
		super();
		clickListener = new ChangePasswordClickListener(this);
		handler = new ChangePasswordHandler(this);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);
        initViews();
    }
    
    private void initViews() {
        // title back button
        titleBack = (TextView) findViewById(R.id.title_back);
        titleBack.setOnClickListener(clickListener);
        titleBack.setVisibility(View.VISIBLE);
        
        // title text
        titleValue = (TextView) findViewById(R.id.title_value);
        titleValue.setText("修改密码");
        
        oldPwdEdit = (EditText)findViewById(R.id.changepassword_old);
        newPwdEdit = (EditText)findViewById(R.id.changepassword_new);
        
        submitButton = (Button)findViewById(R.id.changepassword_go);
        submitButton.setOnClickListener(clickListener);
    }
    
    /**
     * The else-if chain reports only the first failure. An old password of "abc" shows the
     * too-short toast for the old password, and the new password is not checked. A 6-character
     * value passes.
     */
    public boolean checkTextValue() {
    	boolean result = true;
    	
    	String oldPwd = oldPwdEdit.getText().toString();
    	String newPwd = newPwdEdit.getText().toString();
    	
    	if (oldPwd == null || oldPwd.length() <= 0) {
			Toast.makeText(context, "旧密码不能为空", Toast.LENGTH_LONG).show();
			result = false;
		}else if(oldPwd == null || oldPwd.length() < 6) {
			Toast.makeText(context, "旧密码不能少于6位", Toast.LENGTH_LONG).show();
			result = false;
		}
    	
    	else if (newPwd == null || newPwd.length() <= 0) {
			Toast.makeText(context, "新密码不能为空", Toast.LENGTH_LONG).show();
			result = false;
		}else if(newPwd == null || newPwd.length() < 6) {
			Toast.makeText(context, "新密码不能少于6位", Toast.LENGTH_LONG).show();
			result = false;
		}
    	
    	return result;
    }
    
    public void changePassword() {
    	if (canSubmit == true) {
    		canSubmit = false;
    		String url = ApiUrls.changePass;
	 	   	TreeMap<String, String> params = new TreeMap<String, String>();
	 	   	SessionState session = SessionState.getInstance();
	 	   	// Identifies the user by the session user id, not by the mobile number.
	 	   	params.put("id", "" + session.getUserId());
	 	   	// Reads the fields again instead of reusing the values that checkTextValue checked.
	 	   	// password1 is the old password and password2 the new one.
	 	   	params.put("password1", oldPwdEdit.getText().toString());
	 	   	params.put("password2", newPwdEdit.getText().toString());
	 	   	// The response is handled by ChangePasswordHandler.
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
