// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import matrix.util.MatrixException;

public class BusinessType {
	private final String name;

	public BusinessType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static BusinessTypeList getBusinessTypes(Context ctx) throws MatrixException {
		BusinessTypeList list = new BusinessTypeList();
		for (String n : MemDb.DB.types.keySet())
			list.add(new BusinessType(n));
		return list;
	}
}
