/*
 * Test helpers that clear the scan singletons by reflection and install fake packages in
 * Robolectric's package manager, each backed by a small zip APK on disk. reset must run before a
 * test first touches ScanEngine or PackageScanner, so that getInstance builds new objects instead
 * of returning ones left by an earlier test.
 */
package com.lanretro.android.spot.scan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Shared by the tests that scan: a fresh engine, and installed packages for it to scan. */
public final class ScanTestSupport {

    /** The sequence of src/main/assets/defs/malwaredefs.bin. */
    public static final long ASSET_DEFS_SEQ = 2014061001L;

    /** Forgets the process-wide engine and scanner, so that they start afresh for this test. */
    public static void reset() throws Exception {
        setStatic(ScanEngine.class, "instance", null);
        setStatic(PackageScanner.class, "instance", null);
    }

    /** Sets a static field, such as another singleton's instance. */
    public static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        // setAccessible allows the private field to be written. Passing null as the target object
        // works only because the field is static.
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Installs a package labelled label whose APK, written in dir, holds a classes.dex naming the class. */
    public static void install(Context context, File dir, String packageName, String label,
            String classDescriptor) throws Exception {
        File apk = new File(dir, packageName + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            // The classes.dex entry holds only a short header followed by the class descriptor as
            // UTF-8 text.
            zip.write(("dex\n035\0" + classDescriptor).getBytes(StandardCharsets.UTF_8));
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Both source paths point at the written APK, so either one the scanner opens leads to the
        // same classes.dex.
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        // After this, the shadow package manager returns this PackageInfo from
        // getInstalledPackages and getPackageInfo, as the scan tests rely on.
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
