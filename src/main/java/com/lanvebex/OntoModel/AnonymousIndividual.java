/*
 * Represents an anonymous individual as a database object. Nearly every method forwards to a
 * static OntoUtils helper, passing this object and the shared static OntoUtils._ctx, so that
 * context must be set before use. Parent classes, object and data property values, labels,
 * comments and annotations are all stored and read there. The node ID is the object's database id.
 * The RDF property getters return null rather than empty containers.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontologyitf.model.IOntAnnotationProperty;
import com.lanvebex.ontologyitf.model.IOntAnonymousIndividual;
import com.lanvebex.ontologyitf.model.IOntClass;
import com.lanvebex.ontologyitf.model.IOntDataProperty;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.IOntNamedIndividual;
import com.lanvebex.ontologyitf.model.IOntObjectProperty;
import com.lanvebex.ontologyitf.model.IOntRDFProperty;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.matrixone.apps.domain.DomainObject;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

public class AnonymousIndividual extends DomainObject implements IOntAnonymousIndividual {

	public AnonymousIndividual(String strId) throws Exception {
		super(strId);
	}


	public java.util.Set<IOntClass> getParentClasses()
	{
		// Reads and writes of parent classes both go through OntoUtils, so their storage is
		// defined there.
		return OntoUtils.getParentClasses(OntoUtils._ctx, this);
	}
	public void addParentClass(IOntClass classParam)
	{
		OntoUtils.addParentClass(OntoUtils._ctx,this,classParam);
	}
	// ---------------------------------------------------------------------------------------------------------------
	// Object and data property values
	//---------------------------------------------------------------------------------------------------------------
	// Object property values, keyed by object property
	public java.util.Hashtable<String, java.util.Set<IOntNamedIndividual>> getObjectPropertyValues()
	{
		return OntoUtils.getObjectPropertyValues(OntoUtils._ctx,this);	
	}
	// Object property values whose property is propertyURIParam
	public java.util.Set<IOntNamedIndividual> getObjectPropertyValue(String propertyURIParam)
	{

		// Looks up the values of a single property given by URI, rather than building the whole
		// table.
		return OntoUtils.getObjectPropertyValue(OntoUtils._ctx, this, propertyURIParam);	
	}
	public java.util.Hashtable<String, java.util.Set<IOntLiteral>> getDataPropertyValues()
	{
		return OntoUtils.getDataPropertyValues(OntoUtils._ctx,this);
	}
	// Data properties whose property is dataPropertyURIParam
	public java.util.Set<IOntLiteral> getDataPropertyValue(String dataPropertyURIParam)
	{

		// This is the same single-property lookup for data properties, returning literals.
		return OntoUtils.getDataPropertyValue(OntoUtils._ctx, this, dataPropertyURIParam);
	}

	//*****************************************************************************************************************
	// SETTERS
	public void addObjectPropertyValue(IOntObjectProperty objectPropertyParam, IOntNamedIndividual individualParam)
	{
		// The property and target are passed through unchanged; any type checks or linking rules
		// belong to OntoUtils.
		OntoUtils.addObjectPropertyValue(OntoUtils._ctx,this,objectPropertyParam,individualParam);

	}
	public void addDataPropertyValue(IOntDataProperty dataPropertyParam, IOntLiteral literalParam)
	{
		OntoUtils.addDataPropertyValue(OntoUtils._ctx, this, dataPropertyParam, literalParam);

	}
	public boolean isAnonymous()
	{
		// Always true: every instance of this class is anonymous, whatever its stored data.
		return true;
	}


	@Override
	public Set<IOntLiteral> getLabels() {
		return  OntoUtils.getLabels(OntoUtils._ctx, this);
	}
	@Override
	public Set<IOntLiteral> getComments() {

		return  OntoUtils.getComments(OntoUtils._ctx, this);
	}

	@Override
	public Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues() {
		return OntoUtils.getAnnotationPropertyValues(OntoUtils._ctx,this);
	}

	@Override
	public Set<IOntAnnotationValue> getAnnotationPropertyValue(String annotationPropertyURIParam) {
		return OntoUtils.getAnnotationPropertyValue(OntoUtils._ctx,this,annotationPropertyURIParam);
	}

	@Override
	public void addLabel(IOntLiteral labelParam) {
		// Labels are added through OntoUtils.addLabel, whereas AnnotationProperty links the
		// Literal itself over RELATIONSHIP_HASLABEL.
		OntoUtils.addLabel(OntoUtils._ctx, this, labelParam);
	}

	@Override
	public void addComment(IOntLiteral commentParam) {
		OntoUtils.addComment(OntoUtils._ctx, this, commentParam);
	}

	@Override
	public void addAnnotation(
			IOntAnnotationProperty annotationPropertyParam,
			IOntAnnotationValue annotationValueParam) {
		OntoUtils.addAnnotation(OntoUtils._ctx,this,annotationPropertyParam,annotationValueParam);
	}


	@Override
	public String getNodeID() {
		// Uses the id held by this DomainObject, so instances built from the same id report the
		// same node ID.
		return this.getObjectId();
	}


	@Override
	public void addRdfPropertyValue(IOntRDFProperty rpParam, Object oParam) {

	}
	@Override
	public Hashtable<String, java.util.ArrayList<Object>> getRdfPropertyValues() {
		// Returns null, not an empty table, so callers must check for null before iterating.
		return null;
	}


	@Override
	public ArrayList<Object> getRdfPropertyValue(String objectPropertyUriParam) {

		// Returns null for any URI.
		return null;
	}
	public void removeAllLabels()
	{

	}
	@Override
	public void removeAllComments() {
		
	}

}
