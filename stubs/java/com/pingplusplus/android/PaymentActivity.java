// Stand-in for the Ping++ payment screen: pays nothing and answers "fail"; only a test may set payResult otherwise.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
	public static String payResult = "fail";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult).putExtra("error_msg", "").putExtra("extra_msg", ""));
		finish();
	}
}
