/*
 * Full-width dialog pinned to the top-left of the screen, holding a title, a location header and a
 * list of locations. The caller fills the list with setLocations and shows or hides the header
 * with setLeftValue. Each list adapter receives the SelectCallback the dialog was built with.
 */
package com.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.LocationAdapter;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * custom dialog
 */
public class DialogNews extends Dialog {
	private Context context;
	private TextView titleView;
	private LinearLayout locationLayout;
	private ImageView imageView;
	private ListView lisview;
	private ArrayList list;
	private LocationAdapter adapter;
	private TextView locationValue;
	private SelectCallback callback;

	/**
	 * Only the callback is stored here. The context and views that setLocations and setLeftValue use
	 * are set up by the three-argument constructor.
	 */
	public DialogNews(Context context, SelectCallback callback) {
		super(context);
		this.callback = callback;
	}

	/**
	 * The context must be an Activity, because it is cast to read the display width. The location
	 * header starts disabled until setLeftValue gets a non-null title.
	 */
	public DialogNews(final Context context,
			int theme, SelectCallback callback) {
		super(context, theme);
		this.callback = callback;
		this.context = context;
		setContentView(R.layout.dialognews);
		titleView = (TextView) findViewById(R.id.title_value);
		titleView.setText(context.getString(R.string.news_title));

		locationLayout = (LinearLayout) findViewById(R.id.lin_loaction);
		locationLayout.setEnabled(false);
		locationValue = (TextView) findViewById(R.id.title_loaction);

		imageView = (ImageView) findViewById(R.id.title_img);

		locationLayout.setOnClickListener(clickListener);
		
		// Back press does not dismiss the dialog.
		setCancelable(false);

		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		w.setGravity(Gravity.LEFT |Gravity.TOP);

		Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
		lp.width = d.getWidth();
		w.setAttributes(lp);

	}

	@SuppressWarnings("unchecked")
	public void setLocations(ArrayList locations){
		// The previously passed list, unless it is passed again, is cleared in place before the new
		// one replaces it.
		if(list!=null && list!=locations){
			list.clear();
		}
		list =locations;
		lisview = (ListView) findViewById(R.id.title_loaction_list);
		// A new adapter is built on every call, each holding the same callback.
		adapter =new LocationAdapter(context, R.layout.loactionall, list,callback);
		lisview.setAdapter(adapter);
	}
	public void setLeftValue(String title){
		// null hides and disables the header; any other title, even an empty one, shows it with
		// the up icon.
		if(title!=null){
			locationValue.setText(title);
			locationLayout.setVisibility(View.VISIBLE);
			locationLayout.setEnabled(true);
			imageView.setImageResource(R.drawable.iconfont_up);
		}else{
			locationLayout.setVisibility(View.GONE);
			locationLayout.setEnabled(false);
		}
		
	}

	View.OnClickListener clickListener = new NewsClickListener(this);

	/**
	 * Handed to LocationAdapter with each list; when onSelected is called is decided there.
	 */
	public interface SelectCallback {
		void onSelected(Object o);
	}
}
