/*
 * Declares a setter and getter for the IOntoConcept of the restriction and a getter of its
 * connection type, each declaring Exception.
 */
package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * An all-values-from restriction on an object property.
 */
public interface IOntoObjectAllValuesFrom {

	void setObjectAllValuesFrom(Context ctx, IOntoConcept onto_concept) throws Exception;
	IOntoConcept getObjectAllValuesFrom(Context ctx) throws Exception;
	String getConnectionType(Context ctx) throws Exception;

}
