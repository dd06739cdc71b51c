package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.MessageAdapter;
import com.bean.Messages;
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
 * Paged list of received messages. Opening this screen clears the stored "msg" count behind the
 * tab red dot.
 */
public class MessageActivity extends Activity {

    Context context = this;
    boolean canLoad = true;
    int page = 1;
    private TextView backButton;
    private TextView titleText;
    /**
     * -1 means no row is waiting to be removed.
     */
    int selectedPosition = -1;
    PullDownListView refreshView;
    boolean hasMore = true;
    ListView listView;
    View headerView;
    public ArrayList messageList;
    Messages messages;
    boolean isFromPush;
    public MessageAdapter messageAdapter;

    Handler handler = new MessageDataHandler(MessageActivity.this);
    View.OnClickListener backClickListener = new MessageClickListener(MessageActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message);

        initView();
        getData(page, 2);
        // With "msg" at 0, setChangeRed stops counting messages the next time the tab screen
        // resumes.
        PrefsUtils.putValue(context, "msg", 0);
    }

    private void initView() {
        isFromPush = getIntent().getBooleanExtra("isFromPush", false);
        backButton = (TextView) findViewById(R.id.title_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(backClickListener);
        titleText = (TextView) findViewById(R.id.title_value);
        titleText.setText("我收到的消息");

        messageList = new ArrayList();

        refreshView = (PullDownListView) findViewById(R.id.refreshableView);
        listView = refreshView.mListView;
        headerView = LayoutInflater.from(context).inflate(R.layout.listview_head, null);
        // The header takes list position 0, so each item's position is one more than its index in
        // messageList.
        listView.addHeaderView(headerView);

        refreshView.setMore(false);
        messageAdapter = new MessageAdapter(context, R.layout.message_item, messageList);
        listView.setAdapter(messageAdapter);
        listView.setOnItemClickListener(new MessageItemClickListener(MessageActivity.this));
        listView.setOnItemLongClickListener(new MessageItemLongClickListener(MessageActivity.this));
        refreshView.setRefreshListioner(new MessageRefreshListener(MessageActivity.this));
    }

    public void getData(int page, int requestType) {
        // Once this flag is false, every call is ignored until something sets it back to true.
        if (canLoad) {
            canLoad = false;
            String urlStr = ApiUrls.msgList;
            TreeMap<String, String> params = new TreeMap<>();
            // The session's user id is sent.
            params.put("userId", "" + SessionState.getInstance().getUserId());
            params.put("page", "" + page);
            params.put("limit", "20");
            HttpRequester.sendGet(urlStr, params, handler, requestType);
        }
    }

    public void getMoreData(int position) {
        if (hasMore && messages != null && messages.getCount() > 0) {
            // A next page is requested only for a position inside the current count that is not
            // its last slot. With a count of 20, positions 0 to 18 load more, and 19 does not.
            if (position != messages.getCount() - 1 && position < messages.getCount()) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When resultCode is 1, data must not be null. Only a reported success removes the
        // selected row.
        if (resultCode == 1) {
            boolean isSuccess = data.getBooleanExtra("isSuccess", false);
            if (isSuccess && selectedPosition != -1) {
                // Positions include any list header still shown, hence the offset.
                messageList.remove(selectedPosition - listView.getHeaderViewsCount());
                selectedPosition = -1;
                messageAdapter.notifyDataSetChanged();
            }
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
