package com.lanretro.cert;

import java.security.Provider;
import java.security.Security;
import java.util.Vector;

/**
 * Keeps a list of signed guard entries and checks a package file against them. Callers add trusted
 * keys with addPublicKey, then register guard and signature file pairs with addPackage, which
 * verifies each signature against the trust store and keys before storing the entry; verifyPackage
 * tries the entries in insertion order. One provider instance is shared with every Cert and
 * Pkcs7SignedFile created here.
 */
public class SignatureChecker{
    //**********************************************************************
    private boolean	verifyEnabled	= true;
    private Vector	packageEntries	= new Vector();
    private Vector trustedKeys	= new Vector();
    private CertChain trustStore		= new CertChain();
    private Provider  provider			= new org.bouncycastle.jce.provider.BouncyCastleProvider();

    //**********************************************************************

    public SignatureChecker()
            throws CertLoadException{
        // Security.addProvider skips a provider whose name is already installed, so a second
        // checker does not register twice, yet each still passes its own instance to the cert
        // classes.
        Security.addProvider(provider);
        verifyEnabled	= true;
        packageEntries.removeAllElements();
        trustedKeys.removeAllElements();
        trustStore.clear();
        trustStore.initRoots("");
    }

    //**********************************************************************

    public final void addPublicKey(byte[] pubkey)
            throws 	CertValidationException,
            CertNotSetException,
            CertLoadException,
            CertSignatureException
    {
        Cert tmpCert = new Cert(provider);
        tmpCert.loadFromMemory(pubkey);
        // Checks the certificate with its own public key; if loading or this check throws, nothing
        // is added to trustedKeys.
        tmpCert.verifySignature(tmpCert.getPublicKey(), tmpCert);
        trustedKeys.addElement(tmpCert);
    }

    //**********************************************************************

    public final void setTrustStore(CertChain aTrustStore)
    {
        // Only later addPackage calls use the new store; entries already added stay.
        trustStore = aTrustStore;
    }

    //**********************************************************************

    public final void addPackage(String guardPath, String signaturePath)
            throws	CertValidationException,
            CertLoadException,
            CertSignatureException
    {
        Sha1GuardFile ap = new Sha1GuardFile(guardPath);

        Pkcs7SignedFile		trustedContainer= new Pkcs7SignedFile(signaturePath, provider);
        if (verifyEnabled)
        {
            trustedContainer.setContentPath(guardPath);
            // Runs before the entry is stored, so a failed signature throws and the guard file is
            // never added.
            trustedContainer.verify(trustStore, trustedKeys);
        }

        ap.setSha1(trustedContainer.getSubject());
        packageEntries.addElement(ap);
    }


    //**********************************************************************

    public final String verifyPackage(String packageName)
            throws	CertParseException,
            CertDecodeException,
            CertFormatException,
            CertEncodingException
    {
        GuardFile					gfPackage	= new GuardFile(packageName);
        StringBuffer				errReport	= new StringBuffer("PackageFile:  " + gfPackage.getFileName() + "\n");
        boolean						decodeErr	= false;
        // The first entry whose verify does not throw wins and its SHA-1 string is returned; later
        // entries are not tried.
        for (int i = 0; i < packageEntries.size(); ++i)
        {
            Sha1GuardFile			ap = (Sha1GuardFile)packageEntries.elementAt(i);
            try
            {
                ap.verify(gfPackage);
                return(ap.getSha1());
            }
            catch (CertEncodingException eex)
            {
                errReport.append(eex.getMessage() + "\n");
            }
            catch (CertDecodeException dex)
            {
                errReport.append(dex.getMessage() + "\n");
                decodeErr	= true;
            }
        }
        // Any decode failure makes the result a CertDecodeException; otherwise, including when no
        // entries exist and the report holds only its header line, CertEncodingException is
        // thrown.
        if (decodeErr)
            throw	new CertDecodeException(errReport.toString());
        else
            throw	new CertEncodingException(errReport.toString());
    }

    //**********************************************************************

    public final void clearPackages()
    {
        // Trusted keys and the trust store stay, so new packages can be added without reloading
        // them.
        packageEntries.removeAllElements();
    }


    //**********************************************************************

}
