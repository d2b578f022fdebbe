// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import matrix.util.MatrixException;

public class AttributeType {
	private final String name;

	public AttributeType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static AttributeTypeList getAttributeTypes(Context ctx) throws MatrixException {
		AttributeTypeList list = new AttributeTypeList();
		for (String n : MemDb.DB.attributes)
			list.add(new AttributeType(n));
		return list;
	}
}
