/*
 * Builds the message from up to three parts: location and details are joined with a colon and
 * space, and a stack trace follows on a new line. The constructors are package-private, so only
 * this package creates these exceptions directly.
 */
package com.lanretro.cert;

/**
 * Base of the certificate exceptions. The message names where the error arose, its details and,
 * when given, the causing stack trace as text.
 */
public class CertException extends Exception {

	CertException() {
		super();
	}

	CertException(String message) {
		super(message);
	}

	CertException(String location, String technicalDetails) {
		super(location + ": " + technicalDetails);
	}

	CertException(String location, String technicalDetails, String stackTrace) {
		super(location + ": " + technicalDetails + "\n" + stackTrace);
	}
}
