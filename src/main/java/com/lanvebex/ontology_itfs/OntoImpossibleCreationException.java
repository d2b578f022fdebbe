package com.lanvebex.ontology_itfs;

/**
 * An object could not be created.
 */
public class OntoImpossibleCreationException extends OntoException {

	public OntoImpossibleCreationException(String message) {
		super(message);
	}

}
