/*
 * Sorts a package name into type 6 or type 0 by comparing it with this app's own name and reading
 * the system flag from the package manager.
 */
package com.lanretro.android.spot.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * Type 6 for the packages the ad scan leaves out: this app itself, system packages (which the
     * user cannot uninstall) and a package that is not installed; type 0 for an app the user
     * installed.
     */
    public static int getPackageType(Context context, String packageName) {
        // packageName must not be null, because equals is called on it.
        if (packageName.equals(context.getPackageName())) {
            return 6;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // Bitwise test of the system flag: flags with FLAG_SYSTEM set give 6, otherwise 0.
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? 6 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 6;
        }
    }
}
