// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package com.matrixone.apps.domain.util;

import matrix.util.MatrixException;

public class FrameworkException extends MatrixException {
	public FrameworkException(String message) {
		super(message);
	}
}
