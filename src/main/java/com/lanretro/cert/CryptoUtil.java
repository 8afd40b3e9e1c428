/*
 * Static helpers for the cert package: turning a throwable's stack trace into a string, comparing
 * byte arrays, and converting between bytes and hex text.
 */
package com.lanretro.cert;

import java.io.PrintWriter;

public class CryptoUtil {
  public static String TAG = "AndroidGfs";

    public static String stackTraceToString(Throwable th) {
        StackTraceWriter stw = new StackTraceWriter();
        th.printStackTrace( new PrintWriter( stw ) );
        return stw.toString();
    }

    // Nothing is logged.
    public static void logMessage(String tag, String msg) {
    }

    /**
     * Compares the first len bytes as signed values and returns -1 or 1 at the first difference,
     * else 0, so 0x80 (-128) sorts before 0x01; both arrays need at least len bytes.
     */
    public static int compareBytes(byte[] resObj, byte[] recObj, int len){
        int result = 0;
        for(int i = 0; i < len; i++){
            if(resObj[i] != recObj[i]) {
                result = (resObj[i] < recObj[i])?-1:1;
                break;
            }
        }
        return result;
    }
    public static String toHexString(byte[] aByteArray) {
        StringBuffer result = new StringBuffer(aByteArray.length * 2);
        for (int i = 0; i < aByteArray.length; i++) {
            int val = aByteArray[i];
            // Masking after sign extension keeps each nibble in 0..15, so byte 0xff (val -1) gives
            // "f" then "f"; output is lowercase, two characters per byte.
            result.append(Integer.toString((val & 0xf0) >> 4, 16));
            result.append(Integer.toString(val & 0x0f, 16));
        }
        return result.toString();
    }

    // returns the number of bytes written to aBinOut
    public static int hexToBytes(String aHexRep, byte[] aBinOut) throws CertLoadException {
        if (aBinOut.length < (aHexRep.length() / 2))
            throw new CertLoadException("GfsUtil::ConvertHexStringToBin(String,byte[]): iBinSize must be <= strHex.length() / 2");
        if (0 != (aHexRep.length() % 2))
            throw new CertLoadException("GfsUtil::ConvertHexStringToBin(String,byte[]): strHex.length() must be even.");

        int j = 0;
        for (int i = 0; i < aHexRep.length(); i += 2) {
            String x = aHexRep.substring(i, i + 2);
            // Integer.valueOf parses the pair as 0..255 and byteValue wraps it, so "ff" becomes
            // -1; a non-hex pair throws NumberFormatException.
            aBinOut[j++] = Integer.valueOf(x, 16).byteValue();
        }
        return j;
    }
}
