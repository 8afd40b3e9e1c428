/*
 * Verifies a CMS (PKCS#7) signature file, with its content either embedded or in a separate
 * detached file, and then validates each signer's certificate chain. verify parses the data and
 * requires every signer to verify against the first embedded certificate matching its identifier;
 * only then does it call verifyCertPaths. That method needs a signed signing time per signer and
 * builds a PKIX path from the embedded certificates to each trusted certificate in turn. It checks
 * every path element for expiry at signing time, its issuer's signature and its fields against the
 * restriction tree. The first trusted certificate's subject is recorded last.
 */
package com.lanretro.cert;

import java.io.File;
import java.io.FileInputStream;
import java.security.Provider;
import java.security.PublicKey;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertStore;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXCertPathBuilderResult;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.ASN1EncodableVector;

class Pkcs7SignedFile
        extends GuardFile {
    /**
     * Null until a verify call reaches its last step and reads the first trusted certificate's
     * subject.
     */
    private String subject = null;
    /**
     * Empty means the signature file embeds its content; any other value names the detached
     * content file.
     */
    protected String contentPath = "";
    /**
     * Used for certificate extraction, signer verification, path building and Cert wrappers; left
     * null by the no-arg constructor.
     */
    private Provider provider = null;

    Pkcs7SignedFile() {
    }

    Pkcs7SignedFile(String path, Provider provider) {
        super(path);
        this.provider = provider;
    }

    final void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    private org.bouncycastle.asn1.cms.Time getSigningTime(org.bouncycastle.cms.SignerInformation signerInf)
            throws CertSignatureException {

        // Returns null when there is no signed signing-time attribute. Otherwise exactly one such
        // attribute with exactly one value is required.
        try {
            CryptoUtil.logMessage("GfsPkcs7SignedFile::getSigningtimes(SignerInformation)",
                    "Geting signing time...");
            
            //
            // The signing-time attribute MUST NOT be an unsigned attribute
            //
            org.bouncycastle.asn1.cms.AttributeTable unsignAtt = signerInf.getUnsignedAttributes();
            // A signing time among the unsigned attributes is rejected outright, since only signed
            // attributes are covered by the signature.
            if (unsignAtt != null && unsignAtt.getAll(org.bouncycastle.asn1.cms.CMSAttributes.signingTime).size() > 0) {
                throw new CertSignatureException(
                    "The signing-time attribute MUST NOT be an unsigned attribute");
            }

            //
            // Signing time
            //
            org.bouncycastle.asn1.cms.AttributeTable signAtts = signerInf.getSignedAttributes();
            org.bouncycastle.asn1.cms.Time time = null;
            // With no signed attributes at all, time stays null and null is returned.
            if (signAtts != null) {
                ASN1EncodableVector bpps = signAtts.getAll(org.bouncycastle.asn1.cms.CMSAttributes.signingTime);
                
                int count = bpps.size();
                if (count == 0) {
                    return null;
                }
        
                //
                // The SignedAttributes MUST NOT include multiple instances of the signing-time attribute
                //
                if (count > 1) {
                    throw new CertSignatureException(
                        "The SignedAttributes in a signerInfo MUST NOT include multiple instances of the "
                                + "signing-time attribute");
                }
        
                org.bouncycastle.asn1.cms.Attribute bpp = (org.bouncycastle.asn1.cms.Attribute) bpps.get(0);

                //
                // A signing-time attribute MUST have a single attribute value
                //
                org.bouncycastle.asn1.ASN1Set values = bpp.getAttrValues();
                if (values.size() != 1) {
                    throw new CertSignatureException(
                        "A signing-time attribute MUST have a single attribute value");
                }

                // Time.getInstance accepts the DER value in either UTCTime or GeneralizedTime
                // form.
                DERObject utcTime = values.getObjectAt(0).getDERObject();
                if (utcTime != null) {
                    time = org.bouncycastle.asn1.cms.Time.getInstance(utcTime);
                }
            }
    
            CryptoUtil.logMessage("GfsPkcs7SignedFile::getSigningtimes(SignerInformation)",
                    "Finish geting signing time.");
            
            return time;
        } catch (Exception e) {
            // Any exception inside, including the rule violations above, is rethrown as one
            // generic CertSignatureException naming both paths.
            throw new CertSignatureException(
                "GfsPkcs7SignedFile::getSigningtimes(SignerInformation)", "Fail geting signing time: "
                + " " + super.path + "/" + this.contentPath);
        }

    }

    final void verify(CertChain restrictions, Vector certs)
            throws CertValidationException, CertLoadException, CertSignatureException {


        int nVerifications = 0;

        
        org.bouncycastle.cms.CMSSignedData gsg = null;
        
        try {
            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Loading Guard/Signature pair data...");

            // Both files are read fully into memory before parsing.
            byte[] signature = Pkcs7SignedFile.readFile(super.path);
            // A non-empty contentPath selects detached mode, where the content bytes are supplied
            // alongside the signature; otherwise the content must be inside the signature file.
            boolean detached = this.contentPath.length() != 0;
            
            if (true == detached) {
                byte[] content = Pkcs7SignedFile.readFile(this.contentPath);
                org.bouncycastle.cms.CMSProcessableByteArray signedContent = new org.bouncycastle.cms.CMSProcessableByteArray(content);
                gsg = new org.bouncycastle.cms.CMSSignedData(signedContent, signature);
            } else {
                gsg = new org.bouncycastle.cms.CMSSignedData(signature);
            }   

            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Finish loading Guard/Signature pair data.");
        } catch (org.bouncycastle.cms.CMSException e) {
            // Only CMS parse errors are converted here; a read failure in readFile propagates as
            // its own CertLoadException.
            throw new CertLoadException("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Fail loading " + super.path + " and " + this.contentPath);
        }

        org.bouncycastle.cms.SignerInformationStore signers = null;
        CertStore document = null;
        try {
            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Verifying Guard/Signature pair...");

            signers = gsg.getSignerInfos();

            
            // Zero signers is an error; like every failure in this block, it is reported below as
            // a CertSignatureException.
            if (signers.size() < 1) {
                throw new CertChainException(
                    "GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    super.path + ": no signer certificate chains to any trusted root certificate");
            }

            // The embedded certificates form the store used both to find each signer's certificate
            // here and as the pool for path building later.
            document = gsg.getCertificatesAndCRLs("Collection", this.provider);

            nVerifications = 0;
            Collection signerColl = signers.getSigners();
            for (org.bouncycastle.cms.SignerInformation signer : (Collection<org.bouncycastle.cms.SignerInformation>) signerColl) {

                
                // A signer with no matching embedded certificate is skipped, which leaves
                // nVerifications short and fails the count check.
                Collection certColl = document.getCertificates(signer.getSID());

                if (certColl.isEmpty()) {

                    continue;
                }

                // Only the key of the first matching certificate is tried.
                PublicKey signerPublicKey = ((X509Certificate) certColl.iterator().next()).getPublicKey();
                if (signer.verify(signerPublicKey, this.provider)) {
                    nVerifications += 1;
                }
            }

            // Every signer must verify; for example, three signers with two successes throws.
            if (nVerifications != signers.size()) {
                throw new CertSignatureException(
                    "GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Fail verified " + super.path + " and " + this.contentPath);
            }
            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Finish verifying Guard/Signature pair.");
        } catch (Exception e) {
            // Any failure above, including the count mismatch and the no-signer case, ends up as a
            // single CertSignatureException.
            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Exception when verifying " + e.getMessage());

            throw new CertSignatureException(
                "GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                "Exception when verifying " + super.path + " and " + this.contentPath);
        }


        try {
            // Path checks run only after all signatures verify; certs is the caller's trusted
            // certificate list, not the embedded one.
            verifyCertPaths(certs, signers.getSigners(), document, restrictions);
        } catch (Exception e) {
            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Exception verifying path" + e.getMessage());
            throw new CertValidationException(
                "GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                "Invilid certificate found in for " + super.path + " and " + this.contentPath);
        }
        // The subject comes from the first trusted certificate in certs, not from a signer. An
        // empty vector or any error leaves subject unchanged.
        try {
            this.subject = ((Cert) certs.elementAt(0)).getSubjectDN().asString();
        } catch (Exception e) {
        }
    }

    private static byte[] readFile(String path) throws CertLoadException {
        byte[] bytes = null;
        // Any I/O error, including a missing file, becomes a CertLoadException naming the path.
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            bytes = new byte[(int) file.length()];
            fis.read(bytes);
            fis.close();
        } catch (Exception e) {
            throw new CertLoadException("GfsPkcs7SignedFile::readFile(String)", "Fail loading " + path);
        }

        return bytes;
    }

    private void verifyCertPaths(Vector trustedCerts, Collection signers, CertStore certs,
            CertChain restrictions) throws CertValidationException, CertParseException {

        // Each signer must chain to at least one trusted certificate; the first signer that cannot
        // ends the whole check with an exception.
        Iterator iter = signers.iterator();
        while (iter.hasNext()) {
            org.bouncycastle.cms.SignerInformation si = (org.bouncycastle.cms.SignerInformation) iter.next();
            
            //
            // Get time of signature
            //
            Date signTime = null;
            try {
                // A null result from getSigningTime makes getDate throw, so a signer without a
                // signed signing-time attribute is rejected here.
                signTime = this.getSigningTime(si).getDate();
            } catch (Exception e) {
                throw new CertParseException("GfsPkcs7SignedFile::verifySignerCerts()",
                    "Error getting signing time", CryptoUtil.stackTraceToString(e));
            }

            //
            // See if certificate matches signer
            //
            Collection signerCerts;
            try {
                signerCerts = certs.getCertificates(si.getSID());
            } catch (Exception e) {
                throw new CertParseException("GfsPkcs7SignedFile::verifySignerCerts()",
                    "Error in retrieving signing cert", CryptoUtil.stackTraceToString(e));
            }
        
            //
            // Make sure there's a signer certificate to validate the candidate certificate chain(s)
            //
            if (signerCerts.size() < 1) {
                // An empty result means the signer's certificate is not among the embedded
                // certificates.
                throw new CertParseException("GfsPkcs7SignedFile::verifySignerCerts()",
                    "could not find signer certificate in the database");
            }

            //
            // Figure out if certificate chains to one of the certificates in the trusted chain
            //
            boolean verified = false;
            // Trusted certificates are tried in order. Any exception for one candidate is
            // swallowed and the next is tried, and the first candidate whose whole path passes
            // ends the loop.
            for (Iterator ite = trustedCerts.iterator(); ite.hasNext();) {
                Cert trustedCert = (Cert) ite.next();

                try {
                    PKIXCertPathBuilderResult path = buildCertPath(trustedCert.getCertificate(), si.getSID(), certs, signTime);
                    if (path == null) {
                        throw new CertChainException(
                            "GfsPkcs7SignedFile::verifyCertPath()", "Cannot build certicate path");
                    }

                    // A PKIX path lists certificates from the target toward the anchor and leaves
                    // out the anchor itself.
                    Vector ims = new Vector(path.getCertPath().getCertificates());

                    int count = ims.size();
                    for (int i = 0; i < count; i++) {
                        Cert curCert = new Cert((X509Certificate) ims.elementAt(i), this.provider);
                        Cert issuerCert = null;

                        // The last path element is issued by the anchor, so the trusted
                        // certificate serves as its issuer. With a path [signer, intermediate],
                        // the signer is checked against the intermediate, and the intermediate
                        // against the trusted certificate.
                        if (i == count - 1) {
                            issuerCert = trustedCert;
                        } else {
                            issuerCert = new Cert((X509Certificate) ims.elementAt(i + 1), this.provider);
                        }
                            
                        //
                        // Make sure the certificate hasn't expired yet
                        //
                        if (curCert.isExpired(signTime)) {
                            // Expiry is judged against the signing time rather than the current
                            // time.
                            throw new CertValidationException(
                                "GfsPkcs7SignedFile::verifyCertPath()", super.path + ": certificate expired: " + curCert.getLdapName());
                        }

                        //
                        // Make sure the signature validates
                        //
                        PublicKey pubKeyCA;
                        PublicKey pubKey;
                        pubKeyCA = issuerCert.getPublicKey();
                        pubKey = curCert.getPublicKey();

                        curCert.verifySignature(pubKeyCA, issuerCert, signTime);

                        //
                        // Get restrictions from restrictions tree
                        //
                        CertFields parentRestrictions = new CertFields();
                        // findIssuerChain fills parentRestrictions; a missing entry is tolerated
                        // only when the restriction tree is empty.
                        boolean bFoundIssuer = restrictions.findIssuerChain(curCert, parentRestrictions);
                        if (!bFoundIssuer && restrictions.getSize() != 0) {
                            throw new CertValidationException(
                                "GfsPkcs7SignedFile::verifyCertPath()",
                                super.path + ":" + "missing restrictions on certificate" + curCert.getLdapName());
                        }

                        //
                        // Compare certificate restrictions with ones obtained from  the database
                        //
                        if (!curCert.getCertFields().matches(parentRestrictions, pubKeyCA, pubKey)) {
                            // The certificate's own fields are compared with the restrictions
                            // found above, using both the issuer's and the certificate's public
                            // keys.
                            throw new CertValidationException(
                                "GfsPkcs7SignedFile::verifyCertPath()", super.path + ": certificate restrictions do not verify for: " + curCert.getLdapName());
                        }
                    }
                    verified = true;
                    break;
                } catch (Exception e) {
                }
            }


            // Reached when every trusted certificate failed, including when the list is empty.
            if (!verified) {
                throw new CertValidationException(
                    "GfsPkcs7SignedFile::verifySignerCerts()", "Cannot verify signer's certificate with all trusted CAs.");
            }

        }


    }

    /**
     *  Builds a certificate path from the given trusted certificate to the certificate matched by the selector
     * @param signingTime time when the package was signed. Used to verify if the certificate has expired at that time
     */
    private PKIXCertPathBuilderResult buildCertPath(X509Certificate c, X509CertSelector target,
            CertStore document, Date signingTime) throws CertChainException {
        try {
            CertPathBuilder cpb = CertPathBuilder.getInstance("PKIX", this.provider);

            // The trusted certificate is the only anchor, with no name constraints.
            TrustAnchor anchor = new TrustAnchor(c, null);

            
            // The signer identifier acts as the target selector, so the path must end at the
            // signer's certificate found in the store.
            PKIXBuilderParameters params = new PKIXBuilderParameters(
                Collections.singleton(anchor), target);
            params.addCertStore(document);
            // Revocation checking is off, and validity is evaluated at the signing date instead of
            // now.
            params.setRevocationEnabled(false);
            params.setDate(signingTime);

            // Any failure, including no path being found, is logged and rethrown as
            // CertChainException.
            PKIXCertPathBuilderResult result = (PKIXCertPathBuilderResult) cpb.build(params);
            return result;
        } catch (Exception e) {
            CryptoUtil.logMessage(
                "GfsPkcs7SignedFile::buildPath(...)", "Exception when building path " + e.getMessage());
            throw new CertChainException("GfsPkcs7SignedFile::buildPath(...)", "Failed building cetificate path.");
        }
    }

    public final String getSubject() {
        return this.subject;
    }

}
