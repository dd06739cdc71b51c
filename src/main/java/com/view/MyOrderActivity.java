package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.OrderAdapter;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Shows the items of one order, fetched by the "id" extra.
 */
public class MyOrderActivity extends Activity {

    Context context = this;
    String orderNumber;
    boolean canLoad = true;
    private TextView backButton;
    private TextView titleText;
    private TextView otherText;
    private TextView titleNum;
    private ImageView titleImage;
    private ListView listView;
    private String orderId;
    ArrayList orderItems;
    OrderAdapter adapter;
    int payStatus;

    Handler handler = new MyOrderDataHandler(MyOrderActivity.this);
    AdapterView.OnItemClickListener itemClickListener = new MyOrderItemClickListener(MyOrderActivity.this);
    View.OnClickListener backClickListener = new MyOrderClickListener(MyOrderActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myorder);

        initView();
        getData(2);
        // Clears the stored "order" count that feeds the tab red dot.
        PrefsUtils.putValue(context, "order", 0);
    }

    private void initView() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        // payStatus is -1 when the launching intent does not provide one.
        payStatus = intent.getIntExtra("payStatus", -1);
        orderNumber = intent.getStringExtra("number");

        backButton = (TextView) findViewById(R.id.title_back);
        backButton.setText("返回");
        backButton.setOnClickListener(backClickListener);
        titleText = (TextView) findViewById(R.id.title_value);
        titleText.setText("订单详情");
        otherText = (TextView) findViewById(R.id.title_other);
        otherText.setVisibility(View.GONE);
        titleNum = (TextView) findViewById(R.id.title_num);
        titleNum.setVisibility(View.GONE);
        titleImage = (ImageView) findViewById(R.id.title_img);
        titleImage.setVisibility(View.VISIBLE);
        // The title image does the same thing as the back button.
        titleImage.setOnClickListener(backClickListener);

        listView = (ListView) findViewById(R.id.myorder_listview);
        orderItems = new ArrayList();
        adapter = new OrderAdapter(context, R.layout.myorder_item, orderItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    public void getData(int requestType) {
        if (canLoad) {
            String urlStr = ApiUrls.orderDetail;
            TreeMap<String, String> params = new TreeMap<>();
            // A missing "id" extra is sent as the text "null", because string concatenation turns
            // null into "null".
            params.put("id", "" + orderId);
            HttpRequester.sendGet(urlStr, params, handler, requestType);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when returning from another activity, not on first start. This
        // reloads the details without repeating the request made in onCreate.
        getData(2);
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
