/*
 * Shows one ordered item: the intent gives an order id and number, onResume triggers getData to
 * fetch the order, and OrderDetailsHandler receives the reply. fillImages turns the order's goods
 * images into square screen-width ImageViews for the pager and rebuilds the page dots under it.
 * Views are looked up once in initViews; fillImages reads orderDetails, so that field must be set
 * before it is called. Clicks on the back button, the more image and the detail block share one
 * listener.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.ViewPagerAdapter;
import com.bean.GoodsImages;
import com.bean.OrderDetails;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class OrderDetailsActivity extends Activity {

    Context context = this;

    /**
     * Used once in initViews to read the display width.
     */
    private WindowManager windowManager;   //获取手机屏幕宽

    //fillData
    OrderDetails orderDetails;

    /**
     * Starts true so the first onResume fetches the order; getData clears it before sending.
     */
    boolean canLoad = true;

    /**
     * All the views.
     * backButton---返回button
     * titleValue---中间标题
     * */
    private TextView backButton;
    TextView titleValue;
    private RelativeLayout titleLayout;
    private ImageView titleImg;
    private TextView titleNum;

    //viewpager
    private RelativeLayout viewPagerLayout;
    ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;
    /**
     * Holds the pager's ImageViews; empty until fillImages runs.
     */
    List images;
    private ViewGroup dotGroup;
    /**
     * One dot per image, built only when there is more than one image.
     */
    ImageView[] dots;
    private ImageView dot;

    //详情
    TextView orderTitle;
    TextView orderContent;
    TextView orderMoney;
    TextView orderNum;
    TextView orderAddress;
    private RelativeLayout detailsLayout;


    private String orderId;
    String orderNumber;


    /**
     * 获取orderDetails数据
     * */
    Handler dataHandler = new OrderDetailsHandler(this);

    /**
     * Click listener
     */
    View.OnClickListener clickListener = new OrderDetailsClickListener(this);

    /**
     * ViewPager滚动监听
     * */
    ViewPager.OnPageChangeListener pageChangeListener = new OrderPageChangeListener(this);

    /**
     * Activity - onCreate
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderdetails);
        initViews();
    }

    /**
     * ViewPage layout控制
     * */
    private int screenWidth = 720;

    private void initViews(){
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        orderNumber = intent.getStringExtra("number");

        windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        // Until this line screenWidth keeps its 720 default; from here it is the display width in
        // pixels.
        screenWidth = windowManager.getDefaultDisplay().getWidth();

        titleLayout =(RelativeLayout)findViewById(R.id.rv);
        // The title bar's right-hand cart area stays hidden, so the more image shows in its place.
        titleLayout.setVisibility(View.GONE);
        //设置返回
        backButton =(TextView)findViewById(R.id.title_back);
        //绑定事件
        backButton.setOnClickListener(clickListener);
        //引用中间title值
        titleValue = (TextView)findViewById(R.id.title_value);
        //更多
        titleImg = (ImageView)findViewById(R.id.title_img);
        titleImg.setOnClickListener(clickListener);
        titleImg.setVisibility(View.VISIBLE);

        titleNum = (TextView)findViewById(R.id.title_num);
        titleNum.setVisibility(View.GONE);

        //viewpager
        viewPagerLayout = (RelativeLayout)findViewById(R.id.order_details_rl_viewpager);
        // Square area the width of the screen: on a 1080 px wide display the pager area is 1080 by
        // 1080 px.
        LinearLayout.LayoutParams spaLP = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        viewPagerLayout.setLayoutParams(spaLP);

        //详情
        orderTitle = (TextView)findViewById(R.id.order_details_title);
        orderContent = (TextView)findViewById(R.id.order_details_content);
        orderMoney = (TextView)findViewById(R.id.order_details_money);
        orderNum = (TextView)findViewById(R.id.order_details_num);
        orderAddress = (TextView)findViewById(R.id.order_details_address);
        detailsLayout = (RelativeLayout)findViewById(R.id.order_details_rela);
        detailsLayout.setOnClickListener(clickListener);

        //引用viewpaager&imageview
        viewPager = (ViewPager)findViewById(R.id.order_details_viewpager);
        images = new ArrayList();
    }

    /**
     * Called from every onResume. Because of canLoad, returning to this screen does not request
     * the order again unless the flag is reset.
     */
    public void getData(){
        if(canLoad){
            canLoad = false;
            String dataPath = ApiUrls.orderCommodityDetail;
            TreeMap params = new TreeMap();
            // With no "id" extra, orderId is null and string concatenation sends the text "null".
            params.put("id",""+orderId);
            params.put("userId", ""+ SessionState.getInstance().getUserId());
            HttpRequester.sendGet(dataPath, params, dataHandler, 2);
        }
    }

    /**
     * 填充数据
     * */
    final void fillImages(){
        // Cleared first so a second fill replaces the images rather than adding to them.
        images.clear();
        ArrayList<GoodsImages> goodsImageses = orderDetails.getGoodsImageses();
        int size = goodsImageses.size();
        for(int i=0;i<size;i++){
            GoodsImages goodsImages = goodsImageses.get(i);
            // Image views are created with the application context, while the dots below use this
            // activity.
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The placeholder stays until ImageLoaderHelper delivers the remote image.
            imageView.setImageResource(R.drawable.no_pic);
            ImageLoaderHelper.getInstance(context).display(imageView, goodsImages.getImage());
            images.add(imageView);
        }
        /**更换小点*/
        dotGroup = (ViewGroup)findViewById(R.id.viewGroup);
        // Old dots are removed before the new ones are added, so refilling never stacks dot rows.
        dotGroup.removeAllViews();
        // With zero or one image no dots are drawn, since there is nothing to page between.
        if(images.size() > 1){
            dots = new ImageView[images.size()];
            for(int j=0;j<images.size();j++){
                dot = new ImageView(context);
                // Each dot is 20 by 20 px with 10 px on the left and 40 px above; the first starts
                // dark to mark the first page.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                params.setMargins(10, 40, 0, 0);
                dot.setLayoutParams(params);
                dots[j] = dot;
                if(j == 0){
                    dots[j].setBackgroundResource(R.drawable.dark_dot);
                }else{
                    dots[j].setBackgroundResource(R.drawable.white_dot);
                }
                dotGroup.addView(dots[j]);
            }
        }
    }

    /**
     * Activity - onResume
     * */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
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
