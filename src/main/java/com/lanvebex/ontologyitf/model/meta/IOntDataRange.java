package com.lanvebex.ontologyitf.model.meta;

/**
 * A data range.
 */
public interface IOntDataRange {

}
