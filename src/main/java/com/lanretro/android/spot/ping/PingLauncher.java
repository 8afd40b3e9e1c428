/*
 * Static entry points that each start one named background thread and return at once. One sends
 * the ad-number ping; the others add num to the detected (P) or deleted (Q) total.
 */
package com.lanretro.android.spot.ping;

import android.content.Context;

public class PingLauncher {
    
    public static void startAdNumPing(Context context) {
        Thread t = new AdNumPingThread("AdNumPing", context);
        t.start();
    }

    public static void startAdFoundNumUpdate(Context context, int num) {
        Thread t = new AdDetectedNumThread("updateADDetectedNum", context, num);
        t.start();
    }

    public static void startAdDeletedNumUpdate(Context context, int num) {
        Thread t = new AdDeletedNumThread("updateADDeletedNum", context, num);
        t.start();
    }
}
