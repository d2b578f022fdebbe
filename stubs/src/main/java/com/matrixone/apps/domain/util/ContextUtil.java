// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package com.matrixone.apps.domain.util;

import matrix.db.Context;
import matrix.db.MemDb;

/** Shares its transaction state with Context.start/abort (one state per Context, kept by MemDb). */
public class ContextUtil {
	public static boolean isTransactionActive(Context ctx) {
		return MemDb.DB.inTransaction(ctx);
	}

	public static void startTransaction(Context ctx, boolean update) throws FrameworkException {
		MemDb.DB.begin(ctx);
	}

	public static void commitTransaction(Context ctx) throws FrameworkException {
		MemDb.DB.commit(ctx);
	}

	public static void abortTransaction(Context ctx) throws FrameworkException {
		MemDb.DB.abort(ctx);
	}
}
