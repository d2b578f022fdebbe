package com.lanvebex.ontologyitf.model;

/**
 * The union of data ranges.
 */
public interface IOntDataUnionOf {

}
