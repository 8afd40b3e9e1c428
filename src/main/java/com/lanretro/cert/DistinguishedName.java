/*
 * Wraps an X500Name that is rebuilt as a new name on every change. Each setter appends one RDN
 * using BCStyle's value encoding. matches compares two wrappers and treats two empty ones as
 * equal.
 */
package com.lanretro.cert;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

public class DistinguishedName {
    /**
     * Null means no attributes; asString then returns the empty string.
     */
    private X500Name name = null;

    public DistinguishedName() {
        this.name = null;
    }

    public DistinguishedName(X500Name value) {
        setName(value);
    }

    public final void copyFrom(DistinguishedName value) {
        if (this != value) {
            this.name = null;
            setName(value.name);
        }
    }

    public final void setOrganization(String value) {
        // Despite its name, each call appends rather than replaces, so calling it twice leaves two
        // O attributes.
        appendRdn(new RDN(BCStyle.O, BCStyle.INSTANCE.stringToValue(BCStyle.O, value)));
    }

    public final void addOrganizationalUnit(String value) {
        appendRdn(new RDN(BCStyle.OU, BCStyle.INSTANCE.stringToValue(BCStyle.OU, value)));
    }

    public final void setCommonName(String value) {
        appendRdn(new RDN(BCStyle.CN, BCStyle.INSTANCE.stringToValue(BCStyle.CN, value)));
    }

    public final void setCountry(String value) {
        appendRdn(new RDN(BCStyle.C, BCStyle.INSTANCE.stringToValue(BCStyle.CN, value)));
    }

    public final String asString() {
        return this.name == null ? "" : this.name.toString();
    }

    public final boolean matches(DistinguishedName value) {
        boolean ret = true;
        // Two nulls match, a null and a name never match, and otherwise X500Name.equals decides.
        if (this.name != null || value.name != null) {
            if (this.name == null || value.name == null) {
                ret = false;
            } else if (!this.name.equals(value.name)) {
                ret = false;
            }
        }
        return ret;
    }

    public final void clear() {
        this.name = null;
    }

    private void setName(X500Name value) {
        this.name = null;
        // Rebuilt under BCStyle so that every name this class holds uses the same style.
        this.name = new X500Name(BCStyle.INSTANCE, value);
    }

    private void appendRdn(RDN value) {
        RDN[] array;
        if (this.name != null) {
            RDN[] currArray = this.name.getRDNs();
            // Copies the existing RDNs in order and places the new one last; setting O and then CN
            // gives two RDNs with CN at the end.
            array = new RDN[(currArray.length + 1)];
            for (int i = 0; i != currArray.length; i++) {
                array[i] = currArray[i];
            }
        } else {
            array = new RDN[1];
        }
        array[array.length - 1] = value;
        this.name = null;
        this.name = new X500Name(BCStyle.INSTANCE, array);
    }
}
