/*
 * Writes one feature usage row per uninstalled app into the ping database under FeatureUsagePing's
 * type id. Each call opens the shared database instance, inserts the row and closes the database
 * again, so every call is a complete write on its own.
 */
package com.lanretro.android.spot.ping;

import android.content.ContentValues;
import android.content.Context;

/**
 * Stores an uninstalled app as a feature usage row (A "uninstall", B package, C label, D version)
 * for FeatureUsagePing to post.
 */
public final class UninstallRecorder {

    private UninstallRecorder() {
    }

    public static void record(Context context, String packageName, String label, String version) {
        ContentValues values = new ContentValues();
        values.put("A", "uninstall");
        values.put("B", packageName);
        values.put("C", label);
        values.put("D", version);
        PingDatabase db = PingDatabase.getInstance(context);
        db.insertPing(FeatureUsagePing.PING_TYPE_ID, values);
        db.close();
    }
}
