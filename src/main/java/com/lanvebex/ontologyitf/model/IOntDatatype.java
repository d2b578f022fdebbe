package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntDataRange;

/**
 * A datatype, named by its IRI.
 */
public interface IOntDatatype extends IOntDataRange {

	String getURI();

}
