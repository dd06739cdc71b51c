/*
 * Opens the page given by the intent's "link" extra in a WebView with JavaScript enabled, using
 * the "title" extra as the header text. A share button, hidden when "isDisplayShare" is false,
 * builds a OnekeyShare dialog from the same title, link and "thumbnail" values. The back key steps
 * through the WebView's history first; once none is left, an activity opened with "isFromAdv" also
 * starts MainTabActivity before finishing. onResume and onPause forward to the WebView's own
 * onResume and onPause through reflection.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NewsDetailsActivity extends Activity {
    Context context = this;
    /**
     * All the views.
     * backButton---返回button
     * shareButton---分享button
     * titleValue---中间标题
     * */
    private TextView backButton;
    private TextView titleValue;
    private TextView shareButton;
    private WebView webView;
    /**
     * Boxed Boolean that is unboxed in onKeyDown; it is assigned from a primitive extra, so it is
     * never null there.
     */
    Boolean isFromAdv = false;

    private String title;
    private boolean isDisplayShare = true;
    /**
     * Both start empty but are overwritten in initViews; getStringExtra returns null when an extra
     * is missing.
     */
    private String thumbnail = "";
    private String link = "";


    /**
     * Click listener
     */
    View.OnClickListener clickListener = new DetailsClickListener(this);

    /**
     * Activity - onCreate
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details);
        initViews();
    }

    /**
     * Initialize the views--初始化
     */
    private void initViews(){
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        link = intent.getStringExtra("link");
        thumbnail = intent.getStringExtra("thumbnail");
        isFromAdv = intent.getBooleanExtra("isFromAdv", false);
        isDisplayShare = intent.getBooleanExtra("isDisplayShare", true);

        //引用返回button
        backButton = (TextView)findViewById(R.id.title_back);
        backButton.setVisibility(View.VISIBLE);
        //绑定事件
        backButton.setOnClickListener(clickListener);
        //引用中间title值
        titleValue = (TextView)findViewById(R.id.title_value);
        //设置中间显示
        titleValue.setText(title);
        //引用分享button
        shareButton = (TextView)findViewById(R.id.title_other);
        //设置显示值
        shareButton.setText(getString(R.string.newsdetails_share));
        //绑定事件
        shareButton.setOnClickListener(clickListener);
        // Visibility GONE also frees the button's space in the title bar, unlike INVISIBLE.
        if(isDisplayShare){
            shareButton.setVisibility(View.VISIBLE);
        }else{
            shareButton.setVisibility(View.GONE);
        }

        //webview
        webView = (WebView)findViewById(R.id.newdetails_webview);
        WebSettings settings = webView.getSettings();
        // Together with setUseWideViewPort, pages are laid out at their own viewport width and
        // zoomed out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(link);
        webView.setWebViewClient(new DetailsWebViewClient(this));

    }

    final void showShareDialog(){
        // The SDK is initialised on each share before OnekeyShare is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setDialogMode();
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(link);
        // The article title doubles as share text and comment; the link is used as title URL,
        // content URL and site URL.
        oks.setText(title);
        oks.setImageUrl(thumbnail);
        oks.setUrl(link);
        oks.setComment(title);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(link);
        oks.setCallback(new ShareListener(this));
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * The logic to perform when after clicked the keyDown events.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Consuming the key here keeps the activity open while the page has history to go
                // back to.
                if(webView.canGoBack()){
                    webView.goBack();
                    return true;
                }else{
                    if(isFromAdv){
                        startActivity(new Intent(context, MainTabActivity.class));
                    }
                    // After finish, the event still reaches super.onKeyDown; keys other than back
                    // go there directly.
                    finish();
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Activity - onResume
     * */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try{
            // Looked up by name at run time; if the method cannot be found or called, only a stack
            // trace is printed and the activity keeps resuming.
            Method method = webView.getClass().getMethod("onResume");
            method.invoke(webView, (Object[])null);
        }catch(IllegalAccessException e){
            e.printStackTrace();
        }catch(InvocationTargetException e){
            e.printStackTrace();
        }catch(NoSuchMethodException e){
            e.printStackTrace();
        }
    }

    /**
     * Activity - onPause
     * */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        try{
            Method method = webView.getClass().getMethod("onPause");
            method.invoke(webView, (Object[])null);
        }catch(IllegalAccessException e){
            e.printStackTrace();
        }catch(InvocationTargetException e){
            e.printStackTrace();
        }catch(NoSuchMethodException e){
            e.printStackTrace();
        }
    }

}
