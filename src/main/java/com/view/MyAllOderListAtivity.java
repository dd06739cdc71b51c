package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.MyOrderAdapter;
import com.bean.BadgeCounts;
import com.bean.OrderGroup;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.comm.PrefsUtils;
import com.pullableview.PullDownListView;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The user's order list. Opening it clears both the in-memory badge count and the stored "order"
 * count.
 */
public class MyAllOderListAtivity extends Activity {

    Context context = this;
    boolean canLoad = true;
    boolean hasMore = true;
    int page = 1;
    private TextView backButton;
    private TextView titleText;
    private TextView otherText;
    private TextView titleNum;
    PullDownListView refreshView;
    ListView listView;
    View headerView;
    ArrayList orderList;
    OrderGroup orders;
    MyOrderAdapter adapter;

    Handler handler = new MyOrderListDataHandler(MyAllOderListAtivity.this);
    AdapterView.OnItemClickListener itemClickListener = new MyOrderListItemClickListener(MyAllOderListAtivity.this);
    View.OnClickListener backClickListener = new MyOrderListClickListener(MyAllOderListAtivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myallorder);

        initView();

        // The order count is held in two places. Both are zeroed so that neither one brings the
        // tab dot back.
        BadgeCounts.getInstance().setOrderCount(0);
        PrefsUtils.putValue(context, "order", 0);
    }

    private void initView() {
        backButton = (TextView) findViewById(R.id.title_back);
        backButton.setText("返回");
        backButton.setOnClickListener(backClickListener);
        titleText = (TextView) findViewById(R.id.title_value);
        titleText.setText("我的订单");
        otherText = (TextView) findViewById(R.id.title_other);
        otherText.setVisibility(View.GONE);
        titleNum = (TextView) findViewById(R.id.title_num);
        titleNum.setVisibility(View.GONE);

        refreshView = (PullDownListView) findViewById(R.id.refreshableView);
        listView = refreshView.mListView;
        headerView = LayoutInflater.from(context).inflate(R.layout.listview_head, null);
        // The header takes list position 0, so each item's position is one more than its index in
        // orderList.
        listView.addHeaderView(headerView);

        refreshView.setMore(false);
        orderList = new ArrayList();
        adapter = new MyOrderAdapter(context, R.layout.myallorder_item, orderList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        refreshView.setRefreshListioner(new MyOrderListRefreshListener(MyAllOderListAtivity.this));
    }

    public void getData(int page, int requestType) {
        if (canLoad) {
            String urlStr = ApiUrls.orderList;
            TreeMap<String, String> params = new TreeMap<>();
            // The session's user id is sent.
            params.put("userId", "" + SessionState.getInstance().getUserId());
            params.put("page", "" + page);
            // Pages hold 20 orders, and getMoreData asks for page + 1.
            params.put("limit", "20");
            HttpRequester.sendGet(urlStr, params, handler, requestType);
        }
    }

    public void getMoreData(int position) {
        if (hasMore && orders != null && orders.getCount() > 0) {
            if (position != orders.getCount() - 1 && position < orders.getCount()) {
                hasMore = false;
                getData(page + 1, 3);
            } else {
                refreshView.setMore(false);
            }
        } else {
            refreshView.setMore(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first page is requested here rather than in onCreate, so it is fetched on first show
        // and again each time the screen comes back to the front.
        page = 1;
        getData(page, 2);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
