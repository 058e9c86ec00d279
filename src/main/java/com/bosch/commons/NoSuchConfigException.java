/*
 * Exception for a config record that cannot be found; each constructor passes its message and
 * cause unchanged to NoSuchModelException.
 */
package com.bosch.commons;

import com.liferay.portal.NoSuchModelException;

public class NoSuchConfigException extends NoSuchModelException {

	public NoSuchConfigException() {
		super();
	}

	public NoSuchConfigException(String msg) {
		super(msg);
	}

	public NoSuchConfigException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchConfigException(Throwable cause) {
		super(cause);
	}

}
