/*
 * Queues usage reports in the ping database under one type id and posts every queued row when
 * sent. send only stores a row; the post happens later through BasePing.Send. onPreSend always
 * returns true, and onPostSend has nothing to record because rows are deleted as they are posted.
 */
package com.lanretro.android.spot.ping;

import android.content.Context;

/**
 * Posts the feature usage rows stored under PING_TYPE_ID (uninstalls that UninstallRecorder
 * records, the app dialog's UsageReport) and deletes each posted row.
 */
public class FeatureUsagePing extends BasePing {

    static final String PING_TYPE_ID = "12102";

    private static FeatureUsagePing mInstance = new FeatureUsagePing();

    public static FeatureUsagePing getInstance() {
        return mInstance;
    }

    /** Stores the report for the next post of this ping. */
    public void send(Context context, UsageReport report) {
        PingDatabase db = PingDatabase.getInstance(context);
        db.insertPing(PING_TYPE_ID, report.values);
        // Closed after each insert, so every stored report opens the database anew.
        db.close();
    }

    @Override
    protected boolean onPreSend(Context context) {
        return true;
    }

    @Override
    protected boolean onSend(Context context) {
        // Returns false when nothing was queued, as well as when a row failed to post.
        return sendPingInDb(context, PING_TYPE_ID, getCommonPairs(context, "2"));
    }

    @Override
    protected void onPostSend(Context context) {
    }
}
