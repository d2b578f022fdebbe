// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import matrix.util.MatrixException;

public class BusinessInterface {
	private final String name;

	public BusinessInterface(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static BusinessInterfaceList getBusinessInterfaces(Context ctx) throws MatrixException {
		BusinessInterfaceList list = new BusinessInterfaceList();
		for (String n : MemDb.DB.interfaces.keySet())
			list.add(new BusinessInterface(n));
		return list;
	}
}
