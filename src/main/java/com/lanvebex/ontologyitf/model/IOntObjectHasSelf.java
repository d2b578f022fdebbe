package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

/**
 * A has-self restriction on an object property.
 */
public interface IOntObjectHasSelf {

	void setProperty(IOntObjectPropertyExpression ope);
	IOntObjectPropertyExpression getProperty();

}
