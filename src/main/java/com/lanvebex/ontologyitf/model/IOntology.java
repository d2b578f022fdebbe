/*
 * Declares one ontology as a container that works without a database Context. It holds annotations
 * and records imported ontologies. It also acts as the factory for classes, properties,
 * individuals, literals, restrictions and axioms of this model. Most create methods declare
 * OntNotSupportedException besides OntException, so an implementation can decline a construct;
 * createClass, createLiteral and createNamedIndividual declare only OntException. Lookups fetch
 * either one element by URI or all elements of a kind, where a boolean flag chooses whether
 * imported ontologies are included.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.exception.OntException;
import com.lanvebex.ontologyitf.exception.OntNotSupportedException;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Set;

/**
 * An ontology, reached without a Context.
 */
public interface IOntology {

	Set<IOntLiteral> getLabels();
	Set<IOntLiteral> getComments();
	Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues();
	Set<IOntAnnotationValue> getAnnotationPropertyValue(String iPropertyName);
	void addLabel(IOntLiteral iLabel);
	void addComment(IOntLiteral iLiteralComment);
	void addAnnotation(IOntAnnotationProperty iPropertyType, IOntAnnotationValue iValue);
	/**
	 * Imports are kept in two ways: as loaded IOntology objects and as plain document names. They
	 * are read back through getDirectlyImports and getDirectlyImportsDocuments respectively.
	 */
	void addDirectlyImports(IOntology iOnt);
	void addDirectlyImportsDocument(String iOntName);
	/**
	 * OntNotSupportedException is a subclass of OntException, so a caller that catches only
	 * OntException also catches the unsupported case.
	 */
	IOntAllDifferentAxiom createAllDifferentAxiom() throws OntException, OntNotSupportedException;
	IOntAnnotationProperty createAnnotationProperty(String uri) throws OntException, OntNotSupportedException;
	IOntAnonymousIndividual createAnonymousIndividual(String uri) throws OntException, OntNotSupportedException;
	IOntClass createClass(String uri) throws OntException;
	IOntDataHasValue createDataHasValue() throws OntException, OntNotSupportedException;
	IOntDataOneOf createDataOneOf() throws OntException, OntNotSupportedException;
	IOntDataProperty createDataProperty(String uri) throws OntException, OntNotSupportedException;
	IOntDisjointClassesAxiom createDisjointClassesAxiom() throws OntException, OntNotSupportedException;
	IOntInverseObjectProperty createInverseObjectProperty(IOntObjectPropertyExpression iOntObjectPropertyExpression) throws OntException, OntNotSupportedException;
	/**
	 * Takes no arguments; value, type and language are set afterwards through the IOntLiteral
	 * setters.
	 */
	IOntLiteral createLiteral() throws OntException;
	IOntNamedIndividual createNamedIndividual(String uri) throws OntException;
	IOntObjectAllValuesFrom createObjectAllValuesFrom() throws OntException, OntNotSupportedException;
	IOntObjectComplementOf createObjectComplementOf() throws OntException, OntNotSupportedException;
	IOntObjectExactCardinality createObjectExactCardinality() throws OntException, OntNotSupportedException;
	IOntObjectHasSelf createObjectHasSelf() throws OntException, OntNotSupportedException;
	IOntObjectHasValue createObjectHasValue() throws OntException, OntNotSupportedException;
	IOntObjectIntersectionOf createObjectIntersectionOf() throws OntException, OntNotSupportedException;
	IOntObjectMaxCardinality createObjectMaxCardinality() throws OntException, OntNotSupportedException;
	IOntObjectMinCardinality createObjectMinCardinality() throws OntException, OntNotSupportedException;
	IOntObjectOneOf createObjectOneOf() throws OntException, OntNotSupportedException;
	IOntObjectProperty createObjectProperty(String uri) throws OntException, OntNotSupportedException;
	IOntObjectPropertyChain createObjectPropertyChain() throws OntException, OntNotSupportedException;
	IOntObjectSomeValuesFrom createObjectSomeValuesFrom() throws OntException, OntNotSupportedException;
	IOntObjectUnionOf createObjectUnionOf() throws OntException, OntNotSupportedException;
	Collection<IOntAnnotationProperty> getAnnotationProperties(boolean iImportedFlag);
	IOntAnnotationProperty getAnnotationProperty(String uri);
	Collection<IOntAnonymousIndividual> getAnonymousIndividuals(boolean iImportedFlag);
	IOntClass getClass(String uri);
	Collection<IOntClass> getClasses(boolean iImportedFlag);
	Collection<IOntDataProperty> getDataProperties(boolean iImportedFlag);
	IOntDataProperty getDataProperty(String uri);
	/**
	 * The axiom getters take no import flag, unlike the element collections above.
	 */
	Set<IOntAllDifferentAxiom> getDifferentIndividualsAxiom();
	Collection<IOntology> getDirectlyImports();
	Set<String> getDirectlyImportsDocuments();
	Collection<IOntDisjointClassesAxiom> getDisjointClassesAxioms();
	IOntNamedIndividual getNamedIndividual(String uri);
	Collection<IOntNamedIndividual> getNamedIndividuals(boolean iImportedFlag);
	Collection<IOntObjectProperty> getObjectProperties(boolean iImportedFlag);
	IOntObjectProperty getObjectProperty(String uri);
	String getURI();
	void setURI(String iURI);
	/**
	 * This is the only getter that declares OntNotSupportedException, so an implementation may
	 * leave root-class lookup unsupported. Its flag is named includeImports rather than
	 * iImportedFlag.
	 */
	Collection<IOntClass> getRootClasses(boolean includeImports) throws OntNotSupportedException;

}
