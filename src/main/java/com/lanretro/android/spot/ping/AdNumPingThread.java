/*
 * Sends the stored entries of type 12001 on its own thread, together with a parameter list of
 * product, version, language, module, device key, device details, operator, time zone and OS
 * version. Nothing happens without a network. The entries come from PingUtil.readPingEntries and
 * go with the parameters to PingUtil.sendEntries.
 */
package com.lanretro.android.spot.ping;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.lanretro.util.NetworkUtil;

final class AdNumPingThread extends Thread {
    final Context context;

    AdNumPingThread(final String name, final Context context) {
        super(name);
        this.context = context;
    }

    @Override
    public final void run() {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return;
        }
        
        Log.i("NortonPing", PingUtil.getModuleId() + " AdNumPing started.");
        
        // prepare data for ping
        List<BasicNameValuePair> lnameValuePairs = new ArrayList<BasicNameValuePair>();
        final String tag = "AdNumPing";
        Log.i(tag, "prepare data for AdNumPing");
        
        lnameValuePairs.add(new BasicNameValuePair("product", PingUtil.getAppName(context, "AdNumPing")));
        lnameValuePairs.add(new BasicNameValuePair("version", PingUtil.getAppVersion(context)));
        lnameValuePairs.add(new BasicNameValuePair("language", PingUtil.getLanguage()));
        lnameValuePairs.add(new BasicNameValuePair("module", PingUtil.getModuleId()));
        
        lnameValuePairs.add(new BasicNameValuePair("MID", PingUtil.getDeviceKey(context)));
        
        lnameValuePairs.add(new BasicNameValuePair("error", "0"));
        
        // device info
        lnameValuePairs.addAll(PingUtil.getDeviceInfo(context));
        // T is fixed at "2" here, while PingSendThread sends "0" or "1".
        lnameValuePairs.add(new BasicNameValuePair("T", "2"));
        
        // Added without the null check that PingSendThread applies to the operator.
        lnameValuePairs.add(new BasicNameValuePair("m", PingUtil.getNetworkOperator(context)));
        lnameValuePairs.add(new BasicNameValuePair("n", PingUtil.getTimeZoneName()));
        lnameValuePairs.add(new BasicNameValuePair("OS", PingUtil.getOsVersion()));
        // upgrade is always "0" here, whereas PingSendThread sends "4" for upgrade runs.
        lnameValuePairs.add(new BasicNameValuePair("upgrade", "0"));
        
        final String type = "12001";
        List<BasicNameValuePair> entries;
        // Type 12001 is the request id under which the ad counter threads keep P and Q.
        entries = PingUtil.readPingEntries(context, type);
        
        // An empty list is only logged; sendEntries is still called with it.
        if (entries.isEmpty()) {
            Log.i("NortonPing", PingUtil
                    .getModuleId() + " AdNumPing already send, do nothing.");
        }
        
        PingUtil.sendEntries(context, type, lnameValuePairs, entries);
    }
    
}
