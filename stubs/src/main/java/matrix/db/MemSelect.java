// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import java.util.ArrayList;
import java.util.List;

import com.matrixone.apps.domain.util.FrameworkException;

/**
 * Select paths and where clauses on MemDb (not part of the host API).
 *
 * A path is a chain of steps separated by '.', a step being a word with an optional [argument].
 * On an object: id, physicalid, logicalid, type, name, revision, vault, policy, description,
 * interface (the interfaces added to the object itself, not their parents), attribute[A],
 * to[R] / from[R] (connections ending / starting at the object), relationship[R] (both).
 * On a connection: id, type, name (with or without [connection]), attribute[A], from, to,
 * frommid[R] (connections whose from-end is this connection), interface (always none: no
 * interface is ever added to a connection). ".value" after an attribute is the
 * value itself. R is a pattern that covers derived relationships.
 *
 * Where clauses: NOT, then AND / &&, then OR / ||, parentheses; path OP value with OP one of
 * == != < <= > >=; values are words, "quoted" or const"quoted". A path with several values
 * compares true when any value does, one with none compares as "". Numbers compare as numbers.
 * "revision == last" is true for the last revision of a type and name. A trailing ';' is ignored.
 */
final class MemSelect {
	private MemSelect() {
	}

	static List<String> values(MemDb db, MemDb.Item item, String path) throws FrameworkException {
		List<Object> cur = new ArrayList<>();
		cur.add(item);
		int i = 0;
		String p = path.trim();
		while (i < p.length()) {
			int j = i;
			while (j < p.length() && p.charAt(j) != '.' && p.charAt(j) != '[')
				j++;
			String word = p.substring(i, j).trim();
			String arg = null;
			if (j < p.length() && p.charAt(j) == '[') {
				int k = p.indexOf(']', j);
				if (k < 0)
					throw new FrameworkException("bad select: " + path);
				arg = p.substring(j + 1, k);
				j = k + 1;
			}
			if (j < p.length() && p.charAt(j) != '.')
				throw new FrameworkException("bad select: " + path);
			i = j + 1;
			List<Object> next = new ArrayList<>();
			for (Object o : cur)
				step(db, o, word, arg, path, next);
			cur = next;
		}
		List<String> out = new ArrayList<>();
		for (Object o : cur)
			out.add(o instanceof MemDb.Item ? ((MemDb.Item) o).id : (String) o);
		return out;
	}

	private static void step(MemDb db, Object o, String word, String arg, String path, List<Object> out)
			throws FrameworkException {
		if (o instanceof String) {
			if (!word.equals("value"))
				throw new FrameworkException("bad select: " + path);
			out.add(o);
		} else if (word.equals("attribute") && arg != null) {
			out.add(((MemDb.Item) o).attr(arg));
		} else if (o instanceof MemDb.Obj) {
			MemDb.Obj b = (MemDb.Obj) o;
			switch (word) {
			case "id": case "physicalid": case "logicalid": out.add(b.id); break;
			case "type": out.add(b.type); break;
			case "name": out.add(b.name); break;
			case "revision": out.add(b.revision); break;
			case "vault": out.add(b.vault); break;
			case "policy": out.add(b.policy); break;
			case "description": out.add(b.description); break;
			case "interface": out.addAll(b.itfs); break;
			case "to": case "from": case "relationship":
				for (MemDb.Rel r : b.links)
					if (((word.equals("from") || word.equals("relationship")) && r.from == b
							|| (word.equals("to") || word.equals("relationship")) && r.to == b)
							&& db.isRelKind(r.type, arg == null ? "*" : arg))
						out.add(r);
				break;
			default: throw new FrameworkException("bad select: " + path);
			}
		} else {
			MemDb.Rel r = (MemDb.Rel) o;
			switch (word) {
			case "id": out.add(r.id); break;
			case "type": case "name": out.add(r.type); break;
			case "interface": break;
			case "from": out.add(r.from != null ? r.from : r.fromRel); break;
			case "to": out.add(r.to); break;
			case "frommid":
				for (MemDb.Rel x : r.links)
					if (db.isRelKind(x.type, arg == null ? "*" : arg))
						out.add(x);
				break;
			default: throw new FrameworkException("bad select: " + path);
			}
		}
	}

