/*
 * Tab click handler that moves the results pager to its second page, index 1, with a smooth
 * scroll.
 */
package com.lanretro.android.spot.ui;

import android.view.View;

class ResultsSecondTabListener implements View.OnClickListener {
	final ResultsActivity activity;

	ResultsSecondTabListener(ResultsActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mPager.setCurrentItem(1, true);
	}

}
