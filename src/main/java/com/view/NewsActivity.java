/*
 * Runs a news screen. A horizontal category strip and a category grid both draw from one
 * titleItems list. A pull-down list shows articles under a header, and a location label opens a
 * dialog for switching area. onCreate builds every view, then requests the full location list;
 * getArrayData requests categories and the first article page, and getMoreData asks for the next
 * page. getLoaction, getLoactionAll, getGridData and getListData each run only while their own
 * flag is true and clear it before sending, so a repeat call does nothing until that flag is set
 * true again. Server replies arrive on the Handler fields passed to HttpRequester.
 */
package com.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.NewsGridAdapter;
import com.adapter.NewsListAdapter;
import com.adapter.NewsTitleAdapter;
import com.bean.ArticlePage;
import com.bean.Province;
import com.bean.ListResult;
import com.bean.ResponseEnvelope;
import com.bean.City;
import com.bean.SessionState;
import com.bean.CityMerchants;
import com.bean.NewsCategory;
import com.comm.ApiUrls;
import com.comm.AppConfig;
import com.comm.HttpRequester;
import com.comm.HorizontialListView;
import com.dialog.DialogNews;
import com.pullableview.PullDownListView;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.TreeMap;

public class NewsActivity extends Activity {

    Context context = this;
    String tag = "NewsActivity";

    private com.google.gson.Gson gson;
    SessionState userInfo;

    //顶部title控制符
    private TextView titleValue;

    //地区itm
    LinearLayout locationLayout;
    TextView locationTitle;
    ImageView titleImg;

    //分类控制Item
    private HorizontialListView titleListView;
    NewsTitleAdapter titleAdapter;
    RelativeLayout gridControl;
    GridView newsGridView;
    /**
     * Backs both titleAdapter and gridAdapter, so the strip and the grid always list the same
     * categories in the same order.
     */
    ArrayList<NewsCategory> titleItems;
    NewsGridAdapter gridAdapter;

    PullDownListView refreshView;
    ListView listView;
    NewsListAdapter newsListAdapter;
    /**
     * Raw list backing newsListAdapter; items added here appear in the article list once the
     * adapter is notified.
     */
    ArrayList listItems;

    View listHeader;
    ResponseEnvelope districtData;  //获取当前地区数据
    ArticlePage listData;  //获取列表数据

    Dialog loadingDialog;  //loading
    /**
     * Copied from the launching intent's "isThere" extra; false when the extra is absent.
     */
    boolean hasLocation;
    DialogNews newsDialog;
    ListResult locationData; //获取地区列表数据
    /**
     * Handed as-is to each location dialog; stays null until something assigns it.
     */
    public ArrayList loactionDisplays;
    /**
     * Current page number for the article list, starting at 1. getMoreData asks for page + 1 but does
     * not change page itself.
     */
    int page = 1;
    /**
     * Starts empty, so the first list request carries no category filter.
     */
    String categoryId = "";

    /**
     * Each flag gates one request method and starts true so the first call goes out; the method
     * sets it false before sending.
     */
    boolean canLoadGrid = true;
    boolean canLoadList = true;
    boolean canLoadAllLocations = true;  //所有的地区
    boolean canLoadLocation = true;
    boolean canLoadMore = true;

    /**
     * Shown as the dialog's left value; null before any area is chosen.
     */
    String selectedLocation = null;


    /**
     * 分类列表点击listener
     * */
    AdapterView.OnItemClickListener titleClickListener = new NewsMenuItemClickListener(this);

    /**
     * 列表点击listener
     * */
    AdapterView.OnItemClickListener listClickListener = new NewsItemClickListener(this);

    /**
     * Like every listener and handler field here, it is built during construction and holds this
     * activity before onCreate has found any view.
     */
    AbsListView.OnScrollListener scrollListener =new NewsScrollListener(this);

    /**
     * 请求地区数据回调处理
     * */
    Handler locationHandler = new LocationHandler(this);
    /**
     * Receives the reply to getLoactionAll, while locationHandler receives the reply to
     * getLoaction.
     */
    Handler allLocationHandler = new LocationListHandler(this);

    /**
     * 切换地区回调
     * */
    DialogNews.SelectCallback dialogCallback =new LocationSelectListener(this);

    /**
     * 请求分类数据回调处理
     * */
    Handler gridHandler = new CategoryHandler(this);

    /**
     * 请求列表数据回调处理
     * */
    Handler listHandler = new NewsListHandler(this);

    /**
     * Click listener
     */
    View.OnClickListener clickListener = new NewsClickListener(this);

