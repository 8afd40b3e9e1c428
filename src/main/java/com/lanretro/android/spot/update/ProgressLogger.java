package com.lanretro.android.spot.update;

import android.util.Log;

import com.lanretro.liveupdate.UpdateListener;

// For LiveUpdate progress logging.
class ProgressLogger implements UpdateListener {
	/**
	 * Each callback builds a message string and queries whether debug logging is on for the app
	 * tag.
	 */
	final LiveUpdateManager owner;

	ProgressLogger(LiveUpdateManager outer) {
		owner = outer;
	}

	@Override
	public final void onProgress(int progress, String message) {
		String s =String.format("reportProgress(%d, %s)", progress, message);
		Log.isLoggable("NortonSpot", Log.DEBUG);
	}

	@Override
	public final void onFinished(boolean success) {
		String s = String.format("reportComplete(%s)", success);
		Log.isLoggable("NortonSpot", Log.DEBUG);
	}

	@Override
	public final void onMessage(String message) {
		String s = String.format("logInfo(%s)", message);
		Log.isLoggable("NortonSpot", Log.DEBUG);
	}

	@Override
	public final void onFailure(String message) {
		String s = String.format("logWarning(%s)", message);
		Log.isLoggable("NortonSpot", Log.DEBUG);
	}
}
