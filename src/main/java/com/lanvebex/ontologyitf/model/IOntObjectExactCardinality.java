/*
 * Declares an exact cardinality restriction as an anonymous class holding an int count, an object
 * property expression and a filler class expression, each reached through a getter and setter.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

/**
 * An exact cardinality restriction on an object property.
 */
public interface IOntObjectExactCardinality extends IOntAnonymousClass {

	int getValue();
	void setValue(int value);
	IOntClassExpression getFiller();
	void setFiller(IOntClassExpression ce);
	void setProperty(IOntObjectPropertyExpression ope);
	IOntObjectPropertyExpression getProperty();

}
