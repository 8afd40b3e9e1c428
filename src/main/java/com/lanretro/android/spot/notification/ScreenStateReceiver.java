/*
 * Tied to one watch service. Screen off calls stopPolling, and user present, sent after unlock,
 * calls startPolling; other actions are ignored. Screen on alone does not restart polling, so
 * nothing is polled while the screen is locked.
 */
package com.lanretro.android.spot.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Polls for the Play Store only while the user can see the screen: screen off stops the polling,
 * user present (unlocked) starts it again.
 */
class ScreenStateReceiver extends BroadcastReceiver {
    final GooglePlayStoreAppInForegroundWatchService service;

    ScreenStateReceiver(GooglePlayStoreAppInForegroundWatchService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            service.stopPolling();
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            service.startPolling();
        }
    }
}
