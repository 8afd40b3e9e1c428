/*
 * Joins the discovered features and the scan source into one state string and keeps the last
 * posted state in preferences, so an unchanged state is not posted again. mState is computed in
 * onPreSend and stored in onPostSend, which BasePing runs in one locked sequence.
 */
package com.lanretro.android.spot.ping;

import android.content.Context;

import com.lanretro.android.spot.util.PrefsHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Reports the discovered features (A) and the scan source (B) whenever they differ from what was
 * last posted.
 */
public class FeatureDiscoveryPing extends BasePing {

    private static FeatureDiscoveryPing mInstance = new FeatureDiscoveryPing();

    private String mState;

    public static FeatureDiscoveryPing getInstance() {
        return mInstance;
    }

    @Override
    protected boolean onPreSend(Context context) {
        mState = PrefsHelper.getDiscoveredFeatures(context) + "|" + PrefsHelper.getScanSource(context);
        // The state "|" means both values are empty. E.g. features "x" and source "1" give "x|1",
        // which is posted once and then skipped until either value changes.
        return !"|".equals(mState)
                && !mState.equals(PrefsHelper.getPrefs(context).getString("feature_discovery_ping_sent", ""));
    }

    @Override
    protected boolean onSend(Context context) {
        List<BasicNameValuePair> pairs = getCommonPairs(context, "1");
        pairs.add(new BasicNameValuePair("A", PrefsHelper.getDiscoveredFeatures(context)));
        pairs.add(new BasicNameValuePair("B", PrefsHelper.getScanSource(context)));
        // A positive result from sendPing counts as success.
        return PingUtil.sendPing(pairs, context) > 0;
    }

    @Override
    protected void onPostSend(Context context) {
        // Stores the state computed before the post, so a change made during the post is picked up
        // on the next send.
        PrefsHelper.putString(context, "feature_discovery_ping_sent", mState);
    }
}
