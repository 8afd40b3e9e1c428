/*
 * Wraps one X509Certificate together with a security provider and a lazily filled
 * CertFieldsLoader. The certificate comes either from a constructor or from loadFromMemory, which
 * also clears the cache. Each name or field accessor first checks that a certificate is set, loads
 * the cache on first use, and returns parsed values from it. verifySignature checks this
 * certificate against a signing Cert in two steps: a direct signature check with the signer's key,
 * then PKIX path validation with the signer as the sole trust anchor.
 */
package com.lanretro.cert;

import java.io.ByteArrayInputStream;
import java.security.Provider;
import java.security.PublicKey;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertStore;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

class Cert {

	Cert(Provider providerHandle) {
		super();
		this.cache = new CertFieldsLoader(this);
		// The certificate stays null until loadFromMemory runs; until then every accessor throws
		// CertNotSetException.
		this.certificate = null;
		this.provider = providerHandle;
		return;
	}

	/**
	 * Used when a parsed certificate already exists; the cache still starts unloaded.
	 */
	Cert(X509Certificate certificateHandle, Provider providerHandle) {
		super();
		this.cache = new CertFieldsLoader(this);
		this.certificate = certificateHandle;
		this.provider = providerHandle;
		return;
	}

	final X509Certificate getCertificate() {
		return this.certificate;
	}

	/**
	 * Accepts whatever the X.509 CertificateFactory can read from the bytes, without the stored
	 * provider. On any failure the exception is wrapped as CertLoadException, and the previous
	 * certificate and cache stay as they were.
	 */
	final void loadFromMemory(byte[] encoded) throws CertLoadException {
		CryptoUtil.logMessage("GfsCert::loadFromMemory(byte[])", "Loading CA from memory...");
		try {
			ByteArrayInputStream hStream = new ByteArrayInputStream(encoded);
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			this.certificate = (X509Certificate) certFactory.generateCertificate(hStream);
		} catch (Exception e) {
			throw new CertLoadException("GfsCert::loadFromMemory(byte[])", "", CryptoUtil.stackTraceToString(e));
		}
		CryptoUtil.logMessage("GfsCert::loadFromMemory(byte[])", "Complete loading CA.");

		// The cache may still describe the previous certificate, so it is reset and rebuilt on the
		// next accessor call.
		this.cache.clear();

		return;
	}

	final String getLdapName() throws CertNotSetException, CertParseException {
		if (null == this.certificate) {
			throw new CertNotSetException("GfsVerify::getLdapNameString()", "certificate not set.");
		}

		// Parsing happens once; later calls reuse the cached fields until loadFromMemory clears
		// them.
		if (false == this.cache.loaded) {
			this.cache.load(this);
		}
		return this.cache.fields.getSubject().asString();
	}

	final boolean isExpired(Date asOfTime) throws CertNotSetException {
		if (null == this.certificate) {
			throw new CertNotSetException("isExpired(Date)", "certificate not set.");
		}

		// True means the time is outside the validity window, so an expired and a not-yet-valid
		// certificate both count.
		boolean expired = false;
		try {
			this.certificate.checkValidity(asOfTime);
		} catch (CertificateExpiredException e) {
			expired = true;
		} catch (CertificateNotYetValidException e) {
			expired = true;
		}
		return expired;
	}

	final PublicKey getPublicKey() throws CertNotSetException {
		if (null == this.certificate) {
			throw new CertNotSetException("GfsCert::getPublicKey()", "certificate not set.");
		}

		return this.certificate.getPublicKey();
	}

	final DistinguishedName getSubjectDN() throws CertNotSetException, CertParseException {
		if (null == this.certificate) {
			throw new CertNotSetException("GfsCert::getSubjectDN()", "certificate not set.");
		}

		if (false == this.cache.loaded) {
			this.cache.load(this);
		}
		return this.cache.fields.getSubject();
	}

	final DistinguishedName getIssuerDN() throws CertNotSetException, CertParseException {
		if (null == this.certificate) {
			throw new CertNotSetException("GfsCert::getIssuerDN()", "certificate not set.");
		}

		if (false == this.cache.loaded) {
			this.cache.load(this);
		}
		return this.cache.fields.getIssuer();
	}

