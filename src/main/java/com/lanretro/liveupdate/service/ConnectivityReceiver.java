/*
 * Reacts to a broadcast by asking LiveUpdateManager whether the network state calls for an update,
 * and if it does, starts one.
 */
package com.lanretro.liveupdate.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanretro.liveupdate.LiveUpdateManager;

public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        LiveUpdateManager manager = LiveUpdateManager.getInstance();
        if (LiveUpdateManager.isTriggerForNetwork(context)) {
            Log.i("ConnectivityReceiver",
                    "Try to start lasted failed schedule LiveUpdate when network connected again in non-roaming.");
            // The update is started with the application context, which outlives this broadcast
            // callback.
            manager.runUpdate(context.getApplicationContext());
        }
    }
}
