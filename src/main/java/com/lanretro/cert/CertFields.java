/*
 * Groups the seven fields that identify a certificate: serial, issuer and subject names, basic
 * constraints, key usage, and the two key identifiers. Each setter calls copyFrom on an object
 * this instance owns, so the argument object itself is never kept. matches compares a candidate's
 * fields with these, part by part.
 */
package com.lanretro.cert;

import java.security.PublicKey;

public class CertFields {

	public CertFields() {
		super();
		this.serial = new SerialNumber();
		this.issuer = new DistinguishedName();
		this.subject = new DistinguishedName();
		this.basicConstraints = new BasicConstraints();
		this.keyUsage = new KeyUsageRestriction();
		this.authorityKeyId = new KeyIdentifierRestriction();
		this.subjectKeyId = new KeyIdentifierRestriction();
		return;
	}

	/**
	 * Calls copyFrom on each owned part instead of replacing references, so this instance never
	 * refers to source's part objects.
	 */
	public final void copyFrom(final CertFields source) {
		this.serial.copyFrom(source.serial);
		this.issuer.copyFrom(source.issuer);
		this.subject.copyFrom(source.subject);
		this.basicConstraints.copyFrom(source.basicConstraints);
		this.keyUsage.copyFrom(source.keyUsage);
		this.authorityKeyId.copyFrom(source.authorityKeyId);
		this.subjectKeyId.copyFrom(source.subjectKeyId);
		return;
	}

	public final void setSerial(SerialNumber serial) {
		this.serial.copyFrom(serial);
		return;
	}

	public final void setIssuer(DistinguishedName issuer) {
		this.issuer.copyFrom(issuer);
		return;
	}

	public final void setSubject(DistinguishedName subject) {
		this.subject.copyFrom(subject);
		return;
	}

	/**
	 * Returns the owned object itself, so edits made through it change this entry.
	 */
	public final DistinguishedName getIssuer() {
		return this.issuer;
	}

	public final DistinguishedName getSubject() {
		return this.subject;
	}

	public final void setBasicConstraints(BasicConstraints x) {
		this.basicConstraints.copyFrom(x);
		return;
	}

	public final void setKeyUsage(KeyUsageRestriction x) {
		this.keyUsage.copyFrom(x);
		return;
	}

	public final void setAuthorityKeyId(KeyIdentifierRestriction x) {
		this.authorityKeyId.copyFrom(x);
		return;
	}

	public final void setSubjectKeyId(KeyIdentifierRestriction x) {
		this.subjectKeyId.copyFrom(x);
		return;
	}

	/**
	 * All seven checks must pass. The key identifier checks also receive the issuer and subject
	 * public keys to compare against.
	 */
	public final boolean matches(CertFields certFields, PublicKey issuerPublicKey, PublicKey subjectPublicKey)
			throws CertParseException {
		// A serial number is only compared when the other entry specifies one.
		boolean returnValue = (((certFields.serial.getValue() == null) ? true : (this.serial.equalsValue(certFields.serial)))
				&& this.subject.matches(certFields.subject) && this.issuer.matches(certFields.issuer) && this.basicConstraints.matches(certFields.basicConstraints) && this.keyUsage.matchesUsage(certFields.keyUsage)
				&& this.authorityKeyId.matches(certFields.authorityKeyId, issuerPublicKey) && this.subjectKeyId.matches(certFields.subjectKeyId,
						subjectPublicKey));
		return returnValue;
	}

	/**
	 * Issuer and subject names are left unchanged; only the other five parts are reset.
	 */
	public final void clear() {
		this.serial.clear();
		this.basicConstraints.clear();
		this.keyUsage.clear();
		this.authorityKeyId.clear();
		this.subjectKeyId.clear();

		return;
	}

	private DistinguishedName issuer;
	private DistinguishedName subject;
	private SerialNumber serial;
	private BasicConstraints basicConstraints;
	private KeyUsageRestriction keyUsage;
	private KeyIdentifierRestriction authorityKeyId;
	private KeyIdentifierRestriction subjectKeyId;
}
