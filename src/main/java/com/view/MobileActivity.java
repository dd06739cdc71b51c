package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.MobileSearchAdapter;
import com.bean.Mobiles;
import com.bean.SearchMobilesub;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.pullableview.PullDownListView;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Lists phones for one category, either page by page or filtered by a search keyword. Both kinds
 * of request share one handler and the canLoad guard.
 */
public class MobileActivity extends Activity {

    Context context = this;
    private int categoryId = 0;
    boolean canLoad = true;
    int page = 1;
    boolean hasMore = true;
    private TextView backButton;
    private TextView titleText;
    EditText searchEdit;
    PullDownListView refreshView;
    ListView listView;
    View headerView;
    ArrayList mobileList;
    Mobiles mobiles;
    SearchMobilesub phoneCategory;
    MobileSearchAdapter adapter;

    AdapterView.OnItemClickListener itemClickListener = new MobileItemClickListener(MobileActivity.this);
    Handler handler = new MobileDataHandler(MobileActivity.this);
    View.OnClickListener backClickListener = new MobileClickListener(MobileActivity.this);
    TextView.OnEditorActionListener editorActionListener = new MobileEditorListener(MobileActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile);

        Intent intent = getIntent();
        // The "searchmobile" extra is required, because initView reads its name for the title.
        phoneCategory = (SearchMobilesub) intent.getSerializableExtra("searchmobile");
        // If the extra is missing, the category defaults to 0 and is still sent as "0".
        categoryId = intent.getIntExtra("categoryId", 0);

        initView();
        getData(page, 2);
    }

    private void initView() {
        backButton = (TextView) findViewById(R.id.title_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(backClickListener);
        titleText = (TextView) findViewById(R.id.title_value);
        titleText.setText(phoneCategory.getName());

        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.setCompoundDrawablePadding(10);
        searchEdit.setHint("搜索");
        searchEdit.setOnEditorActionListener(editorActionListener);

        refreshView = (PullDownListView) findViewById(R.id.refreshableView);
        listView = refreshView.mListView;
        headerView = LayoutInflater.from(context).inflate(R.layout.listview_head, null);
        listView.addHeaderView(headerView);

        mobileList = new ArrayList();

        refreshView.setMore(false);
        adapter = new MobileSearchAdapter(context, R.layout.search_listview_item, mobileList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        refreshView.setRefreshListioner(new MobileRefreshListener(MobileActivity.this));
    }

    public void getData(int page, int requestType) {
        // Once this flag is false, both getData and getSearchData ignore calls until it is set
        // back to true.
        if (canLoad) {
            canLoad = false;
            String urlStr = ApiUrls.phoneList;
            TreeMap<String, String> params = new TreeMap<>();
            params.put("categoryId", "" + categoryId);
            params.put("page", "" + page);
            params.put("limit", "20");
            HttpRequester.sendGet(urlStr, params, handler, requestType);
        }
    }

    public void getMoreData(int position) {
        if (hasMore && mobiles != null && mobiles.getCount() > 0) {
            // Unlike the message list, reaching the last slot here also clears hasMore. After
            // that, no further page is requested until hasMore is reset.
            if (position != mobiles.getCount() - 1 && position < mobiles.getCount()) {
                hasMore = false;
                getData(page + 1, 3);
            } else {
                hasMore = false;
                refreshView.setMore(false);
            }
        } else {
            refreshView.setMore(false);
        }
    }

    /**
     * The search sends no page number and reuses request type 2, the same as the first load. It is
     * skipped while the canLoad guard is closed.
     */
    public void getSearchData(String edit) {
        if (canLoad) {
            canLoad = false;
            String urlStr = ApiUrls.phoneListAll;
            TreeMap<String, String> params = new TreeMap<>();
            params.put("categoryId", "" + categoryId);
            params.put("keyword", edit);
            // Search results use the same page size of 20 as the paged list.
            params.put("limit", "20");
            HttpRequester.sendGet(urlStr, params, handler, 2);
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
