package com.lanvebex.ontologyitf.connector;

import com.lanvebex.ontologyitf.exception.OntException;
import com.lanvebex.ontologyitf.model.IOntology;

/**
 * Creates ontologies and gives the connection they are stored through.
 */
public interface IOntFactory {

	IOntology createOntology() throws OntException;
	IOntConnection getConnection();

}
