/*
 * Holds no state and ignores the intent. Every broadcast is handed to the shared
 * LiveUpdateManager, which does the actual update work.
 */
package com.lanretro.android.spot.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanretro.android.spot.update.LiveUpdateManager;

/**
 * The weekly alarm that MainActivity schedules: starts a live update of the engine and definitions.
 */
public class LiveUpdateAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LiveUpdateManager.getInstance().start(context);
    }
}
