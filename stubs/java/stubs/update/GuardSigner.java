/*
 * Stand-in for the signing step of the live-update server: writes a guard file listing the SHA-1
 * of each named file, in the INI form com.lanretro.cert.Sha1GuardFile reads, and its detached
 * PKCS#7 signature, in the names SecurityChecker looks for (<name>.grd and <name>.sig).
 */
package stubs.update;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import com.lanretro.liveupdate.security.SecurityChecker;

@SuppressWarnings("deprecation")
public final class GuardSigner {
    private GuardSigner() {
    }

    /** Signs with the stand-in chain's signer. */
    public static void sign(File dir, String name, String... files) throws Exception {
        StandInChain chain = StandInChain.load();
        sign(dir, name, files, chain.signerKey, chain.signer, chain.codeSigningCa);
    }

    /** Signs with key; certs (the signer's first) travel in the signature. */
    public static void sign(File dir, String name, String[] files, PrivateKey key, X509Certificate... certs)
            throws Exception {
        StringBuilder guard = new StringBuilder();
        for (String file : files) {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(new File(dir, file).toPath()));
            guard.append("[File-").append(file).append("]\r\nSHA1=");
            for (byte b : sha1) {
                guard.append(String.format("%02x", b & 0xff));
            }
            guard.append("\r\n\r\n");
        }
        byte[] content = guard.toString().getBytes("ISO-8859-1");

        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addSigner(key, certs[0], CMSSignedDataGenerator.DIGEST_SHA256);
        generator.addCertificatesAndCRLs(CertStore.getInstance("Collection",
                new CollectionCertStoreParameters(Arrays.asList(certs))));
        byte[] signature = generator.generate(new CMSProcessableByteArray(content), false, new BouncyCastleProvider())
                .getEncoded();

        Files.write(new File(dir, name + SecurityChecker.GUARD_SUFFIX).toPath(), content);
        Files.write(new File(dir, name + SecurityChecker.SIGNATURE_SUFFIX).toPath(), signature);
    }
}
