// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.matrixone.apps.domain.util.FrameworkException;

/**
 * The MQL commands the project and its schema file send, run on MemDb (not part of the host API).
 * Tokens are words or "double-quoted" strings; a token $n is replaced by the n-th argument as one
 * whole value; unquoted ';' separates statements; a line whose first character (after spaces)
 * is '#' is a comment. Keywords are case-insensitive. Forms:
 *   add type|relationship|interface NAME [derived PARENT] [attribute A]... [type T]...
 *   add attribute NAME [type T] [default V]      add policy NAME
 *   add connection R fromrel CONNID to OBJID
 *   modify bus ID add interface I [A V]...        modify bus ID remove interface I
 *   modify connection ID [A V]...
 *   print bus ID select S... dump [SEP]   (values joined by SEP)
 *   print bus ID select S...              ("business object T N R", then "    S = value" lines)
 *   print type|rel|relationship|interface NAME
 *   temp query bus T N R [where W] [select S...] dump [SEP]   (lines T SEP N SEP R SEP values)
 *   list type|relationship|interface|attribute|policy [PATTERN] [select name] [dump [SEP]]
 * The "type" clause of an interface (the types it applies to, e.g. "all") is accepted and not
 * checked. The output is the trimmed output of the statements, one after the other.
 */
public final class MemMql {
	private MemMql() {
	}

	private static final class Tok {
		final String text;
		final boolean literal;

		Tok(String text, boolean literal) {
			this.text = text;
			this.literal = literal;
		}

		boolean is(String keyword) {
			return !literal && text.equalsIgnoreCase(keyword);
		}
	}

	public static String run(Context ctx, String command, String... args) throws FrameworkException {
		List<Tok> toks = tokenize(command, args == null ? new String[0] : args);
		StringBuilder out = new StringBuilder();
		List<Tok> statement = new ArrayList<>();
		toks.add(new Tok(";", false));
		for (Tok t : toks) {
			if (!t.is(";")) {
				statement.add(t);
				continue;
			}
			if (!statement.isEmpty()) {
				String r;
				synchronized (MemDb.DB) {
					r = new Statement(ctx, statement).run().trim();
				}
				if (!r.isEmpty())
					out.append(out.length() > 0 ? "\n" : "").append(r);
			}
			statement = new ArrayList<>();
		}
		return out.toString().trim();
	}

