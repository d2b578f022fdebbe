package com.lanvebex.ontologyitf.model.meta;

/**
 * An individual, named or anonymous.
 */
public interface IOntIndividual {

}
