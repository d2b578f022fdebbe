package com.lanvebex.ontology_itfs;

import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;

/**
 * A concept built from other concepts, properties or individuals.
 */
public interface IOntoAnonymousConcept extends IOntAnonymousClass {

}
