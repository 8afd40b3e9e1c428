package com.lanretro.android.spot.update;

import android.util.Log;

import com.lanretro.liveupdate.UpdateListener;

// For LiveUpdate progress logging.
class ProgressLogger implements UpdateListener {
	/**
	 * Each callback queries whether debug logging is on for the app tag.
	 */
	final LiveUpdateManager owner;

	ProgressLogger(LiveUpdateManager outer) {
		owner = outer;
	}

	@Override
	public final void onProgress(int progress, String message) {
		Log.isLoggable("NortonSpot", Log.DEBUG);
	}

	@Override
	public final void onFinished(boolean success) {
		Log.isLoggable("NortonSpot", Log.DEBUG);
	}

	@Override
	public final void onMessage(String message) {
		Log.isLoggable("NortonSpot", Log.DEBUG);
	}

	@Override
	public final void onFailure(String message) {
		Log.isLoggable("NortonSpot", Log.DEBUG);
	}
}
