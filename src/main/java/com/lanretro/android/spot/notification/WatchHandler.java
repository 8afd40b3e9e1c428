/*
 * Delivers MSG_STOP to the watch service on the main looper, and the service then shows its
 * notification and stops. Any other message code is ignored. Binding to the main looper lets
 * pollers on other threads hand their result to the main thread.
 */
package com.lanretro.android.spot.notification;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The watch service's handler on the main thread: the Play Store was seen in the foreground, so the
 * service shows its notification and stops.
 */
class WatchHandler extends Handler {
    /** the service's MSG_STOP */
    static final int MSG_STOP = 1;

    final GooglePlayStoreAppInForegroundWatchService service;

    WatchHandler(GooglePlayStoreAppInForegroundWatchService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_STOP) {
            service.showNotificationAndStop();
        }
    }
}
