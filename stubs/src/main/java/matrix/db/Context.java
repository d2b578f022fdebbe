// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import matrix.util.MatrixException;

/**
 * A session on the one in-memory database of this JVM (MemDb.DB). The project never builds one;
 * the host side (tests, example) does, through the plain constructor. Transaction state is kept per
 * Context by MemDb and shared with ContextUtil.
 */
public class Context {
	private final Vault vault;
	private boolean connected;

	public Context() {
		vault = new Vault("vault");
	}

	public void connect() throws MatrixException {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}

	public void shutdown() throws MatrixException {
		connected = false;
	}

	public Vault getVault() {
		return vault;
	}

	public void start(boolean update) throws MatrixException {
		MemDb.DB.begin(this);
	}

	public void abort() throws MatrixException {
		MemDb.DB.abort(this);
	}
}
