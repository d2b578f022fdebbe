package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * A restriction on the number of values of a property.
 */
public interface IOntoCardinality {

	String getCardinalityType(Context context) throws Exception;

}
