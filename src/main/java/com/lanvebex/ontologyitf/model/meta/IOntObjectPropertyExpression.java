package com.lanvebex.ontologyitf.model.meta;

/**
 * An object property expression.
 */
public interface IOntObjectPropertyExpression {

}
