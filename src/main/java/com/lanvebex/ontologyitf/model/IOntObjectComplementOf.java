/*
 * Declares an anonymous class that stands for the complement of one class expression, held through
 * a single getter and setter.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;

/**
 * The complement of a class expression.
 */
public interface IOntObjectComplementOf extends IOntAnonymousClass {

	IOntClassExpression getComplementClass();
	void setComplementClass(IOntClassExpression complementClass);

}
