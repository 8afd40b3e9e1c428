/*
 * Raised when a Cert accessor runs before any certificate is set.
 */
package com.lanretro.cert;

public class CertNotSetException extends CertException {

	CertNotSetException() {
		super();
	}

	CertNotSetException(String location, String technicalDetails) {
		super(location, technicalDetails);
	}
}
