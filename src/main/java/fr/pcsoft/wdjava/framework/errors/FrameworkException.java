/*
 * Exception with a message and an optional detail; getDetail returns the detail that
 * DetailedException stores as its context.
 */
package fr.pcsoft.wdjava.framework.errors;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

public class FrameworkException extends DetailedException {
	public FrameworkException(String s) {
		super(s);
	}

	public FrameworkException(String s, String detail) {
		super(s, detail);
	}

	public String getDetail() {
		return getContext();
	}
}
