package com.lanvebex.ontologyitf.model;

/**
 * A some-values-from restriction on a data property.
 */
public interface IOntDataSomeValuesFrom {

}
