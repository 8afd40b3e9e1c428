package com.lanretro.cert;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

public class DistinguishedName {
    private X500Name policies = null;

    public DistinguishedName() {
        this.policies = null;
    }

    public DistinguishedName(X500Name value) {
        setPolicies(value);
    }

    public final void copyFrom(DistinguishedName value) {
        if (this != value) {
            this.policies = null;
            setPolicies(value.policies);
        }
    }

    public final void setOrganization(String value) {
        appendPolicy(new RDN(BCStyle.O, BCStyle.INSTANCE.stringToValue(BCStyle.O, value)));
    }

    public final void addOrganizationalUnit(String value) {
        appendPolicy(new RDN(BCStyle.OU, BCStyle.INSTANCE.stringToValue(BCStyle.OU, value)));
    }

    public final void setCommonName(String value) {
        appendPolicy(new RDN(BCStyle.CN, BCStyle.INSTANCE.stringToValue(BCStyle.CN, value)));
    }

    public final void setCountry(String value) {
        appendPolicy(new RDN(BCStyle.C, BCStyle.INSTANCE.stringToValue(BCStyle.CN, value)));
    }

    public final String asString() {
        return this.policies == null ? "" : this.policies.toString();
    }

    public final boolean matches(DistinguishedName value) {
        boolean ret = true;
        if (this.policies != null || value.policies != null) {
            if (this.policies == null || value.policies == null) {
                ret = false;
            } else if (!this.policies.equals(value.policies)) {
                ret = false;
            }
        }
        return ret;
    }

    public final void clear() {
        this.policies = null;
    }

    private void setPolicies(X500Name value) {
        this.policies = null;
        this.policies = new X500Name(BCStyle.INSTANCE, value);
    }

    private void appendPolicy(RDN value) {
        RDN[] array;
        if (this.policies != null) {
            RDN[] currArray = this.policies.getRDNs();
            array = new RDN[(currArray.length + 1)];
            for (int i = 0; i != currArray.length; i++) {
                array[i] = currArray[i];
            }
        } else {
            array = new RDN[1];
        }
        array[array.length - 1] = value;
        this.policies = null;
        this.policies = new X500Name(BCStyle.INSTANCE, array);
    }
}
