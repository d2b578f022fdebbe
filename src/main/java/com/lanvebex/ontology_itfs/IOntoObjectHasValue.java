package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * A has-value restriction on an object property.
 */
public interface IOntoObjectHasValue {

	void setObjectHasValue(Context ctx, IOntoIndividual onto_individual) throws Exception;
	IOntoIndividual getObjectHasValue(Context ctx) throws Exception;

}
