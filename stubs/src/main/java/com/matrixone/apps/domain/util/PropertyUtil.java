// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package com.matrixone.apps.domain.util;

import matrix.db.Context;

public class PropertyUtil {
	/**
	 * No symbolic schema name is registered on this stand-in, so every key answers "" and the
	 * project falls back to the symbolic name itself (OntologicalDictionary).
	 */
	public static String getSchemaProperty(Context ctx, String key) {
		return "";
	}
}
