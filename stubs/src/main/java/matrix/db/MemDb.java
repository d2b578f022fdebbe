// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package matrix.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;

import matrix.util.StringList;

/**
 * The one in-memory object database of this JVM (not part of the host API; the API classes work on
 * it): schema (types, relationships, interfaces, attributes, policies, loaded through MQL, see
 * MemMql), business objects, connections and per-Context transactions.
 *
 * Choices where the callers do not settle the behaviour:
 * - Ids are "B<n>" for objects and "R<n>" for connections; a missing name becomes "auto<n>", a
 *   missing revision "A", a missing vault the Context's vault, a missing policy "". Type, name and
 *   revision together are unique.
 * - revise(ctx, revision, policy): the third argument is taken as the new revision's policy, as the
 *   callers name it (null keeps the policy). A null revision gives the next one after the last:
 *   "7" -> "8", "A" -> "B", otherwise a letter "A" is appended. The new revision copies the
 *   attributes, interfaces and description, not the connections.
 * - Type, relationship and interface names used on writes must exist in the schema; so must the
 *   attributes written. Unset attributes read their default ("add attribute A default V"), else "".
 * - Type and relationship patterns ("*", "A*", "A,B") always cover derived types, except in
 *   findObjects with expandType=false; the "type" select and name[connection] give the exact name.
 * - getRelatedObjects gives one row per traversed connection, depth first in connection creation
 *   order; each object is expanded once (cycle guard). An object that fails the type pattern or
 *   the object where clause gives no row and is not expanded further (at level 0 too).
 * - Adding an interface an object already has, or removing one it does not have, is a no-op (the
 *   attribute values given with an add are still written). Removing an interface drops its
 *   attributes from the object.
 * - Object writes outside a transaction apply at once; inside one, abort undoes them in reverse.
 *   Schema changes (MQL add type/relationship/interface/attribute/policy) are not undone.
 * - The "interface" select and interface== see the interfaces added to the object itself, not
 *   their parents; relationship[R] covers both directions (MemSelect).
 * - BusinessObject.getBusinessInterfaces(ctx, flag) ignores the flag and lists the interfaces
 *   added to the object itself.
 */
public final class MemDb {
	public static final MemDb DB = new MemDb();

	/** A type, relationship or interface of the schema. */
	static final class Admin {
		final String name;
		String parent;
		final List<String> attributes = new ArrayList<>();

		Admin(String name) {
			this.name = name;
		}
	}

	public static class Item {
		public String id;
		public String type;
		long seq;
		final Map<String, String> attrs = new HashMap<>();
		/** The connections with an end here (for a connection: those whose from-end it is), in creation order. */
		final List<Rel> links = new ArrayList<>();

		public String attr(String name) {
			String v = attrs.get(name);
			return v == null ? DB.attrDefaults.getOrDefault(name, "") : v;
		}
	}

	public static final class Obj extends Item {
		public String name, revision, policy, vault, description = "";
		final List<String> itfs = new ArrayList<>();
	}

	/** A connection; its from-end is either an object (from) or a connection (fromRel). */
	public static final class Rel extends Item {
		public Obj from, to;
		public Rel fromRel;
	}

	final Map<String, Admin> types = new LinkedHashMap<>();
	final Map<String, Admin> relTypes = new LinkedHashMap<>();
	final Map<String, Admin> interfaces = new LinkedHashMap<>();
	final Set<String> attributes = new LinkedHashSet<>();
	final Map<String, String> attrDefaults = new HashMap<>();
	final Set<String> policies = new LinkedHashSet<>();

	private final Map<String, Obj> objs = new HashMap<>();
	private final Map<String, Rel> rels = new HashMap<>();
	private final TreeMap<Long, Obj> objOrder = new TreeMap<>();
	private final Map<String, List<Obj>> families = new HashMap<>();
	private long counter;
	private final Map<Context, List<Runnable>> undo = new IdentityHashMap<>();

	private MemDb() {
	}

	/** Points a handle at an object (DomainObject.createObject / createAndConnect). */
	public static void bind(BusinessObject handle, String id) {
		handle.hostObjectId = id;
	}

	// ---------------------------------------------------------------- lookups

