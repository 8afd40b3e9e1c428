package com.lanretro.cert;

import org.symbouncycastle.a.p.b;
import org.symbouncycastle.a.p.c;
import org.symbouncycastle.a.p.a.a;

public class CertPolicies {
    private c policies = null;

    public CertPolicies() {
        this.policies = null;
    }

    public CertPolicies(c value) {
        setPolicies(value);
    }

    public final void copyFrom(CertPolicies value) {
        if (this != value) {
            this.policies = null;
            setPolicies(value.policies);
        }
    }

    public final void addPolicyOi(String value) {
        appendPolicy(new b(a.oi, a.og.b(a.oi, value)));
    }

    public final void addPolicyOj(String value) {
        appendPolicy(new b(a.oj, a.og.b(a.oj, value)));
    }

    public final void addPolicyOl(String value) {
        appendPolicy(new b(a.ol, a.og.b(a.ol, value)));
    }

    public final void addPolicyOh(String value) {
        appendPolicy(new b(a.oh, a.og.b(a.ol, value)));
    }

    public final String asString() {
        return this.policies == null ? "" : this.policies.toString();
    }

    public final boolean matches(CertPolicies value) {
        boolean ret = true;
        if (this.policies != null || value != null) {
            if (this.policies == null || value == null) {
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

    private void setPolicies(c value) {
        this.policies = null;
        this.policies = new c(a.og, value);
    }

    private void appendPolicy(b value) {
        b[] array;
        if (this.policies != null) {
            b[] currArray = this.policies.bm();
            array = new b[(currArray.length + 1)];
            for (int i = 0; i != currArray.length; i++) {
                array[i] = currArray[i];
            }
        } else {
            array = new b[1];
        }
        array[array.length - 1] = value;
        this.policies = null;
        this.policies = new c(a.og, array);
    }
}
