package com.lanvebex.ontologyitf.model.meta;

/**
 * An element that can carry labels, comments and annotations.
 */
public interface IOntAnnotable {

}
