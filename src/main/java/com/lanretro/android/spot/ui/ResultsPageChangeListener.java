/*
 * Keeps the results tabs in step with the pager. Each newly selected page index goes to
 * ResultsActivity.selectTab, while scroll progress and scroll state changes are ignored.
 */
package com.lanretro.android.spot.ui;

import android.support.v4.view.ViewPager;

class ResultsPageChangeListener implements ViewPager.OnPageChangeListener {
	final ResultsActivity activity;

	ResultsPageChangeListener(ResultsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);

	}

}
