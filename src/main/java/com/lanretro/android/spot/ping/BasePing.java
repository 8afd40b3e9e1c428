/*
 * Skeleton of a ping. Send starts a thread that runs onPreSend, onSend and onPostSend in that
 * order and stops at the first false, so onPostSend runs only after a successful post. Subclasses
 * are singletons, and the lock on the instance keeps two sends of the same ping from overlapping,
 * so their check and record steps never interleave. getCommonPairs and sendPingInDb are shared
 * helpers for building and posting the fields.
 */
package com.lanretro.android.spot.ping;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * The template of the PingMgr family: onPreSend decides whether the ping is due, onSend posts it
 * and onPostSend records a successful post.
 */
public abstract class BasePing {

    /**
     * Runs under the instance lock; returning false skips the send.
     */
    protected abstract boolean onPreSend(Context context);

    /**
     * Returns true only when the post counts as delivered; that alone lets onPostSend run.
     */
    protected abstract boolean onSend(Context context);

    protected abstract void onPostSend(Context context);

    /**
     * Runs the ping on a new thread of the given name, off the caller's (main) thread. Sends of one
     * ping run one after another.
     *
     * @return the started thread
     */
    public Thread Send(final Context context, String name) {
        // Each call makes a new thread, and the threads then wait their turn on the lock.
        Thread t = new Thread(name) {
            @Override
            public void run() {
                // Locks the ping instance, not the class, so different ping kinds still run in
                // parallel.
                synchronized (BasePing.this) {
                    if (onPreSend(context) && onSend(context)) {
                        onPostSend(context);
                    }
                }
            }
        };
        t.start();
        return t;
    }

    /**
     * The pairs every ping of this family carries; t tells the ping kind.
     */
    static List<BasicNameValuePair> getCommonPairs(Context context, String t) {
        // Returns a fresh mutable list so callers can append their own pairs, as
        // FeatureDiscoveryPing does with A and B.
        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("product", PingUtil.getAppName(context, "BasePing")));
        pairs.add(new BasicNameValuePair("version", PingUtil.getAppVersion(context)));
        pairs.add(new BasicNameValuePair("language", PingUtil.getLanguage()));
        pairs.add(new BasicNameValuePair("module", PingUtil.getModuleId()));
        pairs.add(new BasicNameValuePair("MID", PingUtil.getDeviceKey(context)));
        // Always "0" in this family.
        pairs.add(new BasicNameValuePair("error", "0"));
        pairs.add(new BasicNameValuePair("OS", PingUtil.getOsVersion()));
        pairs.add(new BasicNameValuePair("T", t));
        return pairs;
    }

    /**
     * Posts each row stored under typeId together with the common pairs; posted rows are deleted.
     *
     * @return true when there were rows and every one was posted
     */
    protected boolean sendPingInDb(Context context, String typeId, List<BasicNameValuePair> commonPairs) {
        List entries = PingUtil.readPingEntries(context, typeId);
        // Reads the stored rows first. An empty store counts as a failed send, and nothing is
        // posted.
        return !entries.isEmpty() && PingUtil.sendEntries(context, typeId, commonPairs, entries) == 0;
    }
}
