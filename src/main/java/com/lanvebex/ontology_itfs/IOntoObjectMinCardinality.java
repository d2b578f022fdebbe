package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * A minimum cardinality restriction on an object property.
 */
public interface IOntoObjectMinCardinality {

	int getCardinalityMinValue(Context ctx) throws Exception;
	void setCardinalityMinValue(Context ctx, int minValue) throws Exception;
	String getCardinalityType(Context context) throws Exception;

}
