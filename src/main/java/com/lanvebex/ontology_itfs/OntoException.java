package com.lanvebex.ontology_itfs;

/**
 * Failure of an ontology operation; carries the error code that the thrower sets.
 */
public class OntoException extends Exception {

	private int errorCode;

	public OntoException(String message) {
		super(message);
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

}
