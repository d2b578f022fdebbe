/*
 * Extends IOntoProperty with data-property operations: reading the property's type, pairing it
 * with an equivalent attribute name, and attaching or detaching IOntoDataEnumeration ranges; every
 * method takes a Context.
 */
package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * A data property: its values are literals.
 */
public interface IOntoDataProperty extends IOntoProperty {

	String getDataPropertyType(Context context) throws OntoException;
	String getEquivalentAttributeName(Context context) throws OntoException;
	void setEquivalentAttributeName(Context context, String attName) throws OntoException;
	String getObjectId(Context context);
	void addDataRange(Context context, IOntoDataEnumeration range) throws Exception;
	void removeDataRange(Context context, IOntoDataEnumeration range) throws Exception;

}
