/*
 * Close button handler that finishes the owning ResultsActivity, leaving the results screen.
 */
package com.lanretro.android.spot.ui;

import android.view.View;

class ResultsCloseListener implements View.OnClickListener {
	final ResultsActivity activity;

	ResultsCloseListener(ResultsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
