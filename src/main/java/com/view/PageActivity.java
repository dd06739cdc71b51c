/*
 * Shows a four-page intro pager with a row of dots beneath it, and sends first-time users on to
 * MainTabActivity. onCreate inflates the pages and dots, attaches the adapter, and calls
 * updateAlias when the session has no user id. getLocation runs at most once per activity. When no
 * location id is stored, it takes the last known network location, saves the coordinates to
 * preferences and AppConfig, starts MainTabActivity with an "isThere" flag, and finishes.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bean.SessionState;
import com.comm.AppConfig;
import com.comm.CommonUtils;
import com.comm.DebugLog;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

public class PageActivity extends Activity {
    private String tag = "PageActivity";
    Context context = this;

    private SessionState userInfo;

    private ViewPager viewPager;
    private ViewGroup dotGroup;
    private ImageView dot;
    private LayoutInflater inflater;
    private View pageOne, pageTwo, pageThree, pageFour;

    /**
     * Filled in initViews in display order; PageAdapter gets this activity to reach them.
     */
    ArrayList<View> pages = new ArrayList<View>();
    ImageView[] dots;

    /**
     * Cleared on the first getLocation call and never set again here, so every later call does
     * nothing.
     */
    private boolean isLocating = true;


    /**
     * Pager适配器
     * */
    PagerAdapter pagerAdapter = new PageAdapter(this);

    /**--设置滚动事件--*/
    ViewPager.OnPageChangeListener pageChangeListener =new PageChangeListener(this);

    /**
     * Click listener
     */
    View.OnClickListener clickListener = new PageLocationClickListener(this);

    /**
     * requestWindowFeature must come before setContentView, or Android throws; the views are built
     * before the adapter is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.page);
        userInfo = SessionState.getInstance();
        viewPager = (ViewPager)findViewById(R.id.id_viewpager);
        initViews();
        //填充ViewPage
        viewPager.setAdapter(pagerAdapter);
        getCacheValue();
    }

    /**
     * Reads the id from the session singleton; any value other than -1 leaves everything
     * unchanged.
     */
    public void getCacheValue(){
        int userId = userInfo.getUserId();
        // A user id of -1 triggers updateAlias.
        if(userId == -1){
            CommonUtils.updateAlias(context);
        }
    }

    /**
     * 初始化页面
     * */
    private void initViews(){
        inflater = LayoutInflater.from(context);
        pageOne = inflater.inflate(R.layout.one, null);
        pageTwo = inflater.inflate(R.layout.two, null);
        pageThree = inflater.inflate(R.layout.three, null);
        pageFour = inflater.inflate(R.layout.four, null);
        ImageView startImage = (ImageView)pageFour.findViewById(R.id.four_img);
        // Only the image on the last page has the click listener.
        startImage.setOnClickListener(clickListener);
        // Cleared first so calling initViews again does not duplicate pages.
        pages.clear();
        pages.add(pageOne);
        pages.add(pageTwo);
        pages.add(pageThree);
        pages.add(pageFour);
        //小点动画
        dotGroup = (ViewGroup) findViewById(R.id.viewGroup);
        dots = new ImageView[pages.size()];
        for (int i = 0; i < pages.size(); i++) {
            dot = new ImageView(context);
            // Each dot is 12 by 12 px with 5 px on either side; the first uses yuan_off and the
            // rest yuan_on.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(12, 12));
            lp.leftMargin = 5;
            lp.rightMargin = 5;
            dots[i] = dot;
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.yuan_off);
            } else {
                dots[i].setBackgroundResource(R.drawable.yuan_on);
            }
            dotGroup.addView(dot, lp);
        }
        //ViewPager添加监听
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * 获取当前地理信息
     * */
    public void getLocation(){
        if(isLocating){
            isLocating = false;
            // Stored as an Integer; -1 is both the default and the marker for no saved location.
            int userLoactionId = (Integer)PrefsUtils.getValue(context, "LOACTIONID", -1);
            if(userLoactionId == -1){
                Intent intent=new Intent();
                intent.setClass(context, com.view.MainTabActivity.class);
                String latitude = "";
                String longitude = "";
                LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
                // Only the network provider is checked; GPS is not consulted.
                if(lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
                    Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    // When the provider is on but has no last fix, "isThere" is left unset and
                    // both coordinates stay empty strings.
                    if(location != null){
                        DebugLog.logInfo(tag, "lat=" + location.getLatitude() + " lng=" + location.getLongitude());
                        latitude = "" + location.getLatitude();
                        longitude = "" + location.getLongitude();
                        intent.putExtra("isThere", true);
                    }
                }else{
                    intent.putExtra("isThere", false);
                }
                //存储经纬度
                PrefsUtils.putValue(context, "LATITUDE", latitude);
                PrefsUtils.putValue(context, "LONGITUDE", longitude);
                AppConfig.latitude = ""+latitude;
                AppConfig.longitude = ""+longitude;
                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack, so back
                // from MainTabActivity does not return here.
                finish();
            }
        }
    }

}
