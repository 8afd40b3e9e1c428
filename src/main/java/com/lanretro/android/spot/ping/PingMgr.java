/*
 * Schedules and sends the app's pings. scheduleDailyPing keeps the next daily time in the
 * SpotPingMgr preferences, sets a repeating daily RTC alarm aimed at PingAlarmReceiver, and sends
 * the install ping when connected. The alarm receiver moves the stored time a day ahead and sends
 * the install, discovery and usage pings, or, when offline, sets the static pendingUsagePing flag.
 * ConnectivityReceiver sends the install, discovery and accessibility pings when a usable network
 * is present and flushes the usage pings if the flag is set.
 */
package com.lanretro.android.spot.ping;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanretro.util.NetworkUtil;

public final class PingMgr {
	/**
	 * Kept only in process memory, so a pending usage ping is lost if the process ends before a
	 * network returns.
	 */
	static boolean pendingUsagePing = false;

	private static PingMgr instance = new PingMgr();

	// reset the next ping time to one day later from now
	private void updateNextDailyPingTime(Context context) {
		// An alarm handled at noon stores noon the next day, and a later scheduleDailyPing starts
		// the alarm from that time.
		long nextTime = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
		saveNextDailyPingTime(context, nextTime);
	}

	static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A connected but roaming network counts as unavailable.
		return (info != null && info.isConnected() && !info.isRoaming());
	}

	private static void sendUsagePings(Context context) {
		FeatureUsagePing.getInstance().Send(context, "FeatureUsagePing");
		WeeklyPing.getInstance().Send(context, "WeeklyPing");
	}

	public static PingMgr getInstance() {
		return instance;
	}

	protected PingMgr() {
	}

	/**
	 * Schedules the daily ping.
	 **/
	public static void scheduleDailyPing(Context context) {

		SharedPreferences sharedPref = context.getSharedPreferences(
				"SpotPingMgr", Context.MODE_PRIVATE);
		// -1 marks a missing value; any stored time that is not positive is replaced with now plus
		// one day.
		long nextTime = sharedPref.getLong("NextDailyPingTime", -1);

		// if NextDailyPingTime is not available in SharedPreferences, set the
		// time as one day later from now.
		if (nextTime <= 0) {
			nextTime = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY; // 1
																// day
																// later
			saveNextDailyPingTime(context, nextTime);
		}

		// get a PendingIntent of PingAlarmReceiver
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, new Intent(context, PingAlarmReceiver.class),
				0);

		// get AlarmManager system service
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		// schedule the next daily ping
		am.setRepeating(AlarmManager.RTC, nextTime,
				AlarmManager.INTERVAL_DAY, sender);

		// Install will ping now
		if (NetworkUtil.isConnected(context))
			InstallPing.getInstance().Send(context, "InstallPing");
	}

	static void saveNextDailyPingTime(Context context, long time) {

		SharedPreferences sharedPref = context.getSharedPreferences("SpotPingMgr", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putLong("NextDailyPingTime", time);
		// commit writes synchronously, so the time is stored before the method returns.
		editor.commit();
	}

	/**
	 * Receive the connectivity action and send the pending ping when it is
	 * connected.
	 * 
	 */
	public static class ConnectivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (PingMgr.isNetworkAvailable(context)) {

				InstallPing.getInstance().Send(context, "InstallPing");
				FeatureDiscoveryPing.getInstance().Send(context, "FeatureDiscoveryPing");
				AccessibilityDetectionPing.getInstance().Send(context, "AccessibilityDetectionPing");

				if (PingMgr.pendingUsagePing) {

					PingMgr.sendUsagePings(context);

					// Cleared after sending, so the next connectivity broadcast does not repeat
					// the usage pings.
					PingMgr.pendingUsagePing = false;
				}
			}
		}
	}

	/**
	 * Handles alarm for daily ping.
	 * 
	 */
	public static class PingAlarmReceiver extends BroadcastReceiver {

		public PingAlarmReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// reset the next ping time again
			PingMgr.getInstance().updateNextDailyPingTime(context);

			if (!NetworkUtil.isConnected(context)) {
				PingMgr.pendingUsagePing = true;
			} else {
				InstallPing.getInstance().Send(context, "InstallPing");
				FeatureDiscoveryPing.getInstance().Send(context, "FeatureDiscoveryPing");
				PingMgr.sendUsagePings(context);

				PingMgr.pendingUsagePing = false;
			}
		}
	}
}
