/*
 * Ignores the intent and holds no state. Each firing calls PingUtil.sendWeeklyPing, so the
 * due-time check happens down that path rather than here.
 */
package com.lanretro.android.spot.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanretro.android.spot.ping.PingUtil;

/**
 * The daily alarm that PingUtil.scheduleDailyAlarm sets: runs the weekly pinger, which posts only
 * when the weekly ping is due.
 */
public class NortonPingAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // sendWeeklyPing builds the pinger with weekly set
        PingUtil.sendWeeklyPing(context);
    }
}
