/*
 * Checks SecurityChecker against a temporary download folder holding liveupdt.tri and
 * unlisted.zip. Once GuardSigner signs a guard named update that lists liveupdt.tri,
 * verifyGuardFiles accepts the folder, and verifyFile trusts only the listed file and only while
 * its content is unchanged. A guard signed by a key outside StandInChain, or by a signer whose
 * certificate has expired, is refused. A guard whose signature file is gone fails to load in
 * SignatureChecker.
 */
package com.lanretro.liveupdate.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.Date;

import com.lanretro.cert.CertLoadException;
import com.lanretro.cert.SignatureChecker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.update.GuardSigner;
import stubs.update.StandInChain;

public class SecurityCheckerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File download() throws Exception {
        File dir = tmp.newFolder();
        Files.write(new File(dir, "liveupdt.tri").toPath(), "[Item1]\nSequence=2\n".getBytes("UTF-8"));
        Files.write(new File(dir, "unlisted.zip").toPath(), new byte[] {1, 2, 3});
        return dir;
    }

    /**
     * Each call gives a new checker with public key checking on, and asserts that initialize
     * returned OK before any verify call is made on it.
     */
    private static SecurityChecker checker() {
        SecurityChecker checker = new SecurityChecker();
        checker.setPublicKeyEnabled(true);
        assertEquals(SecurityChecker.OK, checker.initialize());
        return checker;
    }

    @Test
    public void signedGuardTrustsOnlyTheUnchangedListedFile() throws Exception {
        File dir = download();
        GuardSigner.sign(dir, "update", "liveupdt.tri");
        SecurityChecker checker = checker();

        assertEquals(SecurityChecker.OK, checker.verifyGuardFiles(dir));
        assertEquals(SecurityChecker.OK, checker.verifyFile(new File(dir, "liveupdt.tri")));
        assertEquals(SecurityChecker.FILE_UNTRUSTED, checker.verifyFile(new File(dir, "unlisted.zip")));

        // Rewriting liveupdt.tri after the guard was signed makes verifyFile refuse it, although
        // its name is still listed in the guard.
        Files.write(new File(dir, "liveupdt.tri").toPath(), "[Item1]\nSequence=9\n".getBytes("UTF-8"));
        assertEquals(SecurityChecker.FILE_UNTRUSTED, checker.verifyFile(new File(dir, "liveupdt.tri")));
    }

    @Test
    public void guardsSignedOutsideTheChainOrByAnExpiredSignerAreRefused() throws Exception {
        StandInChain chain = StandInChain.load();
        KeyPair foreign = StandInChain.newKeyPair();
        // The certificate is signed with the same foreign key it certifies, so nothing in the
        // loaded chain vouches for it.
        X509Certificate selfSigned = StandInChain.issue(StandInChain.entryName(2), foreign.getPublic(), null,
                foreign.getPrivate(), BigInteger.TEN, StandInChain.FROM, StandInChain.UNTIL, -1, 0xa0);
        File outside = download();
        GuardSigner.sign(outside, "update", new String[] {"liveupdt.tri"}, foreign.getPrivate(), selfSigned);
        assertEquals(SecurityChecker.GUARD_SIGNER_UNTRUSTED, checker().verifyGuardFiles(outside));

        KeyPair old = StandInChain.newKeyPair();
        // Valid only from StandInChain.FROM until 86400000 ms (24 hours) later, so the signer has
        // expired by the time the checker runs.
        X509Certificate expired = chain.issueSigner(old.getPublic(), BigInteger.valueOf(4),
                StandInChain.FROM, new Date(StandInChain.FROM.getTime() + 86400000L));
        File late = download();
        // Unlike the foreign case, the code-signing CA certificate is passed along, so the chain
        // itself is present and only the signer's dates differ.
        GuardSigner.sign(late, "update", new String[] {"liveupdt.tri"}, old.getPrivate(), expired, chain.codeSigningCa);
        assertEquals(SecurityChecker.GUARD_SIGNER_UNTRUSTED, checker().verifyGuardFiles(late));
    }

    @Test
    public void aGuardWithoutItsSignatureIsALoadError() throws Exception {
        File dir = download();
        GuardSigner.sign(dir, "update", "liveupdt.tri");
        File signature = new File(dir, "update" + SecurityChecker.SIGNATURE_SUFFIX);
        signature.delete();
        try {
            // The guard file exists but its signature does not, so addPackage must throw
            // CertLoadException instead of returning.
            new SignatureChecker().addPackage(new File(dir, "update" + SecurityChecker.GUARD_SUFFIX).getPath(),
                    signature.getPath());
            fail();
        } catch (CertLoadException expected) {
        }
    }
}
