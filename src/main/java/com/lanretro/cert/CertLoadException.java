/*
 * Raised when certificate bytes cannot be loaded, as loadFromMemory does with the failure's stack
 * trace; has four constructor forms.
 */
package com.lanretro.cert;

public class CertLoadException extends CertException {

	CertLoadException() {
		super();
	}

	CertLoadException(String stackTrace) {
		super(stackTrace);
	}

	CertLoadException(String location, String technicalDetails) {
		super(location, technicalDetails);
	}

	CertLoadException(String location, String technicalDetails, String stackTrace) {
		super(location, technicalDetails, stackTrace);
	}
}
