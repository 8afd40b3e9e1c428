/*
 * Builds a JSON report on a list of files. listFiles gathers paths depth first in sorted order,
 * and analyze writes the device's build fields once, then one object per path from analyzeFile.
 * analyzeFile records the file's own facts and a SHA-1, then asks the PackageManager to parse the
 * file as a package archive. Package, permission, service and application fields are added only
 * when that parse succeeds. The isTouchWiz, isBad and strings fields are written for every file,
 * so a file that is not a parseable package still appears with its hash and false flags.
 */
package com.lanretro.accessibility.analysis;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Analyses the system app files for the accessibility-detection ping. The result is JSON with
 * "buildInfo" (the device build) and "files", one entry per file with its own facts and those of
 * the package it holds.
 *
 * A file is TouchWiz when its file name or its package name contains "touchwiz" (any case). A file
 * is bad when its package declares an accessibility service, that is a service that only the
 * system may bind (android.permission.BIND_ACCESSIBILITY_SERVICE); "strings" names those services.
 */
public class AppScanner {

    /**
     * Used only for its PackageManager. The scanner keeps no other state, so one instance can
     * analyse any number of lists.
     */
    private final Context context;

    public AppScanner(Context context) {
        this.context = context;
    }

    /**
     * The paths of all files under dir and its folders, sorted; none when dir cannot be read.
     */
    public static List<String> listFiles(String dir) {
        List<String> paths = new ArrayList<String>();
        // listFiles returns null when dir does not exist, is not a directory or cannot be read;
        // the check below turns that into an empty list.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            // File compares by path, so each folder's entries come out in path order and the
            // output order is the same on every run. Subfolders are expanded at the place where
            // they sort.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory()) {
                    // A folder's files take the place of the folder's own entry, so only plain
                    // files appear in the result.
                    paths.addAll(listFiles(file.getPath()));
                } else {
                    paths.add(file.getPath());
                }
            }
        }
        return paths;
    }

    /**
     * Keeps the given order of paths. A path need not exist: analyzeFile still produces an entry
     * for it, with a null hash.
     */
    public String analyze(List<String> paths) {
        JsonObject build = new JsonObject();
        build.addProperty("androidBuild", Build.VERSION.RELEASE);
        build.addProperty("brand", Build.BRAND);
        build.addProperty("buildDisplay", Build.DISPLAY);
        build.addProperty("manufacturer", Build.MANUFACTURER);
        build.addProperty("model", Build.MODEL);
        // Stored as a string like the other build fields, e.g. "30" rather than the number 30.
        build.addProperty("apiLevel", String.valueOf(Build.VERSION.SDK_INT));
        build.addProperty("buildId", Build.ID);
        build.addProperty("buildType", Build.TYPE);

        JsonArray files = new JsonArray();
        for (String path : paths) {
            files.add(analyzeFile(new File(path)));
        }
        JsonObject result = new JsonObject();
        result.add("buildInfo", build);
        result.add("files", files);
        return result.toString();
    }

    private JsonObject analyzeFile(File file) {
        // Lower-cased once with a fixed locale, so the suffix checks and the "touchwiz" check
        // ignore case and don't change with the device language.
        String name = file.getName().toLowerCase(Locale.US);
        JsonObject info = new JsonObject();
        info.addProperty("filePath", file.getPath());
        info.addProperty("isApk", name.endsWith(".apk"));
        info.addProperty("isOdex", name.endsWith(".odex"));
        info.addProperty("hash", sha1(file));
        // Seconds since the epoch, truncated from milliseconds. A missing file reports 0.
        info.addProperty("lastUpdateTime", (int) (file.lastModified() / 1000));

        boolean touchWiz = name.contains("touchwiz");
        List<String> accessibilityServices = new ArrayList<String>();
        PackageManager pm = context.getPackageManager();
        // Parses the archive without installing it. The flags ask for requestedPermissions and
        // services, which stay null without them. The result is null when the file cannot be
        // parsed as a package.
        PackageInfo pkg = pm.getPackageArchiveInfo(file.getPath(),
                PackageManager.GET_PERMISSIONS | PackageManager.GET_SERVICES);
        if (pkg != null) {
            info.addProperty("packageName", pkg.packageName);
            info.addProperty("versionName", pkg.versionName);
            info.addProperty("versionCode", pkg.versionCode);
            if (pkg.requestedPermissions != null) {
                info.addProperty("permissions", TextUtils.join(",", pkg.requestedPermissions));
            }
            if (pkg.services != null) {
                for (ServiceInfo service : pkg.services) {
                    // Checks only the permission a caller needs to bind the service. Putting the
                    // constant first handles services that declare no permission (null).
                    if (Manifest.permission.BIND_ACCESSIBILITY_SERVICE.equals(service.permission)) {
                        accessibilityServices.add(service.name);
                    }
                }
            }
            // Or-ing keeps a true already set by the file name, so either name alone marks the
            // file.
            touchWiz |= pkg.packageName.toLowerCase(Locale.US).contains("touchwiz");

            ApplicationInfo app = pkg.applicationInfo;
            if (app != null) {
                // getApplicationLabel loads the label from the resources at these paths, so they
                // must point at the archive before the call.
                app.sourceDir = file.getPath();
                app.publicSourceDir = file.getPath();
                info.addProperty("appName", String.valueOf(pm.getApplicationLabel(app)));
                info.addProperty("uid", app.uid);
                info.addProperty("appFlags", app.flags);
                info.addProperty("appPackageName", app.packageName);
                info.addProperty("appProcessName", app.processName);
                info.addProperty("appClassName", app.className);
                info.addProperty("appDataDir", app.dataDir);
                info.addProperty("appInfoPermission", app.permission);
                info.addProperty("appPublicSourceDir", app.publicSourceDir);
                // Reports the paths set above, i.e. the scanned file's own path.
                info.addProperty("appSourceDir", app.sourceDir);
                info.addProperty("appTargetSdkVersion", app.targetSdkVersion);
            }
        }
        info.addProperty("isTouchWiz", touchWiz);
        // For a file with no parsed package, isBad stays false and strings stays empty.
        info.addProperty("isBad", !accessibilityServices.isEmpty());
        info.addProperty("strings", TextUtils.join(",", accessibilityServices));
        return info;
    }

    /** The hex SHA-1 of the file's bytes, or null when it cannot be read. */
    private static String sha1(File file) {
        try {
            // getInstance throws only when the platform has no SHA-1. That case becomes an
            // unchecked exception below instead of a null hash.
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                // Reads 8 KiB at a time. read returns -1 at the end of the file, which ends the
                // loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    digest.update(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff makes negative bytes print as two hex digits, e.g. byte -1
                // becomes "ff" and not "ffffffff". The result is always 40 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException e) {
            // This covers a missing or unreadable file; the entry's hash is then null.
            return null;
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
