/*
 * Posts the install ping until one post succeeds. The preference flag is set only in onPostSend,
 * so a failed attempt is retried on a later send, and a successful one stops all further sends.
 */
package com.lanretro.android.spot.ping;

import android.content.Context;

import com.lanretro.android.spot.util.PrefsHelper;

/**
 * Sent once, until a post succeeds.
 */
public class InstallPing extends BasePing {

    private static InstallPing mInstance = new InstallPing();

    public static InstallPing getInstance() {
        return mInstance;
    }

    @Override
    protected boolean onPreSend(Context context) {
        return !PrefsHelper.getPrefs(context).getBoolean("install_ping_success", false);
    }

    @Override
    protected boolean onSend(Context context) {
        // Carries only the common pairs, with kind "0".
        return PingUtil.sendPing(getCommonPairs(context, "0"), context) > 0;
    }

    @Override
    protected void onPostSend(Context context) {
        PrefsHelper.putBoolean(context, "install_ping_success", true);
    }
}
