package com.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.adapter.ExplorationAdapter;
import com.bean.GoodsCategory;
import com.bean.ItemBatch;
import com.bean.ProductDetail;
import com.comm.ApiUrls;
import com.comm.HttpRequester;
import com.pullableview.PullDownListView;
import com.milatec.hequ.ui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 商品发现
 * 
 */
public class ExplorationActivity extends Activity {
	PullDownListView refreshView;
	ListView listView;
	View headerView;

	ExplorationAdapter adapter;
	Context context = this;
	/**
	 * getData sends only while this is true and clears it on sending.
	 */
	boolean canLoad = true;
	int page = 1;
	boolean hasMore = true;
	ArrayList itemData;
	ItemBatch itemPage;

	Handler dataHandler = new ExplorationHandler(this);
	AdapterView.OnItemClickListener itemClickListener = new ExplorationItemClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exploration);
		initViews();
		getData(page, 2);

	}

	private void initViews() {
		refreshView = (PullDownListView) findViewById(R.id.refreshableView);
		// The list used here is the one held inside the pull-down view, so the header and adapter
		// go on that list.
		listView = refreshView.mListView;

		LayoutInflater layoutInflater = LayoutInflater.from(context);
		headerView = layoutInflater.inflate(R.layout.listview_head, null);
		listView.addHeaderView(headerView); // 给listview添加头部布局
		refreshView.setMore(false);

		// 设置一个list集合用于存放ProductDetail类对象
		itemData = new ArrayList<ProductDetail>();

		// Runs before the adapter is built, so the headline item becomes the first row of
		// itemData.
		addHeadItem();
		adapter = new ExplorationAdapter(context, itemData);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		refreshView.setRefreshListioner(new ExplorationRefreshListener(this));
	}

	final void addHeadItem() {
		if (ClassificationActivity.isHeadLine) {
			// 取分类页头条的第一条数据
			GoodsCategory headline = ClassificationActivity.categories
					.get(0);
			ProductDetail productDetail = new ProductDetail();
			// The category's thumbnail, id and name are copied across.
			productDetail.setThumbnail(headline.getThumbnail());
			productDetail.setId(headline.getId());
			productDetail.setName(headline.getName());
			itemData.add(productDetail);
		}
	}

	/**
	 * 获取列表数据
	 * 
	 * @param page
	 *            分页码
	 * @param type
	 *            消息处理类型
	 */
	public void getData(int page, int type) {
		if (canLoad) {
			canLoad = false;
			String url = ApiUrls.commodityLatest;
			TreeMap<String, String> params = new TreeMap<String, String>();
			params.put("page", page + "");
			HttpRequester
					.sendGet(url, params, dataHandler, type);
		}
	}

	/**
	 * 加载下一页数据
	 * 
	 * @param position
	 *            当前位置
	 */
	public void getMoreData(int position) {
		// bottom becomes false only when hasMore is set, itemPage is present, its count is above 0
		// and position is below count - 1. With a count of 10, positions 0 to 8 fetch the next
		// page, and 9 or more turns "more" off.
		boolean bottom = true;
		// The headline row is no goods, so positions are counted from the goods.
		if (ClassificationActivity.isHeadLine) {
			position--;
		}
		if (hasMore && itemPage != null && itemPage.getCount() > 0) {
			if (position == itemPage.getCount() - 1
					|| position >= itemPage.getCount()) {
				bottom = true;
			} else {
				bottom = false;
			}
		}
		if (!bottom) {
			// Cleared before the request, so only one next-page request is issued.
			hasMore = false;
			// Type 3 lets the handler tell a next-page reply apart from the first load, which uses
			// type 2.
			getData(page + 1, 3);
		} else {
			refreshView.setMore(false);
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
