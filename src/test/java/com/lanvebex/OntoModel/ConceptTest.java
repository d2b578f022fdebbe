/*
 * Drives NamedConcept and Ontology against a live Context in the relationship qualification mode:
 * creation flags, own data, hierarchy walks and their filters, equivalence, disjointness, domain
 * and range, scope, qualification of individuals, labels and annotations, and deletion. The static
 * ctx, set once in setUp, and the helpers u, onto, nc, ids and qualifyListAndCount are also called
 * from ConceptItfModeTest. Every test creates fresh ontologies with nanoTime-suffixed names, so
 * repeated runs on the same database do not collide on names. Results are mostly compared as sets
 * of object ids, so the order of returned lists is not checked.
 */
package com.lanvebex.OntoModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.lanvebex.OntoTestSupport;
import com.lanvebex.OntoGenericItf.connector.EnoOntFactory;
import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoException;
import com.lanvebex.ontology_itfs.OntoIdTypeMismatchException;
import com.lanvebex.ontologyitf.model.IOntAnnotationProperty;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.matrixone.apps.domain.DomainObject;

import matrix.db.Context;

/** Named concepts, in the default (relationship) qualification mode. */
class ConceptTest {
	/**
	 * Shared by every test here and by ConceptItfModeTest; null until setUp runs.
	 */
	static Context ctx;

	@BeforeAll
	static void setUp() throws Exception {
		// The EnoOntFactory is constructed with ctx and not stored.
		ctx = OntoTestSupport.context();
		new EnoOntFactory(ctx);
	}

	/**
	 * Appends System.nanoTime(), so "Dog" becomes "Dog" followed by digits, keeping names apart
	 * between calls and runs so the duplicate-name refusals tested below are not hit by accident.
	 */
	static String u(String s) {
		return s + System.nanoTime();
	}

	/**
	 * Each ontology gets a suffixed URN, the dictionary's policy and the context's vault; only the
	 * usage value varies between tests.
	 */
	static Ontology onto(int usage) throws Exception {
		return Ontology.createOntology(ctx, u("urn:c:"), usage, null, OntologicalDictionary.POLICY(ctx), ctx.getVault().getName(), true);
	}

	/**
	 * The two booleans after the parent set abstract and sub-classifiable (see
	 * createNamedConceptWithParentFlagsAndNature), so every concept made here is concrete and
	 * sub-classifiable, with no nature or usage.
	 */
	static NamedConcept nc(Ontology o, String name, IOntoNamedConcept parent) throws Exception {
		return (NamedConcept) o.createNamedConcept(ctx, name, parent, false, true, null, null, false, true);
	}

	/** ids of a list of DomainObjects, to compare results with. */
	static Set<String> ids(Collection<?> list) throws Exception {
		// A HashSet ignores order and duplicates, so comparisons check membership only; a null
		// list gives an empty set, and any element that is not a DomainObject throws
		// ClassCastException.
		Set<String> s = new HashSet<>();
		if (list != null)
			for (Object o : list)
				s.add(((DomainObject) o).getObjectId(ctx));
		return s;
	}

	/**
	 * Varargs form for expected values; ids() with no arguments yields the empty set used to
	 * assert an empty scope.
	 */
	static Set<String> ids(Object... objs) throws Exception {
		return ids(Arrays.asList(objs));
	}

	/**
	 * Unlike ids this keeps list order and reads concept names; a null collection throws.
	 */
	static List<String> names(Collection<?> list) {
		List<String> l = new ArrayList<>();
		for (Object o : list)
			l.add(((NamedConcept) o).getConceptName(ctx));
		return l;
	}

