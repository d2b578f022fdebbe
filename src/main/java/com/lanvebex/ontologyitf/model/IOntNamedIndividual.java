/*
 * Declares an individual identified by a URI, with parent classes, labels, comments and
 * annotations. Its object property values point at other named individuals, and its data property
 * values are literals. It also lists the individuals it is declared different from or the same as.
 * Property values are stored per property URI in Hashtables of sets, and each table has a getter
 * for a single URI.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.lanvebex.ontologyitf.model.meta.IOntIndividual;

import java.util.Hashtable;
import java.util.Set;

/**
 * A named individual.
 */
public interface IOntNamedIndividual extends IOntIndividual {

	Set<IOntClass> getParentClasses();
	void addParentClass(IOntClass parentClass);
	Set<IOntLiteral> getLabels();
	Set<IOntLiteral> getComments();
	Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues();
	Set<IOntAnnotationValue> getAnnotationPropertyValue(String iPropertyUri);
	void addLabel(IOntLiteral label);
	void addComment(IOntLiteral comment);
	void addAnnotation(IOntAnnotationProperty annotationProperty, IOntAnnotationValue annotationValue);
	Hashtable<String, Set<IOntNamedIndividual>> getObjectPropertyValues();
	Set<IOntNamedIndividual> getObjectPropertyValue(String iPropertyUri);
	Hashtable<String, Set<IOntLiteral>> getDataPropertyValues();
	Set<IOntLiteral> getDataPropertyValue(String iPropertyUri);
	Set<IOntNamedIndividual> getDifferentIndividuals();
	Set<IOntNamedIndividual> getSameAsIndividuals();
	/**
	 * Values are added through the property object but read back by URI string, which is the key
	 * of getObjectPropertyValues.
	 */
	void addObjectPropertyValue(IOntObjectProperty objectProperty, IOntNamedIndividual targetIndividual);
	void addDataPropertyValue(IOntDataProperty dataProperty, IOntLiteral literal);
	void addDifferentIndividual(IOntNamedIndividual individual);
	void addSameAsIndividual(IOntNamedIndividual individual);
	String getURI();
	void setURI(String uri);

}
