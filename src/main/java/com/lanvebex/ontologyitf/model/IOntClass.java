/*
 * Declares a named class identified by a URI, with its labels, comments and annotations and its
 * individuals. It also records its named and anonymous superclasses, its subclasses, and the class
 * expressions it is equivalent to or disjoint from. Relations are added one at a time and read
 * back as collections, and there are no remove methods.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntIndividual;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Set;

/**
 * A named class.
 */
public interface IOntClass extends IOntClassExpression {

	Set<IOntLiteral> getLabels();
	Set<IOntLiteral> getComments();
	Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues();
	Set<IOntAnnotationValue> getAnnotationPropertyValue(String annotationPropertyUri);
	void addLabel(IOntLiteral labelLiteral);
	void addComment(IOntLiteral commentLiteral);
	void addAnnotation(IOntAnnotationProperty annotationProperty, IOntAnnotationValue annotationValue);
	Collection<IOntIndividual> getIndividuals();
	Collection<IOntClass> getSuperClasses();
	/**
	 * Anonymous superclasses have their own adder and getter, kept apart from the named ones in
	 * getSuperClasses. getSuperClassExpressions returns the wider IOntClassExpression type.
	 */
	Collection<IOntAnonymousClass> getSuperAnonymousClasses();
	Collection<IOntClassExpression> getSuperClassExpressions();
	Collection<IOntClass> getSubClasses();
	Collection<IOntClassExpression> getEquivalentClassExpressions();
	Collection<IOntClassExpression> getDisjointClassExpressions();
	boolean isDeprecated();
	void addIndividual(IOntIndividual individual);
	void addSuperClass(IOntClass cls);
	void addSuperAnonymousClass(IOntAnonymousClass expressionAC);
	void addSubClass(IOntClass cls);
	void addEquivalentClassExpression(IOntClassExpression expression);
	void addDisjointClassExpression(IOntClassExpression expression);
	void setDeprecated(boolean dep);
	String getURI();
	void setURI(String uri_a);

}
