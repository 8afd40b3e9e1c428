/*
 * Chain failure error; built empty or with location and technical details.
 */
package com.lanretro.cert;

public class CertChainException extends CertException {

	CertChainException() {
		super();
	}

	CertChainException(String location, String technicalDetails) {
		super(location, technicalDetails);
	}
}
