/*
 * Builds the Integer-keyed parameter map that names an installed app to the engine's scanner.
 */
package com.lanretro.starmobile.androidwrapper;

import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

public class MobileSecurityEngineUtils {

    /**
     * The engine's scan parameters for an installed package: 1 the path of its APK, 2 its package
     * name.
     */
    public static Map createScanParameterMap(PackageInfo pkg) {
        // A NullPointerException follows when pkg or its applicationInfo is null.
        Map parameters = new HashMap(2);
        parameters.put(Integer.valueOf(1), pkg.applicationInfo.sourceDir);
        parameters.put(Integer.valueOf(2), pkg.packageName);
        return parameters;
    }
}
