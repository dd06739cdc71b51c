/*
 * Requests a fresh layout pass of the held HorizontialListView whenever it is run.
 */
package com.comm;

/*
  请求列表重新布局。
  */
class LayoutRunnable implements Runnable {
	final HorizontialListView listView;

	LayoutRunnable(HorizontialListView horizontialListView) {
		listView=horizontialListView;
	}

	@Override
	public void run() {
		listView.requestLayout();
	}

}
