/*
 * Handles the scheduled alarm broadcast by starting an update through the shared LiveUpdateManager
 * and then scheduling the next alarm, so that updates keep recurring.
 */
package com.lanretro.liveupdate.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanretro.liveupdate.LiveUpdateManager;

public class LiveUpdateAlarmReceiver extends BroadcastReceiver {
    /*
     * (non-Javadoc)
     * 
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.i("LiveUpdate", "Receive alarm event on schedule time");
        LiveUpdateManager manager = LiveUpdateManager.getInstance();
        manager.runUpdate(context);
        // This runs after runUpdate on every alarm, so each firing sets up the next one.
        manager.scheduleAlarm(context);
    }
}