    /**
     * Activity - onCreate
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news);
        initViews();
        // The all-locations request is the only network call that onCreate starts.
        getLoactionAll();
    }

    private void initViews(){
        userInfo = SessionState.getInstance();
        // Read once here; later intents do not change it.
        hasLocation = getIntent().getBooleanExtra("isThere", false);
        gson = new com.google.gson.Gson();

        //设置顶部标题
        titleValue = (TextView)findViewById(R.id.title_value);
        titleValue.setText(getString(R.string.news_title));

        //地区切换
        locationLayout = (LinearLayout)findViewById(R.id.lin_loaction);
        // A disabled view ignores taps, so the location click listener cannot fire until
        // setEnabled(true) is called on this layout.
        locationLayout.setEnabled(false); //禁止
        locationTitle = (TextView)findViewById(R.id.title_loaction);
        titleImg = (ImageView)findViewById(R.id.title_img);
        locationLayout.setOnClickListener(clickListener);

        //分类列表初始化
        titleItems = new ArrayList();
        titleListView = (HorizontialListView)findViewById(R.id.newstitle_listview);
        titleAdapter = new NewsTitleAdapter(context, R.layout.newstitle_item, titleItems);
        titleListView.setAdapter(titleAdapter);
        titleListView.setOnItemClickListener(titleClickListener);

        //load全屏显示
        loadingDialog = new Dialog(context, R.style.MyFullHeightDialog);
        LayoutInflater inflater_load = LayoutInflater.from(context);
        DisplayMetrics md = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(md);
        float density = md.density;
        View loadView = inflater_load.inflate(R.layout.loading, null);
        // Dividing pixel sizes by density shrinks the box on denser screens: at density 2.0 the
        // content is 640 by 160 px, at 1.0 it is 1280 by 320 px.
        loadingDialog.addContentView(loadView, new LinearLayout.LayoutParams((int)(1280/density), (int)(320/density)));

        //分类控制显示隐藏
        gridControl = (RelativeLayout)findViewById(R.id.news_gridview_control);
        gridControl.setOnClickListener(clickListener);

        //GridView控制
        newsGridView = (GridView)findViewById(R.id.news_gridview);
        // Shares titleItems and titleClickListener with the horizontal strip, so a tap in either
        // view is handled the same way.
        gridAdapter = new NewsGridAdapter(context, R.layout.news_girdview_item, titleItems);
        //去除点击高亮
        newsGridView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        newsGridView.setAdapter(gridAdapter);
        newsGridView.setOnItemClickListener(titleClickListener);

        //新下拉列表 初始化
        refreshView =(PullDownListView)findViewById(R.id.refreshableView);
        // The scrolling list is the one owned by the PullDownListView, so headers, adapter and
        // listeners all go on that inner view.
        listView = refreshView.mListView;
        listHeader = inflater_load.inflate(R.layout.listview_head, null);
        refreshView.setMore(false); //默认没有更多
        // The header is added before setAdapter, which older ListView versions require. It takes
        // list position 0, so adapter item n sits at list position n + 1.
        listView.addHeaderView(listHeader);

        listItems = new ArrayList();
        newsListAdapter = new NewsListAdapter(context, R.layout.news_listview_item, listItems);
        listView.setAdapter(newsListAdapter);
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(listClickListener);
        refreshView.setRefreshListioner(new NewsRefreshListener(this));

    }

    /**
     * 获取位置信息
     * */
    public void getLoaction(){
        if(canLoadLocation){
            canLoadLocation = false;
            String getLoactionPath = ApiUrls.merchantLocal;
            TreeMap params = new TreeMap();
            params.put("lat", ""+ AppConfig.latitude);
            params.put("lng", ""+ AppConfig.longitude);
            // Coordinates are sent as decimal strings built from AppConfig; whatever those fields
            // hold at call time is sent.
            HttpRequester.sendGet(getLoactionPath, params, locationHandler, 2);
        }
    }

    /**
     * 获取所有地区信息
     * */
    public void getLoactionAll(){
        if(canLoadAllLocations){
            canLoadAllLocations = false;
            String getLoactionPath = ApiUrls.merchantAll;
            TreeMap params = new TreeMap();
            // The all-locations call takes no parameters, so an empty map is passed.
            HttpRequester.sendGet(getLoactionPath, params, allLocationHandler, 2);
        }
    }

    /**
     * Flattens every Province into one CityMerchants per City, copying the province id and
     * name into each entry. For example, two provinces with 3 and 1 cities give 4 entries.
     * No provinces give an empty list.
     */
    public ArrayList getLoactionDisplays(ListResult listResult){
        ArrayList list = new ArrayList();
        // listResult, its provinces list and each province's cities list must be non-null, since
        // both loops read them directly.
        ArrayList<Province> provinces = listResult.provinces;
        for(int i=0;i<provinces.size();i++){
            Province province = provinces.get(i);
            ArrayList<City> cities = province.cities;
            for(int j=0;j<cities.size();j++){
                City city = cities.get(j);
                CityMerchants display = new CityMerchants();
                display.provinceId = province.provinceId;
                display.provinceName = province.provinceName;
                display.cityId = city.cityId;
                display.cityName =city.cityName;
                // Copies the reference, so the entry and the City share one merchants list object.
                display.merchants = city.merchants;
                list.add(display);
            }
        }
        return list;
    }

