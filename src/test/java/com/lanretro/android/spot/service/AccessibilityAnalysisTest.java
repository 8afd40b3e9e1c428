/*
 * Runs the app-analysis path end to end under a plain Application. AppScanner lists and analyzes
 * the files in a fake system-app folder, AnalysisResultTask stores the result through
 * DefectiveTesterService, and a local ping server records what is sent. The success test resets
 * ping state, starts the server and waits for the named ping before reading what the server
 * received. The server is stopped in finally, so a failing assert does not leave it running. A
 * second test feeds truncated input and checks that the analysis is not marked done.
 */
package com.lanretro.android.spot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.lanretro.accessibility.analysis.AppScanner;
import com.lanretro.android.spot.ping.PingTestSupport;
import com.lanretro.android.spot.ping.PingUtil;
import com.lanretro.android.spot.util.PrefsHelper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.ping.PingServer;

/** DefectiveTesterService's analysis: AppScanner, then AnalysisResultTask stores and sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // without the pings that App sends at start
public class AccessibilityAnalysisTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void analysisOfSystemAppsIsStoredSentAndDone() throws Exception {
        PingTestSupport.reset();
        PingServer server = PingTestSupport.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // an APK: the resources the build packed, with the app's own manifest
            Properties config = new Properties();
            // The build's test config gives the path of the packed resource APK. That path is
            // copied below into real APK files for the analysis.
            try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
                config.load(in);
            }
            Path apk = Paths.get(config.getProperty("android_resource_apk"));
            File dir = folder.newFolder("system-app");
            // The folder holds an APK in a subfolder, an APK at the top level and a non-APK odex
            // file. listFiles gets the folder path with a trailing slash and must return three
            // entries.
            new File(dir, "TouchWiz").mkdir();
            Files.copy(apk, new File(dir, "TouchWiz/TouchWizLauncher.apk").toPath());
            Files.copy(apk, new File(dir, "Browser.apk").toPath());
            Files.write(new File(dir, "Browser.odex").toPath(), new byte[] {1, 2, 3});

            List<String> paths = AppScanner.listFiles(dir.getPath() + "/");
            assertEquals(3, paths.size());
            String result = new AppScanner(context).analyze(paths);
            DefectiveTesterService service = Robolectric.buildService(DefectiveTesterService.class).create().get();
            new AnalysisResultTask(service, result).run();
            // Waits for the named ping to finish before the server's received list is read.
            PingTestSupport.join("AccessibilityDetectionPing");

            List<Map<String, String>> posted = new ArrayList<>();
            for (Map<String, String> ping : server.received()) {
                // Only pings whose T field is 4 are kept, and exactly one such row must arrive.
                if ("4".equals(ping.get("T"))) posted.add(ping);
            }
            assertEquals(1, posted.size());
            Map<String, String> row = posted.get(0);
            // The row carries the nested APK's path in E, this app's package in L and its version
            // in I. G holds a value exactly 40 characters long.
            assertEquals(new File(dir, "TouchWiz/TouchWizLauncher.apk").getPath(), row.get("E"));
            assertEquals("com.lanretro.android.spot", row.get("L"));
            assertEquals("1.0", row.get("I"));
            assertEquals(40, row.get("G").length());
            // After the send, no entries remain under 12104 and the analysis is marked done.
            assertTrue(PingUtil.readPingEntries(context, "12104").isEmpty());
            assertTrue(PrefsHelper.isAnalysisDone(context));
        } finally {
            PingTestSupport.stopServer(server);
        }
    }

    @Test
    public void aTruncatedAnalysisIsDroppedAndLeftToRunAgain() {
        DefectiveTesterService service = Robolectric.buildService(DefectiveTesterService.class).create().get();
        // JSON cut off partway is dropped without marking the analysis done, so the analysis will
        // run again.
        new AnalysisResultTask(service, "{\"files\": [").run();
        assertFalse(PrefsHelper.isAnalysisDone(RuntimeEnvironment.getApplication()));
    }
}
