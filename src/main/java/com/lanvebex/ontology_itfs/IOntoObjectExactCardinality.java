package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * An exact cardinality restriction on an object property.
 */
public interface IOntoObjectExactCardinality {

	int getCardinalityExactValue(Context ctx) throws Exception;
	void setCardinalityExactValue(Context ctx, int value) throws Exception;
	String getCardinalityType(Context context) throws Exception;

}
