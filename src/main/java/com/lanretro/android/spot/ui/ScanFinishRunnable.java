package com.lanretro.android.spot.ui;

/**
 * Runs the activity's scan when it is posted or executed.
 */
class ScanFinishRunnable implements Runnable {

	ScanFinishRunnable(ScanActivity scanActivity) {
		activity = scanActivity;
	}

	@Override
	public void run() {
		ScanActivity.scanPackages(activity);
	}

	final ScanActivity activity;
}
