/*
 * Turns an app dialog model into a set of string columns. Each enum is reduced to its constant
 * name, and the row is left in the package-visible values field for the ping code to read.
 */
package com.lanretro.android.spot.ping;

import android.content.ContentValues;
import android.content.Context;

import com.lanretro.android.appadvisor.AppDataModel;

/**
 * One visit of the app dialog as a feature usage row: A "appadvisor", B the load status, C the
 * app age, D the ad location, E the battery usage and F the feedback answer (empty where the
 * dialog set none).
 */
public class UsageReport {

    final ContentValues values = new ContentValues();

    public UsageReport(AppDataModel model, Context context) {
        values.put("A", "appadvisor");
        values.put("B", name(model.getStatus()));
        values.put("C", name(model.getAppAge()));
        values.put("D", name(model.getAdLocation()));
        values.put("E", name(model.getBatteryUsage()));
        values.put("F", name(model.getFeedback()));
    }

    /**
     * Uses name() rather than toString(), so an enum that overrides toString still stores its
     * constant, e.g. HIGH.
     */
    private static String name(Enum<?> value) {
        return value == null ? "" : value.name();
    }
}
