/*
 * Declares a some-values-from restriction as an anonymous class made of an object property
 * expression and a filler class expression, each with a getter and setter.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

/**
 * A some-values-from restriction on an object property.
 */
public interface IOntObjectSomeValuesFrom extends IOntAnonymousClass {

	IOntClassExpression getFiller();
	void setFiller(IOntClassExpression filler);
	void setProperty(IOntObjectPropertyExpression property);
	IOntObjectPropertyExpression getProperty();

}
