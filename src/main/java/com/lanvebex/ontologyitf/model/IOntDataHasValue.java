/*
 * Declares a has-value restriction that pairs a data property expression with one literal value,
 * both set and read through plain accessors.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;
import com.lanvebex.ontologyitf.model.meta.IOntDataPropertyExpression;

/**
 * A has-value restriction on a data property.
 */
public interface IOntDataHasValue extends IOntAnonymousClass {

	IOntLiteral getValue();
	void setValue(IOntLiteral value);
	void setProperty(IOntDataPropertyExpression prop);
	IOntDataPropertyExpression getProperty();

}
