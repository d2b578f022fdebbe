// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class BusinessTypeList extends ArrayList<BusinessType> {
	public BusinessType find(String name) {
		for (BusinessType b : this)
			if (b.getName().equals(name))
				return b;
		return null;
	}
}
