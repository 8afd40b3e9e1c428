/*
 * Stores the activity and passes it to the static ScanActivity.scanPackages each time run is
 * invoked.
 */
package com.lanretro.android.spot.ui;

/**
 * Runs the activity's scan when it is posted or executed.
 */
class ScanRunnable implements Runnable {

	ScanRunnable(ScanActivity scanActivity) {
		activity = scanActivity;
	}

	@Override
	public void run() {
		ScanActivity.scanPackages(activity);
	}

	final ScanActivity activity;
}
