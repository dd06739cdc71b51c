/*
 * A vertical layout of a zero-height hint TextView above a ListView. It intercepts downward drags
 * that start with the list at its top and grows the hint to half the drag distance. Released past
 * the threshold, it holds the hint open and calls onRefresh until onRefreshComplete collapses it.
 * As the list's scroll listener, it calls onLoadMore once each time setMore(true) arms it and the
 * last row comes into view.
 */
package com.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新/加载更多: a hint row above mListView grows while pulled down from the top; released past
 * the threshold it calls onRefresh. Reaching the last row while more is on calls onLoadMore once.
 */
public class PullDownListView extends LinearLayout implements AbsListView.OnScrollListener {
	/**
	 * Public so callers set the adapter and item listeners on the inner list directly.
	 */
	public ListView mListView;
	private TextView hint;
	private OnRefreshListener listener;
	/**
	 * more is cleared as soon as onLoadMore fires, so the caller must call setMore(true) again to
	 * allow the next page. refreshing blocks new pulls until onRefreshComplete.
	 */
	private boolean more, refreshing;
	/**
	 * -1 marks that no downward gesture is being tracked. onTouchEvent resets it to -1 on release.
	 */
	private float downY = -1;
	private final int threshold;

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 60dp in pixels. At density 2.0 the threshold is 120px, which is a finger travel of 240px
		// because the drag is halved.
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		hint = new TextView(context);
		hint.setGravity(Gravity.CENTER);
		// Height 0 keeps the hint invisible until setHint gives it a height.
		addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		mListView = new ListView(context);
		mListView.setOnScrollListener(this);
		addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public interface OnRefreshListener {
		void onRefresh();
		void onLoadMore();
	}

	public void setRefreshListioner(OnRefreshListener l) {
		listener = l;
	}

	public void setMore(boolean more) {
		this.more = more;
	}

	public void onRefreshComplete() {
		refreshing = false;
		setHint(0, null);
	}

	private void setHint(int h, String text) {
		// The height is changed on the existing LayoutParams, so requestLayout is needed for it to
		// take effect.
		hint.getLayoutParams().height = h;
		hint.setText(text);
		hint.requestLayout();
	}

	private boolean atTop() {
		// Counts as top when the first row is shown and not scrolled up past the list's edge. An
		// empty list also counts as top.
		return mListView.getFirstVisiblePosition() == 0
				&& (mListView.getChildCount() == 0 || mListView.getChildAt(0).getTop() >= 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The down point is recorded here because later moves go to onTouchEvent only after this
		// returns true.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
		// The drag is taken from the list only on a move more than 10px below the down point, with
		// the list at its top and no refresh running. Upward or short moves keep scrolling the
		// list.
		return ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing && downY >= 0 && ev.getY() - downY > 10 && atTop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Half the finger's travel. A drag from y=0 to y=600 gives d=300, which is past a 120px
		// threshold.
		int d = (int) (ev.getY() - downY) / 2;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Negative d (the finger back above its start) clamps the hint to 0 height. The label
			// switches once d passes the threshold.
			setHint(Math.max(d, 0), d > threshold ? "松开刷新" : "下拉刷新");
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			// Without a listener, a long pull just collapses the hint and no refresh state is
			// entered.
			if (d > threshold && listener != null) {
				refreshing = true;
				// The hint stays at threshold height until onRefreshComplete, and refreshing stops
				// onInterceptTouchEvent from starting another pull.
				setHint(threshold, "正在刷新...");
				listener.onRefresh();
			} else {
				setHint(0, null);
			}
			break;
		}
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// first + visible >= total means the last row is on screen. total > 0 keeps an empty list
		// from asking for more.
		if (more && total > 0 && first + visible >= total && listener != null) {
			// Cleared before the callback so scroll events raised while the next page loads don't
			// call onLoadMore again.
			more = false;
			listener.onLoadMore();
		}
	}
}
