/*
 * Marks the selected order-image page in OrderDetailsActivity's dot row. The dot at the selected
 * position gets the dark drawable and each other dot the white one.
 */
package com.view;

import android.support.v4.view.ViewPager;

import com.milatec.hequ.ui.R;

class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
    final OrderDetailsActivity activity;

    OrderPageChangeListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < activity.dots.length; i++) {
            // dots needs an entry for every page the pager can select.
            activity.dots[position].setBackgroundResource(R.drawable.dark_dot);
            if (position != i) {
                activity.dots[i].setBackgroundResource(R.drawable.white_dot);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
