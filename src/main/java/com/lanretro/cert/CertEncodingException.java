/*
 * Encoding failure error; built empty or from one source string.
 */
package com.lanretro.cert;

public class CertEncodingException extends CertException {

	CertEncodingException() {
		super();
	}

	CertEncodingException(String source) {
		super(source);
	}
}
