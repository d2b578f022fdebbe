// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

/** Cursor over a BusinessInterfaceList: next() moves to the next element, obj() reads it. */
public class BusinessInterfaceItr {
	private final BusinessInterfaceList list;
	private int pos = -1;

	public BusinessInterfaceItr(BusinessInterfaceList list) {
		this.list = list;
	}

	public boolean next() {
		return ++pos < list.size();
	}

	public BusinessInterface obj() {
		return list.get(pos);
	}
}