	public synchronized Obj findObj(String id) {
		return id == null ? null : objs.get(id);
	}

	public synchronized Obj obj(String id) throws FrameworkException {
		Obj o = findObj(id);
		if (o == null)
			throw new FrameworkException("business object '" + id + "' does not exist");
		return o;
	}

	public synchronized Rel rel(String id) throws FrameworkException {
		Rel r = id == null ? null : rels.get(id);
		if (r == null)
			throw new FrameworkException("connection '" + id + "' does not exist");
		return r;
	}

	Iterable<Obj> objects() {
		return new ArrayList<>(objOrder.values());
	}

	/** The revisions of a type and name, in creation order. */
	private List<Obj> family(Obj o) {
		return families.computeIfAbsent(o.type + '\0' + o.name, k -> new ArrayList<>());
	}

	private static <T extends Item> void insertInOrder(List<T> list, T item) {
		int i = list.size();
		while (i > 0 && list.get(i - 1).seq > item.seq)
			i--;
		list.add(i, item);
	}

	/** True when name is, or (expand) derives from, one of the ','-separated '*' patterns. */
	static boolean isKind(Map<String, Admin> kind, String name, String patterns, boolean expand) {
		if (patterns == null || patterns.isEmpty())
			return true;
		for (String p : patterns.split(",")) {
			String regex = ("\\Q" + p.trim() + "\\E").replace("*", "\\E.*\\Q");
			for (String t = name; t != null; t = expand && kind.containsKey(t) ? kind.get(t).parent : null)
				if (t.matches(regex))
					return true;
		}
		return false;
	}

	boolean isRelKind(String relType, String pattern) {
		return isKind(relTypes, relType, pattern, true);
	}

	/** True when no later revision of the same type and name exists. */
	boolean isLast(Obj o) {
		List<Obj> f = family(o);
		return f.get(f.size() - 1) == o;
	}

	private void require(Map<String, Admin> kind, String name, String what) throws FrameworkException {
		if (name == null || !kind.containsKey(name))
			throw new FrameworkException(what + " '" + name + "' does not exist");
	}

	private void requireAttribute(String name) throws FrameworkException {
		if (!attributes.contains(name))
			throw new FrameworkException("attribute '" + name + "' does not exist");
	}

	// ---------------------------------------------------------------- transactions

	public synchronized boolean inTransaction(Context ctx) {
		return undo.containsKey(ctx);
	}

	public synchronized void begin(Context ctx) throws FrameworkException {
		if (inTransaction(ctx))
			throw new FrameworkException("a transaction is already active");
		undo.put(ctx, new ArrayList<>());
	}

	public synchronized void commit(Context ctx) throws FrameworkException {
		if (undo.remove(ctx) == null)
			throw new FrameworkException("no transaction is active");
	}

	public synchronized void abort(Context ctx) throws FrameworkException {
		List<Runnable> log = undo.remove(ctx);
		if (log == null)
			throw new FrameworkException("no transaction is active");
		for (int i = log.size() - 1; i >= 0; i--)
			log.get(i).run();
	}

	private void logUndo(Context ctx, Runnable r) {
		List<Runnable> log = undo.get(ctx);
		if (log != null)
			log.add(r);
	}

	// ---------------------------------------------------------------- writes

	public synchronized Obj create(Context ctx, String type, String name, String revision, String policy,
			String vault) throws FrameworkException {
		require(types, type, "type");
		if (policy != null && !policy.isEmpty() && !policies.contains(policy))
			throw new FrameworkException("policy '" + policy + "' does not exist");
		Obj o = new Obj();
		o.seq = ++counter;
		o.id = "B" + o.seq;
		o.type = type;
		o.name = name == null ? "auto" + o.seq : name;
		o.revision = revision == null ? "A" : revision;
		o.policy = policy == null ? "" : policy;
		o.vault = vault == null ? ctx.getVault().getName() : vault;
		for (Obj x : family(o))
			if (x.revision.equals(o.revision))
				throw new FrameworkException("business object '" + type + " " + o.name + " " + o.revision
						+ "' already exists");
		put(ctx, o);
		return o;
	}

	private void put(Context ctx, Obj o) {
		put(o);
		logUndo(ctx, () -> unput(o));
	}

