package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

/**
 * The inverse of an object property expression.
 */
public interface IOntInverseObjectProperty {

	IOntObjectPropertyExpression getObjectPropertyExpression();
	void setObjectPropertyExpression(IOntObjectPropertyExpression opex);

}
