/*
 * Declares an annotation property identified by its URI. It carries labels, comments and further
 * annotations, is linked to sub- and super-properties, and is flagged deprecated or not.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;

import java.util.Hashtable;
import java.util.Set;

/**
 * An annotation property.
 */
public interface IOntAnnotationProperty {

	String getURI();
	void setURI(String Annotationpropertyname);
	Set<IOntLiteral> getLabels();
	Set<IOntLiteral> getComments();
	/**
	 * Annotation values are keyed by the annotating property's URI string, and each key maps to a
	 * set of values. The single-URI getter below reads one such entry.
	 */
	Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues();
	Set<IOntAnnotationValue> getAnnotationPropertyValue(String annotationPropertyURIParam);
	void addLabel(IOntLiteral labelParam);
	void addComment(IOntLiteral commentParam);
	void addAnnotation(IOntAnnotationProperty annotationPropertyParam, IOntAnnotationValue annotationValueParam);
	Set<IOntAnnotationProperty> getSubProperties();
	void addSubProperty(IOntAnnotationProperty subPropertyParam);
	void removeAllComments();
	Set<IOntAnnotationProperty> getSuperProperties();
	void addSuperProperty(IOntAnnotationProperty superPropertyParam);
	boolean isDeprecated();
	void setDeprecated(boolean bDeprecated);

}
