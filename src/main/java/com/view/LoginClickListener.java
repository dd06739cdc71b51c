/*
 * Routes clicks on the login screen. The login button calls the activity's loginGo. The register
 * view opens RegistActivity for a result with request code 1. The forgot-password view opens
 * CheckCodeActivity without expecting a result. Other view ids are ignored.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.milatec.hequ.ui.R;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_go:
                activity.loginGo();
                break;
            case R.id.login_regist:
                Intent registIntent = new Intent();
                registIntent.setClass(activity.context, RegistActivity.class);
                activity.startActivityForResult(registIntent, 1);
                break;
            case R.id.login_forgetpwd:
                Intent forgetPwdIntent = new Intent();
                forgetPwdIntent.setClass(activity.context, CheckCodeActivity.class);
                activity.startActivity(forgetPwdIntent);
                break;
            default:
                break;
        }
    }

}
