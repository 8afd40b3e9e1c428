/*
 * Raised when certificate fields such as basic constraints cannot be parsed; it can carry stack
 * trace text.
 */
package com.lanretro.cert;

public class CertParseException extends CertException {

	CertParseException() {
		super();
	}

	CertParseException(String location, String details) {
		super(location, details);
	}

	CertParseException(String location, String details, String stackTrace) {
		super(location, details, stackTrace);
	}
}
