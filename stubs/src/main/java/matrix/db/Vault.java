// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

public class Vault {
	private final String name;

	public Vault(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
