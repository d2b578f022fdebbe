/*
 * Declares a data property identified by a URI. It relates to other data property expressions as
 * sub-, super-, equivalent or disjoint properties. It has class-expression domains, data-range
 * ranges, a functional flag, a deprecated flag and annotations. Every relation has an adder, but
 * only super-properties and ranges can be removed.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntDataPropertyExpression;
import com.lanvebex.ontologyitf.model.meta.IOntDataRange;

import java.util.Hashtable;
import java.util.Set;

/**
 * A data property.
 */
public interface IOntDataProperty extends IOntDataPropertyExpression {

	Set<IOntDataPropertyExpression> getSubProperties();
	Set<IOntDataPropertyExpression> getSuperProperties();
	Set<IOntDataPropertyExpression> getEquivalentProperties();
	Set<IOntDataPropertyExpression> getDisjointProperties();
	Set<IOntClassExpression> getDomains();
	/**
	 * Ranges are IOntDataRange values, for example an IOntDatatype, whereas domains are class
	 * expressions.
	 */
	Set<IOntDataRange> getRanges();
	boolean isFunctional();
	boolean isDeprecated();
	void setDeprecated(boolean b);
	void addDomain(IOntClassExpression domain);
	void addRange(IOntDataRange range);
	/**
	 * Sub- and super-properties have separate adders, and the interface does not say whether
	 * adding one side also records the other.
	 */
	void addSubProperty(IOntDataPropertyExpression subProperty);
	void addSuperProperty(IOntDataPropertyExpression superProperty);
	void addEquivalentProperty(IOntDataPropertyExpression equivalentProperty);
	void addDisjointProperty(IOntDataPropertyExpression disjointProperty);
	void setFunctional(boolean b);
	Set<IOntLiteral> getLabels();
	Set<IOntLiteral> getComments();
	Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues();
	Set<IOntAnnotationValue> getAnnotationPropertyValue(String iri);
	void addLabel(IOntLiteral newLabel);
	void addComment(IOntLiteral newComment);
	void addAnnotation(IOntAnnotationProperty property, IOntAnnotationValue value);
	String getURI();
	void setURI(String newIri);
	void removeSuperProperty(IOntDataPropertyExpression superProperty);
	void removeRange(IOntDataRange range);

}
