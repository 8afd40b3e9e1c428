/*
 * Captures a certificate's subject or authority key identifier and compares it against another
 * restriction. A default instance is "absent", and an absent argument to matches accepts anything.
 * setSha1Only marks a side whose counterpart's identifier must equal the SHA-1 of a supplied
 * public key's bits rather than a stored value. Otherwise matches compares the identifiers byte
 * for byte. copyFrom and clear reset all four fields together, so the flags never describe a stale
 * keyId.
 */
package com.lanretro.cert;

import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class KeyIdentifierRestriction {

    /**
     * When true on one side only, the other side's identifier must equal the SHA-1 of the public
     * key instead of this side's bytes.
     */
    private boolean bSha1Only = false;
    /**
     * True means no identifier was recorded; an absent argument to matches accepts everything.
     */
    private boolean bKeyIdAbsent = true;
    private boolean bKeyIdCritical = false;
    /**
     * Private copy of the identifier bytes; null when absent.
     */
    private byte[] keyId = null;

    public KeyIdentifierRestriction() {
    }

    public KeyIdentifierRestriction(X509Certificate cert, boolean isAuthority) throws CertParseException {
        // The authority flag selects both which extension is read and which ASN.1 structure
        // decodes it.
        String strObject = "2.5.29.14";
        if (isAuthority) {
            strObject = "2.5.29.35";
        }

        byte[] keydata = cert.getExtensionValue(strObject);
        byte[] bKeyIdentifier = null;

        // A certificate without the extension keeps the defaults, so the instance stays absent.
        if (null != keydata) {
            clear();
            try {
                // The extension value arrives wrapped in an OCTET STRING; its contents are decoded
                // a second time as the actual key identifier structure.
                ASN1OctetString octets = (ASN1OctetString) ASN1Object.fromByteArray(keydata);
                ASN1Object seq = ASN1Object.fromByteArray(octets.getOctets());
                if (isAuthority) {
                    org.bouncycastle.asn1.x509.AuthorityKeyIdentifier auth = org.bouncycastle.asn1.x509.AuthorityKeyIdentifier.getInstance(seq);
                    bKeyIdentifier = auth.getKeyIdentifier();
                } else {
                    org.bouncycastle.asn1.x509.SubjectKeyIdentifier subj = org.bouncycastle.asn1.x509.SubjectKeyIdentifier.getInstance(seq);
                    bKeyIdentifier = subj.getKeyIdentifier();
                }
            } catch (IOException e) {
                throw new CertParseException("GfsKeyIdentifier::load(X509Certificate, boolean)", "", CryptoUtil.stackTraceToString(e));
            }
        }

        // If decoding yields no identifier bytes, the instance stays absent even though the
        // extension exists.
        if (null != bKeyIdentifier) {
            // The bytes are copied so the restriction owns its own array.
            this.keyId = new byte[bKeyIdentifier.length];
            System.arraycopy(bKeyIdentifier, 0, this.keyId, 0, bKeyIdentifier.length);
            // Criticality is recorded, but matches never consults it.
            if (cert.getCriticalExtensionOIDs().contains(strObject)) {
                this.bKeyIdCritical = true;
            }
            this.bKeyIdAbsent = false;
        }
    }

// Attributes    
    public final void copyFrom(KeyIdentifierRestriction src) {
        // Self-copy is skipped because clear would first wipe the source.
        if (this != src) {
            this.clear();
            this.bKeyIdAbsent = src.bKeyIdAbsent;
            this.bKeyIdCritical = src.bKeyIdCritical;
            this.bSha1Only = src.bSha1Only;
            // A null source identifier stays null after clear.
            if (null != src.keyId) {
                this.keyId = new byte[src.keyId.length];
                System.arraycopy(src.keyId, 0, this.keyId, 0, this.keyId.length);
            }
        }
    }

    public final void setSha1Only(boolean value) {
        this.bSha1Only = value;
        // Marking SHA-1 only counts as present even when no identifier bytes are stored, so
        // matches takes the SHA-1 branch rather than the absent ones.
        this.bKeyIdAbsent = false;
    }

    public final boolean matches(KeyIdentifierRestriction other, PublicKey publicKey) throws CertParseException {
        boolean bCompare = true;

        // Order matters: an absent argument accepts first, so two absent restrictions match; only
        // after that does an absent receiver reject.
        if (true == other.bKeyIdAbsent) {
            bCompare = true;
        } else if (true == this.bKeyIdAbsent) {
            bCompare = false;
        } else if ((true == this.bSha1Only) || (true == other.bSha1Only)) {
            if ((true == this.bSha1Only) && (true == other.bSha1Only)) {
                bCompare = true;
            } else {
                byte[] keyIdentifier = null;

                // Use the key identifier of the side that is not marked SHA-1 only
                if (true == this.bSha1Only) {
                    keyIdentifier = other.keyId;
                } else {
                    keyIdentifier = this.keyId;
                }

                Sha1Digest keyDigest = calGfsSha1OfKey(publicKey);

                // A SHA-1 digest is 20 bytes, so an identifier of any other length cannot match;
                // clearing the flag here stops the digest comparison below.
                if (keyIdentifier.length != 20) {
                    bCompare = false;
                }

                Sha1Digest identifierDigest = new Sha1Digest(keyIdentifier);

                if (bCompare != false) {
                    bCompare = keyDigest.isEqualTo(identifierDigest);
                }
            }
        } else {
            // Plain case: both identifiers must be non-null, of equal length and equal byte for
            // byte. For example, {0x01,0x02} against {0x01,0x02,0x03} fails on length before any
            // bytes are compared.
            bCompare = true;
            if ((null != this.keyId) && (null != other.keyId)) {
                bCompare = true;
            } else {
                bCompare = false;
            }

            if (bCompare != false) {
                if (this.keyId.length == other.keyId.length) {
                    bCompare = true;
                } else {
                    bCompare = false;
                }
            }

            if (bCompare != false) {
                if (0 != CryptoUtil.compareBytes(this.keyId, other.keyId, this.keyId.length)) {
                    bCompare = false;
                }
            }
        }

        return bCompare;
    }


// Object management    
    public final void clear() {
        this.bKeyIdAbsent = true;
        this.bKeyIdCritical = false;
        this.bSha1Only = false;
        this.keyId = null;
    }

// Auxiliary methods
    private static Sha1Digest calGfsSha1OfKey(PublicKey pubKey) throws CertParseException {
        // Hashes only the BIT STRING contents of the SubjectPublicKeyInfo, not the full encoding
        // with its algorithm identifier.
        byte[] encodedKey = null;
        try {
            SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(ASN1Object.fromByteArray(pubKey.getEncoded()));
            if (null == info) {
                throw new CertParseException("GfsKeyIdentifier::calGfsSha1OfKey(PublicKey)", "", "Cannot decode public key data.");
            }
            encodedKey = info.getPublicKeyData().getBytes();
        } catch (IOException e) {
            throw new CertParseException("GfsKeyIdentifier::calGfsSha1OfKey(PublicKey)", "", CryptoUtil.stackTraceToString(e));
        }

        //
        // Calculate GFS sha1 of encodedKey...
        //
        Sha1Digest checksum = new Sha1Digest();
        checksum.calcFromBytes(encodedKey);

        return checksum;
    }
}
