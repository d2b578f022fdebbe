// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.util;

import java.util.ArrayList;
import java.util.Collection;

public class StringList extends ArrayList<String> {
	public StringList() {
	}

	public StringList(int capacity) {
		super(capacity);
	}

	public StringList(Collection<String> values) {
		super(values);
	}
}
