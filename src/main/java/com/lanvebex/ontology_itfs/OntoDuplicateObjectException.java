package com.lanvebex.ontology_itfs;

/**
 * An object with this name already exists, or a name matches several objects.
 */
public class OntoDuplicateObjectException extends OntoException {

	public OntoDuplicateObjectException(String message) {
		super(message);
	}

}
