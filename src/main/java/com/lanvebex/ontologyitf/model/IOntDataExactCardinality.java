package com.lanvebex.ontologyitf.model;

/**
 * An exact cardinality restriction on a data property.
 */
public interface IOntDataExactCardinality {

}
