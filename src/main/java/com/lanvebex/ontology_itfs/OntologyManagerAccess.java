package com.lanvebex.ontology_itfs;

import com.lanvebex.OntoModel.OntologyManager;

/**
 * Hands out the ontology manager of this library.
 */
public class OntologyManagerAccess {

	public static IOntologyManager getOntologyManager() {
		return OntologyManager.getOntologyManager();
	}

}
