package com.lanvebex.ontologyitf.model;

/**
 * A maximum cardinality restriction on a data property.
 */
public interface IOntDataMaxCardinality {

}
