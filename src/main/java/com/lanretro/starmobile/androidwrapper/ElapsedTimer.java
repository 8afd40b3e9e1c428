/*
 * Measures milliseconds since construction with SystemClock.uptimeMillis, which does not advance
 * during deep sleep; getElapsedMillis returns the difference, or 0 when the clock has not moved
 * past the start.
 */
package com.lanretro.starmobile.androidwrapper;

import android.os.SystemClock;

class ElapsedTimer {

    // used to keep track of timing
    private long startTime;

    public ElapsedTimer() {
        this.startTime = SystemClock.uptimeMillis();
    }

    public final long getElapsedMillis() {
        long now = SystemClock.uptimeMillis();
        if (now > this.startTime) {
            return now - this.startTime;
        } else {
            return 0L;
        }
    }
}
