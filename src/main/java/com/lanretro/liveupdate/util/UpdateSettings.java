/*
 * Static helpers read telephony state; roaming is asked of the TelephonyManager that the given
 * context supplies.
 */
package com.lanretro.liveupdate.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device state that the update schedule consults.
 */
public final class UpdateSettings {

    /**
     * With a private constructor, only static calls are possible, never instances.
     */
    private UpdateSettings() {
    }

    // Whether the phone is registered on a roaming network
    public static boolean isRoaming(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).isNetworkRoaming();
    }
}
