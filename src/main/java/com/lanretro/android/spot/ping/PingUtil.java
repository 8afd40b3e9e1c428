/*
 * Collects device and app attributes as name-value pairs, reads and deletes queued ping rows
 * through the shared database, and posts them as URL-encoded forms over HTTP. It also keeps daily
 * alarm and weekly ping timing. sendEntries merges common attributes with each entry from
 * readPingEntries, posts it through sendPing and postPing, and deletes the stored row only on an
 * HTTP 200 reply. Device id and MAC address are cached in shared preferences after the first
 * successful read. The weekly times live in two static fields mirrored to preferences; until
 * saveNextPingTime or resetWeeklyPingTime fills them, they are zero and isPingDue reports due.
 */
package com.lanretro.android.spot.ping;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.lanretro.android.spot.service.NortonPingAlarm;
import com.lanretro.util.NetworkUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.CRC32;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * Utility class for Ping server interaction
 */
public class PingUtil {
    /**
     * Maps Locale.toString() values and bare language codes to the codes getLanguage returns; the
     * "default" entry starts the fallback string.
     */
    private final static Hashtable LOCALE_CODES;
    /**
     * In-memory next weekly times, one for the success key and one for any other key; both are
     * zero until saveNextPingTime or resetWeeklyPingTime sets them in this process.
     */
    private static long nextSuccessPingTime = 0;
    private static long nextPingTime = 0;

    static {
        LOCALE_CODES = new Hashtable();
        LOCALE_CODES.put("default", "00.03");
        LOCALE_CODES.put("ar", "01.01");
        LOCALE_CODES.put("cs", "05.01");
        LOCALE_CODES.put("da", "06.01");
        LOCALE_CODES.put("de", "07.01");
        LOCALE_CODES.put("de_AT", "07.03");
        LOCALE_CODES.put("de_CH", "07.02");
        LOCALE_CODES.put("de_DE", "07.01");
        LOCALE_CODES.put("de_LI", "07.05");
        LOCALE_CODES.put("de_LU", "07.04");
        LOCALE_CODES.put("el", "08.01");
        LOCALE_CODES.put("en", "09.01");
        LOCALE_CODES.put("en_AU", "09.03");
        LOCALE_CODES.put("en_BE", "09.0a");
        LOCALE_CODES.put("en_CA", "09.04");
        LOCALE_CODES.put("en_GB", "09.02");
        LOCALE_CODES.put("en_IE", "09.06");
        LOCALE_CODES.put("en_IN", "09.10");
        LOCALE_CODES.put("en_JM", "09.08");
        LOCALE_CODES.put("en_NZ", "09.05");
        LOCALE_CODES.put("en_PH", "09.0d");
        LOCALE_CODES.put("en_SG", "09.12");
        LOCALE_CODES.put("en_TT", "09.0b");
        LOCALE_CODES.put("en_US", "09.01");
        LOCALE_CODES.put("en_US_POSIX", "09.01");
        LOCALE_CODES.put("en_ZA", "09.07");
        LOCALE_CODES.put("en_ZW", "09.0c");
        LOCALE_CODES.put("es", "0a.01");
        LOCALE_CODES.put("es_ES", "0a.01");
        LOCALE_CODES.put("es_US", "0a.15");
        LOCALE_CODES.put("fi", "0b.01");
        LOCALE_CODES.put("fr", "0c.01");
        LOCALE_CODES.put("fr_BE", "0c.02");
        LOCALE_CODES.put("fr_CA", "0c.03");
        LOCALE_CODES.put("fr_CH", "0c.04");
        LOCALE_CODES.put("fr_FR", "0c.01");
        LOCALE_CODES.put("fr_LU", "0c.05");
        LOCALE_CODES.put("fr_MC", "0c.06");
        LOCALE_CODES.put("iw", "0d.01");
        LOCALE_CODES.put("hr", "1a.01");
        LOCALE_CODES.put("hu", "0e.01");
        LOCALE_CODES.put("in", "21.01");
        LOCALE_CODES.put("it", "10.01");
        LOCALE_CODES.put("it_CH", "10.02");
        LOCALE_CODES.put("it_IT", "10.01");
        LOCALE_CODES.put("ja", "11.01");
        LOCALE_CODES.put("ja_JP", "11.01");
        LOCALE_CODES.put("ko", "12.01");
        LOCALE_CODES.put("ko_KR", "12.01");
        LOCALE_CODES.put("nb", "14.01");
        LOCALE_CODES.put("nb_NO", "14.01");
        LOCALE_CODES.put("nl", "13.01");
        LOCALE_CODES.put("nl_BE", "13.02");
        LOCALE_CODES.put("nl_NL", "13.01");
        LOCALE_CODES.put("pl", "15.01");
        LOCALE_CODES.put("pl_PL", "15.01");
        LOCALE_CODES.put("pt", "16.01");
        LOCALE_CODES.put("pt_BR", "16.01");
        LOCALE_CODES.put("pt_PT", "16.02");
        LOCALE_CODES.put("ro", "18.01");
        LOCALE_CODES.put("ru", "19.01");
        LOCALE_CODES.put("ru_RU", "19.01");
        LOCALE_CODES.put("sk", "1b.01");
        LOCALE_CODES.put("sr", "1a.01");
        LOCALE_CODES.put("sv", "1d.01");
        LOCALE_CODES.put("sv_SE", "1d.01");
        LOCALE_CODES.put("th", "1e.01");
        LOCALE_CODES.put("tr", "1f.01");
        LOCALE_CODES.put("tr_TR", "1f.01");
        LOCALE_CODES.put("uk", "22.01");
        LOCALE_CODES.put("zh", "04.02");
        LOCALE_CODES.put("zh_CN", "04.02");
        LOCALE_CODES.put("zh_HANS", "04.02");
        LOCALE_CODES.put("zh_HANS_CN", "04.02");
        LOCALE_CODES.put("zh_HANT", "04.01");
        LOCALE_CODES.put("zh_HANT_TW", "04.01");
        LOCALE_CODES.put("zh_TW", "04.01");
    }

