/*
 * Holds the context and three mode flags that PingSendThread reads to choose between install,
 * upgrade and weekly pings. send starts that thread and returns before the ping finishes.
 */
package com.lanretro.android.spot.ping;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class NortonPinger {
    Context mContext;

    /**
     * Set from asap. When true, the thread first clears the preference file, so stored success
     * flags no longer suppress a ping.
     */
    boolean alwaysClean = false;

    boolean weekly = false;
    
    boolean upgrade = false;

    NortonPinger(final Context context, boolean asap, boolean weekly, boolean upgrade) {
        mContext = context;
        this.alwaysClean = asap;
        this.weekly = weekly;
        this.upgrade = upgrade;
    }

    public final void send() {
        Thread t = new PingSendThread(this, "InstallOrWeeklyPing");
        t.start();
    }

    final String getMarketVersion() {
        PackageManager pm = mContext.getPackageManager();
        String marketVersion = "";
        // Any exception, such as the package not being installed, leaves the empty string.
        try {
            PackageInfo pi = pm.getPackageInfo("com.android.vending", 0);
            marketVersion = pi.versionName;
        }
        catch (Exception e) {

        }
        return marketVersion;
    }

}
