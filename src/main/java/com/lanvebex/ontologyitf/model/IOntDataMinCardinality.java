package com.lanvebex.ontologyitf.model;

/**
 * A minimum cardinality restriction on a data property.
 */
public interface IOntDataMinCardinality {

}