    /**
     * Post the given attributes to the ping server.
     *
     * @return 1 if the ping was posted or there was nothing to send; 0 if posting failed.
     */
    static int sendPing(List attributes, Context context) {
        if (attributes == null) {
            return 1;
        }

        int status = 1;
        HttpClient client = new DefaultHttpClient();
        HttpParams params = client.getParams();
        // Connect, socket read and connection-manager wait each time out after 30 seconds.
        HttpConnectionParams.setConnectionTimeout(params, 30000);
        HttpConnectionParams.setSoTimeout(params, 30000);
        ConnManagerParams.setTimeout(params, 30000);
        // The address comes from configuration, with the built-in default used when none is set.
        String url = NetworkUtil.getConfigValue("ping", "http://stats.example/n/p");
        // Building the key for this log line also caches the device id and MAC in preferences on
        // the first successful read.
        Log.i("NortonPing", getDeviceKey(context));

        if (!postPing(url, attributes, client)) {
            status = 0;
        }
        // A new client is built per call, and its connections are released here whether or not the
        // post succeeded.
        client.getConnectionManager().shutdown();

        return status;
    }

    /**
     * post ping data, return true if ping post successfully, otherwise return false
     */
    private static boolean postPing(final String url, List params, HttpClient client) {
        // The list is edited in place: the first "type" pair is removed so it is not posted, and a
        // token left by an earlier attempt is replaced. sendEntries passes a fresh copy, so stored
        // entries and common attributes stay untouched.
        Iterator typeIterator = params.iterator();
        while (typeIterator.hasNext()) {
            NameValuePair nameValuePair = (NameValuePair) typeIterator.next();
            if (nameValuePair.getName().equals("type")) {
                params.remove(nameValuePair);
                break;
            }

        }
        Iterator tokenIterator = params.iterator();
        while (tokenIterator.hasNext()) {
            NameValuePair nameValuePair = (NameValuePair) tokenIterator.next();
            if (nameValuePair.getName().equals("zzz")) {
                params.remove(nameValuePair);
                break;
            }
        }

        // The checksum covers the URL bytes in the platform default charset, so the token changes
        // with the target address.
        CRC32 crc = new CRC32();
        crc.update(url.getBytes());
        long crcValue = crc.getValue();
        // Seconds since the epoch, not milliseconds.
        long unixTime = System.currentTimeMillis() / 1000;

        // Both are zero-padded to at least eight lowercase hex digits, and the token reads the
        // first eight of each.
        String crcHex = String.format("%08x", crcValue);
        String unixTimeHex = String.format("%08x", unixTime);

        // Interleave the URL checksum and the current time into one token
        char[] tokenChars = new char[]{'0', crcHex.charAt(0), crcHex.charAt(1), crcHex.charAt(2),
                unixTimeHex.charAt(0), unixTimeHex.charAt(1), unixTimeHex.charAt(2),
                crcHex.charAt(3), crcHex.charAt(4), unixTimeHex.charAt(3),
                unixTimeHex.charAt(4), crcHex.charAt(5), crcHex.charAt(6),
                unixTimeHex.charAt(5), unixTimeHex.charAt(6), unixTimeHex.charAt(7), crcHex.charAt(7)};

        // Gives 17 characters: a leading '0', then checksum and time digits in groups of 3, 3, 2,
        // 2, 2, 3 and 1. Example: checksum "abcdef01" and time "12345678" yield
        // "0abc123de45f06781".
        String token = new String(tokenChars);
        // Added after the removals above, so the list carries this fresh token rather than an
        // older one.
        params.add(new BasicNameValuePair("zzz", token));

        // Post request object
        UrlEncodedFormEntity entity = null;
        try {
            entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e("NortonPing", "Encoding data failed", e);
            return false;
        }
        HttpPost httpPost = new HttpPost(url);
        // The form content type is set as a request header as well as being carried by the entity.
        httpPost.addHeader(entity.getContentType());
        httpPost.setEntity(entity);

        try {
            // Execute HTTP Post Request
            HttpResponse response = client.execute(httpPost);
            // Only HTTP 200 counts as success; any other status, including other 2xx codes, falls
            // through to false.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                return true;
            }

        } catch (ClientProtocolException e) {
            // Errors are logged only when the tag's ERROR level is loggable, but the method
            // returns false in every case.
            if (Log.isLoggable("NortonPing", Log.ERROR)) {
                Log.e("NortonPing", "Error in sending post data", e);
            }
        } catch (IOException e) {
            if (Log.isLoggable("NortonPing", Log.ERROR)) {
                Log.e("NortonPing", "Error in sending post data", e);
            }
        }
        return false;
    }

    public static String getNetworkOperator(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return null;
            }

            String operatorCode = manager.getNetworkOperator();
            String operatorName = manager.getNetworkOperatorName();

            if (TextUtils.isEmpty(operatorCode) && TextUtils.isEmpty(operatorName)) {
                return null;
            }

            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(operatorCode)) {
                sb.append(operatorCode);
            }
            if (!TextUtils.isEmpty(operatorName)) {
                sb.append("@").append(operatorName);
            }

            return sb.toString();
        } catch (Throwable e) {
            if (Log.isLoggable("NortonPing", Log.ERROR)) {
                Log.e("NortonPing", "Unable to get NetowrkOperator", e);
            }
            return "Unknown NetowrkOperator";
        }
    }

    /**
     * Get the display name of the local time zone in US English
     */
    public static String getTimeZoneName() {
        Calendar calendar = Calendar.getInstance();
        Locale inEnglish = new Locale("en", "US");
        TimeZone tz = calendar.getTimeZone();
        return tz.getDisplayName(inEnglish);
    }

    public static String getLanguage() {
        // Tries the full locale string first, then the bare language: "fr_CA" hits its own entry,
        // while "fr_XX" falls back to the "fr" entry. With neither present, the result is the
        // default code followed by "_", the full locale, "_" and the language.
        String language = Locale.getDefault().getLanguage();
        String fullCode = Locale.getDefault().toString();
        String deviceLanguage = (String) LOCALE_CODES.get(fullCode);
        if (deviceLanguage == null) {
            deviceLanguage = (String) LOCALE_CODES.get(language);
        }
        if (deviceLanguage == null) {
            deviceLanguage = LOCALE_CODES.get("default") + "_" + fullCode + "_" + language;
        }
        return deviceLanguage;
    }

    public static String getOsVersion() {
        // Codename and release joined by a hyphen.
        return Build.VERSION.CODENAME + "-" + Build.VERSION.RELEASE;
    }

    /**
     * Construct a list of attribute-value pairs containing device information
     */
    public static List getDeviceInfo(Context context) {
        // Keys A to F are always present; G and H are added only when a telephony service exists.
        List info = new ArrayList();

        // Line 1: Device
        info.add(new BasicNameValuePair("A", Build.DEVICE));
        // Line 2: DISPLAY
        info.add(new BasicNameValuePair("B", Build.DISPLAY));
        // Line 3: HOST
        info.add(new BasicNameValuePair("C", Build.HOST));
        // Line 4: MANUFACTURE
        info.add(new BasicNameValuePair("D", Build.MANUFACTURER));
        // Line 5: MODEL
        info.add(new BasicNameValuePair("E", Build.MODEL));
        // Line 6: Product
        info.add(new BasicNameValuePair("F", Build.PRODUCT));

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            // Line 7: Phone Type
            String phoneType = "None";
            // Phone types other than GSM, CDMA and SIP stay "None".
            int type = manager.getPhoneType();
            if (type == TelephonyManager.PHONE_TYPE_GSM) {
                phoneType = "GSM";
            } else if (type == TelephonyManager.PHONE_TYPE_CDMA) {
                phoneType = "CDMA";
            } else if (type == TelephonyManager.PHONE_TYPE_SIP) {
                phoneType = "SIP";
            }

            info.add(new BasicNameValuePair("G", phoneType));

            // Line 8: Network Type

            String networkType = "Unknown";
            int network = manager.getNetworkType();
            switch (network) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    networkType = "GPRS";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    networkType = "EDGE";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkType = "UMTS";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    networkType = "HSDPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    networkType = "HSPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    networkType = "HSUPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    networkType = "CDMA";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    networkType = "EVDO_0";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    networkType = "EVDO_A";
                    break;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    networkType = "1xRTT";
                    break;
                default:
                    // Any other network type is reported as "Unknown"
                    break;
            }

            info.add(new BasicNameValuePair("H", networkType));
        }

        return info;
    }

    /**
     * Send the pings; the sent entries are removed from the database
     *
     * @param context
     * @param type      the type of the ping; specified by the task to be done
     * @return the number of entries that could not be sent
     */
    public static int sendEntries(Context context, String type, List common, List entries) {
        int failed = 0;
        // One database reference is held for the whole loop and released by the close below.
        PingDatabase db = PingDatabase.getInstance(context);


        Log.i("NortonPing", getDeviceKey(context));

        for (Iterator iter = entries.iterator(); iter.hasNext(); ) {
            List entry = (List) iter.next();
            // Null or empty entries are skipped: they are neither counted as failures nor deleted.
            if (entry == null || entry.size() == 0) continue;

            // A fresh list per entry keeps postPing's edits away from common and the stored entry;
            // entry pairs follow the shared ones.
            List post = new ArrayList(common);
            post.addAll(entry);
            int status = sendPing(post, context);
            if (status > 0) {
                // Rows are matched on each pair of the entry plus the type; columns absent from
                // the entry, such as ones read back empty, are not checked.
                PingUtil.deleteMatching(db, entry, type);
                // The value of the entry's first pair serves as its label in the log.
                Log.i("NortonPing", PingUtil.getModuleId() + " entry (" + ((NameValuePair) entry.get(0)).getValue() + "): successful.");
            } else {
                failed++;
                Log.i("NortonPing", PingUtil.getModuleId() + " entry (" + ((NameValuePair) entry.get(0)).getValue() + "): failed.");
            }
        }

        db.close();
        return failed;
    }

    /**
     * Read the stored ping data
     *
     * @param context
     * @param type    the type of the ping
     * @return one list of attribute-value pairs per stored entry
     */
    public static List readPingEntries(Context context, String type) {
        PingDatabase db = PingDatabase.getInstance(context);
        // A null where clause selects every row of this type.
        Cursor c = db.queryPing(type, null, null);

        List entries = new ArrayList();
        while (c.moveToNext()) {
            List entry = new ArrayList();
            String[] cols = c.getColumnNames();
            for (int i = 0; i < cols.length; i++) {
                String col = cols[i];

                // Null or empty column values are dropped, so an entry holds only the filled
                // columns among A to Z. A row with none of them yields an empty list, which
                // sendEntries skips.
                String v = c.getString(c.getColumnIndex(col));
                if (!TextUtils.isEmpty(v)) {
                    entry.add(new BasicNameValuePair(col, v));
                }
            }
            entries.add(entry);
        }
        // The cursor is closed before the database reference is released.
        c.close();
        db.close();

        return entries;
    }

    /**
     * Builds "name=? and name=?" from the pairs in order, with their values as bind arguments. For
     * example, (A,x),(B,y) gives "A=? and B=?" with [x, y], which deletePing then extends with the
     * type. An empty list gives an empty clause, which deletePing turns into deleting every row of
     * the type.
     */
    private static void deleteMatching(PingDatabase db, List attributes, String type) {
        StringBuffer where = new StringBuffer();
        String[] vals = new String[attributes.size()];

        int size = attributes.size();

        int i = 0;
        for (Iterator iter = attributes.iterator(); iter.hasNext(); i++) {
            NameValuePair v = (NameValuePair) iter.next();
            where.append(v.getName());
            if (i != size - 1) {
                where.append("=? and ");
            } else {
                where.append("=?");
            }
            vals[i] = v.getValue();
        }

        db.deletePing(type, where.toString(), vals);
    }

    /**
     * Get the device ID of the specified context and return it as a string
     *
     * @param context the context to retrieve the device ID from
     * @return the string representation of the device ID; the empty string if an error occured
     */
    private static String getDeviceId(Context context) {
        try {
            // A cached value is already encoded and is returned as is; only a freshly read
            // telephony id is encoded and then saved.
            SharedPreferences prefs = context.getSharedPreferences("NortonPing", Context.MODE_PRIVATE);
            String deviceId = prefs.getString("DeviceId", "");
            if (TextUtils.isEmpty(deviceId)) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    // Without a telephony service the id stays empty and nothing is cached, so the
                    // lookup is tried again on the next call.
                    deviceId = manager.getDeviceId();
                }
                if (!TextUtils.isEmpty(deviceId)) {
                    deviceId = NetworkUtil.encodeValue(deviceId);
                    prefs.edit().putString("DeviceId", deviceId).commit();

                } else {
                    Log.i("NortonPing", "Cannot get device id!");
                }
            }

            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } catch (Throwable e) {
            if (Log.isLoggable("NortonPing", Log.ERROR)) {
                Log.e("NortonPing", "Unable to get telephony device id", e);
            }
        }
        return "";
    }

    /**
     * Get the encoded Wi-Fi MAC address, cached in the preferences after the first read
     *
     * @param context
     * @return the encoded MAC address; the empty string if it is not available
     */
    private static String getMacAddress(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("NortonPing", Context.MODE_PRIVATE);
            String macAddress = prefs.getString("MacAddress", "");
            if (TextUtils.isEmpty(macAddress)) {
                // Same caching scheme as getDeviceId: read once, encode, save, and try again on
                // later calls while the value is empty.
                WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInf = wifiMan.getConnectionInfo();
                macAddress = wifiInf.getMacAddress();

                if (!TextUtils.isEmpty(macAddress)) {
                    macAddress = NetworkUtil.encodeValue(macAddress);
                    prefs.edit().putString("MacAddress", macAddress).commit();
                } else {
                    Log.i("NortonPing", "Cannot get MAC Address!");
                }
            }

            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress;
            }
        } catch (Throwable e) {
            if (Log.isLoggable("NortonPing", Log.ERROR)) {
                Log.e("NortonPing", "Unable to get MAC address ", e);
            }
        }
        return "";
    }

    /**
     * Concatenates the encoded id and MAC with no separator; "a1" and "b2" give "IMEI+MAC-a1b2".
     * Only when both are empty does it return the Unknown form.
     */
    public static String getDeviceKey(Context context) {
        String id = getDeviceId(context);
        String mac = getMacAddress(context);
        String ret = id + mac;

        return TextUtils.isEmpty(ret) ? "IMEI+MAC-Unknown" : "IMEI+MAC-" + ret;
    }

    public static String getAppVersion(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
            if (version.matches("\\d+\\.\\d+\\.\\d+")) {
                // Pad a three-part version to four parts by inserting ".0" after the first part
                int i = version.indexOf('.');
                version = version.substring(0, i) + ".0" + version.substring(i, version.length());
            } else if (!version.matches("\\d+\\.\\d+\\.\\d+\\.\\d+")) {
                version = "1.0.0.0";
            }
        } catch (Throwable e) {
            if (Log.isLoggable("NortonPing", Log.ERROR)) {
                Log.e("NortonPing", "Unable to get version code string", e);
            }
            version = "Unknown Version";
        }
        return version;
    }

    // ------------------------------------------------------------------------------------


    public static void sendPingNow(Context context, boolean alwaysClean, boolean upgrade) {
        // Do a live ping now
        NortonPinger nortonPinger = new NortonPinger(context, alwaysClean, false, upgrade);
        nortonPinger.send();
    }

    public static void sendWeeklyPing(Context context) {
        // Do a live ping now
        NortonPinger nortonPinger = new NortonPinger(context, false, true, false);
        // Same as sendPingNow, except the third constructor flag is true and the other two are
        // false.
        nortonPinger.send();
    }

    /**
     * Schedule the daily ping alarm
     *
     * @param context
     */
    public static void scheduleDailyAlarm(final Context context) {

        // Ping once a day
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT yields the same pending intent on each call, so rescheduling
        // replaces the earlier repeating alarm rather than adding a second one.
        Intent intent = new Intent(context, NortonPingAlarm.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();

        // AlarmManager.setRepeating() run the first alarm exactly at the moment you specify of the app instead of your interval
        SharedPreferences prefs = context.getSharedPreferences("NortonPing", Context.MODE_PRIVATE);
        // Saved anchor time that keeps alarms at the same time of day as the first scheduling.
        long scheduleTime = prefs.getLong("ScheduleStartTime", 0);

        long firstAlarmTime;

        // First run, or the clock now lies before the anchor: the anchor becomes now, and the
        // first alarm is one day later.
        if(0 == scheduleTime || currentTime.getTime() < scheduleTime){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("ScheduleStartTime", currentTime.getTime());
            editor.commit();
            firstAlarmTime = currentTime.getTime() + 24 * 60 * 60 * 1000;
        } else {
            // Example: with anchor T and now T+30h, 30h/24h = 1, so the first alarm is at T+48h;
            // at exactly T+48h it fires now.
            long temp = currentTime.getTime() - scheduleTime;
            //first alarm time will be scheduleTime at the same time in each day.
            if(0 == temp % (24 * 60 * 60 * 1000))
                firstAlarmTime = currentTime.getTime(); //fire now
            else
                firstAlarmTime = scheduleTime + (temp/(24 * 60 * 60 * 1000) + 1 )*24 * 60 * 60 * 1000;
        }

        // RTC_WAKEUP uses wall-clock time and wakes the device; the alarm then repeats daily.
        am.setRepeating(AlarmManager.RTC_WAKEUP, firstAlarmTime,
                    AlarmManager.INTERVAL_DAY, sender);
    }

    /**
     * Record and save the next weekly ping time
     *
     * @param prefs Preferences to store the next ping time in
     * @param key type of ping
     */
    public static void saveNextPingTime(final SharedPreferences prefs,
                                               final String key) {

        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();
        long oldPingTime;
        if (key.equals("NortonWeeklyPingSuccess")) {
            oldPingTime = nextSuccessPingTime;
        } else {
            oldPingTime = nextPingTime;
        }
        long pingTime = 0;
        // if the last ping is missed by service, extend to next time.
        // this makes sure we can have a schedule ping in a week even for special case like phone is shutoff for \1 week.
        if (currentTime.getTime() >= oldPingTime) {
            long temp = currentTime.getTime() - oldPingTime;
            if (0 == temp % (7 * 24 * 60 * 60 * 1000))
                pingTime = currentTime.getTime(); //fire now
            else
                pingTime = oldPingTime + (temp / (7 * 24 * 60 * 60 * 1000) + 1) * 7 * 24 * 60 * 60 * 1000;

        } else {
            // A time more than a week ahead, for example after the clock was set back, is pulled
            // back by whole weeks: W = now+20 days gives W-14 days = now+6 days.
            long temp = oldPingTime - currentTime.getTime();
            pingTime = oldPingTime - temp / (7 * 24 * 60 * 60 * 1000) * 7 * 24 * 60 * 60 * 1000;
        }
        // Saved in preferences and mirrored into the static field that isPingDue reads.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, pingTime);
        editor.commit();
        if (key.equals("NortonWeeklyPingSuccess")) {
            nextSuccessPingTime = pingTime;
        } else {
            nextPingTime = pingTime;
        }
    }

    /**
     * Restores the in-memory success time: an already-due value is left alone, a future one is
     * pulled back to under a week ahead, and an empty field is loaded from preferences. It reads
     * and writes the preferences file named by the local constant.
     */
    public static void resetWeeklyPingTime(Context context){
        final String NORTON_PING_INSTALL_OR_WEEKLY = "NortonPingInstallOrWeekly";
        SharedPreferences prefs = context.getSharedPreferences(NORTON_PING_INSTALL_OR_WEEKLY, Context.MODE_PRIVATE);
        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();
        long oldNextPingTime = 0;
        String key = "NortonWeeklyPingSuccess";

        if(key.equals("NortonWeeklyPingSuccess")){
            oldNextPingTime = nextSuccessPingTime;
        }
        else{
            oldNextPingTime = nextPingTime;
        }

        if(oldNextPingTime != 0){
            if(currentTime.getTime() >= oldNextPingTime){
                // service not run with ping due or user reset the system time and cause this state
                return;
            } else {
               //if ping time is changed by user and make next ping time change to futher time
                long temp = oldNextPingTime - currentTime.getTime();
                // Example: next time 20 days ahead drops by 14 days to 6 days ahead.
                oldNextPingTime = oldNextPingTime - temp/(7*24*60*60*1000)*7*24*60*60*1000;
            }
        }
        else{
            // A zero field means nothing has been set in this process, so the stored value is
            // used.
            oldNextPingTime = prefs.getLong(key, 0);
            //If oldPingTime do not have value, i.e. old version user update, set oldNextPingTime to
            // one week later
            if(oldNextPingTime == 0){
                // With no stored value either, the first weekly ping is set one week from now.
                oldNextPingTime = currentTime.getTime() + 7*24*60*60*1000;
            }
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, oldNextPingTime);
        editor.commit();

        if(key.equals("NortonWeeklyPingSuccess")){
            nextSuccessPingTime = oldNextPingTime;
        } else {
            nextPingTime = oldNextPingTime;
        }

    }

    /**
     * Compares now with the in-memory time only; while that field is zero it returns true, so
     * resetWeeklyPingTime or saveNextPingTime needs to run first.
     */
    static boolean isPingDue(SharedPreferences prefs, String key) {
        if (key.equals("NortonWeeklyPingSuccess")) {
            return Calendar.getInstance().getTimeInMillis() >= nextSuccessPingTime;
        } else {
            return Calendar.getInstance().getTimeInMillis() >= nextPingTime;
        }
    }

    // ------------------------------------------------------------------------------------
    /*
       Returns the ModuleId for Norton Spot
     */
    public static String getModuleId() {
        // Written into the Module column by insertPing and upsertPing, and used in log and error
        // messages.
        return "12100";
    }

    public static String getAppName(Context context, String key) {
        return "Norton Spot";
    }
}
