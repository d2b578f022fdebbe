package com.lanvebex.ontologyitf.exception;

/**
 * Failure of an operation of the ontology API.
 */
public class OntException extends Exception {

	public OntException(String message) {
		super(message);
	}

}
