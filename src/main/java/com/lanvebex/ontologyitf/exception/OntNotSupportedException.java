package com.lanvebex.ontologyitf.exception;

/**
 * An operation of the ontology API that this implementation does not support.
 */
public class OntNotSupportedException extends OntException {

	public OntNotSupportedException() {
		super(null);
	}

	public OntNotSupportedException(String message) {
		super(message);
	}

}
