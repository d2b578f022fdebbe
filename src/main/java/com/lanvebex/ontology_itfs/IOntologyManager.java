/*
 * Declares the entry points that create ontologies and look up ontologies, named concepts,
 * properties, individuals and axioms in the database, each call scoped by the caller's Context.
 * Lookups come in three shapes. Filtered searches by name, substring and vaults return raw lists.
 * Single-object fetches by id declare OntoIdTypeMismatchException for an id that names another
 * kind of object. Further overloads narrow a search to one ontology or concept. The only methods
 * that declare checked exceptions are createOntology, the five id fetches and the two axiom
 * searches.
 */
package com.lanvebex.ontology_itfs;

import com.matrixone.apps.domain.DomainObject;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * Creates and finds ontologies and their elements in the database.
 */
public interface IOntologyManager {

	/**
	 * Both OntoImpossibleCreationException and OntoDuplicateObjectException extend OntoException,
	 * so callers can catch them separately before the general OntoException.
	 */
	IOntoOntology createOntology(Context context, String name, int level, String description, String workflow, String policy, boolean attachToCommunity) throws OntoImpossibleCreationException, OntoDuplicateObjectException, OntoException;
	IOntoOntology retrieveOntology(Context context, String name, String description, String vaults);
	IOntoOntology retrieveOntology(Context context, String name, int level, String description, String vaults, String policy, String state);
	IOntoOntology retrieveOntology(Context context, String name, int level, int rrfmode, String description, String vaults, String policy, String state);
	ArrayList retrieveAllOntologies(Context context, int level, String vaults, String state);
	ArrayList retrieveAllOntologies(Context context, int level, int rrfmode, String description, String vaults, String policy, String state);
	IOntoNamedConcept retrieveNamedConcept(Context context, String name, String substring, String vaults);
	/**
	 * This is the only search here that returns a typed list; the others return raw ArrayList and
	 * need casts.
	 */
	ArrayList<IOntoNamedConcept> retrieveNamedConcepts(Context context, String name, String substring, String vaults);
	ArrayList retrieveObjectProperties(Context context, String name, String substring, String vaults);
	ArrayList retrieveDataProperties(Context context, String name, String substring, String vaults);
	ArrayList retrieveIndividuals(Context context, String name, String substring, String vaults);
	/**
	 * Takes the same four filters as retrieveIndividuals but returns only an int count.
	 */
	int getNumberOfIndividuals(Context context, String name, String substring, String vaults);
	ArrayList getConceptsQualifyingIndividual(Context context, DomainObject individualObject);
	IOntoOntology retrieveOntologyFromId(Context context, String id) throws OntoIdTypeMismatchException;
	IOntoNamedConcept retrieveNamedConceptFromId(Context context, String id) throws OntoIdTypeMismatchException;
	IOntoObjectProperty retrieveObjectPropertyFromId(Context context, String id) throws OntoIdTypeMismatchException;
	IOntoDataProperty retrieveDataPropertyFromId(Context context, String id) throws OntoIdTypeMismatchException;
	IOntoIndividual retrieveIndividualFromId(Context context, String id) throws OntoIdTypeMismatchException;
	ArrayList retrieveDataProperties(Context context, String name, String substring, String vaults, IOntoOntology ontology, IOntoNamedConcept concept);
	ArrayList retrieveProperty(Context context, String name, String substring, String vaults, IOntoOntology ontology);
	ArrayList retrievePropertyFromURI(Context context, String uri, String revision, String vaults, IOntoOntology ontology);
	ArrayList retrieveOntologyProperties(Context context, String vaults, IOntoOntology ontology);
	ArrayList retrieveAllDifferent(Context context, IOntoOntology ontology, String name, String vaults) throws Exception;
	ArrayList retrieveDisjointClasses(Context context, IOntoOntology ontology, String name, String vaults) throws Exception;

}
