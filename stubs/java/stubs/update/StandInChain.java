/*
 * Stand-in for the live-update signing certificates, whose real private keys cannot be had: a root
 * (its public certificate ships in src/main/resources as the app's trusted root), a code-signing
 * CA and a signer under it, each with the names, serial, key usages, basic constraints and key
 * identifiers that com.lanretro.cert.CertChain expects. main() generates them once; the output
 * (stubs/keys and the root certificate) is committed, so load() reads the same chain every run.
 * The root's private key is not kept: regenerating replaces the whole chain and the root.
 */
package stubs.update;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.bouncycastle.x509.extension.AuthorityKeyIdentifierStructure;
import org.bouncycastle.x509.extension.SubjectKeyIdentifierStructure;

import com.lanretro.cert.CertChain;
import com.lanretro.cert.CertFields;

@SuppressWarnings("deprecation")
public final class StandInChain {
    public static final File KEYS = new File("stubs/keys");
    public static final File ROOT_CERT = new File("src/main/resources/com/lanretro/liveupdate/security/root.cer");
    /** The serial CertChain.initRoots expects of the root. */
    static final BigInteger ROOT_SERIAL = new BigInteger("78962353894019350897396176007150413635");
    public static final Date FROM = new Date(1577836800000L);   // 2020-01-01
    public static final Date UNTIL = new Date(4102358400000L);  // 2099-12-31

    public final X509Certificate root;
    public final X509Certificate codeSigningCa;
    public final PrivateKey codeSigningKey;
    public final X509Certificate signer;
    public final PrivateKey signerKey;

    private StandInChain(X509Certificate root, X509Certificate ca, PrivateKey caKey, X509Certificate signer, PrivateKey signerKey) {
        this.root = root;
        this.codeSigningCa = ca;
        this.codeSigningKey = caKey;
        this.signer = signer;
        this.signerKey = signerKey;
    }

    public static StandInChain load() throws Exception {
        return new StandInChain(readCert(ROOT_CERT), readCert(new File(KEYS, "ca.cer")), readKey("ca.key"),
                readCert(new File(KEYS, "signer.cer")), readKey("signer.key"));
    }

    /** The subject name of CertChain's entry i: 0 the root, 1 the code-signing CA, 2 the signer. */
    public static String entryName(final int i) throws Exception {
        return new CertChain() {
            String name() throws Exception {
                initRoots("");
                return ((CertFields) entries.elementAt(i)).getSubject().asString();
            }
        }.name();
    }

    public static KeyPair newKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /**
     * Issues a certificate for key under issuer (null: self-signed with issuerKey). pathLen below 0
     * makes an end entity; keyUsage holds KeyUsage bits.
     */
    public static X509Certificate issue(String subject, PublicKey key, X509Certificate issuer, PrivateKey issuerKey,
            BigInteger serial, Date from, Date until, int pathLen, int keyUsage) throws Exception {
        X500Principal name = new X500Principal(new X500Name(subject).getEncoded());
        X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
        generator.setSerialNumber(serial);
        generator.setSubjectDN(name);
        generator.setIssuerDN(issuer == null ? name : issuer.getSubjectX500Principal());
        generator.setNotBefore(from);
        generator.setNotAfter(until);
        generator.setPublicKey(key);
        generator.setSignatureAlgorithm("SHA256WithRSA");
        generator.addExtension(X509Extensions.BasicConstraints, pathLen >= 0,
                pathLen >= 0 ? new BasicConstraints(pathLen) : new BasicConstraints(false));
        generator.addExtension(X509Extensions.KeyUsage, false, new KeyUsage(keyUsage));
        generator.addExtension(X509Extensions.SubjectKeyIdentifier, false, new SubjectKeyIdentifierStructure(key));
        if (issuer != null) {
            generator.addExtension(X509Extensions.AuthorityKeyIdentifier, false,
                    new AuthorityKeyIdentifierStructure(issuer.getPublicKey()));
        }
        return generator.generate(issuerKey);
    }

    /** A signer certificate like the stand-in's, for key, issued by the code-signing CA. */
    public X509Certificate issueSigner(PublicKey key, BigInteger serial, Date from, Date until) throws Exception {
        return issue(entryName(2), key, codeSigningCa, codeSigningKey, serial, from, until, -1,
                KeyUsage.digitalSignature | KeyUsage.keyEncipherment);
    }

    /** Generates the chain: run from the project root. */
    public static void main(String[] args) throws Exception {
        int caUsage = KeyUsage.keyCertSign | KeyUsage.cRLSign;
        KeyPair root = newKeyPair();
        KeyPair ca = newKeyPair();
        KeyPair signer = newKeyPair();
        X509Certificate rootCert = issue(entryName(0), root.getPublic(), null, root.getPrivate(), ROOT_SERIAL, FROM, UNTIL, 1, caUsage);
        X509Certificate caCert = issue(entryName(1), ca.getPublic(), rootCert, root.getPrivate(), BigInteger.valueOf(2), FROM, UNTIL, 0, caUsage);
        StandInChain chain = new StandInChain(rootCert, caCert, ca.getPrivate(), null, null);
        X509Certificate signerCert = chain.issueSigner(signer.getPublic(), BigInteger.valueOf(3), FROM, UNTIL);
        KEYS.mkdirs();
        ROOT_CERT.getParentFile().mkdirs();
        Files.write(ROOT_CERT.toPath(), rootCert.getEncoded());
        Files.write(new File(KEYS, "ca.cer").toPath(), caCert.getEncoded());
        Files.write(new File(KEYS, "ca.key").toPath(), ca.getPrivate().getEncoded());
        Files.write(new File(KEYS, "signer.cer").toPath(), signerCert.getEncoded());
        Files.write(new File(KEYS, "signer.key").toPath(), signer.getPrivate().getEncoded());
    }

    private static X509Certificate readCert(File file) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
    }

    private static PrivateKey readKey(String name) throws Exception {
        byte[] encoded = Files.readAllBytes(new File(KEYS, name).toPath());
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
    }
}
