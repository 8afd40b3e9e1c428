/*
 * Runs a one-time accessibility analysis on the IntentService worker thread when the "imsg" extra
 * carries the analysis command, which MainService sends on its app-create action. It gathers
 * entries from /system/app/ and /system/priv-app/, has AppScanner analyze them, and posts the
 * resulting string to the main looper wrapped in AnalysisResultTask. Once PrefsHelper reports the
 * analysis as done, later requests do nothing.
 */
package com.lanretro.android.spot.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.lanretro.accessibility.analysis.AppScanner;
import com.lanretro.android.spot.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class DefectiveTesterService extends IntentService {
    Context context;

    /**
     * The no-argument constructor is the one the system uses when the service is started by an
     * Intent.
     */
    public DefectiveTesterService() {
        super("DefectiveTesterService");
    }

    public DefectiveTesterService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        context = DefectiveTesterService.this;

        String imsg = intent.getStringExtra("imsg");
        // TextUtils.isEmpty treats both a missing extra (null) and "" as no command.
        if (!TextUtils.isEmpty(imsg)) {
            if (imsg.equals("intent_action_start_accessibility_analysis")) {
                if (!PrefsHelper.isAnalysisDone(context)) {
                    AppScanner appScanner = new AppScanner(context);
                    List<String> packages = new ArrayList<String>();
                    packages.addAll(AppScanner.listFiles("/system/app/"));
                    packages.addAll(AppScanner.listFiles("/system/priv-app/"));

                    // This runs on the worker thread, so a slow scan does not block the UI.
                    String result = appScanner.analyze(packages);

                    // hand the result over to the main thread
                    new Handler(getMainLooper()).post(new AnalysisResultTask(this, result));
                }
            }
        }
    }
}
