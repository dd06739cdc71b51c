package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.MyVoucherAdapter;
import com.bean.MyVoucherGroup;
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
 * Paged list of the user's vouchers. Opening it clears the stored "ticket" count behind the tab
 * red dot.
 */
public class MyVoucherActivity extends Activity {

    Context context = this;
    boolean canLoad = true;
    int page = 1;
    boolean hasMore = true;
    private TextView backButton;
    private TextView titleText;
    PullDownListView refreshView;
    ListView listView;
    MyVoucherGroup voucherInfo;
    View headerView;
    ArrayList vouchers;
    MyVoucherAdapter adapter;
    private RelativeLayout emptyLayout;


    Handler handler = new MyVoucherDataHandler(MyVoucherActivity.this);
    View.OnClickListener backClickListener = new MyVoucherClickListener(MyVoucherActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myvoucher);

        initView();
        getData(page, 2);
        // With "ticket" at 0, setChangeRed stops counting vouchers the next time the tab screen
        // resumes.
        PrefsUtils.putValue(context, "ticket", 0);
    }

    private void initView() {
        emptyLayout = (RelativeLayout) findViewById(R.id.rv);
        // The empty-state layout starts hidden.
        emptyLayout.setVisibility(View.GONE);
        backButton = (TextView) findViewById(R.id.title_back);
        backButton.setText("返回");
        backButton.setOnClickListener(backClickListener);
        titleText = (TextView) findViewById(R.id.title_value);
        titleText.setText("我的0元团");

        refreshView = (PullDownListView) findViewById(R.id.refreshableView);
        listView = refreshView.mListView;
        headerView = LayoutInflater.from(context).inflate(R.layout.listview_head, null);
        // The header takes list position 0, so each item's position is one more than its index in
        // vouchers.
        listView.addHeaderView(headerView);

        refreshView.setMore(false);
        vouchers = new ArrayList();
        adapter = new MyVoucherAdapter(context, R.layout.voucher_item, vouchers);
        listView.setAdapter(adapter);
        refreshView.setRefreshListioner(new MyVoucherRefreshListener(MyVoucherActivity.this));
    }

    public void getData(int page, int requestType) {
        if (canLoad) {
            // Once this flag is false, every call is ignored until something sets it back to true.
            canLoad = false;
            String urlStr = ApiUrls.userTicketList;
            TreeMap<String, String> params = new TreeMap<>();
            // The session's user id is sent.
            params.put("userId", "" + SessionState.getInstance().getUserId());
            params.put("page", "" + page);
            // Pages hold 20 vouchers, and getMoreData asks for page + 1.
            params.put("limit", "20");
            HttpRequester.sendGet(urlStr, params, handler, requestType);
        }
    }

    public void getMoreData(int position) {
        if (hasMore && voucherInfo != null && voucherInfo.getCount() > 0) {
            if (position != voucherInfo.getCount() - 1 && position < voucherInfo.getCount()) {
                // Clearing hasMore first sends any repeated call to the else branch, so only one
                // page request goes out.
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
