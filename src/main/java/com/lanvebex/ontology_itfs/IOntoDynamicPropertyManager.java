/*
 * Declares access to dynamic properties keyed by name: add with a value and an integer usage, test
 * existence, list all as a MapList, read or write a value, read the usage, and remove. Most
 * operations declare OntoDuplicateObjectException, while isExistingDynamicProperty and
 * getDynamicProperties declare none.
 */
package com.lanvebex.ontology_itfs;

import com.matrixone.apps.domain.util.MapList;

import matrix.db.Context;

/**
 * Reads and writes the dynamic properties of one object.
 */
public interface IOntoDynamicPropertyManager {

	void addDynamicProperty(Context ctx, String propertyName, String value, int usage) throws OntoDuplicateObjectException;
	boolean isExistingDynamicProperty(Context ctx, String propertyName);
	MapList getDynamicProperties(Context ctx);
	String getDynamicPropertyValue(Context ctx, String propertyName) throws OntoDuplicateObjectException;
	void setDynamicPropertyValue(Context ctx, String propertyName, String value) throws OntoDuplicateObjectException;
	int getDynamicPropertyUsage(Context ctx, String propertyName) throws OntoDuplicateObjectException;
	void removeDynamicProperty(Context ctx, String propertyName) throws Exception, OntoConnectionException, OntoDuplicateObjectException;

}