	@Test
	void createNamedConceptWithParentFlagsAndNature() throws Exception {
		Ontology o = onto(1);
		String pn = u("Vehicle"), cn = u("Car"), tn = u("Truck");
		IOntoNamedConcept parent = nc(o, pn, null);
		// Flags true, false make car abstract and not sub-classifiable, as the assertions below
		// confirm.
		IOntoNamedConcept car = o.createNamedConcept(ctx, cn, parent, true, false, null, null, true, true);
		// This overload inserts nature "TYPE" and usage 2 between the flags and the trailing
		// arguments.
		IOntoNamedConcept truck = o.createNamedConcept(ctx, tn, parent, false, true, "TYPE", 2, null, null, true, true);

		assertEquals(cn, car.getConceptName(ctx));
		assertEquals(o.getObjectId(ctx), car.getOntology(ctx).getObjectId(ctx));
		assertTrue(car.isAbstract(ctx));
		assertFalse(car.isSubClassifiable(ctx));
		assertFalse(truck.isAbstract(ctx));
		assertTrue(truck.isSubClassifiable(ctx));
		assertEquals("TYPE", truck.getNature(ctx));
		assertEquals(2, truck.getUsage(ctx));
		assertEquals(ids(parent), ids(car.getDirectParentNamedConcepts(ctx)));
		// Both children are found under the parent, so the parent link is stored on creation.
		assertEquals(ids(car, truck), ids(parent.getDirectSubNamedConcepts(ctx)));
		assertEquals(car.getObjectId(ctx), o.getConceptByName(ctx, cn, null).getObjectId(ctx));
	}

	@Test
	void conceptOfASharedOntologyIsReusedByName() throws Exception {
		Ontology o1 = onto(64), o2 = onto(64);
		String name = u("Shared");
		IOntoNamedConcept c1 = o1.createNamedConcept(ctx, name, null, false, true, null, null, false, false);
		// With the last boolean false, creating the same name in a second ontology returns c1's
		// object instead of a new concept, and o2 then finds it by name.
		IOntoNamedConcept c2 = o2.createNamedConcept(ctx, name, null, false, true, null, null, false, false);
		assertEquals(c1.getObjectId(ctx), c2.getObjectId(ctx));
		assertEquals(c1.getObjectId(ctx), o2.getConceptByName(ctx, name, null).getObjectId(ctx));
		Ontology o3 = onto(64);
		// When the next-to-last boolean is true the same name is refused with
		// OntoDuplicateObjectException, and o3 is left without the concept.
		assertThrows(OntoDuplicateObjectException.class,
				() -> o3.createNamedConcept(ctx, name, null, false, true, null, null, true, false));
		assertNull(o3.getConceptByName(ctx, name, null));
	}

	@Test
	void duplicateConceptNameIsRefused() throws Exception {
		Ontology o = onto(1);
		String name = u("Dup");
		nc(o, name, null);
		assertThrows(OntoDuplicateObjectException.class,
				() -> o.createNamedConcept(ctx, name, null, false, true, null, null, true, false));
		NamedConcept other = nc(o, u("Other"), null);
		assertThrows(OntoDuplicateObjectException.class, () -> other.setConceptName(ctx, name));
	}

	@Test
	void conceptOwnData() throws Exception {
		Ontology o = onto(1);
		NamedConcept c = nc(o, u("Item"), null);
		String renamed = u("Thing");
		// Every setter here is checked on r, a fresh retrieval by id, so each value must survive
		// being re-read.
		c.setConceptName(ctx, renamed);
		c.setURI(renamed + "x");
		c.setConceptURIAlias(ctx, "urn:alias:thing");
		c.setDescription(ctx, "a thing");
		c.setUUID(ctx, "uuid-1");
		c.setAbstract(ctx, true);
		c.setSubClassifiable(ctx, false);
		c.setNature(ctx, "EXTENSION");
		c.setUsage(ctx, 4);
		c.setDeprecated(true);
		c.addInterface(ctx, "OntoObjectHasSelf");
		c.setEquivalentInterfaceName(ctx, "ItfThing");

		NamedConcept r = (NamedConcept) NamedConcept.retrieveNamedConceptFromId(ctx, c.getObjectId(ctx));
		assertEquals(renamed + "x", r.getURI());
		assertEquals("urn:alias:thing", r.getConceptURIAlias(ctx));
		assertEquals("a thing", r.getDescription(ctx));
		assertEquals("uuid-1", r.getUUID(ctx));
		assertTrue(r.isAbstract(ctx));
		assertFalse(r.isSubClassifiable(ctx));
		assertEquals("EXTENSION", r.getNature(ctx));
		assertEquals(4, r.getUsage(ctx));
		assertTrue(r.isDeprecated());
		assertTrue(r.isInterfaceOnConcept(ctx, "OntoObjectHasSelf"));
		assertEquals("ItfThing", r.getEquivalentInterfaceName(ctx));
		// r reports deployed although deployOntology is never called in this test.
		assertTrue(r.isDeployed(ctx));
		// The concept is also found by the URI set with setURI, not by its name.
		assertEquals(r.getObjectId(ctx), NamedConcept.retrieveNamedConcept(ctx, renamed + "x", null, null).getObjectId(ctx));

		// Three settings are reversed on r to show they can be unset as well as set.
		r.setDeprecated(false);
		r.removeInterface(ctx, "OntoObjectHasSelf");
		r.setAbstract(ctx, false);
		assertFalse(r.isDeprecated());
		assertFalse(r.isInterfaceOnConcept(ctx, "OntoObjectHasSelf"));
		assertFalse(r.isAbstract(ctx));
	}

