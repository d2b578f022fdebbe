package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * A has-value restriction on a data property.
 */
public interface IOntoDataHasValue {

	void setDataHasValue(Context context, IOntoLiteral hasValue) throws Exception;
	IOntoLiteral getDataHasValue(Context context) throws Exception;

}
