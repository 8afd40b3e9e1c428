/*
 * Carries the service's result string to whichever thread runs it. Only the application context is
 * kept, so the service object itself is not held after construction.
 */
package com.lanretro.android.spot.service;

import android.content.Context;
import android.util.Log;

import com.lanretro.android.spot.ping.AccessibilityDetectionPing;
import com.lanretro.android.spot.ping.AccessibilityDetectionPingInfo;
import com.lanretro.android.spot.util.PrefsHelper;

/**
 * Posted to the main thread with DefectiveTesterService's analysis: stores it as an
 * accessibility-detection ping, sends that ping and records the analysis as done.
 */
class AnalysisResultTask implements Runnable {
    final Context context;
    final String result;

    AnalysisResultTask(DefectiveTesterService service, String result) {
        this.context = service.getApplicationContext();
        this.result = result;
    }

    @Override
    public void run() {
        AccessibilityDetectionPingInfo analysis;
        try {
            // The constructor rejects unusable input with IllegalArgumentException. Returning
            // early leaves the done flag unset and stores nothing.
            analysis = new AccessibilityDetectionPingInfo(result);
        } catch (IllegalArgumentException e) {
            // no system app files were found: nothing to store
            Log.w("AnalysisResultTask", e.getMessage());
            return;
        }
        AccessibilityDetectionPing.getInstance().storeAnalysis(context, analysis);
        // Set after storing and before sending, and Send's outcome is never checked, so the flag
        // depends only on reaching the store.
        PrefsHelper.setAnalysisDone(context);
        AccessibilityDetectionPing.getInstance().Send(context, "AccessibilityDetectionPing");
    }
}
