/*
 * Gates a ping of type "3" on a stored next-due time. onPreSend compares the clock with that time,
 * and onSend posts the common pairs, counting any positive return from PingUtil as success.
 * onPostSend then pushes the due time one week ahead.
 */
package com.lanretro.android.spot.ping;

import android.content.Context;

import com.lanretro.android.spot.util.PrefsHelper;

/**
 * Sent at most once a week: a successful post moves the next due time a week ahead.
 */
public class WeeklyPing extends BasePing {

    /**
     * One week in milliseconds, 604,800,000. The final 1000L makes the last multiplication run in
     * long arithmetic.
     */
    private static final long WEEK = 7 * 24 * 60 * 60 * 1000L;

    private static WeeklyPing mInstance = new WeeklyPing();

    public static WeeklyPing getInstance() {
        return mInstance;
    }

    @Override
    protected boolean onPreSend(Context context) {
        // A missing key defaults to 0, so a fresh install is due at once.
        return System.currentTimeMillis() >= PrefsHelper.getPrefs(context).getLong("weekly_ping_next_time", 0);
    }

    @Override
    protected boolean onSend(Context context) {
        return PingUtil.sendPing(getCommonPairs(context, "3"), context) > 0;
    }

    @Override
    protected void onPostSend(Context context) {
        PrefsHelper.getPrefs(context).edit()
                .putLong("weekly_ping_next_time", System.currentTimeMillis() + WEEK).commit();
    }
}
