/*
 * Every getter and setter opens the same private preferences file by name. Each write commits
 * synchronously, so the value is on disk before the call returns. Boolean getters default to false
 * and string getters to the empty string.
 */
package com.lanretro.android.spot.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings and flags, kept in one SharedPreferences file that LicenseCheck shares.
 */
public final class PrefsHelper {

    public static final String PREFS_NAME = "spot_prefs";

    private PrefsHelper() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // commit, unlike apply, blocks until the write finishes; its boolean result is ignored
        // here.
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static boolean isAccessibilityDetectionPingSent(Context context) {
        return getPrefs(context).getBoolean("accessibility_detection_ping_success", false);
    }

    /**
     * Adds a feature key to the comma-separated discovered features, once; FeatureDiscoveryPing reports them.
     */
    public static synchronized void addDiscoveredFeature(Context context, String key) {
        // The read and the write sit in one synchronized method, so two concurrent adds cannot
        // both read the old list and lose a key. Writers that reach this key by other paths are
        // not covered.
        String features = getDiscoveredFeatures(context);
        // Wrapping both sides in commas matches whole keys only: with a stored list of ab,c the
        // key a is not found and gets appended.
        if (!("," + features + ",").contains("," + key + ",")) {
            // An empty list takes the key alone, so the stored text never starts with a comma.
            putString(context, "discovered_features", features.length() == 0 ? key : features + "," + key);
        }
    }

    public static String getDiscoveredFeatures(Context context) {
        return getPrefs(context).getString("discovered_features", "");
    }

    /**
     * Keeps where the last scan was started from; FeatureDiscoveryPing reports it.
     */
    public static void saveScanSource(Context context, String source) {
        putString(context, "scan_source", source);
    }

    public static String getScanSource(Context context) {
        return getPrefs(context).getString("scan_source", "");
    }

    /**
     * True once DefectiveTesterService's analysis was stored; it runs only once.
     */
    public static boolean isAnalysisDone(Context context) {
        return getPrefs(context).getBoolean("accessibility_analysis_done", false);
    }

    public static void setAnalysisDone(Context context) {
        putBoolean(context, "accessibility_analysis_done", true);
    }
}
