/*
 * Updates PageActivity's indicator dots when a page is selected. The selected dot gets the
 * yuan_off drawable and each other dot gets yuan_on.
 */
package com.view;

import android.support.v4.view.ViewPager;

import com.milatec.hequ.ui.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PageActivity activity;

    PageChangeListener(PageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < activity.dots.length; i++) {
            // dots needs an entry for every page the pager can select.
            activity.dots[position].setBackgroundResource(R.drawable.yuan_off);
            if (position != i) {
                activity.dots[i].setBackgroundResource(R.drawable.yuan_on);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
