/*
 * Every flag is read through one private getter that defaults to false, so a flag never written
 * reads as not accepted, not seen or not updated. Writes go through PrefsHelper.putBoolean with
 * whatever key the caller passes.
 */
package com.lanretro.android.spot.util;

import android.content.Context;

/**
 * The app's licence and onboarding flags (EULA accepted, welcome and tutorial seen, app updated),
 * kept in PrefsHelper's SharedPreferences file. MainService sets them with setFlag.
 */
public final class LicenseCheck {

    private LicenseCheck() {
    }

    /**
     * The key is not checked, so it must match the exact strings read below, including the r2_0
     * suffix.
     */
    public static void setFlag(Context context, String key, boolean value) {
        PrefsHelper.putBoolean(context, key, value);
    }

    private static boolean getFlag(Context context, String key) {
        return PrefsHelper.getPrefs(context).getBoolean(key, false);
    }

    public static boolean isEulaAccepted(Context context) {
        return getFlag(context, "eula_accepted_r2_0");
    }

    public static boolean isTutorialSeen(Context context) {
        return getFlag(context, "tutorial_seen_r2_0");
    }

    public static boolean isAppUpdated(Context context) {
        return getFlag(context, "app_updated_r2_0");
    }

    /**
     * True when the Play Store notification is switched off (nothing in the app switches it off
     * yet, so it is on).
     */
    public static boolean isPlayStoreNotificationDisabled(Context context) {
        return getFlag(context, "play_store_notification_disabled_r2_0");
    }
}
