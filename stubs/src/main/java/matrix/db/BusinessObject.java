// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import matrix.util.MatrixException;

/**
 * A handle on a business object, by id. Every read goes to MemDb.DB, so handles built separately
 * from the same id see the same object.
 */
public class BusinessObject {
	String hostObjectId;

	public BusinessObject(String id) {
		hostObjectId = id;
	}

	public String getObjectId() {
		return hostObjectId;
	}

	public String getObjectId(Context ctx) throws MatrixException {
		return hostObjectId;
	}

	public String getName() {
		MemDb.Obj o = MemDb.DB.findObj(hostObjectId);
		return o == null ? "" : o.name;
	}

	public String getTypeName() {
		MemDb.Obj o = MemDb.DB.findObj(hostObjectId);
		return o == null ? "" : o.type;
	}

	public String getVault() {
		MemDb.Obj o = MemDb.DB.findObj(hostObjectId);
		return o == null ? "" : o.vault;
	}

	public void open(Context ctx) throws MatrixException {
		MemDb.DB.obj(hostObjectId);
	}

	public void close(Context ctx) throws MatrixException {
	}

	public boolean openObject(Context ctx) throws MatrixException {
		open(ctx);
		return true;
	}

	public void closeObject(Context ctx, boolean update) throws MatrixException {
	}

	public String getDescription(Context ctx) throws MatrixException {
		return MemDb.DB.obj(hostObjectId).description;
	}

	/** iRevision null: the next revision in sequence; iVault null: the vault of this revision. */
	public BusinessObject revise(Context ctx, String iRevision, String iVault) throws Exception {
		return new BusinessObject(MemDb.DB.revise(ctx, MemDb.DB.obj(hostObjectId), iRevision, iVault).id);
	}

	public BusinessInterfaceList getBusinessInterfaces(Context ctx) throws MatrixException {
		return getBusinessInterfaces(ctx, false);
	}

	/** The flag is ignored: the list holds the interfaces added to the object itself. */
	public BusinessInterfaceList getBusinessInterfaces(Context ctx, boolean flag) throws MatrixException {
		BusinessInterfaceList list = new BusinessInterfaceList();
		for (String itf : MemDb.DB.obj(hostObjectId).itfs)
			list.add(new BusinessInterface(itf));
		return list;
	}
}
