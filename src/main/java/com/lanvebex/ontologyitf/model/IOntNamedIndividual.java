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
	void addParentClass(IOntClass arg0);
	Set<IOntLiteral> getLabels();
	Set<IOntLiteral> getComments();
	Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues();
	Set<IOntAnnotationValue> getAnnotationPropertyValue(String iPropertyUri);
	void addLabel(IOntLiteral arg0);
	void addComment(IOntLiteral arg0);
	void addAnnotation(IOntAnnotationProperty arg0, IOntAnnotationValue arg1);
	Hashtable<String, Set<IOntNamedIndividual>> getObjectPropertyValues();
	Set<IOntNamedIndividual> getObjectPropertyValue(String iPropertyUri);
	Hashtable<String, Set<IOntLiteral>> getDataPropertyValues();
	Set<IOntLiteral> getDataPropertyValue(String iPropertyUri);
	Set<IOntNamedIndividual> getDifferentIndividuals();
	Set<IOntNamedIndividual> getSameAsIndividuals();
	void addObjectPropertyValue(IOntObjectProperty arg0, IOntNamedIndividual arg1);
	void addDataPropertyValue(IOntDataProperty arg0, IOntLiteral arg1);
	void addDifferentIndividual(IOntNamedIndividual arg0);
	void addSameAsIndividual(IOntNamedIndividual arg0);
	String getURI();
	void setURI(String uri);

}
