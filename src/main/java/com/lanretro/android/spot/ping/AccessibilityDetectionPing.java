/*
 * Singleton ping for accessibility detection. onPreSend returns false once PrefsHelper reports the
 * ping as sent. onSend builds the common product, version, language, module, MID, error, OS and T
 * parameters and passes them with this ping type to sendPingInDb. onPostSend marks success in
 * preferences. storeAnalysis separately inserts an analysis row under the same type id into
 * PingDatabase.
 */
package com.lanretro.android.spot.ping;

import android.content.ContentValues;
import android.content.Context;

import com.lanretro.android.spot.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class AccessibilityDetectionPing extends BasePing {

    private static AccessibilityDetectionPing mInstance = new AccessibilityDetectionPing();

    /**
     * The same type id keys both the stored analysis rows and the sent ping.
     */
    private static final String PING_TYPE_ID = "12104";
    private static final String TAG = AccessibilityDetectionPing.class.getSimpleName();

    private AccessibilityDetectionPing() {
    };

    public static AccessibilityDetectionPing getInstance() {
        return mInstance;
    }

    @Override
    protected boolean onPreSend(Context context) {
        // Returning false skips this send.
        if (PrefsHelper.isAccessibilityDetectionPingSent(context)) {
            return false;
        } else {
            return true;
        }

    }

    @Override
    protected boolean onSend(Context context) {
        List<BasicNameValuePair> pingParams = new ArrayList<BasicNameValuePair>();

        pingParams.add(new BasicNameValuePair("product", PingUtil.getAppName(context, TAG)));
        pingParams.add(new BasicNameValuePair("version", PingUtil.getAppVersion(context)));
        pingParams.add(new BasicNameValuePair("language", PingUtil.getLanguage()));
        pingParams.add(new BasicNameValuePair("module", PingUtil.getModuleId()));
        pingParams.add(new BasicNameValuePair("MID", PingUtil.getDeviceKey(context)));
        pingParams.add(new BasicNameValuePair("error", "0"));
        pingParams.add(new BasicNameValuePair("OS", PingUtil.getOsVersion()));
        pingParams.add(new BasicNameValuePair("T", "4"));
        return sendPingInDb(context, PING_TYPE_ID, pingParams);
    }

    @Override
    protected void onPostSend(Context context) {
        // Records in preferences that the ping went out.
        PrefsHelper.putBoolean(context, "accessibility_detection_ping_success",
                true);
    }

    public void storeAnalysis(Context context, AccessibilityDetectionPingInfo analysis) {
        // The row holds the selected file entry, build fields and the defective app list, as built
        // by AccessibilityDetectionPingInfo.
        ContentValues analysisValues = analysis.toContentValues();
        PingDatabase.getInstance(context).insertPing(PING_TYPE_ID, analysisValues);
    }
}
