package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * A concept defined by a restriction on a property.
 */
public interface IOntoRestriction {

	void setAssociatedProperty(Context ctx, IOntoPropertyExpression property) throws Exception;
	IOntoPropertyExpression getAssociatedProperty(Context ctx) throws Exception;

}
