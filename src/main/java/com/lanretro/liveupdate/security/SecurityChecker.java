/*
 * Verifies update downloads through one shared SignatureChecker. initialize builds it and may load
 * the bundled root certificate, verifyGuardFiles registers a folder's signed guard files, and
 * verifyFile checks single files against the guard files registered so far. Every method returns
 * NOT_INITIALIZED until initialize succeeds, because a failed initialize leaves checker null.
 */
package com.lanretro.liveupdate.security;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import com.lanretro.cert.CertDecodeException;
import com.lanretro.cert.CertEncodingException;
import com.lanretro.cert.CertSignatureException;
import com.lanretro.cert.CertValidationException;
import com.lanretro.cert.SignatureChecker;

/**
 * Checks downloaded live-update files. Each guard file (*.grd) in the download folder must carry a
 * detached PKCS#7 signature (*.sig of the same name) whose signer chains to the trusted root
 * certificate shipped beside this class (root.cer); a file is trusted when one of those guard files
 * lists its SHA-1. Every check returns OK (0) or the status of its failure.
 */
public class SecurityChecker {
    /**
     * The codes are distinct, and OK alone means success.
     */
    public static final int OK = 0;
    public static final int NOT_INITIALIZED = 1;
    public static final int NO_GUARD_FILE = 2;
    public static final int GUARD_UNREADABLE = 3;
    public static final int GUARD_SIGNATURE_INVALID = 4;
    public static final int GUARD_SIGNER_UNTRUSTED = 5;
    public static final int FILE_UNTRUSTED = 6;
    public static final int FILE_EXPIRED = 7;
    public static final int FILE_UNREADABLE = 8;

    public static final String GUARD_SUFFIX = ".grd";
    public static final String SIGNATURE_SUFFIX = ".sig";
    private static final String ROOT_CERTIFICATE = "root.cer";

    private boolean publicKeyEnabled = true;
    private SignatureChecker checker = null;

    /**
     * Whether the trusted root certificate is loaded. Without it no signer is trusted, so every
     * guard file fails.
     */
    public final void setPublicKeyEnabled(boolean enabled) {
        this.publicKeyEnabled = enabled;
    }

    public final int initialize() {
        try {
            checker = new SignatureChecker();
            if (publicKeyEnabled) {
                // A missing resource or a failing addPublicKey reaches the catch and leaves
                // checker null; with the key disabled this line is skipped, and OK comes back with
                // no key added.
                checker.addPublicKey(readRootCertificate());
            }
            return OK;
        } catch (Exception e) {
            checker = null;
            return NOT_INITIALIZED;
        }
    }

    public final int verifyGuardFiles(File dir) {
        if (checker == null) {
            return NOT_INITIALIZED;
        }
        // listFiles gives null for a path that is not a readable folder, so the loop is skipped
        // and NO_GUARD_FILE results, just as when the folder has no .grd files.
        File[] files = dir.listFiles();
        int guards = 0;
        for (int i = 0; files != null && i < files.length; i++) {
            String path = files[i].getPath();
            if (!path.endsWith(GUARD_SUFFIX)) {
                continue;
            }
            guards++;
            // Only the suffix changes: /dl/defs.grd pairs with /dl/defs.sig.
            String signature = path.substring(0, path.length() - GUARD_SUFFIX.length()) + SIGNATURE_SUFFIX;
            try {
                // The first failing guard ends the scan with its status; guard files added before
                // it stay registered until reset, and listFiles returns them in no fixed order.
                checker.addPackage(path, signature);
            } catch (CertSignatureException e) {
                return GUARD_SIGNATURE_INVALID;
            } catch (CertValidationException e) {
                return GUARD_SIGNER_UNTRUSTED;
            } catch (Exception e) {
                return GUARD_UNREADABLE;
            }
        }
        return guards == 0 ? NO_GUARD_FILE : OK;
    }

    public final int verifyFile(File file) {
        if (checker == null) {
            return NOT_INITIALIZED;
        }
        try {
            checker.verifyPackage(file.getPath());
            return OK;
        } catch (CertEncodingException e) {
            return FILE_UNTRUSTED;
        } catch (CertDecodeException e) {
            return FILE_EXPIRED;
        } catch (Exception e) {
            return FILE_UNREADABLE;
        }
    }

    /**
     * Forgets the guard files; the trusted root stays.
     */
    public final int reset() {
        if (checker == null) {
            return NOT_INITIALIZED;
        }
        checker.clearPackages();
        return OK;
    }

    private static byte[] readRootCertificate() throws Exception {
        // The relative name is resolved in this class's package; if the resource is absent the
        // stream is null, read throws NullPointerException, and initialize reports
        // NOT_INITIALIZED.
        InputStream in = SecurityChecker.class.getResourceAsStream(ROOT_CERTIFICATE);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
