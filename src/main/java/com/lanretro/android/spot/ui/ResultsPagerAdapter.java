/*
 * Builds a new fragment on each getItem call. FragmentPagerAdapter asks for one only when it holds
 * none for that position.
 */
package com.lanretro.android.spot.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The two pages of ResultsActivity: the app list, then the ad libraries.
 */
class ResultsPagerAdapter extends FragmentPagerAdapter {

	ResultsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Any position other than 0, including 1, yields the category page.
		return position == 0 ? new ResultsListFragment() : new ResultsCategoryFragment();
	}

	@Override
	public int getCount() {
		return 2;
	}
}
