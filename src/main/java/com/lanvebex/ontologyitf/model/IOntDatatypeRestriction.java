package com.lanvebex.ontologyitf.model;

/**
 * A datatype restricted by facets.
 */
public interface IOntDatatypeRestriction {

}
