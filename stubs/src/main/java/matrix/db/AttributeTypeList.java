// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class AttributeTypeList extends ArrayList<AttributeType> {
}
