/*
 * Declares yes/no tests that tell which kind of value restriction a stored constraint is, plus a
 * getter for its connection type as a string. Every call needs a Context.
 */
package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * A restriction on the values of a property.
 */
public interface IOntoValueConstraint {

	boolean isObjectSomeValuesFrom(Context ctx) throws Exception;
	boolean isObjectAllValuesFrom(Context ctx) throws Exception;
	boolean isObjectHasValue(Context ctx) throws Exception;
	boolean isObjectHasSelf(Context ctx) throws Exception;
	boolean isDataHasValue(Context ctx) throws Exception;
	String getConnectionType(Context ctx) throws Exception;

}