	@Test
	void conceptDataErrors() throws Exception {
		Ontology o = onto(1);
		NamedConcept c = nc(o, u("Err"), null);
		c.setUUID(ctx, "u1");
		// A second UUID is refused and the first one stays.
		assertThrows(Exception.class, () -> c.setUUID(ctx, "u2"));
		assertEquals("u1", c.getUUID(ctx));
		c.setConceptURIAlias(ctx, "a1");
		// Unlike the UUID, a second alias does not throw, yet "a1" is kept.
		c.setConceptURIAlias(ctx, "a2");
		assertEquals("a1", c.getConceptURIAlias(ctx));
		// Nature "COLOUR" and usage -1 are refused, while "TYPE" and "EXTENSION" with usages 2 and
		// 4 are accepted elsewhere.
		assertThrows(OntoException.class, () -> c.addNature(ctx, "COLOUR", 2));
		assertThrows(OntoException.class, () -> c.addNature(ctx, "TYPE", -1));
		assertThrows(OntoException.class, () -> c.setNature(ctx, "COLOUR"));
		assertThrows(OntoException.class, () -> c.setUsage(ctx, -1));
		// Removing an interface never added to c throws.
		assertThrows(Exception.class, () -> c.removeInterface(ctx, "OntoDeprecated"));
		// An ontology id given where a concept id is expected is refused with
		// OntoIdTypeMismatchException, both from the static lookup and through the ontology.
		assertThrows(OntoIdTypeMismatchException.class, () -> NamedConcept.retrieveNamedConceptFromId(ctx, o.getObjectId(ctx)));
		assertThrows(OntoIdTypeMismatchException.class, () -> o.getNamedConceptFromId(ctx, o.getObjectId(ctx)));
		// A concept cannot be moved to another ontology.
		assertThrows(OntoException.class, () -> c.setOntology(ctx, onto(1)));
	}

	@Test
	void buildAndWalkTheHierarchy() throws Exception {
		Ontology o = onto(1);
		NamedConcept a = nc(o, u("A"), null);
		NamedConcept b = nc(o, u("B"), null);
		NamedConcept c = nc(o, u("C"), null);
		NamedConcept d = nc(o, u("D"), null);
		NamedConcept e = nc(o, u("E"), null);
		// Four different calls build the links A to B, B to C, B to D and D to E.
		b.addSubNamedConceptOf(ctx, a, true);
		c.addSuperClass(b);
		b.addSubClass(d);
		e.addSubConceptOf(ctx, d);

		assertEquals(ids(b), ids(a.getDirectSubNamedConcepts(ctx)));
		// E is missing here and in a's named walks, yet present in getAllSubConcepts: the link
		// made by addSubConceptOf is seen only by the concept walks, which is also why e is a root
		// named concept but not a root concept.
		assertEquals(ids(b, c, d), ids(a.getAllSubNamedConcepts(ctx)));
		assertEquals(ids(b, c, d, e), ids(a.getAllSubConcepts(ctx)));
		assertEquals(ids(b), ids(a.getDirectSubConcepts(ctx)));
		assertEquals(ids(c, d), ids(b.getSubClasses()));
		assertEquals(ids(b), ids(c.getSuperClasses()));
		assertEquals(ids(b), ids(c.getDirectParentNamedConcepts(ctx)));
		assertEquals(ids(a, b), ids(c.getAllParentNamedConcepts(ctx)));
		// Compared as a set, so the nearest-first order d, b, a is not checked.
		assertEquals(ids(d, b, a), ids(e.getAllParentConcepts(ctx)));
		assertEquals(ids(d), ids(e.getDirectParentConcepts(ctx)));
		assertEquals(b.getObjectId(ctx), c.getFirstDirectParentNamedConcept(ctx).getObjectId(ctx));
		// A root has no first parent: null, not an exception.
		assertNull(a.getFirstDirectParentNamedConcept(ctx));
		assertTrue(a.isRootNamedConcept(ctx));
		assertTrue(a.isRootConcept(ctx));
		assertFalse(c.isRootNamedConcept(ctx));
		assertTrue(e.isRootNamedConcept(ctx));
		assertFalse(e.isRootConcept(ctx));
		// a has sub-concepts in o, while c, a leaf, has none.
		assertTrue(a.hasSubConceptInSpecifiedOntology(ctx, o));
		assertFalse(c.hasSubConceptInSpecifiedOntology(ctx, o));
	}

