/*
 * Decode failure error; built empty or from one source string.
 */
package com.lanretro.cert;

public class CertDecodeException extends CertException {

	CertDecodeException() {
		super();
	}

	CertDecodeException(String source) {
		super(source);
	}
}
