/*
 * Shows the user's account menu as a list of seven MenuEntry rows that refreshMenu rebuilds, with
 * their content chosen by whether SessionState reports the session as synced. When synced, the
 * rows show the nickname, credit, badge counts stored in preferences for messages, orders and
 * tickets, and the default entry from the addresses list. Otherwise they show fixed placeholder
 * text with zero badges. getData requests the address list through loadHandler, guarded by
 * canLoad. onResume sets the title's other button label by session state, and a result code of 1
 * from a child screen rebuilds the menu.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.UserMenuAdapter;
import com.bean.MyAddress;
import com.bean.SessionState;
import com.bean.MenuEntry;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

public class UserActivity extends Activity {
	private TextView titleBack, titleValue;
	TextView titleOther;
	private ListView listView;
	private UserMenuAdapter adapter;
	private ArrayList menuItems;
	Context context = this;
	/**
	 * Built during field initialisation with this activity; it receives the address list response
	 * sent by getData.
	 */
	Handler loadHandler = new UserActivityHandler(this);
	/**
	 * Raw list whose elements refreshMenu casts to MyAddress; initViews creates it empty.
	 */
	ArrayList addresses;
	/**
	 * Guard for getData: cleared when the address request is sent, so later calls send nothing
	 * while it stays false.
	 */
	boolean canLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.user);
		this.initViews();
	}

	// 初始化控件
	private void initViews() {
		addresses = new ArrayList();
		titleBack = ((TextView) findViewById(R.id.title_back));
		titleBack.setVisibility(View.GONE);
		titleValue = ((TextView) findViewById(R.id.title_value));
		titleValue.setText(this.getString(R.string.my_title));
		titleOther = ((TextView) findViewById(R.id.title_other));
		titleOther.setOnClickListener(clickListener);
		titleOther.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.user_listview);
		this.menuItems = new ArrayList();
		this.adapter = new UserMenuAdapter(this.context, this.menuItems);
		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(this.itemClickListener);
	}

	// 更新菜单项列表
	final void refreshMenu() {
		// Clearing first makes each call a full rebuild, so repeated calls never stack a second
		// set of rows.
		this.menuItems.clear();
		if (SessionState.getInstance().getSynced()) {
			MenuEntry title = new MenuEntry();
			title.setTitle(SessionState.getInstance().getNickName());
			title.setDetail("");
			title.setShowArrow(true);
			// The ids run 1 to 7 in the same order in both branches, so a given id means the same
			// row whether or not the session is synced.
			title.setMenuId(1);
			title.setIconId(R.drawable.userlistview1);
			menuItems.add(title);
			MenuEntry msg = new MenuEntry();
			msg.setTitle("消息列表");
			msg.setDetail("点击查看收到的消息");
			// Read from preferences under "msg" with a default of Integer 0. The cast means a
			// stored value that is not an Integer throws ClassCastException.
			msg.setBadgeCount(((Integer) PrefsUtils.getValue(this.context, "msg", Integer.valueOf(0)))
					.intValue());
			msg.setShowArrow(true);
			msg.setMenuId(2);
			msg.setIconId(R.drawable.userlistview2);
			menuItems.add(msg);
			MenuEntry point = new MenuEntry();
			// The points figure shown is getCredit().
			point.setTitle("积分:"
					+ SessionState.getInstance().getCredit());
			point.setDetail("查看积分说明");
			point.setBadgeCount(0);
			point.setShowArrow(true);
			point.setMenuId(3);
			point.setIconId(R.drawable.userlistview3);
			menuItems.add(point);
			MenuEntry order = new MenuEntry();
			order.setTitle("订单");
			order.setDetail("查看我的订单");
			order.setBadgeCount(((Integer) PrefsUtils.getValue(this.context, "order", Integer.valueOf(0))).intValue());
			order.setShowArrow(true);
			order.setMenuId(4);
			order.setIconId(R.drawable.userlistview4);
			menuItems.add(order);
			MenuEntry ticket = new MenuEntry();
			ticket.setTitle("未使用的0元团");
			ticket.setDetail("点击查看");
			ticket.setBadgeCount(((Integer) PrefsUtils.getValue(this.context, "ticket", Integer.valueOf(0))).intValue());
			ticket.setShowArrow(true);
			ticket.setMenuId(5);
			ticket.setIconId(R.drawable.userlistview5);
			menuItems.add(ticket);
			MenuEntry address = new MenuEntry();
			address.setTitle("收货地址");
			String value = "点击查看";
			// The first address marked default wins. With no default entry, or an empty list, the
			// detail keeps the placeholder text.
			for (int i = 0, len = this.addresses.size(); i < len; i++) {
				MyAddress adres = (MyAddress) this.addresses.get(i);
				if (adres.isDefault()) {
					value = adres.getAddress();
					break;
				}
			}
			address.setDetail(value);
			address.setBadgeCount(0);
			address.setShowArrow(true);
			address.setMenuId(6);
			address.setIconId(R.drawable.userlistview6);
			menuItems.add(address);
			MenuEntry password = new MenuEntry();
			password.setTitle("修改登录密码");
			password.setDetail("修改密码");
			password.setBadgeCount(0);
			password.setShowArrow(true);
			password.setMenuId(7);
			password.setIconId(R.drawable.userlistview7);
			menuItems.add(password);
		} else {
			// Not synced: the same seven ids, but the first row shows no arrow, every badge is 0,
			// and no session, preference or address data is read.
			MenuEntry title = new MenuEntry();
			title.setTitle("未登录");
			title.setDetail("");
			title.setShowArrow(false);
			title.setMenuId(1);
			title.setIconId(R.drawable.userlistview1);
			menuItems.add(title);
			MenuEntry msg = new MenuEntry();
			msg.setTitle("消息列表");
			msg.setDetail("点击查看收到的消息");
			msg.setBadgeCount(0);
			msg.setShowArrow(true);
			msg.setMenuId(2);
			msg.setIconId(R.drawable.userlistview2);
			menuItems.add(msg);
			MenuEntry point = new MenuEntry();
			point.setTitle("积分");
			point.setDetail("查看积分说明");
			point.setBadgeCount(0);
			point.setShowArrow(true);
			point.setMenuId(3);
			point.setIconId(R.drawable.userlistview3);
			menuItems.add(point);
			MenuEntry order = new MenuEntry();
			order.setTitle("订单");
			order.setDetail("查看我的订单");
			order.setBadgeCount(0);
			order.setShowArrow(true);
			order.setMenuId(4);
			order.setIconId(R.drawable.userlistview4);
			menuItems.add(order);
			MenuEntry ticket = new MenuEntry();
			ticket.setTitle("未使用的0元团");
			ticket.setDetail("点击查看");
			ticket.setBadgeCount(0);
			ticket.setShowArrow(true);
			ticket.setMenuId(5);
			ticket.setIconId(R.drawable.userlistview5);
			menuItems.add(ticket);
			MenuEntry address = new MenuEntry();
			address.setTitle("收货地址");
			address.setDetail("点击查看");
			address.setBadgeCount(0);
			address.setShowArrow(true);
			address.setMenuId(6);
			address.setIconId(R.drawable.userlistview6);
			menuItems.add(address);
			MenuEntry password = new MenuEntry();
			password.setTitle("修改登录密码");
			password.setDetail("修改密码");
			password.setBadgeCount(0);
			password.setShowArrow(true);
			password.setMenuId(7);
			password.setIconId(R.drawable.userlistview7);
			menuItems.add(password);
		}
		// The adapter was built over menuItems, so it only shows the rebuilt rows after this
		// notification.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Requests up to 20 addresses for the current user, at most once while canLoad stays false.
	 */
	public void getData() {
		if (canLoad) {
			canLoad = false;
			String url = ApiUrls.addrList;
			TreeMap<String, String> maps = new TreeMap<String, String>();
			maps.put("userId", ""+SessionState.getInstance().getUserId());
			maps.put("limit", "20");
			HttpRequester.sendGet(url, maps, this.loadHandler, 2);
		}
	}

	// 处理菜单项点击事件
	AdapterView.OnItemClickListener itemClickListener = new UserMenuItemClickListener(
			this);
	/**
	 * Attached to titleOther, whose label onResume switches between the logout and login text.
	 */
	View.OnClickListener clickListener = new UserLogoutClickListener(this);

	// 处理子菜单活动结束返回
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 rebuilds the menu from the current session and preference values; any
		// other code leaves the rows as they were.
		if (resultCode == 1) {
			refreshMenu();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When synced, the menu is not rebuilt here. Only the address request is sent, and only
		// while canLoad is still true.
		if (SessionState.getInstance().getSynced()) {
			titleOther.setText("退出");
			this.getData();
		} else {
			// Not synced: the placeholder menu is rebuilt on every resume, and no address request
			// is sent.
			titleOther.setText("登录");
			refreshMenu();
		}
		// Paired with MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
