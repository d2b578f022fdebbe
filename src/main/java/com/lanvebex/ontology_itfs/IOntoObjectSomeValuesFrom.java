/*
 * Declares a setter and getter for the IOntoConcept of the restriction and a getter of its
 * connection type, each declaring Exception.
 */
package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * A some-values-from restriction on an object property.
 */
public interface IOntoObjectSomeValuesFrom {

	void setObjectSomeValuesFrom(Context ctx, IOntoConcept newObject) throws Exception;
	IOntoConcept getObjectSomeValuesFrom(Context ctx) throws Exception;
	String getConnectionType(Context ctx) throws Exception;

}
