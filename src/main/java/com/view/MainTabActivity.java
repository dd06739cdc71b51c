package com.view;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.bean.VersionInfo;
import com.bean.SessionState;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;

import java.util.TreeMap;

/**
 * Hosts the four bottom tabs, each backed by its own activity. The order they are added in fixes
 * their indices, and onResume depends on those indices.
 */
public class MainTabActivity extends TabActivity {

    public TabHost tabHost;
    Context context = this;
    private long lastBackPressTime = 0;
    boolean shouldLoad = true;
    private boolean hasLocation = false;
    VersionInfo versionInfo;

    /**
     * Replies to the version request arrive here, tagged with request type 2 by getData.
     */
    Handler handler = new MainVersionHandler(MainTabActivity.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintab);

        initTabs();
        getData();
    }

    private void initTabs() {
        // The flag comes from the launching intent and is passed on only to the news tab.
        hasLocation = getIntent().getBooleanExtra("isThere", false);
        tabHost = this.getTabHost();

        Intent newsIntent = new Intent(this, NewsActivity.class);
        newsIntent.putExtra("isThere", hasLocation);
        addTab(getString(R.string.news_title), R.drawable.news_selector, newsIntent);

        Intent purchaseIntent = new Intent(this, PurchaseTabActivity.class);
        addTab(getString(R.string.purchase_title), R.drawable.purchase_selector, purchaseIntent);

        Intent voucherIntent = new Intent(this, VoucherActivity.class);
        addTab(getString(R.string.voucher_title), R.drawable.voucher_selector, voucherIntent);

        Intent myIntent = new Intent(this, UserActivity.class);
        // The user tab must stay fourth, because onResume finds its red dot at child index 3.
        addTab(getString(R.string.my_title), R.drawable.my_selector, myIntent);
    }

    private void addTab(String text, int imageResId, Intent intent) {
        tabHost.addTab(tabHost.newTabSpec(text)
                .setIndicator(createTabView(text, imageResId))
                .setContent(intent));
    }

    private View createTabView(String text, int imageResId) {
        View view;
        // The user tab is recognised by its title, and only it gets the layout with the red dot.
        // Both sides read the same string resource, so they stay in step.
        if (text.equals(getString(R.string.my_title))) {
            view = LayoutInflater.from(this).inflate(R.layout.tab_main_user, null);

            ImageView red = (ImageView) view.findViewById(R.id.tab_main_red);
            setChangeRed(context, red);
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.tab_main, null);
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.tab_main_img);
        // These null checks let either layout be used even if it lacks the image or text view.
        if (imageView != null) {
            imageView.setBackgroundResource(imageResId);
        }

        TextView textView = (TextView) view.findViewById(R.id.tab_main_text);
        if (textView != null) {
            textView.setText(text);
        }

        return view;
    }

    // Shows the red dot when there are unread messages, orders or tickets.
    public static void setChangeRed(Context context, ImageView imageView) {
        if (imageView != null) {
            // Stored counts are ignored until the session is synced, so the dot stays hidden
            // before then. Example: msg 2, order 0, ticket 0 sum to 2, which shows the dot.
            if (SessionState.getInstance().getSynced()) {
                int mesNum = (int) PrefsUtils.getValue(context, "msg", 0);
                int orderNum = (int) PrefsUtils.getValue(context, "order", 0);
                int ticketNum = (int) PrefsUtils.getValue(context, "ticket", 0);
                if (mesNum + orderNum + ticketNum != 0) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    public void getData() {
        // The flag limits the version request to once per activity instance.
        if (shouldLoad) {
            shouldLoad = false;
            TreeMap<String, String> params = new TreeMap<>();
            HttpRequester.sendGet(ApiUrls.version, params, handler, 2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The dot is refreshed on every return, because the message, order and voucher screens
        // reset their stored counts to 0.
        ImageView imageView = (ImageView) tabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.tab_main_red);
        setChangeRed(context, imageView);
    }

    // Back must be pressed twice within two seconds to exit.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a first press at t=0 shows the hint. A press at t=1500 exits. A press at
            // t=2500 only shows the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
