/*
 * Declares a has-self restriction as an anonymous class defined only by its object property
 * expression, with no filler or value.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

/**
 * A has-self restriction on an object property.
 */
public interface IOntObjectHasSelf extends IOntAnonymousClass {

	void setProperty(IOntObjectPropertyExpression ope);
	IOntObjectPropertyExpression getProperty();

}
