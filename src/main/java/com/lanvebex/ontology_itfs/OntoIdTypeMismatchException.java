package com.lanvebex.ontology_itfs;

/**
 * An id names an object of another type than the one asked for.
 */
public class OntoIdTypeMismatchException extends OntoException {

	public OntoIdTypeMismatchException(String message) {
		super(message);
	}

}
