package com.lanvebex.ontologyitf.model.meta;

/**
 * A data property expression.
 */
public interface IOntDataPropertyExpression {

}
