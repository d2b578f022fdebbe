// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import matrix.util.MatrixException;

public class RelationshipType {
	private final String name;

	public RelationshipType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static RelationshipTypeList getRelationshipTypes(Context ctx) throws MatrixException {
		RelationshipTypeList list = new RelationshipTypeList();
		for (String n : MemDb.DB.relTypes.keySet())
			list.add(new RelationshipType(n));
		return list;
	}
}
