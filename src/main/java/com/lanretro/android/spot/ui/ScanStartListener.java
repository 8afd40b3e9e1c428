/*
 * Start button handler on the entry screen. It launches ScanActivity and, straight after, swaps in
 * a zoom transition for the switch.
 */
package com.lanretro.android.spot.ui;

import android.content.Intent;
import android.view.View;

import com.lanretro.android.spot.R;

class ScanStartListener implements View.OnClickListener {
	final EntryActivity activity;

	ScanStartListener(EntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent scanIntent = new Intent(activity, ScanActivity.class);
		activity.startActivity(scanIntent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