	@Test
	void anonymousSuperClasses() throws Exception {
		Ontology o = onto(1);
		NamedConcept a = nc(o, u("A"), null);
		NamedConcept b = nc(o, u("B"), null);
		NamedConcept c = nc(o, u("C"), null);
		// Two unions, one with a and b and one with a alone, become anonymous super classes of c
		// through two different calls.
		Union un = (Union) o.createUnion(ctx, new ArrayList<>(List.of(a, b)), null, null);
		Union un2 = (Union) o.createUnion(ctx, new ArrayList<>(List.of(a)), null, null);
		c.addSubAnonymousConceptOf(ctx, un);
		c.addSuperAnonymousClass(un2);
		c.addSuperClass(a);

		// getSuperClasses keeps only the named parent a, while getSuperClassExpressions returns
		// named and anonymous parents together.
		assertEquals(ids(un, un2), ids(c.getSuperAnonymousClasses()));
		assertEquals(ids(un, un2, a), ids(c.getSuperClassExpressions()));
		assertEquals(ids(a), ids(c.getSuperClasses()));
	}

	@Test
	void hierarchyFilteredByOntologyNatureAndUsage() throws Exception {
		Ontology o = onto(1), ref = onto(1);
		// Without this reference, linking o's concepts under ref's Root would be refused, as
		// subConceptLinkRefusals shows for an unreferenced ontology.
		o.addOntologyAsReferenced(ctx, ref, 2);
		NamedConcept root = nc(ref, u("Root"), null);
		NamedConcept local = (NamedConcept) o.createNamedConcept(ctx, u("Local"), root, false, true, "TYPE", 2, null, null, true, true);
		NamedConcept remote = (NamedConcept) ref.createNamedConcept(ctx, u("Remote"), root, false, true, "EXTENSION", 4, null, null, true, true);
		NamedConcept deep = (NamedConcept) o.createNamedConcept(ctx, u("Deep"), local, false, true, "TYPE", 4, null, null, true, true);

		// by nature and usage
		assertEquals(ids(remote), ids(root.getDirectSubNamedConcepts(ctx, null, 4, null, false)));
		// Filtering the whole subtree by nature "TYPE" and usage 4 leaves only deep: local has
		// usage 2 and remote has nature EXTENSION.
		assertEquals(ids(deep), ids(root.getAllSubNamedConcepts(ctx, "TYPE", 4, null, false)));
		// With usage -1 and ontology o, the usage-2 parent local still matches.
		assertEquals(ids(local), ids(deep.getDirectParentNamedConcepts(ctx, "TYPE", -1, o, false)));
		// Walking up from deep, root is dropped because it was created with no nature, so it fails
		// the "TYPE" filter.
		assertEquals(ids(local), ids(deep.getAllParentNamedConcepts(ctx, "TYPE", 2, null, false)));
		// by owning ontology, or also the concept's own ontology
		assertEquals(ids(local, deep), ids(root.getAllSubNamedConcepts(ctx, null, -1, o, false)));
		assertEquals(ids(local, remote, deep), ids(root.getAllSubNamedConcepts(ctx, null, -1, o, true)));
		// These overloads take an extra leading int, 0 in every call here, before nature, usage
		// and ontology.
		assertEquals(ids(local), ids(root.getDirectSubNamedConcepts(ctx, 0, null, null, o, false)));
		assertEquals(ids(local, deep), ids(root.getAllSubNamedConcepts(ctx, 0, null, null, o, false)));
		assertEquals(ids(local), ids(deep.getDirectParentNamedConcepts(ctx, 0, null, null, o, false)));
		assertEquals(ids(root), ids(local.getAllParentNamedConcepts(ctx, 0, null, null, ref, false)));
		// The concept walks take the same arguments without the final flag and give the same
		// results for this tree.
		assertEquals(ids(local), ids(root.getDirectSubConcepts(ctx, 0, null, null, o)));
		assertEquals(ids(local, deep), ids(root.getAllSubConcepts(ctx, 0, null, null, o)));
		assertEquals(ids(root), ids(local.getDirectParentConcepts(ctx, 0, null, null, ref)));
		assertEquals(ids(root), ids(local.getAllParentConcepts(ctx, 0, null, null, ref)));
		assertTrue(root.hasSubConceptInSpecifiedOntology(ctx, o));
	}

