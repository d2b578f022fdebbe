// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class RelationshipTypeList extends ArrayList<RelationshipType> {
	public RelationshipType find(String name) {
		for (RelationshipType r : this)
			if (r.getName().equals(name))
				return r;
		return null;
	}
}
