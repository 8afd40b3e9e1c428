/*
 * Format error built empty or with location, technical details and stack trace text.
 */
package com.lanretro.cert;

public class CertFormatException extends CertException {

	CertFormatException() {
		super();
	}

	CertFormatException(String location, String technicalDetails, String stackTrace) {
		super(location, technicalDetails, stackTrace);
	}
}
