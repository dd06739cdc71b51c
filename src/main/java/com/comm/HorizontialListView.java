/*
 * Lays out adapter items side by side and scrolls them horizontally, keeping as children only the
 * views that overlap the visible width. A fling starts the Scroller. Each onLayout pass reads the
 * scroller's position into mNextX and clamps it to 0..mMaxX. It then moves views that slid off
 * either edge into a recycle queue, fetches adapter views to fill the gaps, and places the
 * children from mDisplayOffset.
 */
package com.comm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/*
功能:横向滚动的列表
*/
public class HorizontialListView extends AdapterView<ListAdapter> {
	ListAdapter mAdapter;
	/**
	 * This is the adapter position just left of the first child, or -1 when there is none.
	 * mRightViewIndex is the next position to load on the right.
	 */
	int mLeftViewIndex = -1;
	private int mRightViewIndex = 0;
	private int mCurrentX;
	int mNextX;
	/**
	 * The largest scroll offset. It stays at MAX_VALUE until the last adapter item has been
	 * measured, so scrolling right is unbounded before then.
	 */
	private int mMaxX = Integer.MAX_VALUE;
	private int mDisplayOffset = 0;
	private Scroller mScroller;
	private GestureDetector mGesture;
	/**
	 * Views removed during layout wait here and are handed back to getView as convertView for
	 * reuse.
	 */
	private final LinkedList<View> mRemovedViewQueue = new LinkedList<View>();
	OnItemSelectedListener mOnItemSelectedListener;
	OnItemClickListener mOnItemClickListener;
	boolean mDataChanged = false;
	private final ListViewDataObserver mDataObserver = new ListViewDataObserver(this);

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private synchronized void initView() {
		mLeftViewIndex = -1;
		mRightViewIndex = 0;
		mDisplayOffset = 0;
		mCurrentX = 0;
		mNextX = 0;
		mMaxX = Integer.MAX_VALUE;
		mScroller = new Scroller(getContext());
		mGesture = new GestureDetector(getContext(), new GestureListener(this));
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mOnItemSelectedListener = listener;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unregistering first stops the old adapter from notifying this view after it has been
		// replaced.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mDataObserver);
		// reset zeroes the scroll state and drops all children, so the next layout rebuilds from
		// position 0.
		reset();
	}

	synchronized void reset() {
		initView();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public void setSelection(int position) {
	}

	private void addAndMeasureChild(View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		// Passing true adds the child without requesting another layout from inside onLayout. A
		// viewPos of -1 appends the child and 0 prepends it.
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		if (mDataChanged) {
			// The scroll position survives the rebuild because mNextX is restored after initView
			// zeroes it. mMaxX is back at MAX_VALUE, so only the 0 clamp applies until the last
			// item is measured again.
			int oldCurrentX = mCurrentX;
			initView();
			removeAllViewsInLayout();
			mNextX = oldCurrentX;
			mDataChanged = false;
		}
		if (mScroller.computeScrollOffset()) {
			mNextX = mScroller.getCurrX();
		}
		if (mNextX <= 0) {
			mNextX = 0;
			mScroller.forceFinished(true);
		}
		if (mNextX >= mMaxX) {
			mNextX = mMaxX;
			mScroller.forceFinished(true);
		}
		// dx is how far the children move in this pass. Going from mCurrentX 0 to mNextX 150 gives
		// dx -150, which shifts everything 150 pixels left.
		int dx = mCurrentX - mNextX;
		// 移除看不见的子项
		View child = getChildAt(0);
		// Example: a first child 100 wide with its right edge at 100 and dx -150 would end at -50,
		// so it is removed and mDisplayOffset grows by 100.
		while (child != null && child.getRight() + dx <= 0) {
			mDisplayOffset += child.getMeasuredWidth();
			mRemovedViewQueue.offer(child);
			removeViewInLayout(child);
			mLeftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			mRemovedViewQueue.offer(child);
			removeViewInLayout(child);
			mRightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
		// 右边补齐
		child = getChildAt(getChildCount() - 1);
		int edge = child != null ? child.getRight() : 0;
		while (edge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
			child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
			addAndMeasureChild(child, -1);
			edge += child.getMeasuredWidth();
			if (mRightViewIndex == mAdapter.getCount() - 1) {
				// Example: with mCurrentX 0, the last item's right edge at 1200 and a width of
				// 1080, mMaxX becomes 120. The max keeps it at 0 when all items fit.
				mMaxX = Math.max(mCurrentX + edge - getWidth(), 0);
			}
			mRightViewIndex++;
		}
		// 左边补齐
		child = getChildAt(0);
		edge = child != null ? child.getLeft() : 0;
		while (edge + dx > 0 && mLeftViewIndex >= 0) {
			child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
			addAndMeasureChild(child, 0);
			edge -= child.getMeasuredWidth();
			mLeftViewIndex--;
			mDisplayOffset -= child.getMeasuredWidth();
		}
		if (getChildCount() > 0) {
			// mDisplayOffset holds the first child's left edge before the move, and adding dx
			// gives its new edge, e.g. 100 + -150 = -50. Each later child then starts at the
			// previous child's right edge.
			mDisplayOffset += dx;
			int l = mDisplayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				child = getChildAt(i);
				int w = child.getMeasuredWidth();
				child.layout(l, 0, l + w, child.getMeasuredHeight());
				l += w;
			}
		}
		// This is updated last, so the next pass measures dx from the position just drawn.
		mCurrentX = mNextX;
		if (!mScroller.isFinished()) {
			post(new LayoutRunnable(this));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The non-short-circuit | runs both sides, so the gesture detector sees every event even
		// when a child has consumed it.
		return super.dispatchTouchEvent(ev) | mGesture.onTouchEvent(ev);
	}

	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// velocityX is negated because a leftward swipe has negative velocity but must raise
			// the scroll offset. The lock matches the synchronized onLayout, which also reads
			// mScroller.
			mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
		}
		requestLayout();
		return true;
	}

	boolean onDown(MotionEvent e) {
		// Stops any running fling, so a new touch halts the list in place.
		mScroller.forceFinished(true);
		return true;
	}
}
