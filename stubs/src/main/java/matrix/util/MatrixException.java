// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.util;

public class MatrixException extends Exception {
	public MatrixException(String message) {
		super(message);
	}
}