    public void showLoactionAllDialog(){
        // A new dialog is built on every call, so each one starts from the current
        // selectedLocation and loactionDisplays.
        newsDialog = new DialogNews(context, R.style.NewsDialog, dialogCallback);
        newsDialog.setLeftValue(selectedLocation);
        newsDialog.setLocations(loactionDisplays);
        newsDialog.show();
    }

    /**
     * 切换地区修改user地区信息
     * */
    public void updateCity(int merchantId){
        // Unlike the other requests this one has no guard flag, so every call sends a POST; the
        // reply goes to a fresh DebugHandler.
        String updateUserPath = ApiUrls.merchantUserUpdate;
        TreeMap params = new TreeMap();
        params.put("userId", ""+userInfo.getUserId());
        params.put("merchantId", ""+merchantId);
        HttpRequester.sendPost(updateUserPath, params, new DebugHandler(this), 2);
    }

    public void getArrayData(){
        // Categories and the first page are requested back to back, so their replies may arrive in
        // either order.
        getGridData();
        getListData(page, 2);
    }

    public void getGridData(){
        if(canLoadGrid){
            canLoadGrid = false;
            String getGridDataPath = ApiUrls.articleCategories;
            TreeMap params = new TreeMap();
            HttpRequester.sendGet(getGridDataPath, params, gridHandler, 2);
        }
    }

    /**
     * A missing or empty categoryId sends no category filter,
     * so all categories are requested.
     */
    public void getListData(int page, int type){
        // While a list request is pending the call is dropped, including a next-page request from
        // getMoreData.
        if(canLoadList){
            canLoadList = false;
            String getListDataPath = ApiUrls.articleList;
            TreeMap params = new TreeMap();
            params.put("page", ""+page);
            if(categoryId != null && categoryId.length() > 0){
                params.put("categoryId", ""+categoryId);
            }
            // type is passed through unchanged: getArrayData sends 2 for the first page and
            // getMoreData sends 3 for later pages.
            HttpRequester.sendGet(getListDataPath, params, listHandler, type);
        }
    }

    /**
     * Position is compared to the server total. With a total of 20, positions 19 and above turn
     * paging off, while 18 asks for page + 1 with type 3. With no data, a zero total, or a
     * request still pending, paging is turned off.
     */
    public void getMoreData(int position){
        if(canLoadMore && listData != null && listData.getTotal() >0){
            if(position == listData.getTotal() - 1 || position >= listData.getTotal()){
                refreshView.setMore(false);
            }else{
                // Cleared before the request so another call to getMoreData does not send a second
                // page request while this one is pending.
                canLoadMore = false;
                getListData(page + 1, 3);
            }
        }else{
            refreshView.setMore(false);
        }
    }


    /**
     * Sizes a GridView to show every row without scrolling. The column count and the spacing
     * between rows are read from private GridView fields through reflection; if that fails, the
     * count comes from getNumColumns and no spacing is added. Row count rounds up: 7 items in 3 columns
     * give 3 rows. Row i is measured from item i, unconstrained. For example, 3 rows of 100 px
     * with a spacing of 10 give 100 * 3 + 10 * 2 = 320 px.
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
        // 获取GridView对应的Adapter
        android.widget.ListAdapter listAdapter = gridView.getAdapter();
        // Without an adapter there is nothing to measure and the height is left unchanged.
        if (listAdapter == null) {
            return;
        }
        int rows;
        int columns=0;
        int horizontalBorderHeight = 0;
        Class<?> clazz = gridView.getClass();
        try {

            //利用反射，取得每行显示的个数
            Field column = clazz.getDeclaredField("mRequestedNumColumns");
            column.setAccessible(true);
            columns = (Integer) column.get(gridView);

            //利用反射，取得横向分割线高度
            Field horizontalSpacing = clazz.getDeclaredField("mVerticalSpacing");
            horizontalSpacing.setAccessible(true);
            horizontalBorderHeight = (Integer) horizontalSpacing.get(gridView);

        } catch (Exception e) {
            e.printStackTrace();
            // Fallback column count from the public getter, with row spacing treated as zero.
            columns = gridView.getNumColumns();
            horizontalBorderHeight = 0;
        }

        // 判断数据总数除以每行个数是否整除。不能整除代表有多余，需要加一行
        if (listAdapter.getCount() % columns > 0) {
            rows = listAdapter.getCount() / columns + 1;
        } else  {
            rows = listAdapter.getCount() / columns;
        }
        int totalHeight = 0;
        for (int i = 0; i < rows; i++) { // 只计算每项高度*行数
            View listItem = listAdapter.getView(i, null, gridView);
            // Measuring with 0, 0 passes UNSPECIFIED specs, so each item reports its natural
            // height regardless of the grid's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        android.view.ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Spacing is added between rows only, which is why there are rows - 1 gaps.
        params.height = totalHeight + horizontalBorderHeight * (rows -1); // 重新设置GridView的高度
        gridView.setLayoutParams(params);
    }

    /**
     * Activity - onRestart
     * */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Activity - onResume
     * */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so Umeng analytics can time each visit to
        // this screen.
        MobclickAgent.onResume(this);
    }

    /**
     * Activity - onPause
     * */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
