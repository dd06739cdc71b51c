/*
 * Lets the user pick how to pay for an order whose number arrives as the "data" extra, then posts
 * the payment request. initViews reads that number, sets up the title bar, fills payWays with two
 * fixed options through loadPayWays and binds them to a list, while the shared listeners and
 * PayHandler handle taps and responses. pay looks for the first selected row to choose the "wx" or
 * "after" type, and canPay lets only one request go out. onActivityResult turns a returned payment
 * result into a dialog through showMsg.
 */
package com.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bean.PayWay;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 完成支付界面
 */
public class PayWaysActivity extends Activity {
	/**
	 * PayWaysActivity: payWays holds the PayWay options. The name is the label, the
	 * description is shown under it, and selected marks the chosen row.
	 */
	Context context = this;

	private TextView titleBackView;
	private TextView titleValueView;
	private TextView titleOtherView;
	private TextView titleNumView;
	
	/**
	 * Row order matters: index 0 is WeChat Pay and index 1 is cash on delivery. pay maps the
	 * primary row's index to the request type.
	 */
	ArrayList payWays;
	com.adapter.PayWayAdapter adapter;
	private ListView listView;
	private TextView selectView;
	
	/**
	 * Order number from the launching intent's "data" extra; sent as the "number" parameter in
	 * pay.
	 */
	private String number;
	
	/**
	 * Send gate: pay clears it before posting, so later calls do nothing while it stays false.
	 */
	boolean canPay = true;
	Handler handler = new PayHandler(this);	
	
	View.OnClickListener clickListener = new PayWaysClickListener(this);
	AdapterView.OnItemClickListener itemClickListener = new PayWaysItemClickListener(this);	
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.payways);
        
        initViews();
    }  
    
    private void initViews() {
    	Intent intent = getIntent();
    	number = intent.getStringExtra("data");
    	
    	// 标题栏
        titleBackView = (TextView)findViewById(R.id.title_back);
        titleBackView.setVisibility(View.VISIBLE);
        titleBackView.setOnClickListener(clickListener);
        titleValueView = (TextView)findViewById(R.id.title_value);
        titleValueView.setText("选择支付方式");
        titleOtherView = (TextView)findViewById(R.id.title_other);
        titleOtherView.setVisibility(View.GONE);
        titleOtherView.setOnClickListener(clickListener);
        titleNumView = (TextView)findViewById(R.id.title_num);
        titleNumView.setVisibility(View.GONE);
        
        payWays = new ArrayList();
        selectView = (TextView)findViewById(R.id.payways_selsect);
        selectView.setOnClickListener(clickListener);
        // payWays is filled here, before the adapter is built on the same list.
        loadPayWays();
        listView = (ListView)findViewById(R.id.payways_listview);
        adapter = new com.adapter.PayWayAdapter(context, R.layout.payways_item, payWays);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }
    
    private void loadPayWays() {
    	PayWay wei = new PayWay();
    	wei.setName("微信支付");
    	wei.setDescription("使用微信支付");
    	// The first row starts selected, so pay sends "wx" until the selection changes.
    	wei.setSelected(true);
    	payWays.add(wei);
    	
    	PayWay cod = new PayWay();
    	cod.setName("货到付款");
    	cod.setDescription("在收到货后付款");
    	cod.setSelected(false);
    	payWays.add(cod);
    }
    
    /**
     * Only the first selected row counts. If that row is index 0 the type is "wx"; any other
     * selected row, or no selection at all, gives "after". Example: selections [false, true] stop
     * at i=1 with payByWeixin still false.
     */
    public void pay() {
    	boolean payByWeixin = false;
    	int count = payWays.size();
    	for(int i = 0; i < count; ++i) {
    		if (((PayWay)payWays.get(i)).getSelected()) {
    			if (i == 0) {
    				payByWeixin = true;
    			}
    			break;
    		}
    	}

       	if (canPay) {
       		canPay = false;
       		String url = ApiUrls.orderPay;
    		TreeMap param = new TreeMap();
    		// The user id is turned into a string by concatenation; TreeMap keeps the parameters
    		// ordered by key.
    		param.put("userId", SessionState.getInstance().getUserId() + "");
    		param.put("number", number);
    		
    		if (payByWeixin) {
    			param.put("type", "wx");
    		} else {
    			param.put("type", "after");
    		}
    		// The response is delivered to handler, the PayHandler bound to this activity.
    		HttpRequester.sendPost(url, param, handler, 2);
       	}
    }
     
    /**
     * Joins title, msg1 and msg2 with newlines, skipping empty parts, then compares the whole
     * string with the known result codes. A code only matches when both messages are empty:
     * "success" with msg1 "x" becomes "success\nx" and shows no dialog. msg1 and msg2 are
     * dereferenced, so they must not be null.
     */
    public void showMsg(String title, String msg1, String msg2) {
            String result = title;
            if (msg1.length() != 0){
            result += "\n" + msg1;
            }
            if (msg2.length() != 0){
            result += "\n" + msg2;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("支付提示");
            if (result.equals("success")) {            	
            	builder.setMessage("支付成功");
            	// Success and failure use different dialog listeners; "cancel" shows nothing, and
            	// any unrecognised string falls through with no dialog.
            	builder.setPositiveButton("确定", new PayWaysDialogClickListener(this));
            	builder.create().show();
            } else if (result.equals("fail")) {
            	builder.setMessage("支付失败");
            	builder.setPositiveButton("确定", new PayWaysLeaveListener(this));
            	builder.create().show();
            } else if (result.equals("cancel")) {
            	// 用户取消支付时不提示
            } else if (result.equals("invalid")) {
            	builder.setMessage("您未安装微信，请先安装");
            	// A null listener makes the button only close the dialog.
            	builder.setPositiveButton("确定", null);
            	builder.create().show();
            }
    }
     
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     
    //处理交易结果
            if (requestCode == 1) {
                    // Only request code 1 is handled; the result string comes from the
                    // "pay_result" extra and goes to showMsg together with the two message extras.
                    if (resultCode == Activity.RESULT_OK) {
                            String result = data.getExtras().getString("pay_result");
                            /* 传过来的值
                             * success：代表成功
                             * fail：代表交易失败
                             * cancel：代表用户中途取消
                             * invalid：代表没有安装支付控件
                             */
                            showMsg(result, data.getExtras().getString("error_msg"), data.getExtras().getString("extra_msg"));
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        //交易取消
                            System.out.println("User canceled");
                    }
            }
    }
     
   @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent can track time spent on this screen.
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

}
