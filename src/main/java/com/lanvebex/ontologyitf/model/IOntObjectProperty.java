/*
 * Declares an object property identified by a URI. It relates to other object property expressions
 * as sub-, super-, equivalent, disjoint or inverse properties. It has class-expression domains and
 * ranges, annotations and boolean characteristics. Relations are add-only here, and each
 * characteristic, such as transitivity or reflexivity, has its own is/set pair.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Set;

/**
 * An object property.
 */
public interface IOntObjectProperty extends IOntObjectPropertyExpression {

	Set<IOntObjectPropertyExpression> getSubProperties();
	Set<IOntObjectPropertyExpression> getSuperProperties();
	Set<IOntObjectPropertyExpression> getEquivalentProperties();
	Set<IOntObjectPropertyExpression> getDisjointProperties();
	Set<IOntClassExpression> getDomains();
	/**
	 * Unlike a data property, an object property has class expressions as both its domains and its
	 * ranges.
	 */
	Set<IOntClassExpression> getRanges();
	boolean isFunctional();
	boolean isDeprecated();
	void setDeprecated(boolean b);
	void addDomain(IOntClassExpression domain);
	void addRange(IOntClassExpression range);
	void addSubProperty(IOntObjectPropertyExpression prop);
	void addSuperProperty(IOntObjectPropertyExpression superProp);
	void addEquivalentProperty(IOntObjectPropertyExpression equivProp);
	void addDisjointProperty(IOntObjectPropertyExpression disjProp);
	/**
	 * Functionality and inverse functionality are separate flags; inverse functionality is set
	 * through setInverseFunctional.
	 */
	void setFunctional(boolean val);
	Set<IOntLiteral> getLabels();
	Set<IOntLiteral> getComments();
	Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues();
	Set<IOntAnnotationValue> getAnnotationPropertyValue(String iri_prop);
	void addLabel(IOntLiteral label);
	void addComment(IOntLiteral comment);
	void addAnnotation(IOntAnnotationProperty property, IOntAnnotationValue value);
	/**
	 * Inverses come back as a Collection rather than the Set used for the other relations.
	 */
	Collection<IOntObjectPropertyExpression> getInverseProperties();
	boolean isTransitive();
	boolean isSymmetric();
	boolean isAsymmetric();
	boolean isInverseFunctional();
	boolean isReflexive();
	boolean isIrreflexive();
	void addInverseProperty(IOntObjectPropertyExpression inverse);
	void setTransitive(boolean newStatus);
	void setSymmetric(boolean newStatus);
	void setAsymmetric(boolean newStatus);
	void setInverseFunctional(boolean newStatus);
	void setReflexive(boolean newStatus);
	void setIrreflexive(boolean newStatus);
	String getURI();
	void setURI(String u);

}
