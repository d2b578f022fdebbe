package com.lanvebex.ontologyitf.model;

/**
 * An RDF property.
 */
public interface IOntRDFProperty {

}
