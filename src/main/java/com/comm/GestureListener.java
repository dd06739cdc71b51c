/*
 * Feeds a HorizontialListView's gestures back into it. Down and fling are delegated to the view,
 * and scrolls shift its mNextX target and request a relayout. A confirmed single tap is hit-tested
 * against the visible children and reported to the item listeners.
 */
package com.comm;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/*
功能:监听滑动和点击事件 
*/

class GestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontialListView listView;

	GestureListener(HorizontialListView horizontialListView) {
		listView = horizontialListView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return listView.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return listView.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// mNextX is changed while holding the list view's lock, the same lock ListViewDataObserver
		// takes for mDataChanged.
		synchronized (listView) {
			listView.mNextX += (int) distanceX;
		}
		listView.requestLayout();
		return true;
	}

	// 得到触碰之后对应的View
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		Rect viewRect = new Rect();
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			int left = child.getLeft();
			int right = child.getRight();
			int top = child.getTop();
			int bottom = child.getBottom();
			viewRect.set(left, top, right, bottom);

			// The adapter position is mLeftViewIndex + 1 + i. With mLeftViewIndex 4, tapping the
			// third child (i = 2) reports position 7 and that position's item id.
			if (viewRect.contains((int) e.getX(), (int) e.getY())) {
				if (listView.mOnItemClickListener != null) {
					listView.mOnItemClickListener.onItemClick(listView, child,
							listView.mLeftViewIndex + 1 + i,
							listView.mAdapter.getItemId(listView.mLeftViewIndex
									+ 1 + i));
				}

				if (listView.mOnItemSelectedListener != null) {
					listView.mOnItemSelectedListener.onItemSelected(listView, child,
							listView.mLeftViewIndex + 1 + i,
							listView.mAdapter.getItemId(listView.mLeftViewIndex
									+ 1 + i));
				}
				// Only the first child containing the point is reported. A tap between children
				// reports nothing but still returns true.
				break;
			}

		}
		return true;

	}

}
