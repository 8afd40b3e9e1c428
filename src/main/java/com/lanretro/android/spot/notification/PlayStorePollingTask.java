/*
 * One poll, run again and again by the watch service. It reads the top activity of the most recent
 * task. When that activity belongs to the Play Store package, it posts MSG_STOP to the service's
 * handler, so the reaction runs on the main thread and not on the scheduler's thread.
 */
package com.lanretro.android.spot.notification;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Runs on the watch service's scheduler: when the Play Store is the foreground app, tells the
 * service through its handler.
 */
class PlayStorePollingTask implements Runnable {
    final GooglePlayStoreAppInForegroundWatchService service;

    PlayStorePollingTask(GooglePlayStoreAppInForegroundWatchService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ActivityManager am = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // An empty list or a null topActivity just skips this poll.
        if (!tasks.isEmpty() && tasks.get(0).topActivity != null
                && "com.android.vending".equals(tasks.get(0).topActivity.getPackageName())) {
            service.sendHandlerMessage(WatchHandler.MSG_STOP);
        }
    }
}