	static boolean matches(MemDb db, MemDb.Item item, String where) throws FrameworkException {
		Parser p = new Parser(db, item, where);
		boolean b = p.or();
		p.skipSpace();
		if (p.pos < p.s.length())
			throw new FrameworkException("bad where clause at '" + p.s.substring(p.pos) + "': " + where);
		return b;
	}

	/** Recursive descent that evaluates as it parses. */
	private static final class Parser {
		final MemDb db;
		final MemDb.Item item;
		final String s;
		int pos;

		Parser(MemDb db, MemDb.Item item, String where) {
			this.db = db;
			this.item = item;
			String w = where.trim();
			while (w.endsWith(";"))
				w = w.substring(0, w.length() - 1).trim();
			this.s = w;
		}

		void skipSpace() {
			while (pos < s.length() && Character.isWhitespace(s.charAt(pos)))
				pos++;
		}

		/** Consumes a keyword or symbol when it comes next (words case-insensitively, whole words). */
		boolean accept(String k) {
			skipSpace();
			if (!s.regionMatches(true, pos, k, 0, k.length()))
				return false;
			int end = pos + k.length();
			if (Character.isLetter(k.charAt(0)) && end < s.length() && !Character.isWhitespace(s.charAt(end))
					&& s.charAt(end) != '(')
				return false;
			pos = end;
			return true;
		}

		boolean or() throws FrameworkException {
			boolean b = and();
			while (accept("OR") || accept("||"))
				b = and() | b;
			return b;
		}

		boolean and() throws FrameworkException {
			boolean b = not();
			while (accept("AND") || accept("&&"))
				b = not() & b;
			return b;
		}

		boolean not() throws FrameworkException {
			if (accept("NOT"))
				return !not();
			if (accept("(")) {
				boolean b = or();
				if (!accept(")"))
					throw new FrameworkException("missing ')' in where clause: " + s);
				return b;
			}
			return comparison();
		}

		boolean comparison() throws FrameworkException {
			skipSpace();
			String path = word();
			skipSpace();
			String op = null;
			for (String o : new String[] { "==", "!=", "<=", ">=", "<", ">" })
				if (s.startsWith(o, pos)) {
					op = o;
					break;
				}
			if (path.isEmpty() || op == null)
				throw new FrameworkException("bad where clause at '" + s.substring(pos) + "': " + s);
			pos += op.length();
			skipSpace();
			boolean literal = false;
			if (s.startsWith("const", pos) && s.substring(pos + 5).trim().startsWith("\"")) {
				pos += 5;
				skipSpace();
			}
			String value;
			if (pos < s.length() && s.charAt(pos) == '"') {
				int end = s.indexOf('"', pos + 1);
				if (end < 0)
					throw new FrameworkException("unterminated string in where clause: " + s);
				value = s.substring(pos + 1, end);
				pos = end + 1;
				literal = true;
			} else {
				value = word();
			}
			List<String> vals = values(db, item, path);
			if (path.trim().equals("revision") && value.equals("last") && !literal) {
				if (!(item instanceof MemDb.Obj))
					throw new FrameworkException("revision of a connection: " + s);
				vals = new ArrayList<>();
				vals.add(db.isLast((MemDb.Obj) item) ? "last" : "");
			}
			if (vals.isEmpty())
				vals.add("");
			for (String v : vals)
				if (compare(v, value, op))
					return true;
			return false;
		}

		/** A path or an unquoted value: up to a space, '(' ')' or an operator; [..] kept whole. */
		String word() {
			int start = pos;
			while (pos < s.length()) {
				char c = s.charAt(pos);
				if (c == '[') {
					int end = s.indexOf(']', pos);
					pos = end < 0 ? s.length() : end + 1;
					continue;
				}
				if (Character.isWhitespace(c) || "()=!<>&|\";".indexOf(c) >= 0)
					break;
				pos++;
			}
			return s.substring(start, pos);
		}

		static boolean compare(String a, String b, String op) {
			String num = "-?\\d+(\\.\\d+)?";
			int c = a.matches(num) && b.matches(num) ? Double.compare(Double.parseDouble(a), Double.parseDouble(b))
					: a.compareTo(b);
			switch (op) {
			case "==": return c == 0;
			case "!=": return c != 0;
			case "<": return c < 0;
			case "<=": return c <= 0;
			case ">": return c > 0;
			default: return c >= 0;
			}
		}
	}
}
