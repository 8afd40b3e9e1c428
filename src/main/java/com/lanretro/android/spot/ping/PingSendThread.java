/*
 * Decides whether the pinger's install, upgrade or weekly ping is due and sends it, on a
 * background thread that does nothing without a network. After a five-second wait it may clear the
 * preference file, then checks a stored success flag or, for weekly runs, PingUtil.isPingDue. When
 * the ping is due, it builds the parameter list and calls PingUtil.sendPing. Success is written
 * back to the same preference file, as a flag or, for weekly runs, via PingUtil.saveNextPingTime,
 * so later runs skip the ping.
 */
package com.lanretro.android.spot.ping;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.lanretro.util.NetworkUtil;

class PingSendThread extends Thread {
    final NortonPinger pinger;

    PingSendThread(final NortonPinger pinger, final String name) {
        super(name);
        this.pinger = pinger;
    }

    @Override
    public void run() {
        if (NetworkUtil.isNetworkAvailable(pinger.mContext)) {
            String tag = pinger.weekly ? "Weekly Ping" : "Install Ping";
            // String literals are interned, so every thread with the same tag value locks one
            // shared object and runs the check-send-record sequence one at a time. Reassigning tag
            // later does not change the lock.
            synchronized (tag) {
                // Wait 5 seconds before pinging.
                try {
                    // An interrupt only cuts the wait short; the ping still proceeds.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {

                }

                boolean doPing = false;
                SharedPreferences sp = pinger.mContext.getSharedPreferences(
                        "NortonPingInstallOrWeekly", Context.MODE_PRIVATE);

                if (pinger.alwaysClean) {
                    Log.i("NortonPing", "norton ping always, clean preference");
                    // clean norton preference
                    SharedPreferences.Editor editor = sp.edit();
                    // Clearing removes the install, upgrade and weekly records, so the checks
                    // below see a fresh state.
                    editor.clear();
                    editor.commit();
                }

                if (pinger.weekly) {
                    // check if weekly ping is due
                    doPing = PingUtil.isPingDue(sp, "NortonWeeklyPingSuccess");
                } else {
                    // check if install ping should be sent
                    if (pinger.upgrade) {
                        // Install and upgrade each have their own flag, so an earlier install
                        // success does not suppress the first upgrade ping.
                        doPing = !sp.getBoolean("NortonUpgradePingSuccess", false);
                    } else {
                        doPing = sp.getBoolean("NortonPingSuccess", false) == false;
                    }
                }

                String pingType = pinger.weekly ? "Weekly" : "Install";
                if (doPing) {
                    Log.i("NortonPing", PingUtil.getModuleId() + " " + pingType + " ping started.");
                } else {
                    Log.i("NortonPing", pingType + " ping already sent. Do nothing.");
                }
                if (doPing) {
                    List<BasicNameValuePair> lnameValuePairs = new ArrayList<BasicNameValuePair>();

                    tag = pinger.weekly ? "Weekly Ping" : "Install Ping";
                    lnameValuePairs.add(new BasicNameValuePair("I", pinger.getMarketVersion()));

                    lnameValuePairs.add(new BasicNameValuePair("product", PingUtil.getAppName(
                            pinger.mContext, tag)));
                    lnameValuePairs.add(new BasicNameValuePair("version", PingUtil
                            .getAppVersion(pinger.mContext)));
                    lnameValuePairs.add(new BasicNameValuePair("language", PingUtil.getLanguage()));
                    lnameValuePairs.add(new BasicNameValuePair("module", PingUtil.getModuleId()));

                    lnameValuePairs.add(new BasicNameValuePair("MID", PingUtil
                            .getDeviceKey(pinger.mContext)));

                    lnameValuePairs.add(new BasicNameValuePair("error", "0"));

                    // device info
                    lnameValuePairs.addAll(PingUtil.getDeviceInfo(pinger.mContext));

                    String operator = PingUtil.getNetworkOperator(pinger.mContext);
                    // A null operator is left out, so no m parameter is sent.
                    if (operator != null) {
                        lnameValuePairs.add(new BasicNameValuePair("m", operator));
                    }
                    lnameValuePairs.add(new BasicNameValuePair("n", PingUtil.getTimeZoneName()));

                    if (pinger.weekly) {
                        lnameValuePairs.add(new BasicNameValuePair("T", "1"));
                    } else {
                        lnameValuePairs.add(new BasicNameValuePair("T", "0"));
                    }

                    lnameValuePairs.add(new BasicNameValuePair("OS", PingUtil.getOsVersion()));
                    
                    // This check is independent of weekly, so a weekly upgrade run sends T "1"
                    // together with upgrade "4".
                    if (pinger.upgrade) {
                        lnameValuePairs.add(new BasicNameValuePair("upgrade", "4"));
                    }

                    // send ping.
                    int statusCode = PingUtil.sendPing(lnameValuePairs, pinger.mContext);
                    // Any positive status counts as success. Zero or less records nothing, so the
                    // next run tries again.
                    boolean success = statusCode > 0;

                    if (success) {
                        Log.i("NortonPing", PingUtil.getModuleId() + " " + pingType
                                + " ping completed.");

                        // This is the same file as sp, so the writes update the records checked
                        // above.
                        SharedPreferences prefs = pinger.mContext.getSharedPreferences(
                                "NortonPingInstallOrWeekly", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();

                        // A weekly run stores only its next due time, never the install or upgrade
                        // flag, even when upgrade is set.
                        if (!pinger.weekly) {
                            if (pinger.upgrade) {
                                editor.putBoolean("NortonUpgradePingSuccess", true);
                            } else {
                                editor.putBoolean("NortonPingSuccess", true);
                            }
                            editor.commit();
                        } else {
                            PingUtil.saveNextPingTime(prefs, "NortonWeeklyPingSuccess");
                        }
                    }
                    else {
                        Log.i("NortonPing", PingUtil.getModuleId() + " " + pingType
                                + " ping failed.");
                    }
                }
            }
        }
    }

}
