/*
 * Checked exception for update failures, built from a message or wrapping a cause.
 */
package com.lanretro.liveupdate;

public class UpdateException extends Exception {

	public UpdateException(Throwable cause) {
		super(cause);
	}

	public UpdateException(String aMessage) {
		super(aMessage);
	}
}
