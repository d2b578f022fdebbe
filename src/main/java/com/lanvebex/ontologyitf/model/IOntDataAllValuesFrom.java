package com.lanvebex.ontologyitf.model;

/**
 * An all-values-from restriction on a data property.
 */
public interface IOntDataAllValuesFrom {

}
