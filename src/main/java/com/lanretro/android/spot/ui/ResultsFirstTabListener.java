/*
 * Tab click handler that moves the results pager to its first page, index 0, with a smooth scroll.
 */
package com.lanretro.android.spot.ui;

import android.view.View;

class ResultsFirstTabListener implements View.OnClickListener {
	final ResultsActivity activity;

	ResultsFirstTabListener(ResultsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mPager.setCurrentItem(0, true);
	}

}
