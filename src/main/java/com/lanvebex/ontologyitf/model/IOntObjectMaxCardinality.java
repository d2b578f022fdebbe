/*
 * Declares a maximum cardinality restriction as an anonymous class holding an int upper bound, an
 * object property expression and a filler class expression, each with a getter and setter.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

/**
 * A maximum cardinality restriction on an object property.
 */
public interface IOntObjectMaxCardinality extends IOntAnonymousClass {

	int getValue();
	void setValue(int value);
	IOntClassExpression getFiller();
	void setFiller(IOntClassExpression filler);
	void setProperty(IOntObjectPropertyExpression property);
	IOntObjectPropertyExpression getProperty();

}
