/*
 * Stores named string properties on one database object, identified by the id given at
 * construction. Each property is a relationship of the dynamic-property type carrying name, value
 * and usage attributes. Lookups expand one level from the object and filter by the name attribute.
 * Adding checks getDynamicProperties for the name first. The value, usage, update and removal
 * calls expect exactly one match and throw OntoDuplicateObjectException for more. A missing name
 * gives null or 0 from the getters, no change from the setter, and OntoConnectionException with
 * code 6 from removal.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.ontology_itfs.IOntoDynamicPropertyManager;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.DomainRelationship;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import matrix.db.Context;
import matrix.db.RelationshipType;
import matrix.util.StringList;

public class OntoDynamicPropertyManager implements IOntoDynamicPropertyManager {
	/**
	 * Id of the owning object; every call builds a fresh DomainObject from it.
	 */
	private String objectId;

	public OntoDynamicPropertyManager(String objectId) {

		this.objectId = objectId;

	}
	/**
	 * Duplicate names are refused before anything is connected. A failure while connecting or
	 * filling the property reaches the caller.
	 */
	public void addDynamicProperty(Context ctx, String propertyName, String value, int usage) throws OntoDuplicateObjectException {
		if (isExistingDynamicProperty(ctx, propertyName)) {
			throw new OntoDuplicateObjectException(
					"the dynamic property with name "+propertyName+" already exists on this object: "+this.objectId);
		}

		//create the dynamic property connection
		try {
			// Both ends of the new relationship are this same object, and the name, value and
			// usage attributes are then set on the relationship.
			DomainRelationship dynamicProperty =
					new DomainObject(this.objectId).addRelatedObject(ctx,
							new RelationshipType(OntologicalDictionary.RELATIONSHIP_DYNPROP(ctx)), false, this.objectId);
			// Attributes are set one at a time, so if a later set fails, the relationship already
			// exists and the error arrives as a RuntimeException.
			dynamicProperty.setAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(ctx), propertyName);
			dynamicProperty.setAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(ctx), value);
			// Usage is stored as decimal text, e.g. 3 as "3", which getDynamicPropertyUsage parses
			// back.
			String usageChar = Integer.toString(usage);

			dynamicProperty.setAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(ctx), usageChar);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public boolean isExistingDynamicProperty(Context ctx, String propertyName) {
		boolean existingDynamicProperty = false;
		// Each map holds a single name-to-value pair, so containsKey matches the exact property
		// name; a failed lookup gives an empty list and therefore false.
		MapList mapList = getDynamicProperties(ctx);
		if (mapList != null) {
			Iterator iterator = mapList.iterator();
			while (iterator.hasNext()) {
				Map way = (Map) iterator.next();
				if (way.containsKey(propertyName)) {
					existingDynamicProperty = true;
					break;
				}
			}
		}
		return existingDynamicProperty;
	}

	public MapList getDynamicProperties(Context ctx) {
		// The result has one single-entry map per property, mapping name to value; errors are
		// printed and leave it empty.
		MapList mapList = new MapList();

		try {
			DomainObject object = new DomainObject(this.objectId);
			boolean getTo = true;
			MapList connectedObj = new MapList();

			StringList busSelect = new StringList(1);
			StringList relSelect = null;

			short nParameter = (short)1;  // limit the expansion to one level

			String relationshipPattern = "*";

			busSelect.add("id");
			String statementNamePropertyName = "attribute["+OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(ctx)+"]";
			String statementNamePropertyValue = "attribute["+OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(ctx)+"]";
			busSelect.add(statementNamePropertyName);
			busSelect.add(statementNamePropertyValue);

			// By position, busSelect fills the relationship-select argument and the null relSelect
			// fills the object-select one, so "id" and the attribute selects are read from each
			// dynamic-property relationship, and "*" is the type pattern.
			connectedObj = object.getRelatedObjects(
					ctx,
					OntologicalDictionary.RELATIONSHIP_DYNPROP(ctx),
					relationshipPattern,
					relSelect,
					busSelect,
					getTo,
					!getTo,
					nParameter,
					"",
					null,
					0);
			int length = connectedObj.size();
			for (int i = 0; i < length; i++) {
				String propertyName = (String) ((Map) connectedObj.get(i)).get(statementNamePropertyName);
				String propertyValue = (String) ((Map) connectedObj.get(i)).get(statementNamePropertyValue);
				// Each property gets its own map, so two properties with the same name still give
				// two entries.
				HashMap map = new HashMap();
				map.put(propertyName, propertyValue);
				mapList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mapList;
	}
	public String getDynamicPropertyValue(Context ctx, String propertyName) throws OntoDuplicateObjectException {
		String propertyValue = null;

		DomainObject domainObject = null;
		try {
			domainObject = new DomainObject(this.objectId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean getTo = true;
		MapList connectedObj = new MapList();

		StringList busSelect = new StringList(1);
		StringList relSelect = null;

		short nParameter = (short)1;

		String relationshipPattern = "*";

		busSelect.add("id");
		String statementNamePropertyValue = "attribute["+OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(ctx)+"]";

		busSelect.add(statementNamePropertyValue);
		// The name is quoted as a const string; for a property named color the clause ends in
		// ==const"color". It fills the last where argument, which filters the relationships.
		String whereClause = "attribute["+OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(ctx)+"].value==const\""+propertyName+"\"";
		try {
			// A FrameworkException is printed and leaves connectedObj empty, so the result is
			// null, as if the name were absent.
			connectedObj = domainObject.getRelatedObjects(
					ctx,
					OntologicalDictionary.RELATIONSHIP_DYNPROP(ctx),
					relationshipPattern,
					relSelect,
					busSelect,
					getTo,
					!getTo,
					nParameter,
					"",
					whereClause,
					0);
		} catch (FrameworkException e) {
			e.printStackTrace();
		}
		int length = connectedObj.size();
		// No match returns null, one match returns its value, and more throw.
		if (length == 1) {
			propertyValue = (String) ((Map) connectedObj.get(0)).get(statementNamePropertyValue);
		} else if (length > 1) {
			throw new OntoDuplicateObjectException(
					"More than one dynamic property with name "+propertyName);
		}
		return propertyValue;
	}

	public void setDynamicPropertyValue(Context ctx, String propertyName, String value)
			throws OntoDuplicateObjectException {
		// A null value returns before any lookup, so it never clears a property; a name that is
		// not found is also left without error below.
		if (value == null) {
			return;
		}
		DomainObject domainObject = null;
		try {
			domainObject = new DomainObject(this.objectId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean getTo = true;
		MapList connectedObj = new MapList();

		StringList busSelect = new StringList(1);
		StringList relSelect = null;

		short nParameter = 1;

		String relationshipPattern = "*";

		busSelect.add("id");
		String whereClause = "attribute["+OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(ctx)+"].value==const\""+propertyName+"\"";
		try {
			connectedObj = domainObject.getRelatedObjects(
					ctx,
					OntologicalDictionary.RELATIONSHIP_DYNPROP(ctx),
					relationshipPattern,
					relSelect,
					busSelect,
					getTo,
					!getTo,
					nParameter,
					"",
					whereClause,
					0);
		} catch (FrameworkException e) {
			e.printStackTrace();
		}
		int length = connectedObj.size();
		if (length == 1) {
			// The selected "id" is the relationship's id, opened so that only the value attribute
			// is overwritten.
			String relationId = (String) ((Map) connectedObj.get(0)).get("id");
			try {
				DomainRelationship relationship = new DomainRelationship(relationId);
				relationship.setAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(ctx), value);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		} else if (length > 1) {
			throw new OntoDuplicateObjectException(
					"More than one dynamic property with name "+propertyName);
		}
	}

	public int getDynamicPropertyUsage(Context ctx, String propertyName) throws OntoDuplicateObjectException {
		// 0 is returned when nothing matches or the query fails; the usage text is parsed, so
		// non-numeric text throws NumberFormatException.
		int propertyUsage = 0;
		DomainObject domainObject = null;
		try {
			domainObject = new DomainObject(this.objectId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean getTo = true;
		MapList connectedObj = new MapList();

		StringList busSelect = new StringList(1);
		StringList relSelect = null;

		short nParameter = (short)1;

		String relationshipPattern = "*";

		busSelect.add("id");

		String propertyUsageAttribute = "attribute["+OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(ctx)+"]";
		busSelect.add(propertyUsageAttribute);

		String whereClause = "attribute["+OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(ctx)+"].value==const\""+propertyName+"\"";
		try {
			connectedObj = domainObject.getRelatedObjects(
					ctx,
					OntologicalDictionary.RELATIONSHIP_DYNPROP(ctx),
					relationshipPattern,
					relSelect,
					busSelect,
					getTo,
					!getTo,
					nParameter,
					"",
					whereClause,
					0);
		} catch (FrameworkException e) {
			e.printStackTrace();
		}
		int length = connectedObj.size();
		if (length == 1) {
			propertyUsage = Integer.parseInt((String)((Map) connectedObj.get(0)).get(propertyUsageAttribute));
		} else if (length > 1) {
			throw new OntoDuplicateObjectException(
					"More than one dynamic property with name "+propertyName);
		}
		return propertyUsage;
	}

	public void removeDynamicProperty(Context ctx, String propertyName)
			throws Exception, OntoConnectionException,
			OntoDuplicateObjectException {
		// Unlike the other lookups, removal lets construction and query errors reach the caller.
		DomainObject domainObject = new DomainObject(this.objectId);
		boolean getTo = true;
		MapList connectedObj = new MapList();

		StringList busSelect = new StringList(1);
		StringList relSelect = null;

		short nParameter = (short)1;

		String relationshipPattern = "*";

		busSelect.add("id");
		String whereClause = "attribute["+OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(ctx)+"].value==const\""+propertyName+"\"";
		connectedObj = domainObject.getRelatedObjects(
				ctx,
				OntologicalDictionary.RELATIONSHIP_DYNPROP(ctx),
				relationshipPattern,
				relSelect,
				busSelect,
				getTo,
				!getTo,
				nParameter,
				"",
				whereClause,
				0);
		int length = connectedObj.size();
		// Only a single match is deleted; with more than one, nothing is removed and the duplicate
		// exception is thrown.
		if (length == 1) {
			String relationId = (String) ((Map) connectedObj.get(0)).get("id");
			DomainRelationship relationship = new DomainRelationship(relationId);
			relationship.remove(ctx);
		} else if (length > 1) {
			throw new OntoDuplicateObjectException(
					"More than one dynamic property with name "+propertyName);
		} else if (length == 0) {
			OntoConnectionException ontoConnectionException =
					new OntoConnectionException("No dynamic property with name "+propertyName);

			// Error code 6 lets callers tell the missing-name case apart from other connection
			// errors.
			ontoConnectionException.setErrorCode(6);

			throw ontoConnectionException;
		}
	}

}
