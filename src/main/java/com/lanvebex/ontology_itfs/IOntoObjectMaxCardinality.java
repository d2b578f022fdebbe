package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * A maximum cardinality restriction on an object property.
 */
public interface IOntoObjectMaxCardinality {

	String getCardinalityType(Context ctx) throws Exception;
	int getCardinalityMaxValue(Context ctx) throws Exception;
	void setCardinalityMaxValue(Context ctx, int maxValue) throws Exception;

}