	@Test
	void subConceptLinkRefusals() throws Exception {
		// locked is created with usage 8, and unref's ontology is never referenced by o.
		Ontology o = onto(1), other = onto(1), locked = onto(8);
		NamedConcept c = nc(o, u("C"), null);
		NamedConcept foreign = nc(other, u("Foreign"), null);
		NamedConcept lockedParent = nc(locked, u("Locked"), null);
		// closed is in the referenced ontology but created not sub-classifiable.
		NamedConcept closed = (NamedConcept) other.createNamedConcept(ctx, u("Closed"), null, false, false, null, null, true, true);
		o.addOntologyAsReferenced(ctx, other, 2);
		o.setUsage(ctx, 2);

		// Every refused link, through either call, raises OntoConnectionException with error code
		// 3, and c stays a root.
		OntoConnectionException ex = assertThrows(OntoConnectionException.class, () -> c.addSubNamedConceptOf(ctx, lockedParent, true));
		assertEquals(3, ex.getErrorCode());
		ex = assertThrows(OntoConnectionException.class, () -> c.addSubConceptOf(ctx, lockedParent));
		assertEquals(3, ex.getErrorCode());
		ex = assertThrows(OntoConnectionException.class, () -> c.addSubNamedConceptOf(ctx, closed, true));
		assertEquals(3, ex.getErrorCode());
		ex = assertThrows(OntoConnectionException.class, () -> c.addSubConceptOf(ctx, closed));
		assertEquals(3, ex.getErrorCode());
		Ontology third = onto(1);
		NamedConcept unref = nc(third, u("Unref"), null);
		ex = assertThrows(OntoConnectionException.class, () -> c.addSubNamedConceptOf(ctx, unref, true));
		assertEquals(3, ex.getErrorCode());
		ex = assertThrows(OntoConnectionException.class, () -> c.addSubConceptOf(ctx, unref));
		assertEquals(3, ex.getErrorCode());
		assertTrue(c.isRootConcept(ctx));
		// foreign is accepted: it shares other with closed, so the difference from the refusal
		// above is that foreign is sub-classifiable.
		c.addSubNamedConceptOf(ctx, foreign, true);
		assertEquals(ids(foreign), ids(c.getDirectParentNamedConcepts(ctx)));
		// addSuperClass skips the checks for its own link only
		c.addSuperClass(nc(o, u("Parent"), null));
		// After addSuperClass, the unreferenced parent is still refused by addSubNamedConceptOf.
		ex = assertThrows(OntoConnectionException.class, () -> c.addSubNamedConceptOf(ctx, unref, true));
		assertEquals(3, ex.getErrorCode());
	}

	@Test
	void equivalentClasses() throws Exception {
		Ontology o = onto(1);
		NamedConcept a = nc(o, u("A"), null);
		NamedConcept b = nc(o, u("B"), null);
		NamedConcept c = nc(o, u("C"), null);
		// Both calls feed the same list: both getters return b and c.
		a.addEquivalentClassOf(ctx, b);
		a.addEquivalentClassExpression(c);
		assertEquals(ids(b, c), ids(a.getEquivalentClasses(ctx)));
		assertEquals(ids(b, c), ids(a.getEquivalentClassExpressions()));
	}

