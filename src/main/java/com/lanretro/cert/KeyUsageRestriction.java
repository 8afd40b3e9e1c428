/*
 * Records a certificate's key usage bits as nine booleans plus presence and criticality flags, and
 * checks them against another restriction. A no-arg instance, or one built from a certificate
 * without the extension, stays absent; set marks it present one bit at a time. matchesUsage
 * accepts when the argument is absent; otherwise both sides must be present, agree on criticality
 * and hold identical bits.
 */
package com.lanretro.cert;

import java.io.IOException;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;

public class KeyUsageRestriction {

    private boolean bKeyUsageAbsent = true;
    private boolean bKeyUsageCritical = false;
    /**
     * Nine slots: indexes 0 to 7 mirror the low byte of the decoded usage value, and index 8
     * mirrors mask 0x8000.
     */
    private boolean[] keyUsage = new boolean[9];

    public KeyUsageRestriction() {
    }

    public KeyUsageRestriction(X509Certificate cert) throws CertParseException {
        byte[] keyUsageBytes = cert.getExtensionValue("2.5.29.15");

        if (null != keyUsageBytes) {
            clear();
            try {
                // Unwraps the OCTET STRING returned by getExtensionValue before decoding the usage
                // bits.
                ASN1OctetString octets = (ASN1OctetString) ASN1Object.fromByteArray(keyUsageBytes);
                ASN1Object seq = ASN1Object.fromByteArray(octets.getOctets());
                org.bouncycastle.asn1.x509.KeyUsage usageBS = (org.bouncycastle.asn1.x509.KeyUsage) org.bouncycastle.asn1.x509.KeyUsage.getInstance(seq);

                if (null != usageBS) {
                    if (cert.getCriticalExtensionOIDs().contains("2.5.29.15")) {
                        bKeyUsageCritical = true;
                    }

                    // Each slot tests one mask against intValue; for example, a value of 0x85 sets
                    // slots 0, 2 and 7 and leaves the rest false.
                    keyUsage[0] = (0 != (usageBS.intValue() & 0x01));
                    keyUsage[1] = (0 != (usageBS.intValue() & 0x02));
                    keyUsage[2] = (0 != (usageBS.intValue() & 0x04));
                    keyUsage[3] = (0 != (usageBS.intValue() & 0x08));
                    keyUsage[4] = (0 != (usageBS.intValue() & 0x10));
                    keyUsage[5] = (0 != (usageBS.intValue() & 0x20));
                    keyUsage[6] = (0 != (usageBS.intValue() & 0x40));
                    keyUsage[7] = (0 != (usageBS.intValue() & 0x80));
                    keyUsage[8] = (0 != (usageBS.intValue() & 0x8000));
                    // Only a decoded, non-null value marks the restriction present.
                    bKeyUsageAbsent = false;
                }
            } catch (IOException e) {
                throw new CertParseException("GfsKeyUsage::load()", "", CryptoUtil.stackTraceToString(e));
            }
        }

    }

// Attributes    
    public final void copyFrom(KeyUsageRestriction src) {
        if (this != src) {
            this.clear();
            this.bKeyUsageAbsent = src.bKeyUsageAbsent;
            this.bKeyUsageCritical = src.bKeyUsageCritical;
            // Both arrays hold nine entries, so the copy overwrites every slot.
            System.arraycopy(src.keyUsage, 0, this.keyUsage, 0, this.keyUsage.length);
        }
    }

    public final void set(int index, boolean value) throws CertLoadException {
        // Indexes 9 and up are refused; a successful call makes the restriction present even when
        // value is false.
        if (index >= 9) {
            throw new CertLoadException("GfsKeyUsage::set(int, boolean)", "Unsupported key usage type");
        }
        this.keyUsage[index] = value;
        this.bKeyUsageAbsent = false;
    }

    public final boolean matchesUsage(KeyUsageRestriction other) {
        boolean bCompare = false;

        // The argument's absence is tested before the receiver's, so two absent restrictions
        // match.
        if (true == other.bKeyUsageAbsent) {
            bCompare = true;
        } else if (true == this.bKeyUsageAbsent) {
            bCompare = false;
        } else if (this.bKeyUsageCritical != other.bKeyUsageCritical) {
            bCompare = false;
        } else {
            bCompare = true;
            for (int i = 0; i < this.keyUsage.length; i++) {
                if (this.keyUsage[i] != other.keyUsage[i]) {
                    bCompare = false;
                    break;
                }
            }
        }


        return bCompare;

    }

// Object management
    public final void clear() {
        this.bKeyUsageAbsent = true;
        this.bKeyUsageCritical = false;
        for (int i = 0; i < 9; ++i) {
            this.keyUsage[i] = false;
        }
    }


}
