/*
 * Declares an individual that exposes a node ID instead of a URI accessor. It holds its parent
 * classes, object and data property values, annotations and RDF property values. Each kind of
 * value sits in a Hashtable keyed by the property's URI string, and each table has a getter for a
 * single URI.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.lanvebex.ontologyitf.model.meta.IOntIndividual;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

/**
 * An anonymous individual.
 */
public interface IOntAnonymousIndividual extends IOntIndividual {

	Set<IOntClass> getParentClasses();
	void addParentClass(IOntClass classParam);
	Hashtable<String, Set<IOntNamedIndividual>> getObjectPropertyValues();
	Set<IOntNamedIndividual> getObjectPropertyValue(String propertyURIParam);
	Hashtable<String, Set<IOntLiteral>> getDataPropertyValues();
	Set<IOntLiteral> getDataPropertyValue(String dataPropertyURIParam);
	void addObjectPropertyValue(IOntObjectProperty objectPropertyParam, IOntNamedIndividual individualParam);
	void addDataPropertyValue(IOntDataProperty dataPropertyParam, IOntLiteral literalParam);
	boolean isAnonymous();
	Set<IOntLiteral> getLabels();
	Set<IOntLiteral> getComments();
	Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues();
	Set<IOntAnnotationValue> getAnnotationPropertyValue(String annotationPropertyURIParam);
	void addLabel(IOntLiteral labelParam);
	void addComment(IOntLiteral commentParam);
	void addAnnotation(IOntAnnotationProperty annotationPropertyParam, IOntAnnotationValue annotationValueParam);
	String getNodeID();
	void addRdfPropertyValue(IOntRDFProperty rpParam, Object oParam);
	/**
	 * Unlike the Set-valued tables above, each key here maps to an ArrayList of Object. That list
	 * admits repeated values of any type, so readers must check the type of each element.
	 */
	Hashtable<String, ArrayList<Object>> getRdfPropertyValues();
	ArrayList<Object> getRdfPropertyValue(String objectPropertyUriParam);
	void removeAllComments();

}
