/*
 * Passes scanner progress to the scan activity's handler as empty messages.
 */
package com.lanretro.android.spot.ui;

import com.lanretro.android.spot.scan.ScanProgressListener;

class ScanProgressRelay implements ScanProgressListener {

	ScanProgressRelay(ScanActivity scanActivity) {
		activity = scanActivity;
	}

	@Override
	public final void onProgress(int progress) {
		// ScanHandler reads values above 100 as commands, so 101 would open the results instead of
		// showing progress.
		activity.handler.sendEmptyMessage(progress);
	}

	final ScanActivity activity;
}
