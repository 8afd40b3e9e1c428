/*
 * Stateless static helpers. Connectivity comes from the system ConnectivityManager, settings come
 * from Java system properties, and identifiers become lowercase hex SHA-1 digests. Tests point the
 * settings at local servers by setting those properties.
 */
package com.lanretro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

/**
 * Network state, the app's server settings and the encoding of device identifiers.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both give null, so the method
        // returns false rather than throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * A server setting: the Java system property named by key (for example -Dping=http://127.0.0.1:port/n/p),
     * or defaultValue when it is not set.
     */
    public static String getConfigValue(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    public static String getSetting(String key, String defaultValue) {
        return getConfigValue(key, defaultValue);
    }

    /**
     * Encodes an identifier before it is stored or sent: the hex SHA-1 digest of its UTF-8 bytes.
     */
    public static String encodeValue(String value) {
        try {
            // Each byte is masked to 0..255 and printed as two hex digits. A 20-byte SHA-1 digest
            // therefore always gives 40 characters; byte -1, for example, becomes "ff".
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked digest or charset errors come back unchecked. A null value throws inside the
            // try and is wrapped the same way.
            throw new IllegalStateException(e);
        }
    }
}
