package com.lanvebex.ontology_itfs;

/**
 * A link between objects could not be made, read or removed.
 */
public class OntoConnectionException extends OntoException {

	public OntoConnectionException(String message) {
		super(message);
	}

}
