package com.lanvebex.ontologyitf.model;

/**
 * A facet restricting a datatype.
 */
public interface IOntFacetRestriction {

}
