/*
 * Parses a certificate's fields once into a reusable CertFields and records, through loaded,
 * whether that result is current. Cert checks loaded before each field access, calls load when it
 * is false, and calls clear after loading new certificate bytes.
 */
package com.lanretro.cert;

import java.security.cert.X509Certificate;

class CertFieldsLoader {

	CertFieldsLoader(Cert owner) {
		super();
		this.owner = owner;
		this.loaded = false;
		this.fields = new CertFields();
		return;
	}

	/**
	 * loaded is set only after every part parses; if any step throws, it stays false from clear
	 * and the next access tries again.
	 */
	final void load(Cert cert) throws CertParseException {
		this.clear();

		X509Certificate certificate = cert.getCertificate();

		SerialNumber serial = new SerialNumber(certificate.getSerialNumber());
		this.fields.setSerial(serial);

		final BasicConstraints basicConstraints = new BasicConstraints(certificate);
		this.fields.setBasicConstraints(basicConstraints);

		KeyUsageRestriction keyUsage = new KeyUsageRestriction(certificate);
		this.fields.setKeyUsage(keyUsage);

		// The same restriction type is built twice; the flag selects the authority key identifier
		// (true) or the subject key identifier (false).
		KeyIdentifierRestriction authorityKeyId = new KeyIdentifierRestriction(certificate, true);
		this.fields.setAuthorityKeyId(authorityKeyId);

		KeyIdentifierRestriction subjectKeyId = new KeyIdentifierRestriction(certificate, false);
		this.fields.setSubjectKeyId(subjectKeyId);

		// Names are rebuilt from the string form of each certificate principal.
		org.bouncycastle.asn1.x500.X500Name subjectName = new org.bouncycastle.asn1.x500.X500Name(certificate.getSubjectDN().getName());
		DistinguishedName subjectDN = new DistinguishedName(subjectName);
		this.fields.setSubject(subjectDN);

		org.bouncycastle.asn1.x500.X500Name issuerName = new org.bouncycastle.asn1.x500.X500Name(certificate.getIssuerDN().getName());
		DistinguishedName issuerDN = new DistinguishedName(issuerName);
		this.fields.setIssuer(issuerDN);

		this.loaded = true;

		return;
	}

	final void clear() {
		this.loaded = false;
		this.fields.clear();
		return;
	}

	final Cert owner;
	boolean loaded;
	CertFields fields;
}
