// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package com.matrixone.apps.domain.util;

import matrix.db.Context;
import matrix.db.MemMql;

public class MqlUtil {
	/**
	 * Runs one or more ';'-separated statements; $1..$n are bound as whole values. The boolean
	 * (update or read) is ignored. Returns the trimmed output of the statements, joined by lines.
	 */
	public static String mqlCommand(Context ctx, String command, boolean update, String... args)
			throws FrameworkException {
		return MemMql.run(ctx, command, args);
	}
}
