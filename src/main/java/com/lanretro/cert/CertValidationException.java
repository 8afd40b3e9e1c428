/*
 * Raised when PKIX path validation of a certificate fails.
 */
package com.lanretro.cert;

public class CertValidationException extends CertException {

	CertValidationException() {
		super();
	}

	CertValidationException(String location, String technicalDetails) {
		super(location, technicalDetails);
	}
}
