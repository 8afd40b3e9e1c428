package com.lanretro.cert;

import java.security.cert.X509Certificate;

/**
 * Parses and caches the fields of a Cert. loaded is true only after a complete successful parse.
 */
class CertFieldsLoader {

	CertFieldsLoader(Cert signingCert) {
		super();
		this.owner = signingCert;
		this.loaded = false;
		this.fields = new CertFields();
		return;
	}

	final void load(Cert cert) throws CertParseException {
		// Cleared first, so an exception part way through leaves loaded false and the next access
		// parses again.
		this.clear();

		X509Certificate pC = cert.getCertificate();

		SerialNumber serial = new SerialNumber(pC.getSerialNumber());
		this.fields.setSerial(serial);

		final BasicConstraints bC = new BasicConstraints(pC);
		this.fields.setBasicConstraints(bC);

		KeyUsageRestriction uR = new KeyUsageRestriction(pC);
		this.fields.setKeyUsage(uR);

		// The same restriction type is built twice; the flag selects the authority key identifier
		// (true) or the subject key identifier (false).
		KeyIdentifierRestriction authorityKeyId = new KeyIdentifierRestriction(pC, true);
		this.fields.setAuthorityKeyId(authorityKeyId);

		KeyIdentifierRestriction subjectKeyId = new KeyIdentifierRestriction(pC, false);
		this.fields.setSubjectKeyId(subjectKeyId);

		org.bouncycastle.asn1.x500.X500Name principal = new org.bouncycastle.asn1.x500.X500Name(pC.getSubjectDN().getName());
		DistinguishedName subjectDN = new DistinguishedName(principal);
		this.fields.setSubject(subjectDN);

		org.bouncycastle.asn1.x500.X500Name principal2 = new org.bouncycastle.asn1.x500.X500Name(pC.getIssuerDN().getName());
		DistinguishedName issuerDN = new DistinguishedName(principal2);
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
