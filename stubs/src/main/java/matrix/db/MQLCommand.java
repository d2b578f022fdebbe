// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

/** Only imported by the callers, never used. */
public class MQLCommand {
}
