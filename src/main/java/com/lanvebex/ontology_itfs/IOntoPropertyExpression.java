package com.lanvebex.ontology_itfs;

/**
 * A property or an expression built on properties.
 */
public interface IOntoPropertyExpression {

}
