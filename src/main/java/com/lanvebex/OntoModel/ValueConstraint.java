/*
 * Classifies a restriction node by the kind of value constraint it expresses, querying the
 * database on every request. getConnectionType looks one level out from this object through the
 * restriction-connection relationship. It maps the single connection found, plus the far object's
 * type in the has-value case, to a constraint label. With no connection, it checks this object for
 * the has-self interface instead. Each of the five boolean predicates calls it anew and compares
 * the label it returns.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoValueConstraint;
import com.matrixone.apps.domain.util.MapList;

import java.util.Map;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class ValueConstraint extends Restriction implements IOntoValueConstraint {

	public ValueConstraint(String id) throws Exception {
		super(id);
	}

	/**
	 * Each predicate runs a fresh lookup through getConnectionType, so calling several of them in
	 * turn repeats the same query.
	 */
	public boolean isObjectSomeValuesFrom(Context ctx) throws Exception {
		boolean isObjectSomeValuesFrom = false;
		if ("ObjectSomeValuesFrom".equals(getConnectionType(ctx))) {
			isObjectSomeValuesFrom = true;
		}
		return isObjectSomeValuesFrom;
	}

	public boolean isObjectAllValuesFrom(Context ctx) throws Exception {
		boolean isObjectAllValuesFrom = false;
		if ("ObjectAllValuesFrom".equals(getConnectionType(ctx))) {
			isObjectAllValuesFrom = true;
		}
		return isObjectAllValuesFrom;
	}

	public boolean isObjectHasValue(Context ctx) throws Exception {
		boolean isObjectHasValue = false;
		if ("ObjectHasValue".equals(getConnectionType(ctx))) {
			isObjectHasValue = true;
		}
		return isObjectHasValue;
	}

	public boolean isObjectHasSelf(Context ctx) throws Exception {
		boolean isObjectHasSelf = false;
		if ("ObjectHasSelf".equals(getConnectionType(ctx))) {
			isObjectHasSelf = true;
		}
		return isObjectHasSelf;
	}

	public boolean isDataHasValue(Context ctx) throws Exception {
		boolean isDataHasValue = false;
		if ("DataHasValue".equals(getConnectionType(ctx))) {
			isDataHasValue = true;
		}
		return isDataHasValue;
	}

	public String getConnectionType(Context ctx) throws Exception {
		String connectionType = null;

		String restrictionConnection = OntologicalDictionary.RELATIONSHIP_RESTRICTIONCONNECTION(ctx);
		String relPattern = "*";
		StringList busSelects = new StringList(1);
		busSelects.add("type");
		StringList relSelects = new StringList(1);
		relSelects.add("name[connection]");
		// Expands one level only, selecting the far object's type and the connection's name, with
		// no where clauses and no limit.
		MapList relatedObjects = getRelatedObjects(ctx, restrictionConnection, relPattern, busSelects, relSelects,
				false, true, (short) 1, "", "", 0);
		int moListSize = relatedObjects.size();
		// More than one match is treated as malformed data and aborts with an exception rather
		// than picking one.
		if (moListSize > 1) {
			throw new Exception("more than one related object through a RestrictionConnection");
		} else { // moListSize == 0 || moListSize == 1

			if (moListSize == 1) {
				// Any other connection name leaves connectionType null, so every predicate returns
				// false.
				String connectionName = (String) ((Map) relatedObjects.get(0)).get("name[connection]");

				// restrictionConnection related objects
				if (connectionName.equals("OntoSomeValuesFrom")) {
					connectionType = "ObjectSomeValuesFrom";
				} else if (connectionName.equals("OntoAllValuesFrom")) {
					connectionType = "ObjectAllValuesFrom";
				} else if (connectionName.equals("OntoHasValue")) {

					// differentiate between DATA or OBJECT HasValue
					String busType = (String) ((Map) relatedObjects.get(0)).get("type");
					String typeLiteralStr = OntologicalDictionary.TYPE_LITERAL(ctx);
					String typeIndividualStr = OntologicalDictionary.TYPE_INDIVIDUAL(ctx);

					if (busType.compareTo(typeLiteralStr) == 0) {
						connectionType = "DataHasValue";
					} else if (busType.compareTo(typeIndividualStr) == 0) {
						connectionType = "ObjectHasValue";
					}
				}
			} else if (moListSize == 0) {

				// Has-self restrictions carry no connection, so they are recognised by an
				// interface on this object. Anything else without a connection reports "Unset"
				// rather than null.
				if (OntoUtils.isItfOnObject(ctx, OntologicalDictionary.INTERFACE_OBJECTHASSELF(ctx), this)) {
					connectionType = "ObjectHasSelf";
				} else {
					connectionType = "Unset";
				}
			}

		} // moListSize == 0 or == 1

		return connectionType;
	}

	/**
	 * Value constraints always report themselves as anonymous, non-class nodes.
	 */
	public boolean isClass() {
		return false;
	}
	
	@Override
	public boolean isAnonymous() {
		return true;
	}
	
	/**
	 * Catches MatrixException from the superclass lookup, prints its trace and returns null, so
	 * callers must handle a null id. This override declares no checked exception.
	 */
	@Override
	public String getObjectId(Context ctx)
	{
		String id = null;
		try {
			id = super.getObjectId(ctx);
		} catch (MatrixException e) {
			e.printStackTrace();
		}
		return id;
	}

}
