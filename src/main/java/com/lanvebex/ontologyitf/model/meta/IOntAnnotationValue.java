package com.lanvebex.ontologyitf.model.meta;

/**
 * A value of an annotation.
 */
public interface IOntAnnotationValue {

}