	@Test
	void disjointClasses() throws Exception {
		Ontology o = onto(1);
		NamedConcept a = nc(o, u("A"), null);
		NamedConcept b = nc(o, u("B"), null);
		NamedConcept c = nc(o, u("C"), null);
		NamedConcept d = nc(o, u("D"), null);
		NamedConcept e = nc(o, u("E"), null);
		NamedConcept f = nc(o, u("F"), null);
		a.addDisjointWith(ctx, b);
		a.addDisjointWith(ctx, new ArrayList<>(List.of(c)));
		d.addDisjointClassExpression(a);
		o.createDisjointClasses(ctx, new ArrayList<>(List.of(a, e)), null, null);

		assertTrue(a.isDisjointWith(ctx, b));
		// a.isDisjointWith(b) is true while b.isDisjointWith(a) is false, so only links made from
		// the caller count here.
		assertFalse(b.isDisjointWith(ctx, a));
		assertFalse(a.isDisjointWith(ctx, f));
		// getDisjointConcepts sees b and c, set from a, and d, which pointed at a, but not e; e
		// shows up only among the class expressions, from the createDisjointClasses axiom.
		assertEquals(ids(b, c, d), ids(a.getDisjointConcepts(ctx)));
		assertEquals(ids(a), ids(b.getDisjointConcepts(ctx)));
		assertEquals(ids(b, c, d, e), ids(a.getDisjointClassExpressions()));
		assertEquals(ids(a), ids(e.getDisjointClassExpressions()));
	}

	@Test
	void propertiesWithTheConceptAsDomainOrRange() throws Exception {
		Ontology o = onto(1);
		NamedConcept animal = nc(o, u("Animal"), null);
		NamedConcept dog = nc(o, u("Dog"), animal);
		IOntoObjectProperty chases = o.createObjectProperty(ctx, u("chases"), dog, animal, null, null, null, true);
		IOntoObjectProperty eats = o.createObjectProperty(ctx, u("eats"), animal, null, null, null, null, true);
		IOntoDataProperty age = o.createDataProperty(ctx, u("age"), "integer", animal, null, null, null, true);
		IOntoDataProperty bark = o.createDataProperty(ctx, u("bark"), "string", dog, null, null, null, true);

		// Direct domain lists only properties whose domain is dog itself; the All variants add
		// eats and age from the parent animal.
		assertEquals(ids(chases, bark), ids(dog.getRelatedPropertiesDirectDomain(ctx)));
		assertEquals(ids(chases), ids(dog.getRelatedObjectPropertiesDirectDomain(ctx)));
		assertEquals(ids(bark), ids(dog.getRelatedDataPropertiesDirectDomain(ctx)));
		// chases has range animal and domain dog; dog finds it among its all-range properties too.
		assertEquals(ids(chases), ids(animal.getRelatedPropertiesDirectRange(ctx)));
		assertEquals(ids(chases), ids(dog.getRelatedPropertiesAllRange(ctx)));
		assertEquals(ids(chases, bark, eats, age), ids(dog.getRelatedPropertiesAllDomain(ctx)));
		assertEquals(ids(chases, bark, eats, age), ids(dog.retrieveRelatedPropertiesAllDomain(ctx)));
		assertEquals(ids(bark, age), ids(dog.getRelatedDataPropertiesAllDomain(ctx)));
		assertEquals(ids(chases, eats), ids(dog.getRelatedObjectPropertiesAllDomain(ctx)));
	}

	@Test
	void scope() throws Exception {
		Ontology o = onto(1), ref = onto(1);
		o.addOntologyAsReferenced(ctx, ref, 2);
		NamedConcept a = nc(o, u("A"), null);
		NamedConcept b = nc(o, u("B"), null);
		NamedConcept r = nc(ref, u("R"), null);
		// b is added twice yet appears once; r, from the referenced ontology, is accepted.
		a.addConceptInScope(ctx, b);
		a.addConceptInScope(ctx, r);
		a.addConceptInScope(ctx, b);
		b.addConceptInScope(ctx, r);

		assertEquals(ids(b, r), ids(a.getScope(ctx)));
		assertTrue(a.isConceptInScope(ctx, r));
		assertFalse(b.isConceptInScope(ctx, a));
		// The inverse scope of r lists every concept that put r in its own scope.
		assertEquals(ids(a, b), ids(r.getInverseScope(ctx)));
		a.removeConceptFromScope(ctx, b);
		assertEquals(ids(r), ids(a.getScope(ctx)));
		// Clears only b's outgoing scope; a still holds r, so r's inverse scope keeps a.
		b.deleteAllScopeRelationships(ctx);
		assertEquals(ids(), ids(b.getScope(ctx)));
		assertEquals(ids(a), ids(r.getInverseScope(ctx)));
	}

