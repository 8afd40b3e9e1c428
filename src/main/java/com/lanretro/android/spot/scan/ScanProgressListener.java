package com.lanretro.android.spot.scan;

public interface ScanProgressListener {

	/**
	 * Callback for scan progress; the value's range is set by the caller.
	 */
	void onProgress(int progress);
	
}