	private void put(Obj o) {
		objs.put(o.id, o);
		objOrder.put(o.seq, o);
		insertInOrder(family(o), o);
	}

	private void unput(Obj o) {
		objs.remove(o.id);
		objOrder.remove(o.seq);
		family(o).remove(o);
	}

	public synchronized Obj revise(Context ctx, Obj o, String revision, String policy) throws FrameworkException {
		String rev = revision;
		if (rev == null) {
			List<Obj> f = family(o);
			rev = nextRevision(f.get(f.size() - 1).revision);
		}
		Obj n = create(ctx, o.type, o.name, rev, policy == null ? o.policy : policy, o.vault);
		n.description = o.description;
		n.attrs.putAll(o.attrs);
		n.itfs.addAll(o.itfs);
		return n;
	}

	static String nextRevision(String rev) {
		if (rev.matches("\\d+"))
			return String.valueOf(Long.parseLong(rev) + 1);
		char c = rev.isEmpty() ? ' ' : rev.charAt(rev.length() - 1);
		if ((c >= 'A' && c < 'Z') || (c >= 'a' && c < 'z'))
			return rev.substring(0, rev.length() - 1) + (char) (c + 1);
		return rev + "A";
	}

	/** from or fromRel is the from-end; to is the to-end. */
	public synchronized Rel connect(Context ctx, String type, Obj from, Rel fromRel, Obj to)
			throws FrameworkException {
		require(relTypes, type, "relationship");
		Rel r = new Rel();
		r.seq = ++counter;
		r.id = "R" + r.seq;
		r.type = type;
		r.from = from;
		r.fromRel = fromRel;
		r.to = to;
		link(r);
		logUndo(ctx, () -> unlink(r));
		return r;
	}

	private List<Item> ends(Rel r) {
		List<Item> ends = new ArrayList<>();
		ends.add(r.from != null ? r.from : r.fromRel);
		if (r.to != ends.get(0))
			ends.add(r.to);
		return ends;
	}

	private void link(Rel r) {
		rels.put(r.id, r);
		for (Item e : ends(r))
			insertInOrder(e.links, r);
	}

	private void unlink(Rel r) {
		rels.remove(r.id);
		for (Item e : ends(r))
			e.links.remove(r);
	}

	public synchronized void setAttr(Context ctx, Item item, String name, String value) throws FrameworkException {
		requireAttribute(name);
		String old = item.attrs.put(name, value == null ? "" : value);
		logUndo(ctx, () -> {
			if (old == null)
				item.attrs.remove(name);
			else
				item.attrs.put(name, old);
		});
	}

	public synchronized void setDescription(Context ctx, Obj o, String description) {
		String old = o.description;
		o.description = description == null ? "" : description;
		logUndo(ctx, () -> o.description = old);
	}

	/** Adding an interface the object already has, is a no-op. */
	public synchronized void addInterface(Context ctx, Obj o, String itf) throws FrameworkException {
		require(interfaces, itf, "interface");
		if (o.itfs.contains(itf))
			return;
		o.itfs.add(itf);
		logUndo(ctx, () -> o.itfs.remove(itf));
	}

	/** Removing an interface the object does not have, is a no-op. Its attributes go with it. */
	public synchronized void removeInterface(Context ctx, Obj o, String itf) throws FrameworkException {
		require(interfaces, itf, "interface");
		int at = o.itfs.indexOf(itf);
		if (at < 0)
			return;
		o.itfs.remove(at);
		logUndo(ctx, () -> o.itfs.add(at, itf));
		for (String a : interfaces.get(itf).attributes) {
			String old = o.attrs.remove(a);
			if (old != null)
				logUndo(ctx, () -> o.attrs.put(a, old));
		}
	}

	/** Removes a connection and the connections whose from-end it is. */
	public synchronized void remove(Context ctx, Rel r) {
		if (!rels.containsKey(r.id))
			return;
		for (Rel x : new ArrayList<>(r.links))
			remove(ctx, x);
		unlink(r);
		logUndo(ctx, () -> link(r));
	}

