package com.lanvebex.ontology_itfs;

/**
 * A concept built from other concepts, properties or individuals.
 */
public interface IOntoAnonymousConcept {

}
