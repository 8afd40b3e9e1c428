/*
 * Stores a certificate serial number as a string and compares two such values, treating two nulls
 * as equal.
 */
package com.lanretro.cert;

import java.math.BigInteger;

public class SerialNumber {
    private String value = null;

    public SerialNumber() {
        this.value = null;
    }

    public SerialNumber(BigInteger serialNumber) {
        // BigInteger.toString is base 10, so serial 255 is stored as "255".
        String strSerialNumber = serialNumber.toString();
        this.value = strSerialNumber;
    }

//  Attributes  
    public final void copyFrom(SerialNumber src) {
        if (this != src) {
            this.value = src.value;
        }
    }

    public final void setValue(String serialNumber) {
        this.value = serialNumber;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equalsValue(SerialNumber serNum) {
        boolean res = true;

        // Both null gives true and exactly one null gives false. Otherwise the strings must match
        // exactly, so "0255" and "255" differ.
        if ((null != this.value) || (null != serNum.value)) {
            if (((null == this.value) && (null != serNum.value)) || ((null != this.value) && (null == serNum.value))) {
                // only one of the two values is null
                res = false;
            } else if (this.value.length() != serNum.value.length()) {
                res = false;
            } else if (this.value.compareTo(serNum.value) != 0) {
                res = false;
            }
        }
        return res;
    }

    public final void clear() {
        this.value = null;
    }
}
