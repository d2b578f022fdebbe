// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package com.matrixone.apps.domain.util;

import java.util.ArrayList;

/** A raw list: the callers put maps, but also model objects, into it. */
@SuppressWarnings({ "rawtypes", "serial" })
public class MapList extends ArrayList {
	public MapList() {
	}
}