	@Test
	void scopeRefusals() throws Exception {
		Ontology o = onto(1), unref = onto(1);
		NamedConcept a = nc(o, u("A"), null);
		NamedConcept b = nc(o, u("B"), null);
		NamedConcept x = nc(unref, u("X"), null);
		// A concept from an unreferenced ontology gives code 3; removing b, which was never in
		// scope, gives code 6.
		OntoConnectionException ex = assertThrows(OntoConnectionException.class, () -> a.addConceptInScope(ctx, x));
		assertEquals(3, ex.getErrorCode());
		ex = assertThrows(OntoConnectionException.class, () -> a.removeConceptFromScope(ctx, b));
		assertEquals(6, ex.getErrorCode());
		assertEquals(ids(), ids(a.getScope(ctx)));
	}

	// Relationship qualification; the interface mode is in ConceptItfModeTest
	@Test
	void qualifyListAndCountIndividuals() throws Exception {
		// Here age's domain is dog itself, while the interface-mode test puts it on the parent
		// animal.
		Ontology o = onto(1);
		NamedConcept dog = nc(o, u("Dog"), null);
		qualifyListAndCount(o, dog, o.createDataProperty(ctx, u("age"), "integer", dog, null, null, null, true));
	}

	/** In the mode the run is in: dog qualifies rex and max, not tom; rex's age is 3. */
	static void qualifyListAndCount(Ontology o, NamedConcept dog, IOntoDataProperty age) throws Exception {
		// rex is qualified at creation and max afterwards; tom is added and then unqualified, so
		// the counts below exclude it.
		IOntoIndividual rex = o.createIndividual(ctx, u("rex"), new IOntoNamedConcept[] { dog }, null, null, true);
		Individual max = (Individual) o.createIndividual(ctx, u("max"), null, null, null, true);
		Individual tom = (Individual) o.createIndividual(ctx, u("tom"), null, null, null, true);
		dog.qualifyIndividual(ctx, max);
		dog.addIndividual(tom);
		dog.unqualifyIndividual(ctx, tom);
		IOntoLiteral three = o.createLiteral(ctx, null, "integer", "3", null, null);
		// rex gets age 3, so the value map below maps the property name to "3".
		rex.addDataPropertyAssertion(ctx, age, three, true);

		String type = OntologicalDictionary.TYPE_INDIVIDUAL(ctx);
		assertTrue(dog.isIndividualQualified(ctx, max));
		assertFalse(dog.isIndividualQualified(ctx, tom));
		// The count and both listing calls agree on two individuals, rex and max.
		assertEquals(2, dog.getNumberOfIndividuals(ctx, type));
		assertEquals(ids(rex, max), ids(dog.getIndividuals(ctx, type)));
		assertEquals(ids(rex, max), ids(dog.getIndividuals()));
		assertEquals(ids(dog), ids(NamedConcept.getConceptsQualifyingIndividual(ctx, max)));
		assertEquals("3", dog.getValuesOfDataPropertiesForIndividual(ctx, (DomainObject) rex).get(age.getPropertyName(ctx)));
	}

	@Test
	void qualificationRefusals() throws Exception {
		Ontology o = onto(1);
		NamedConcept dog = nc(o, u("Dog"), null);
		// The first flag true makes abs abstract.
		NamedConcept abs = (NamedConcept) o.createNamedConcept(ctx, u("Abs"), null, true, true, null, null, true, false);
		Individual ind = (Individual) o.createIndividual(ctx, u("i"), null, null, null, true);
		String type = OntologicalDictionary.TYPE_INDIVIDUAL(ctx);
		// Every qualification call on the abstract concept fails with error code 1.
		for (org.junit.jupiter.api.function.Executable call : List.<org.junit.jupiter.api.function.Executable>of(
				() -> abs.qualifyIndividual(ctx, ind), () -> abs.unqualifyIndividual(ctx, ind),
				() -> abs.isIndividualQualified(ctx, ind), () -> abs.getNumberOfIndividuals(ctx, type),
				() -> abs.getIndividuals(ctx, type)))
			assertEquals(1, assertThrows(OntoException.class, call).getErrorCode());
		// Reading data-property values for ind, which dog never qualified, throws.
		assertThrows(OntoException.class, () -> dog.getValuesOfDataPropertiesForIndividual(ctx, ind));
	}

