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

import org.symbouncycastle.a.bd;
import org.symbouncycastle.a.e_2;

class Pkcs7SignedFile
        extends GuardFile {
    private String subject = null;
    protected String signaturePath = "";
    private Provider provider = null;

    Pkcs7SignedFile() {
    }

    Pkcs7SignedFile(String path, Provider provider) {
        super(path);
        this.provider = provider;
    }

    final void setSignaturePath(String strSignFile) {
        this.signaturePath = strSignFile;
    }

    private org.symbouncycastle.a.b.j getSigningTime(org.symbouncycastle.c.s signerInf)
            throws CertSignatureException {

        try {
            CryptoUtil.logMessage("GfsPkcs7SignedFile::getSigningtimes(SignerInformation)",
                    "Geting signing time...");
            
            //
            // The signing-time attribute MUST NOT be an unsigned attribute
            //
            org.symbouncycastle.a.b.b unsignAtt = signerInf.cJ();
            if (unsignAtt != null && unsignAtt.a(org.symbouncycastle.a.b.c.fx).size() > 0) {
                throw new CertSignatureException(
                    "The signing-time attribute MUST NOT be an unsigned attribute");
            }

            //
            // Signing time
            //
            org.symbouncycastle.a.b.b signAtts = signerInf.cI();
            org.symbouncycastle.a.b.j time = null;
            if (signAtts != null) {
                e_2 bpps = signAtts.a(org.symbouncycastle.a.b.c.fx);
                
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
        
                org.symbouncycastle.a.b.a bpp = (org.symbouncycastle.a.b.a) bpps.j(0);

                //
                // A signing-time attribute MUST have a single attribute value
                //
                org.symbouncycastle.a.t values = bpp.aI();
                if (values.size() != 1) {
                    throw new CertSignatureException(
                        "A signing-time attribute MUST have a single attribute value");
                }

                bd utcTime = values.k(0).aa();
                if (utcTime != null) {
                    time = org.symbouncycastle.a.b.j.m(utcTime);
                }
            }
    
            CryptoUtil.logMessage("GfsPkcs7SignedFile::getSigningtimes(SignerInformation)",
                    "Finish geting signing time.");
            
            return time;
        } catch (Exception e) {
            throw new CertSignatureException(
                "GfsPkcs7SignedFile::getSigningtimes(SignerInformation)", "Fail geting signing time: "
                + " " + super.path + "/" + this.signaturePath);
        }

    }

    final void verify2(CertChain restrictions, Vector certs)
            throws CertValidationException, CertLoadException, CertSignatureException {


        int nVerifications = 0;

        
        org.symbouncycastle.c.g gsg = null;
        
        try {
            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Loading Guard/Signature pair data...");

            byte[] guard = Pkcs7SignedFile.readFile(super.path);
            boolean detached = this.signaturePath.length() != 0;
            
            if (true == detached) {
                byte[] sign = Pkcs7SignedFile.readFile(this.signaturePath);
                org.symbouncycastle.c.f fileSign = new org.symbouncycastle.c.f(sign);
                gsg = new org.symbouncycastle.c.g(fileSign, guard);
            } else {
                gsg = new org.symbouncycastle.c.g(guard);
            }   

            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Finish loading Guard/Signature pair data.");
        } catch (org.symbouncycastle.c.d e) {
            throw new CertLoadException("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Fail loading " + super.path + " and " + this.signaturePath);
        }

        org.symbouncycastle.c.t signers = null;
        CertStore document = null;
        try {
            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Verifying Guard/Signature pair...");

            signers = gsg.cF();

            
            if (signers.size() < 1) {
                throw new CertChainException(
                    "GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    super.path + ": no signer certificate chains to any trusted root certificate");
            }

            document = gsg.c("Collection", this.provider);

            certs.iterator();

            nVerifications = 0;
            Collection signerColl = signers.cL();
            for (org.symbouncycastle.c.s signer : (Collection<org.symbouncycastle.c.s>) signerColl) {

                
                Collection certColl = document.getCertificates(signer.cG());

                if (certColl.isEmpty()) {

                    continue;
                }

                PublicKey signerPublicKey = ((X509Certificate) certColl.iterator().next()).getPublicKey();
                if (signer.b(signerPublicKey, this.provider)) {
                    nVerifications += 1;
                }
            }

            if (nVerifications != signers.size()) {
                throw new CertSignatureException(
                    "GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Fail verified " + super.path + " and " + this.signaturePath);
            }
            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Finish verifying Guard/Signature pair.");
        } catch (Exception e) {
            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Exception when verifying " + e.getMessage());

            throw new CertSignatureException(
                "GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                "Exception when verifying " + super.path + " and " + this.signaturePath);
        }


        try {
            verifyCertPaths(certs, signers.cL(), document, restrictions);
        } catch (Exception e) {
            CryptoUtil.logMessage("GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                    "Exception verifying path" + e.getMessage());
            throw new CertValidationException(
                "GfsPkcs7SignedFile::verify(GfsCertRestrictions, Vector)",
                "Invilid certificate found in for " + super.path + " and " + this.signaturePath);
        }
        try {
            this.subject = ((Cert) certs.elementAt(0)).getSubjectDN2().asString();
        } catch (Exception e) {
        }
    }

    private static byte[] readFile(String path) {
        byte[] bytes = null;
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            bytes = new byte[(int) file.length()];
            fis.read(bytes);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    private void verifyCertPaths(Vector trustedCerts, Collection signers, CertStore certs,
            CertChain restrictions) throws CertValidationException, CertParseException {

        Iterator iter = signers.iterator();
        while (iter.hasNext()) {
            org.symbouncycastle.c.s si = (org.symbouncycastle.c.s) iter.next();
            
            //
            // Get time of signature
            //
            Date signTime = null;
            try {
                signTime = this.getSigningTime(si).getDate();
            } catch (Exception e) {
                throw new CertParseException("GfsPkcs7SignedFile::verifySignerCerts()",
                    "Error getting signing time", CryptoUtil.stackTraceToString(e));
            }

            //
            // See if certificate matches signer
            //
            Collection certs1;
            try {
                certs1 = certs.getCertificates(si.cG());
            } catch (Exception e) {
                throw new CertParseException("GfsPkcs7SignedFile::verifySignerCerts()",
                    "Error in retrieving signing cert", CryptoUtil.stackTraceToString(e));
            }
        
            //
            // Make sure there's a signer certificate to validate the candidate certificate chain(s)
            //
            if (certs1.size() < 1) {
                throw new CertParseException("GfsPkcs7SignedFile::verifySignerCerts()",
                    "could not find signer certificate in the database");
            }

            //
            // Figure out if certificate chains to one of the certificates in the trusted chain
            //
            boolean verified = false;
            for (Iterator ite = trustedCerts.iterator(); ite.hasNext();) {
                Cert trustedCert = (Cert) ite.next();

                try {
                    PKIXCertPathBuilderResult path = buildCertPath(trustedCert.getCertificate(), si.cG(), certs, signTime);
                    if (path == null) {
                        throw new CertChainException(
                            "GfsPkcs7SignedFile::verifyCertPath()", "Cannot build certicate path");
                    }

                    Vector ims = new Vector(path.getCertPath().getCertificates());

                    int count = ims.size();
                    for (int i = 0; i < count; i++) {
                        Cert curCert = new Cert((X509Certificate) ims.elementAt(i), this.provider);
                        Cert issuerCert = null;

                        if (i == count - 1) {
                            issuerCert = trustedCert;
                        } else {
                            issuerCert = new Cert((X509Certificate) ims.elementAt(i + 1), this.provider);
                        }
                            
                        //
                        // Make sure the certificate hasn't expired yet
                        //
                        if (curCert.isExpired(signTime)) {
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

                        curCert.verifySignature3(pubKeyCA, issuerCert, signTime);

                        //
                        // Get restrictions from restrictions tree
                        //
                        CertFields parentRestrictions = new CertFields();
                        boolean bFoundIssuer = restrictions.findIssuerChain(curCert, parentRestrictions);
                        if (!bFoundIssuer && restrictions.getSize() != 0) {
                            throw new CertValidationException(
                                "GfsPkcs7SignedFile::verifyCertPath()",
                                super.path + ":" + "missing restrictions on certificate" + curCert.getLdapName());
                        }

                        //
                        // Compare certificate restrictions with ones obtained from  the database
                        //
                        if (!curCert.getCertFields2().matches(parentRestrictions, pubKeyCA, pubKey)) {
                            throw new CertValidationException(
                                "GfsPkcs7SignedFile::verifyCertPath()", super.path + ": certificate restrictions do not verify for: " + curCert.getLdapName());
                        }
                    }
                    verified = true;
                    break;
                } catch (Exception e) {
                }
            }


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

            TrustAnchor anchor = new TrustAnchor(c, null);

            
            PKIXBuilderParameters params = new PKIXBuilderParameters(
                Collections.singleton(anchor), target);
            params.addCertStore(document);
            params.setRevocationEnabled(false);
            params.setDate(signingTime);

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
