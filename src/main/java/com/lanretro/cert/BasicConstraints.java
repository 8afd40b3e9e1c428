/*
 * Holds a certificate's basic constraints (the CA flag, the critical flag and a path length limit)
 * plus an absent flag. Values are either read from an X509Certificate or set by hand as an
 * expected value. matches then compares one instance against another; an absent instance passed as
 * the argument accepts anything.
 */
package com.lanretro.cert;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.Set;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;

public class BasicConstraints {

	/**
	 * Starts absent with path length zero; clear uses NO_PATH_LENGTH instead.
	 */
	public BasicConstraints() {
		super();
		this.absent = true;
		this.critical = false;
		this.cA = true;
		this.pathLenConstraint = BigInteger.ZERO;
		return;
	}

	public BasicConstraints(X509Certificate certificate) throws CertParseException {
		this();

		final String extensionOid = "2.5.29.19";

		// A null value means the certificate has no such extension, and the object keeps its
		// absent defaults.
		byte[] extBasicConstraints = certificate.getExtensionValue(extensionOid);

		if (extBasicConstraints != null) {
			try {
				this.clear();

				// Unwrap the extension value and parse the basic constraints structure.
				org.bouncycastle.asn1.x509.BasicConstraints basicConstraints = org.bouncycastle.asn1.x509.BasicConstraints
						.getInstance(ASN1Object.fromByteArray(((ASN1OctetString) ASN1Object.fromByteArray(extBasicConstraints)).getOctets()));

				// A missing path length is stored as NO_PATH_LENGTH (-1), so later comparisons
				// always see a non-null value.
				if (basicConstraints.getPathLenConstraint() == null) {
					this.pathLenConstraint = NO_PATH_LENGTH;
				} else {
					this.pathLenConstraint = basicConstraints.getPathLenConstraint();
				}

				this.cA = basicConstraints.isCA();

				// Critical is set only when the identifier appears in the critical set; otherwise
				// it stays false from clear.
				Set<String> oids = certificate.getCriticalExtensionOIDs();
				if (oids != null && oids.contains(extensionOid)) {
					this.critical = true;
				}

				this.absent = false;

			} catch (IOException e) {
				throw new CertParseException("GfsBasicConstraints::load(X509Certificate)", "", CryptoUtil.stackTraceToString(e));
			}
		}
		return;
	}

	public final void copyFrom(BasicConstraints source) {
		if (this != source) {
			this.clear();
			this.absent = source.absent;
			this.critical = source.critical;
			this.cA = source.cA;
			this.pathLenConstraint = source.pathLenConstraint;
		}
		return;
	}

	/**
	 * For a non-CA the given length is dropped: set(false, false, ONE) stores -1.
	 */
	public final void set(boolean critical, boolean cA, BigInteger pathLenConstraint) {
		this.absent = false;
		this.critical = critical;
		this.cA = cA;

		// A path length constraint only applies to CA certificates.
		if (true == this.cA) {
			this.pathLenConstraint = pathLenConstraint;
		} else {
			this.pathLenConstraint = NO_PATH_LENGTH;
		}
		return;
	}

	// Overloaded set method, uses "int" instead of "BigInteger"
	public final void set(boolean critical, boolean cA, int pathLenConstraint) {
		this.set(critical, cA, BigInteger.valueOf(pathLenConstraint));
		return;
	}

	/**
	 * Asymmetric. If other is absent the result is true. If only this is absent the result is
	 * false. Otherwise the critical and CA flags must agree, and path lengths are compared only
	 * for CAs, so a CA with length 0 does not match a CA with length 1.
	 */
	public final boolean matches(BasicConstraints other) {
		boolean isEqual = true;

		if (true != other.absent) {
			if (true == this.absent) {
				isEqual = false;
			} else {
				isEqual = (this.critical == other.critical) && (this.cA == other.cA);
				if (true == isEqual) {
					if (true == this.cA) {
						isEqual = (0 == this.pathLenConstraint.compareTo(other.pathLenConstraint));
					}
				}
			}
		}

		return isEqual;
	}

	public final void clear() {
		this.absent = true;
		this.critical = false;
		this.cA = true;
		this.pathLenConstraint = NO_PATH_LENGTH;
		return;
	}

	// A path length constraint equal to NO_PATH_LENGTH means the constraint is absent.
	public static final BigInteger NO_PATH_LENGTH = BigInteger.ONE.negate();

	public static final BigInteger PATH_LENGTH_ONE = BigInteger.ONE;

	private boolean absent;
	private boolean critical;
	private boolean cA;
	private BigInteger pathLenConstraint;
}
