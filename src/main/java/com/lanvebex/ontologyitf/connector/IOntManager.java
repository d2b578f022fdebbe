/*
 * Declares storage of whole ontologies keyed by base URI. An ontology can be loaded singly or all
 * together through a factory that builds the model objects, saved under a URI, deleted, tested for
 * existence, and listed by saved name.
 */
package com.lanvebex.ontologyitf.connector;

import com.lanvebex.ontologyitf.exception.OntException;
import com.lanvebex.ontologyitf.model.IOntology;

import java.util.Set;

/**
 * Loads, lists and deletes stored ontologies by URI.
 */
public interface IOntManager {

	IOntology loadOntology(String baseURI, IOntFactory factory) throws OntException;
	Set<IOntology> loadAllOntologies(IOntFactory factory) throws OntException;
	void saveOntology(IOntology ontology, String URI) throws OntException;
	void deleteOntology(String baseURI) throws OntException;
	void deleteAllOntologies() throws OntException;
	boolean exists(String baseURI);
	Set<String> getSavedOntologyNames();

}
