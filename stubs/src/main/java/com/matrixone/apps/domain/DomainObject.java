// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package com.matrixone.apps.domain;

import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.MemDb;
import matrix.db.RelationshipType;
import matrix.util.StringList;

/**
 * A business object handle. The constructor never checks its id: the project passes a type name
 * as a placeholder and then calls createObject or createAndConnect, which point the handle at the
 * new object. Every member works on MemDb.DB.
 */
public class DomainObject extends BusinessObject implements DomainConstants {
	public DomainObject(String id) {
		super(id);
	}

	public static MapList findObjects(Context ctx, String typePattern, String namePattern, String revPattern,
			String ownerPattern, String vaultPattern, String where, boolean expandType, StringList objectSelects)
			throws FrameworkException {
		return MemDb.DB.findObjects(typePattern, namePattern, revPattern, vaultPattern, where, expandType, objectSelects);
	}

	/** This form includes the sub-types of the type pattern. */
	public static MapList findObjects(Context ctx, String typePattern, String vaultPattern, String where,
			StringList objectSelects) throws FrameworkException {
		return MemDb.DB.findObjects(typePattern, "*", "*", vaultPattern, where, true, objectSelects);
	}

	public MapList getRelatedObjects(Context ctx, String relPattern, String typePattern, StringList objSelects,
			StringList relSelects, boolean getTo, boolean getFrom, short recurseLevel, String objWhere,
			String relWhere, int limit) throws FrameworkException {
		return MemDb.DB.expand(MemDb.DB.obj(getObjectId()), relPattern, typePattern, objSelects, relSelects, getTo,
				getFrom, recurseLevel, objWhere, relWhere);
	}

	public String getInfo(Context ctx, String select) throws FrameworkException {
		return MemDb.DB.info(MemDb.DB.obj(getObjectId()), select);
	}

	public String getAttributeValue(Context ctx, String attribute) throws FrameworkException {
		return MemDb.DB.obj(getObjectId()).attr(attribute);
	}

	public void setAttributeValue(Context ctx, String attribute, String value) throws FrameworkException {
		MemDb.DB.setAttr(ctx, MemDb.DB.obj(getObjectId()), attribute, value);
	}

	public void setDescription(Context ctx, String description) throws FrameworkException {
		MemDb.DB.setDescription(ctx, MemDb.DB.obj(getObjectId()), description);
	}

	public void createObject(Context ctx, String type, String name, String revision, String policy, String vault)
			throws FrameworkException {
		MemDb.bind(this, MemDb.DB.create(ctx, type, name, revision, policy, vault).id);
	}

	/** isFrom=true: the connection goes from other to the new object. */
	public void createAndConnect(Context ctx, String type, String name, String revision, String policy, String vault,
			String relType, DomainObject other, boolean isFrom) throws FrameworkException {
		MemDb.Obj created = MemDb.DB.create(ctx, type, name, revision, policy, vault);
		MemDb.bind(this, created.id);
		MemDb.Obj o = MemDb.DB.obj(other.getObjectId());
		MemDb.DB.connect(ctx, relType, isFrom ? o : created, null, isFrom ? created : o);
	}

	/** isFrom=false: the connection goes from this object to the related one. */
	public DomainRelationship addRelatedObject(Context ctx, RelationshipType relType, boolean isFrom, String relatedId)
			throws FrameworkException {
		MemDb.Obj me = MemDb.DB.obj(getObjectId());
		MemDb.Obj o = MemDb.DB.obj(relatedId);
		return new DomainRelationship(MemDb.DB.connect(ctx, relType.getName(), isFrom ? o : me, null, isFrom ? me : o).id);
	}

	/** The connection goes from fromId to this object. */
	public void addToObject(Context ctx, RelationshipType relType, String fromId) throws FrameworkException {
		MemDb.DB.connect(ctx, relType.getName(), MemDb.DB.obj(fromId), null, MemDb.DB.obj(getObjectId()));
	}

	/**
	 * Removes the connections of the given type (or a derived one) between this object and other;
	 * isFrom=true: those going from other to this object.
	 */
	public void disconnect(Context ctx, RelationshipType relType, boolean isFrom, DomainObject other)
			throws FrameworkException {
		MemDb.Obj me = MemDb.DB.obj(getObjectId());
		MemDb.Obj o = MemDb.DB.obj(other.getObjectId());
		MemDb.DB.disconnect(ctx, relType.getName(), isFrom ? o : me, isFrom ? me : o);
	}

	public void deleteObject(Context ctx, boolean force) throws FrameworkException {
		MemDb.DB.delete(ctx, MemDb.DB.obj(getObjectId()));
	}
}
