// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package com.matrixone.apps.domain;

import java.util.HashMap;
import java.util.Map;

import com.matrixone.apps.domain.util.FrameworkException;

import matrix.db.Context;
import matrix.db.MemDb;
import matrix.util.StringList;

/** A connection handle, by connection id. */
public class DomainRelationship {
	private final String relId;

	public DomainRelationship() {
		this(null);
	}

	public DomainRelationship(String relId) {
		this.relId = relId;
	}

	/** Creates the connection from -> to. */
	public static DomainRelationship connect(Context ctx, DomainObject from, String relType, DomainObject to)
			throws FrameworkException {
		return new DomainRelationship(MemDb.DB.connect(ctx, relType, MemDb.DB.obj(from.getObjectId()), null,
				MemDb.DB.obj(to.getObjectId())).id);
	}

	/** One entry per select, each value a StringList. */
	public Map getRelationshipData(Context ctx, StringList selects) throws FrameworkException {
		MemDb.Rel rel = MemDb.DB.rel(relId);
		Map<String, StringList> data = new HashMap<>();
		for (String select : selects)
			data.put(select, new StringList(MemDb.DB.values(rel, select)));
		return data;
	}

	public void setAttributeValue(Context ctx, String attribute, String value) throws FrameworkException {
		MemDb.DB.setAttr(ctx, MemDb.DB.rel(relId), attribute, value);
	}

	public void remove(Context ctx) throws FrameworkException {
		MemDb.DB.remove(ctx, MemDb.DB.rel(relId));
	}
}