	/**
	 * Returns the cache's own CertFields object, so changes made by the caller alter the cached
	 * values.
	 */
	final CertFields getCertFields() throws CertNotSetException, CertParseException {
		if (null == this.certificate) {
			throw new CertNotSetException("GfsCert::getCertFields()", "certificate not set.");
		}

		if (false == this.cache.loaded) {
			this.cache.load(this);
		}
		return this.cache.fields;
	}

	/**
	 * Both public overloads pass false for relaxVerification, so the direct signature check always
	 * runs.
	 */
	final void verifySignature(PublicKey publicKeyOfSigningCert, Cert signingCert) throws CertValidationException, CertNotSetException,
			CertSignatureException {
		verifySignature(publicKeyOfSigningCert, signingCert, false, null);
	}

	final void verifySignature(PublicKey publicKeyOfSigningCert, Cert signingCert, Date asOfTime) throws CertValidationException,
			CertNotSetException, CertSignatureException {
		verifySignature(publicKeyOfSigningCert, signingCert, false, asOfTime);
	}

	private void verifySignature(PublicKey publicKeyOfSigningCert, Cert signingCert, boolean relaxVerification, Date asOfTime)
			throws CertValidationException, CertNotSetException, CertSignatureException {
		if (null == this.certificate) {
			throw new CertNotSetException("GfsCert::verifySignature(PublicKey, GfsCert, boolean, Date)", "certificate not set.");
		}

		if (false == relaxVerification) {
			CryptoUtil.logMessage("GfsCert::verifySignature(PublicKey, GfsCert, boolean, Date)", "Verifying signature...");
			try {
				// The key comes from signingCert itself; if that Cert has no certificate, its
				// CertNotSetException is caught and rethrown as CertSignatureException.
				this.certificate.verify(signingCert.getPublicKey());
			} catch (Exception e) {
				throw new CertSignatureException("GfsCert::verifySignature(PublicKey, GfsCert, boolean, Date)", e.getMessage());
			}
			CryptoUtil.logMessage("GfsCert::verifySignature(PublicKey, GfsCert, boolean, Date)", "Complete verifying signature.");
		}

		try {
			CryptoUtil.logMessage("GfsCert::verifySignature(PublicKey, GfsCert, boolean, Date)", "Validating a certificate...");

			// The path and the collection store both hold only this certificate.
			List<X509Certificate> x509Certificates = new ArrayList<X509Certificate>();
			x509Certificates.add(this.certificate);

			CertStore collectionCertStore = CertStore.getInstance("Collection",
					new CollectionCertStoreParameters(x509Certificates), this.provider);

			CertPath certPath = CertificateFactory.getInstance("X.509", this.provider).generateCertPath(x509Certificates);

			// The signing certificate is the only trust anchor of the path.
			Set<TrustAnchor> trustAnchors = Collections.singleton(new TrustAnchor(signingCert.certificate, null));

			CertPathValidator validator = CertPathValidator.getInstance("PKIX", this.provider);

			PKIXParameters params = new PKIXParameters(trustAnchors);
			// Revocation is not checked.
			params.setRevocationEnabled(false);

			params.addCertStore(collectionCertStore);

			// A null asOfTime makes PKIX validate against the current time.
			params.setDate(asOfTime);

			validator.validate(certPath, params);

		} catch (Exception e) {
			// Any failure while building or validating the path ends as CertValidationException
			// carrying the message, including an algorithm the provider lacks.
			CryptoUtil.logMessage("GfsCert::verifySignature(PublicKey, GfsCert, boolean, Date)", e.getMessage());
			CryptoUtil.logMessage("GfsCert::verifySignature(PublicKey, GfsCert, boolean, Date)", String.valueOf(e.getCause()));
			throw new CertValidationException("GfsCert::verifySignature(PublicKey, GfsCert, boolean, Date)", e.getMessage());
		}

		CryptoUtil.logMessage("GfsCert::verifySignature(PublicKey, GfsCert, boolean, Date)", "Complete validating the certificate.");

		return;
	}

	private X509Certificate certificate;
	/**
	 * Cache of parsed fields owned by this Cert; it is cleared whenever loadFromMemory replaces
	 * the certificate.
	 */
	private CertFieldsLoader cache;

	/**
	 * Used for the cert store, the path factory and the PKIX validator, but not when parsing
	 * bytes.
	 */
	private Provider provider;
}