	private static List<Tok> tokenize(String command, String[] args) throws FrameworkException {
		List<Tok> toks = new ArrayList<>();
		String s = command;
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '#' && s.substring(s.lastIndexOf('\n', i - 1) + 1, i).trim().isEmpty()) {
				int end = s.indexOf('\n', i);
				i = end < 0 ? s.length() : end;
			} else if (c == ';') {
				toks.add(new Tok(";", false));
				i++;
			} else if (c == '"') {
				int end = s.indexOf('"', i + 1);
				if (end < 0)
					throw new FrameworkException("unterminated string in: " + command);
				toks.add(new Tok(s.substring(i + 1, end), true));
				i = end + 1;
			} else {
				int start = i;
				while (i < s.length() && !Character.isWhitespace(s.charAt(i)) && s.charAt(i) != ';')
					i++;
				String w = s.substring(start, i);
				if (w.matches("\\$\\d+")) {
					int n = Integer.parseInt(w.substring(1));
					if (n < 1 || n > args.length)
						throw new FrameworkException("no value for " + w + " in: " + command);
					toks.add(new Tok(args[n - 1] == null ? "" : args[n - 1], true));
				} else {
					toks.add(new Tok(w, false));
				}
			}
		}
		return toks;
	}

	private static final class Statement {
		final Context ctx;
		final List<Tok> t;
		final MemDb db = MemDb.DB;
		int pos;

		Statement(Context ctx, List<Tok> t) {
			this.ctx = ctx;
			this.t = t;
		}

		boolean more() {
			return pos < t.size();
		}

		boolean accept(String keyword) {
			if (more() && t.get(pos).is(keyword)) {
				pos++;
				return true;
			}
			return false;
		}

		String next() throws FrameworkException {
			if (!more())
				throw error("incomplete command");
			return t.get(pos++).text;
		}

		void expect(String keyword) throws FrameworkException {
			if (!accept(keyword))
				throw error("'" + keyword + "' expected");
		}

		FrameworkException error(String why) {
			StringBuilder b = new StringBuilder();
			for (Tok x : t)
				b.append(x.literal ? "\"" + x.text + "\"" : x.text).append(' ');
			return new FrameworkException(why + ": " + b.toString().trim());
		}

		String run() throws FrameworkException {
			String r;
			if (accept("add"))
				r = add();
			else if (accept("modify"))
				r = modify();
			else if (accept("print"))
				r = print();
			else if (accept("temp")) {
				expect("query");
				expect("bus");
				r = query();
			} else if (accept("list"))
				r = list();
			else
				throw error("unknown command");
			if (more())
				throw error("unexpected '" + t.get(pos).text + "'");
			return r;
		}

		Map<String, MemDb.Admin> kind(String word) {
			switch (word.toLowerCase()) {
			case "type": return db.types;
			case "rel": case "relationship": return db.relTypes;
			case "interface": return db.interfaces;
			default: return null;
			}
		}

		String add() throws FrameworkException {
			if (accept("connection")) {
				String type = next();
				expect("fromrel");
				MemDb.Rel fromRel = db.rel(next());
				expect("to");
				db.connect(ctx, type, null, fromRel, db.obj(next()));
				return "";
			}
			String what = next().toLowerCase();
			String name = next();
			if (what.equals("attribute") || what.equals("policy")) {
				if (what.equals("attribute") && accept("type"))
					next();
				String dflt = what.equals("attribute") && accept("default") ? next() : null;
				if (!(what.equals("attribute") ? db.attributes : db.policies).add(name))
					throw error(what + " '" + name + "' already exists");
				if (dflt != null)
					db.attrDefaults.put(name, dflt);
				return "";
			}
			Map<String, MemDb.Admin> kind = kind(what);
			if (kind == null)
				throw error("cannot add " + what);
			if (kind.containsKey(name))
				throw error(what + " '" + name + "' already exists");
			MemDb.Admin a = new MemDb.Admin(name);
			while (more()) {
				if (accept("derived")) {
					a.parent = next();
					if (!kind.containsKey(a.parent))
						throw error(what + " '" + a.parent + "' does not exist");
				} else if (accept("attribute")) {
					String attr = next();
					if (!db.attributes.contains(attr))
						throw error("attribute '" + attr + "' does not exist");
					a.attributes.add(attr);
				} else if (what.equals("interface") && accept("type")) {
					next();
				} else {
					throw error("unexpected '" + t.get(pos).text + "'");
				}
			}
			kind.put(name, a);
			return "";
		}

		String modify() throws FrameworkException {
			if (accept("connection")) {
				MemDb.Rel r = db.rel(next());
				while (more())
					db.setAttr(ctx, r, next(), next());
				return "";
			}
			expect("bus");
			MemDb.Obj o = db.obj(next());
			if (accept("remove")) {
				expect("interface");
				db.removeInterface(ctx, o, next());
				return "";
			}
			expect("add");
			expect("interface");
			db.addInterface(ctx, o, next());
			while (more())
				db.setAttr(ctx, o, next(), next());
			return "";
		}

		List<String> selects() throws FrameworkException {
			List<String> selects = new ArrayList<>();
			if (accept("select"))
				while (more() && !t.get(pos).is("dump") && !t.get(pos).is("where"))
					selects.add(next());
			return selects;
		}

		String print() throws FrameworkException {
			if (!accept("bus")) {
				Map<String, MemDb.Admin> kind = kind(next());
				String name = next();
				if (kind == null || !kind.containsKey(name))
					throw error("'" + name + "' does not exist");
				MemDb.Admin a = kind.get(name);
				StringBuilder b = new StringBuilder(name);
				if (a.parent != null)
					b.append("\n  derived ").append(a.parent);
				for (String attr : a.attributes)
					b.append("\n  attribute ").append(attr);
				return b.toString();
			}
			MemDb.Obj o = db.obj(next());
			List<String> selects = selects();
			if (accept("dump")) {
				String sep = more() ? next() : ",";
				StringBuilder b = new StringBuilder();
				for (String s : selects)
					for (String v : db.values(o, s))
						b.append(b.length() > 0 ? sep : "").append(v);
				return b.toString();
			}
			StringBuilder b = new StringBuilder("business object " + o.type + " " + o.name + " " + o.revision);
			for (String s : selects)
				for (String v : db.values(o, s))
					b.append("\n    ").append(s).append(" = ").append(v);
			return b.toString();
		}

		String query() throws FrameworkException {
			String type = next(), name = next(), rev = next();
			String where = accept("where") ? next() : null;
			List<String> selects = selects();
			expect("dump");
			String sep = more() ? next() : ",";
			StringBuilder b = new StringBuilder();
			for (MemDb.Obj o : db.objects())
				if (MemDb.isKind(db.types, o.type, type, true) && MemDb.isKind(null, o.name, name, false)
						&& MemDb.isKind(null, o.revision, rev, false)
						&& (where == null || where.trim().isEmpty() || MemSelect.matches(db, o, where))) {
					b.append(b.length() > 0 ? "\n" : "").append(o.type).append(sep).append(o.name).append(sep)
							.append(o.revision);
					for (String s : selects)
						for (String v : db.values(o, s))
							b.append(sep).append(v);
				}
			return b.toString();
		}

		String list() throws FrameworkException {
			String what = next().toLowerCase();
			Iterable<String> names;
			if (what.equals("attribute"))
				names = db.attributes;
			else if (what.equals("policy"))
				names = db.policies;
			else if (kind(what) != null)
				names = kind(what).keySet();
			else
				throw error("cannot list " + what);
			String pattern = more() && !t.get(pos).is("select") && !t.get(pos).is("dump") ? next() : "*";
			List<String> selects = selects();
			for (String s : selects)
				if (!s.equals("name"))
					throw error("only 'select name' is supported");
			if (accept("dump") && more())
				next();
			StringBuilder b = new StringBuilder();
			for (String n : names)
				if (MemDb.isKind(null, n, pattern, false))
					b.append(b.length() > 0 ? "\n" : "").append(n);
			return b.toString();
		}
	}
}