	@Test
	void labelsCommentsAndAnnotations() throws Exception {
		Ontology o = onto(1);
		NamedConcept c = nc(o, u("C"), null);
		IOntoLiteral l1 = o.createLiteral(ctx, "en", "string", "Cat", null, null);
		IOntoLiteral l2 = o.createLiteral(ctx, "fr", "string", "Chat", null, null);
		IOntoLiteral k1 = o.createLiteral(ctx, "en", "string", "a pet", null, null);
		IOntoLiteral k2 = o.createLiteral(ctx, "en", "string", "meows", null, null);
		c.addLabel(ctx, l1);
		// The Context and IOnt overloads write to the same store: both getters return both labels
		// and both comments.
		c.addLabel((IOntLiteral) l2);
		c.addComment(ctx, k1);
		c.addComment((IOntLiteral) k2);
		assertEquals(ids(l1, l2), ids(c.getLabels(ctx)));
		assertEquals(ids(l1, l2), ids(c.getLabels()));
		assertEquals(ids(k1, k2), ids(c.getComments(ctx)));
		assertEquals(ids(k1, k2), ids(c.getComments()));
		// Removing one label and one comment leaves the other of each.
		c.removeLabel(ctx, l1);
		c.removeComment(ctx, k2);
		assertEquals(ids(l2), ids(c.getLabels(ctx)));
		assertEquals(ids(k1), ids(c.getComments(ctx)));

		String uri = u("urn:seeAlso:");
		IOntAnnotationProperty seeAlso = o.createAnnotationProperty(uri);
		IOntoLiteral v1 = o.createLiteral(ctx, null, "string", "v1", null, null);
		IOntoLiteral v2 = o.createLiteral(ctx, null, "string", "v2", null, null);
		// Two values under one annotation property gather under a single key; the value added to o
		// stays separate from c's.
		c.addAnnotation(seeAlso, (IOntAnnotationValue) v1);
		c.addAnnotation(seeAlso, (IOntAnnotationValue) v2);
		o.addAnnotation(seeAlso, (IOntAnnotationValue) v1);
		assertEquals(ids(v1, v2), ids(c.getAnnotationPropertyValue(uri)));
		assertEquals(Set.of(uri), c.getAnnotationPropertyValues().keySet());
		assertEquals(ids(v1), ids(o.getAnnotationPropertyValue(uri)));

		// The ontology's labels and comments are its own: o sees only l1 and k2, not c's.
		o.addLabel(ctx, l1);
		o.addComment((IOntLiteral) k2);
		assertEquals(ids(l1), ids(o.getLabels()));
		assertEquals(ids(k2), ids(o.getComments(ctx)));
	}

	@Test
	void deleteConcept() throws Exception {
		Ontology o = onto(1);
		NamedConcept a = nc(o, u("A"), null);
		NamedConcept b = nc(o, u("B"), a);
		// C gets a second parent, B2, which is also under A.
		nc(o, u("C"), b).addSubNamedConceptOf(ctx, nc(o, u("B2"), a), true);
		NamedConcept keep = nc(o, u("Keep"), null);
		NamedConcept d = nc(o, u("D"), keep);
		o.createDataProperty(ctx, u("pa"), "string", a, null, null, null, true);
		IOntoDataProperty pk = o.createDataProperty(ctx, u("pk"), "string", keep, null, null, null, true);

		// With both flags true a goes together with b, b2 and c below it, and pa, whose domain was
		// a, is gone as well.
		a.deleteConcept(ctx, true, true);
		// With both flags false only keep is removed: its child d stays and becomes a root, and
		// pk, whose domain was keep, remains.
		keep.deleteConcept(ctx, false, false);

		// names keeps order, and with a single survivor the list comparison is exact.
		List<String> left = names(o.getAllNamedConcepts(ctx, null, -1, false));
		assertEquals(List.of(d.getConceptName(ctx)), left);
		assertEquals(ids(pk), ids(o.getAllProperties(ctx, 0, 0, null, null, false)));
		assertTrue(d.isRootNamedConcept(ctx));
	}
}
