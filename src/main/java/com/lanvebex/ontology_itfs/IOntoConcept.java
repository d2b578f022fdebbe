/*
 * Declares the concept operations that IOntoNamedConcept inherits. These cover navigating sub and
 * parent concepts directly or transitively, and linking a concept under another or as an
 * equivalent. They also find the properties whose domain or range the concept is, and read its
 * description, UUID and dynamic property manager. Each method takes a Context first, and results
 * come back as raw ArrayList or MapList values whose element types the signatures leave open.
 */
package com.lanvebex.ontology_itfs;

import com.matrixone.apps.domain.util.MapList;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * A concept of an ontology, named or anonymous.
 */
public interface IOntoConcept {

	IOntoOntology getOntology(Context context);
	void setSubClassifiable(Context context, boolean isSubClassifiable);
	boolean isSubClassifiable(Context context);
	ArrayList getDirectSubConcepts(Context context);
	/**
	 * Adds a dynamic property usage, name and value plus an ontology to the Context; the other
	 * filtered overloads of sub and parent concepts take the same four arguments.
	 */
	ArrayList getDirectSubConcepts(Context context, int dynPropUsage, String dynPropName, String dynPropValue, IOntoOntology ontology);
	ArrayList getAllSubConcepts(Context context);
	ArrayList getAllSubConcepts(Context context, int dynPropUsage, String dynPropName, String dynPropValue, IOntoOntology ontology);
	boolean hasSubConceptInSpecifiedOntology(Context context, IOntoOntology onto);
	ArrayList getDirectParentConcepts(Context context);
	ArrayList getDirectParentConcepts(Context context, int dynPropUsage, String dynPropName, String dynPropValue, IOntoOntology ontology);
	ArrayList getAllParentConcepts(Context context);
	ArrayList getAllParentConcepts(Context context, int dynPropUsage, String dynPropName, String dynPropValue, IOntoOntology ontology);
	boolean isRootConcept(Context context);
	/**
	 * Only the three linking methods declare OntoConnectionException; the getters above declare no
	 * checked exception, so their signatures report no failure.
	 */
	void addSubConceptOf(Context context, IOntoConcept father) throws OntoConnectionException;
	void addSubAnonymousConceptOf(Context context, IOntoAnonymousConcept father) throws OntoConnectionException;
	void addEquivalentClassOf(Context context, IOntoConcept concept) throws OntoConnectionException;
	ArrayList getEquivalentClasses(Context context) throws Exception;
	ArrayList getRelatedDataPropertiesDirectDomain(Context context);
	ArrayList getRelatedObjectPropertiesDirectDomain(Context context);
	ArrayList getRelatedPropertiesDirectDomain(Context context);
	ArrayList getRelatedPropertiesDirectRange(Context context);
	ArrayList getRelatedPropertiesAllRange(Context context);
	ArrayList getRelatedPropertiesAllDomain(Context context);
	/**
	 * Returns a MapList, unlike getRelatedPropertiesAllDomain, which returns a raw ArrayList for
	 * the same all-domain scope.
	 */
	MapList retrieveRelatedPropertiesAllDomain(Context context);
	ArrayList getRelatedDataPropertiesAllDomain(Context context);
	ArrayList getRelatedObjectPropertiesAllDomain(Context context);
	IOntoDynamicPropertyManager getDynamicPropertyManager(Context context);
	void setDescription(Context context, String description);
	String getDescription(Context context);
	void deleteConcept(Context context, boolean sub_concepts, boolean properties) throws OntoException;
	void setUUID(Context context, String uuid) throws Exception;
	String getUUID(Context context) throws Exception;

}
