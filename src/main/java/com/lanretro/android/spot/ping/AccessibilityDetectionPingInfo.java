/*
 * Parses an accessibility analysis JSON into build info and a list of file entries, picks one
 * entry to report, and flattens it with build fields into ContentValues columns lettered A to Z.
 * The constructor does the choice once: the last TouchWiz entry wins, otherwise the first bad
 * entry, otherwise entry 0. It also gathers the package names of all bad non-TouchWiz entries into
 * a comma-separated list. toContentValues first replaces empty strings in the chosen entry with
 * "null" and then copies it out.
 */
package com.lanretro.android.spot.ping;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class AccessibilityDetectionPingInfo {

    private static final String TAG = AccessibilityDetectionPingInfo.class.getSimpleName();
    /**
     * Comma-separated package names of bad entries that are not TouchWiz, filled in the
     * constructor and set to "null" by cleanUpData when empty.
     */
    private final StringBuilder mDefectiveAppList = new StringBuilder();

    // GSON serializable class defs
    private AccessibilityDetectionData mData;
    /**
     * Index into mData.files of the entry that toContentValues reports; it is -1 only while the
     * constructor runs.
     */
    private int mTouchWizIndex = -1;
    /**
     * True when at least one non-TouchWiz entry is bad.
     */
    private boolean mOtherDefectiveApps = false;

    public AccessibilityDetectionPingInfo(String sJson) {
        if (sJson == null)
            throw new IllegalArgumentException("Analysis is null.");

        try {
            Gson gson = new GsonBuilder().create();
            // Gson fills the inner classes by matching field names to JSON keys, and a malformed
            // string becomes an IllegalArgumentException.
            mData = gson.fromJson(sJson, AccessibilityDetectionData.class);
        } catch (JsonSyntaxException ex) {
            Log.e(TAG, "Failed to read analysis data - " + ex.getMessage());
            throw new IllegalArgumentException("Analysis is not valid JSON.", ex);
        }
        // With files [bad A, TouchWiz B, bad C], i=0 selects A, i=1 overrides it with B, and C is
        // only listed because an index is already set; the result is index 1, list "A, C" and the
        // flag true.
        for (int i = 0; i < mData.files.size(); i++) {
            if (mData.files.get(i).isTouchWiz)
                mTouchWizIndex = i;
            else if (mData.files.get(i).isBad) {
                mOtherDefectiveApps = true;
                if (mDefectiveAppList.length() > 0)
                    mDefectiveAppList.append(", ");
                mDefectiveAppList.append(mData.files.get(i).packageName);
                // Select this as the defective package if none has been
                // selected yet
                if (mTouchWizIndex == -1)
                    mTouchWizIndex = i;
            }
        }
        // If no entry is TouchWiz or bad, entry 0 is reported; an empty list is rejected, so
        // toContentValues can always index mTouchWizIndex.
        if (mTouchWizIndex == -1 && mData.files.size() > 0)
            mTouchWizIndex = 0;
        else if (mData.files.size() == 0) {
            throw new IllegalArgumentException("No files found in analysis.");
        }
    }

    public ContentValues toContentValues() {
        // Runs on every conversion; it changes the chosen entry and the list only where they are
        // empty, so repeated calls give the same values.
        cleanUpData();
        ContentValues analysisValues = new ContentValues();
        AccessibilityDetectionData.FileInfo mTouchWizFile = mData.files.get(mTouchWizIndex);
        analysisValues.put("A", mData.buildInfo.manufacturer);
        analysisValues.put("B", mData.buildInfo.model);
        // Column C is the SDK level of the device running this code, not a value from the JSON.
        analysisValues.put("C", Build.VERSION.SDK_INT);
        analysisValues.put("D", mData.buildInfo.androidBuild);
        analysisValues.put("E", mTouchWizFile.filePath);
        analysisValues.put("F", mTouchWizFile.isBad);
        analysisValues.put("G", mTouchWizFile.hash);
        analysisValues.put("H", mTouchWizFile.isOdex);
        analysisValues.put("I", mTouchWizFile.versionName);
        analysisValues.put("J", mTouchWizFile.versionCode);
        analysisValues.put("K", mTouchWizFile.lastUpdateTime);
        analysisValues.put("L", mTouchWizFile.packageName);
        analysisValues.put("M", mTouchWizFile.permissions);
        analysisValues.put("N", mTouchWizFile.appName);
        analysisValues.put("O", mTouchWizFile.appFlags);
        analysisValues.put("P", mTouchWizFile.appPackageName);
        analysisValues.put("Q", mTouchWizFile.appProcessName);
        analysisValues.put("R", mTouchWizFile.appClassName);
        analysisValues.put("S", mTouchWizFile.appDataDir);
        // There is no column T; the letters are the row's keys, so changing one changes the stored
        // row.
        analysisValues.put("U", mTouchWizFile.appInfoPermission);
        analysisValues.put("V", mTouchWizFile.appPublicSourceDir);
        analysisValues.put("W", mTouchWizFile.appSourceDir);
        analysisValues.put("X", mTouchWizFile.appTargetSdkVersion);
        analysisValues.put("Y", mOtherDefectiveApps);
        analysisValues.put("Z", mDefectiveAppList.toString());
        return analysisValues;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so every listed string of the chosen entry ends
     * up non-empty; numeric and boolean fields and buildInfo are left as parsed.
     */
    private void cleanUpData() {
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).filePath))
            mData.files.get(mTouchWizIndex).filePath = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).hash))
            mData.files.get(mTouchWizIndex).hash = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).versionName))
            mData.files.get(mTouchWizIndex).versionName = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).packageName))
            mData.files.get(mTouchWizIndex).packageName = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).permissions))
            mData.files.get(mTouchWizIndex).permissions = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).appName))
            mData.files.get(mTouchWizIndex).appName = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).appPackageName))
            mData.files.get(mTouchWizIndex).appPackageName = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).appProcessName))
            mData.files.get(mTouchWizIndex).appProcessName = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).appClassName))
            mData.files.get(mTouchWizIndex).appClassName = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).appDataDir))
            mData.files.get(mTouchWizIndex).appDataDir = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).appInfoPermission))
            mData.files.get(mTouchWizIndex).appInfoPermission = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).appPublicSourceDir))
            mData.files.get(mTouchWizIndex).appPublicSourceDir = "null";
        if (TextUtils.isEmpty(mData.files.get(mTouchWizIndex).appSourceDir))
            mData.files.get(mTouchWizIndex).appSourceDir = "null";
        if (TextUtils.isEmpty(mDefectiveAppList.toString()))
            mDefectiveAppList.append("null");
    }

    /**
     * Field names must match the JSON keys, since Gson binds them by name.
     */
    private final class AccessibilityDetectionData {
        AccessibilityDetectionData.BuildInfo buildInfo;
        List<AccessibilityDetectionData.FileInfo> files;

        private final class BuildInfo {
            String androidBuild, brand, buildDisplay, manufacturer, model, apiLevel, buildId, buildType;
        }

        private final class FileInfo {
            boolean isApk, isOdex, isBad, isTouchWiz;
            int uid, appFlags, appTargetSdkVersion, lastUpdateTime, versionCode;
            String filePath, hash, versionName, packageName, permissions, strings, appName,
            appPackageName, appProcessName, appClassName, appDataDir, appInfoPermission, appPublicSourceDir,
            appSourceDir;
        }
    }

}
