package com.lanvebex.ontologyitf.model;

/**
 * The intersection of data ranges.
 */
public interface IOntDataIntersectionOf {

}
