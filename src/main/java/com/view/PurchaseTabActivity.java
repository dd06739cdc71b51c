/*
 * Hosts two tabs, each running its own activity, under a title bar with search and other buttons
 * and a cart badge. initViews adds the classification and goods-search tabs through addTab, which
 * builds each indicator with createTabView and keeps it in tabViews. Tab switches and title clicks
 * go to listeners bound to this activity. onResume refreshes the badge from the shared session and
 * badge singletons.
 */
package com.view;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.bean.BadgeCounts;
import com.bean.SessionState;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

public class PurchaseTabActivity extends TabActivity {
	Context context = this;
	
    public TabHost tabHost;
    /**
     * Indicator views in the order the tabs were added, so index 0 belongs to the classification
     * tab.
     */
    ArrayList tabViews; 

    // 标题栏
    private TextView searchView;
    private TextView otherView;
    private TextView numView;

    TabHost.OnTabChangeListener tabChangeListener = new PurchaseTabChangeListener(this);
    View.OnClickListener clickListener = new PurchaseTabClickListener(this);
    
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.purchase);
        
        // 初始界面
        this.initViews();
    }  
    
    private void initViews() {
    	tabHost = this.getTabHost();
    	tabViews = new ArrayList();
    	
    	// 标题栏
    	searchView = (TextView)findViewById(R.id.purchase_search);
    	searchView.setOnClickListener(clickListener);
    	otherView = (TextView)findViewById(R.id.purchase_other);
    	otherView.setOnClickListener(clickListener);
    	numView = (TextView)findViewById(R.id.title_num);
    	
    	Intent classificationIntent = new Intent(this, ClassificationActivity.class);  
        this.addTab(this.getString(R.string.classification_title), classificationIntent); 
        
    	Intent explorationIntent = new Intent(this, ExplorationActivity.class);  
        this.addTab(this.getString(R.string.goodssearch_title), explorationIntent); 
        
        tabHost.setOnTabChangedListener(tabChangeListener);
    }
    
    private void addTab(String title, Intent intent) {  
        // The title doubles as the tab's tag, so the two titles must differ.
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(title).setIndicator(this.createTabView(title)).setContent(intent);  
        tabHost.addTab(tabSpec);  
    }
    
    private View createTabView(String title) {
    	View view = null;
    	
    	// Only these two titles are accepted: the layout is chosen by comparing the title with the
    	// two string resources, and view must be non-null for the lookup below.
    	if (title.equals(this.getString(R.string.classification_title))) {
    		view = LayoutInflater.from(this).inflate(R.layout.tab_purchase_left, null);
    	} else if (title.equals(this.getString(R.string.goodssearch_title))) {
    		view = LayoutInflater.from(this).inflate(R.layout.tab_purchase_right, null);
    	}

    	TextView tv = (TextView)view.findViewById(R.id.tab_purchase_text);
    	// The text view is looked up by id, and its text is set only when the inflated layout
    	// contains it.
    	if (tv != null) {
    		tv.setText(title);
    	}
    	tabViews.add(view);
    	
    	return view;
    }
    
    @Override
 	protected void onResume() {
    	super.onResume();
    	
    	// The badge shows only for a synced session with a positive cart count. Example: count 3
    	// shows "3" and count 0 hides it; when the session is not synced the text is reset to "0"
    	// and the badge is hidden.
    	if (SessionState.getInstance().getSynced()) {
    		int cartCount = BadgeCounts.getInstance().getCartCount();
    		
    		if (cartCount > 0) {
    			numView.setText(cartCount + "");
    			numView.setVisibility(View.VISIBLE);
    		} else {
    			numView.setVisibility(View.GONE);
    		}
    	} else {
    		numView.setText("0");
    		numView.setVisibility(View.GONE);
    	}
    }
 }
