/*
 * Raised when a certificate's signature fails to verify against the signing certificate's key.
 */
package com.lanretro.cert;

public class CertSignatureException extends CertException {

	CertSignatureException() {
		super();
	}

	CertSignatureException(String source) {
		super(source);
	}

	CertSignatureException(String location, String technicalDetails) {
		super(location, technicalDetails);
	}
}
