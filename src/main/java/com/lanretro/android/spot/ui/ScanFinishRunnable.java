package com.lanretro.android.spot.ui;

/**
 * Runs the activity's finishScan when it is posted or executed.
 */
class ScanFinishRunnable implements Runnable {

	ScanFinishRunnable(ScanActivity scanActivity) {
		activity = scanActivity;
	}

	@Override
	public void run() {
		activity.finishScan();
	}

	final ScanActivity activity;
}
