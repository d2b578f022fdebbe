/*
 * Declares a has-value restriction as an anonymous class that pairs an object property expression
 * with one individual. The value may be named or anonymous, since it is typed IOntIndividual.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;
import com.lanvebex.ontologyitf.model.meta.IOntIndividual;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

/**
 * A has-value restriction on an object property.
 */
public interface IOntObjectHasValue extends IOntAnonymousClass {

	IOntIndividual getValue();
	void setValue(IOntIndividual ind);
	void setProperty(IOntObjectPropertyExpression ope);
	IOntObjectPropertyExpression getProperty();

}
