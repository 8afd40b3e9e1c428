/*
 * Receives scan messages on the handler's thread and forwards them to the scan screen, holding it
 * only weakly so a destroyed screen is not kept alive.
 */
package com.lanretro.android.spot.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ScanHandler extends Handler {

	public ScanHandler(ScanActivity scanActivity) {
		activityRef = new WeakReference(scanActivity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Once the activity has been collected, each message is dropped.
		if (activityRef.get() == null) {
			return;
		}

		// Values up to 100 are progress percentages; larger values are commands.
		if (msg.what <= 100) {
			((ScanActivity) activityRef.get()).updateProgress(msg.what);
		} else {

			switch (msg.what) {
			case 101:
				((ScanActivity) activityRef.get()).openResults();
			}
		}
	}

	WeakReference activityRef;
}