	/** Removes the connections from -> to whose type is relType or derives from it. */
	public synchronized void disconnect(Context ctx, String relType, Obj from, Obj to) throws FrameworkException {
		require(relTypes, relType, "relationship");
		boolean found = false;
		for (Rel r : new ArrayList<>(from.links))
			if (r.from == from && r.to == to && isRelKind(r.type, relType)) {
				remove(ctx, r);
				found = true;
			}
		if (!found)
			throw new FrameworkException("no " + relType + " connection from " + from.id + " to " + to.id);
	}

	/** Removes an object with its connections (and those hanging off them). */
	public synchronized void delete(Context ctx, Obj o) {
		for (Rel r : new ArrayList<>(o.links))
			remove(ctx, r);
		unput(o);
		logUndo(ctx, () -> put(o));
	}

	// ---------------------------------------------------------------- reads

	/** All values of a select on an object or a connection (MemSelect). */
	public synchronized List<String> values(Item item, String select) throws FrameworkException {
		return MemSelect.values(this, item, select);
	}

	public synchronized String info(Obj o, String select) throws FrameworkException {
		List<String> v = values(o, select);
		return v.isEmpty() ? "" : v.get(0);
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	/** One map per match, in creation order; "*" or null patterns match everything. */
	@SuppressWarnings("unchecked")
	public synchronized MapList findObjects(String typePattern, String namePattern, String revPattern,
			String vaultPattern, String where, boolean expandType, StringList selects) throws FrameworkException {
		MapList result = new MapList();
		for (Obj o : objects())
			if (isKind(types, o.type, typePattern, expandType) && isKind(null, o.name, namePattern, false)
					&& isKind(null, o.revision, revPattern, false) && isKind(null, o.vault, vaultPattern, false)
					&& (blank(where) || MemSelect.matches(this, o, where)))
				result.add(row(o, selects, null, null));
		return result;
	}

	private Map<String, String> row(Obj o, StringList objSelects, Rel r, StringList relSelects)
			throws FrameworkException {
		Map<String, String> row = new HashMap<>();
		if (objSelects != null)
			for (String s : objSelects) {
				List<String> v = values(o, s);
				if (!v.isEmpty())
					row.put(s, v.get(0));
			}
		if (relSelects != null)
			for (String s : relSelects) {
				List<String> v = values(r, s);
				if (!v.isEmpty())
					row.put(s, v.get(0));
			}
		return row;
	}

	/**
	 * getTo: connections ending at the object, giving their from-end; getFrom: connections starting
	 * at it, giving their to-end. level 0 means all levels. Keys are exactly the selects asked for;
	 * a select with no value is left out, one with several values gives the first.
	 */
	@SuppressWarnings("unchecked")
	public synchronized MapList expand(Obj start, String relPattern, String typePattern, StringList objSelects,
			StringList relSelects, boolean getTo, boolean getFrom, short level, String objWhere, String relWhere)
			throws FrameworkException {
		MapList result = new MapList();
		Set<Obj> expanded = new LinkedHashSet<>();
		expanded.add(start);
		expand(start, 1, result, expanded, relPattern, typePattern, objSelects, relSelects, getTo, getFrom, level,
				objWhere, relWhere);
		return result;
	}

	@SuppressWarnings("unchecked")
	private void expand(Obj o, int depth, MapList result, Set<Obj> expanded, String relPattern, String typePattern,
			StringList objSelects, StringList relSelects, boolean getTo, boolean getFrom, short level,
			String objWhere, String relWhere) throws FrameworkException {
		for (Rel r : o.links) {
			Obj far;
			if (getFrom && r.from == o)
				far = r.to;
			else if (getTo && r.to == o && r.from != null)
				far = r.from;
			else
				continue;
			if (!isRelKind(r.type, relPattern) || !(blank(relWhere) || MemSelect.matches(this, r, relWhere)))
				continue;
			if (!isKind(types, far.type, typePattern, true) || !(blank(objWhere) || MemSelect.matches(this, far, objWhere)))
				continue;
			result.add(row(far, objSelects, r, relSelects));
			if ((level == 0 || depth < level) && expanded.add(far))
				expand(far, depth + 1, result, expanded, relPattern, typePattern, objSelects, relSelects, getTo,
						getFrom, level, objWhere, relWhere);
		}
	}
}
