/*
 * Covers the ontology level of the model: creating, finding, listing, revising and deleting
 * ontologies, links between ontologies, browsing and looking up concepts, properties, individuals
 * and axioms, dynamic properties, qualification of business objects, existence checks, and two
 * timing utilities in OntoUtils. The static state set once in init() (the context, the manager and
 * the policy name) is shared by every test here and, through static import, by
 * OntologyItfModeTest. Names come from uniq(), and comparisons go through ids(), which sorts ids
 * so result order does not matter.
 */
package com.lanvebex.OntoModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.lanvebex.OntoTestSupport;
import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.OntoGenericItf.connector.EnoOntFactory;
import com.lanvebex.OntoGenericItf.impl.EnoOntManager;
import com.lanvebex.ontology_itfs.IOntoDynamicPropertyManager;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoOntology;
import com.lanvebex.ontology_itfs.IOntologyManager;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoException;
import com.lanvebex.ontology_itfs.OntoIdTypeMismatchException;
import com.lanvebex.ontology_itfs.OntoImpossibleCreationException;
import com.lanvebex.ontology_itfs.OntologyManagerAccess;
import com.lanvebex.ontologyitf.connector.IOntConnection;
import com.lanvebex.ontologyitf.exception.OntException;
import com.lanvebex.ontologyitf.model.IOntology;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.MqlUtil;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.util.StringList;

/** Ontologies (default mode), lookups, connection, dynamic properties, qualification, timings. */
class OntologyTest {
	/**
	 * Package-private so that OntologyItfModeTest can read it through its static import.
	 */
	static Context ctx;
	static IOntologyManager mgr;
	/**
	 * Read once and passed to every createOntology call; the factory's default policy is compared
	 * against it.
	 */
	private static String policy;

	@BeforeAll
	static void init() throws Exception {
		ctx = OntoTestSupport.context();
		// OntoUtils keeps a static context field; it is set to the same context before any test
		// calls OntoUtils.
		OntoUtils._ctx = ctx;
		mgr = OntologyManagerAccess.getOntologyManager();
		policy = OntologicalDictionary.POLICY(ctx);
	}

	/**
	 * uniq("C") gives "C" followed by the nanoTime digits. Tests that need the same name twice
	 * keep the string instead of calling again.
	 */
	static String uniq(String prefix) {
		return prefix + System.nanoTime();
	}

	static Ontology onto(int usage) throws Exception {
		return (Ontology) mgr.createOntology(ctx, uniq("http://o/"), usage, null, policy, null, true);
	}

	static NamedConcept concept(Ontology o, String name, IOntoNamedConcept parent) throws Exception {
		return (NamedConcept) o.createNamedConcept(ctx, name, parent, false, true, null, null, false, false);
	}

	/**
	 * With no concepts given, an empty array is passed and the individual has no concept.
	 */
	private static Individual individual(Ontology o, String name, IOntoNamedConcept... concepts) throws Exception {
		return (Individual) o.createIndividual(ctx, name, concepts, null, null, false);
	}

	/** The ids of business objects, or of the "id" entries of maps, sorted. */
	static Set<String> ids(Collection<?> objects) {
		Set<String> ids = new TreeSet<>();
		for (Object o : objects)
			ids.add(o instanceof Map ? (String) ((Map<?, ?>) o).get("id") : ((BusinessObject) o).getObjectId());
		return ids;
	}

	/**
	 * A single Collection argument goes to the Collection overload, not here, because Java tries
	 * overloads without varargs first; this one serves ids(b, c) and single objects.
	 */
	static Set<String> ids(Object... objects) {
		return ids(Arrays.asList(objects));
	}

	@Test
	void connectionClosesAndTransactionsCommitOrAbort() throws Exception {
		EnoOntFactory factory = new EnoOntFactory(ctx);
		EnoOntManager manager = new EnoOntManager(ctx);
		IOntConnection c = factory.getConnection();
		// After close the connection reports disconnected, and connect restores it.
		c.close();
		assertFalse(c.isConnected());
		c.connect();
		assertTrue(c.isConnected());
		String undone = uniq("http://o1/undone"), kept = uniq("http://o1/kept");
		c.startTransaction();
		factory.createOntology().setURI(undone);
		// Abort drops the ontology created in that transaction, while commit keeps the other one;
		// both are checked afterwards with exists.
		c.abortTransaction();
		c.startTransaction();
		factory.createOntology().setURI(kept);
		c.commitTransaction();
		assertFalse(manager.exists(undone));
		assertTrue(manager.exists(kept));
	}

	@Test
	void nestedStartAndCommitOrAbortWithoutTransactionAreRefused() throws Exception {
		IOntConnection c = new EnoOntFactory(ctx).getConnection();
		assertThrows(Exception.class, c::commitTransaction);
		assertThrows(Exception.class, c::abortTransaction);
		c.startTransaction();
		try {
			// A start inside a started transaction is refused; the finally block aborts so the
			// shared context is not left inside a transaction for the tests that follow.
			assertThrows(Exception.class, c::startTransaction);
		} finally {
			c.abortTransaction();
		}
	}

	@Test
	void createOntologyThroughFactoryAndManager() throws Exception {
		Ontology viaFactory = (Ontology) new EnoOntFactory(ctx).createOntology();
		// A factory-made ontology gets a URI equal to its basic name, usage 1 and the dictionary's
		// policy.
		assertEquals(viaFactory.getOntologyBasicName(ctx), viaFactory.getURI());
		assertEquals(1, viaFactory.getUsage(ctx));
		assertEquals(policy, viaFactory.getInfo(ctx, "policy"));
		String name = uniq("http://o2/");
		IOntoOntology viaManager = mgr.createOntology(ctx, name, 2, null, policy, null, true);
		assertEquals(name, viaManager.getOntologyName(ctx));
		assertEquals(2, viaManager.getUsage(ctx));
	}

	@Test
	void createOntologyRefusesDuplicateNameAndUsageZero() throws Exception {
		String name = onto(1).getOntologyName(ctx);
		assertThrows(OntoDuplicateObjectException.class, () -> mgr.createOntology(ctx, name, 1, null, policy, null, true));
		// Usage 0 raises OntoImpossibleCreationException, not a duplicate error.
		assertThrows(OntoImpossibleCreationException.class,
				() -> mgr.createOntology(ctx, uniq("http://o2/zero"), 0, null, policy, null, true));
	}

	@Test
	void findOntologyByNameOrId() throws Exception {
		Ontology o = onto(2);
		String name = o.getOntologyName(ctx), id = o.getObjectId(ctx);
		EnoOntManager manager = new EnoOntManager(ctx);
		assertEquals(id, ((Ontology) manager.loadOntology(name, null)).getObjectId(ctx));
		assertTrue(manager.exists(name));
		assertEquals(id, mgr.retrieveOntology(ctx, name, null, null).getObjectId(ctx));
		assertEquals(id, mgr.retrieveOntology(ctx, name, 0, null, null, null, null).getObjectId(ctx));
		assertEquals(id, mgr.retrieveOntology(ctx, name, 2, 0, null, null, null, null).getObjectId(ctx));
		// Filtering by usage 4 does not find this usage 2 ontology, so null is returned.
		assertNull(mgr.retrieveOntology(ctx, name, 4, 0, null, null, null, null));
		Ontology byObjectName = onto(64);
		// For a usage 64 ontology, the lookup succeeds with the business object name from
		// getName().
		assertEquals(ids(byObjectName), ids(mgr.retrieveOntology(ctx, byObjectName.getName(), 64, 0, null, null, null, null)));
		assertEquals(id, mgr.retrieveOntologyFromId(ctx, id).getObjectId(ctx));
	}

	@Test
	void unknownOntologyIsNotFoundAndWrongIdTypeIsRefused() throws Exception {
		String unknown = uniq("http://o3/none");
		EnoOntManager manager = new EnoOntManager(ctx);
		assertFalse(manager.exists(unknown));
		assertNull(manager.loadOntology(unknown, null));
		String conceptId = concept(onto(1), "C", null).getObjectId(ctx);
		assertThrows(OntoIdTypeMismatchException.class, () -> mgr.retrieveOntologyFromId(ctx, conceptId));
	}

	@Test
	void listOntologiesAndTheirNames() throws Exception {
		Ontology a = onto(1), b = onto(2);
		EnoOntManager manager = new EnoOntManager(ctx);
		Set<String> names = manager.getSavedOntologyNames();
		assertTrue(names.contains(a.getOntologyName(ctx)));
		// The saved names include the usage 1 ontology a but not the usage 2 ontology b.
		assertFalse(names.contains(b.getOntologyName(ctx)));
		assertTrue(ids(manager.loadAllOntologies(null)).contains(a.getObjectId()));
		Set<String> usage2 = ids(mgr.retrieveAllOntologies(ctx, 2, 0, null, null, null, null));
		assertTrue(usage2.contains(b.getObjectId()));
		assertFalse(usage2.contains(a.getObjectId()));
	}

	@Test
	void deleteOntologyWithWhatItOwns() throws Exception {
		Ontology o = onto(1);
		String c = uniq("C"), i = uniq("I"), name = o.getOntologyName(ctx);
		individual(o, i, concept(o, c, null));
		EnoOntManager manager = new EnoOntManager(ctx);
		// Deleting by name also removes the concept and the individual the ontology owns; deleting
		// through the ontology object is checked next.
		manager.deleteOntology(name);
		assertFalse(manager.exists(name));
		assertFalse(OntoUtils.IsExistingConcept(ctx, c, null));
		assertFalse(OntoUtils.IsExistingIndividual(ctx, i, null));
		Ontology p = onto(2);
		String pName = p.getOntologyName(ctx);
		p.deleteOntology(ctx);
		assertFalse(manager.exists(pName));
	}

	@Test
	void deleteAllOntologies() throws Exception {
		Ontology a = onto(1), b = onto(1);
		String c = uniq("C"), bName = b.getOntologyName(ctx);
		concept(a, c, null);
		EnoOntManager manager = new EnoOntManager(ctx);
		manager.deleteAllOntologies();
		// Deleting everything leaves loadAllOntologies(null) empty, so ontologies from other tests
		// are gone too.
		assertTrue(manager.loadAllOntologies(null).isEmpty());
		assertFalse(manager.exists(bName));
		assertFalse(OntoUtils.IsExistingConcept(ctx, c, null));
	}

	@Test
	void deleteSharedOntologyKeepsWhatAnotherStillOwns() throws Exception {
		Ontology a = onto(64), b = onto(64);
		String shared = uniq("Shared");
		NamedConcept c = concept(a, shared, null);
		// The second ontology's create returns the same concept object instead of a new one.
		assertEquals(ids(c), ids(concept(b, shared, null)));
		// While two ontologies hold the concept, getOntology returns null.
		assertNull(OntoUtils.getOntology(ctx, c));
		a.deleteOntology(ctx);
		assertEquals(ids(c), ids(b.getAllConcepts(ctx, 0, null, null, false)));
		// Once a is deleted, the concept survives and b becomes its single owner; deleting b then
		// removes it.
		assertEquals(ids(b), ids(OntoUtils.getOntology(ctx, c)));
		b.deleteOntology(ctx);
		assertFalse(OntoUtils.IsExistingConcept(ctx, shared, null));
	}

	@Test
	void deleteUnknownOntologyAndSaveAreRefused() throws Exception {
		EnoOntManager manager = new EnoOntManager(ctx);
		assertThrows(OntException.class, () -> manager.deleteOntology(uniq("http://o5/none")));
		IOntology o = new EnoOntFactory(ctx).createOntology();
		// Saving to a file is refused with OntException.
		assertThrows(OntException.class, () -> manager.saveOntology(o, "file:/tmp/x.owl"));
	}

	@Test
	void ontologyOwnDataIsWrittenAndReadBack() throws Exception {
		Ontology o = onto(2);
		String uri = uniq("http://o6/renamed");
		// Each change is made through one object and read through the other, so the values come
		// from the database.
		o.setURI(uri);
		Ontology again = (Ontology) mgr.retrieveOntology(ctx, uri, null, null);
		assertEquals(o.getObjectId(), again.getObjectId());
		again.setDescription(ctx, "about animals");
		assertEquals("about animals", o.getDescription(ctx));
		o.setUsage(ctx, 4);
		assertEquals(4, again.getUsage(ctx));
		o.setUUID(ctx, "uuid-6");
		assertEquals("uuid-6", again.getUUID(ctx));
		o.addInterface(ctx, "OntoDeprecated");
		assertTrue(again.isInterfaceOnOntology(ctx, "OntoDeprecated"));
		o.removeInterface(ctx, "OntoDeprecated");
		assertFalse(again.isInterfaceOnOntology(ctx, "OntoDeprecated"));
	}

	@Test
	void badUsageSecondUuidAndAbsentInterfaceAreRefused() throws Exception {
		Ontology o = onto(2);
		assertThrows(OntoException.class, () -> o.setUsage(ctx, 0));
		assertThrows(OntoException.class, () -> o.setUsage(ctx, 3));
		// The refused usage changes leave the earlier value 2 in place.
		assertEquals(2, o.getUsage(ctx));
		o.setUUID(ctx, "first");
		assertThrows(Exception.class, () -> o.setUUID(ctx, "second"));
		assertEquals("first", o.getUUID(ctx));
		// Removing an interface that is not on the ontology throws.
		assertThrows(Exception.class, () -> o.removeInterface(ctx, "OntoDeprecated"));
	}

	@Test
	void referenceImportListAndRemoveOntologies() throws Exception {
		Ontology a = onto(4), b = onto(2), c = onto(8);
		String inC = uniq("InC");
		concept(c, inC, null);
		// a references b for usage 2 and imports c; usage 0 in getReferencedOntologies returns
		// both, and 2 only b.
		a.addOntologyAsReferenced(ctx, b, 2);
		a.addDirectlyImports(c);
		assertEquals(ids(b, c), ids(a.getReferencedOntologies(ctx, 0)));
		assertEquals(ids(b), ids(a.getReferencedOntologies(ctx, 2)));
		assertEquals(ids(c), ids(a.getDirectlyImports()));
		assertEquals(Set.of(c.getOntologyName(ctx)), a.getDirectlyImportsDocuments());
		assertEquals(ids(a), ids(c.getReferencingOntologies(ctx, 4)));
		// getClasses(true) includes the classes of imported ontologies, while getClasses(false)
		// shows a owns none.
		assertTrue(ids(a.getClasses(true)).contains(c.getConceptByName(ctx, inC, null).getObjectId(ctx)));
		assertTrue(a.getClasses(false).isEmpty());
		a.removeReferencingLinkForUsage(ctx, b, 2);
		// After the usage 2 link is removed, importing b by its document name makes both b and c
		// imports.
		a.addDirectlyImportsDocument(b.getOntologyName(ctx));
		assertEquals(ids(b, c), ids(a.getDirectlyImports()));
		a.removeAllReferencingLinksToOntology(ctx, c);
		assertEquals(ids(b), ids(a.getReferencedOntologies(ctx, 0)));
		// The test expects b to list no usage 2 referencer at this point.
		assertTrue(b.getReferencingOntologies(ctx, 2).isEmpty());
	}

	@Test
	void referenceWithUsageZeroIncompatibleUsageOrMissingLinkIsRefused() throws Exception {
		Ontology a = onto(4), b = onto(2), one = onto(1);
		// Usage 0 is refused, a usage 1 ontology referencing b gives error code 3, and removing
		// links that do not exist gives code 6.
		assertThrows(OntoConnectionException.class, () -> a.addOntologyAsReferenced(ctx, b, 0));
		OntoConnectionException e = assertThrows(OntoConnectionException.class, () -> one.addOntologyAsReferenced(ctx, b, 2));
		assertEquals(3, e.getErrorCode());
		e = assertThrows(OntoConnectionException.class, () -> a.removeReferencingLinkForUsage(ctx, b, 2));
		assertEquals(6, e.getErrorCode());
		e = assertThrows(OntoConnectionException.class, () -> a.removeAllReferencingLinksToOntology(ctx, b));
		assertEquals(6, e.getErrorCode());
		// None of the refused calls stored a link.
		assertTrue(a.getReferencedOntologies(ctx, 0).isEmpty());
	}

	@Test
	void reviseOntologyWithItsElements() throws Exception {
		Ontology o = onto(1);
		String name = o.getOntologyName(ctx), c = uniq("C"), op = uniq("OP"), dp = uniq("DP"), i = uniq("I");
		NamedConcept concept = concept(o, c, null);
		o.createObjectProperty(ctx, op, concept, concept, null, null, null, false);
		o.createDataProperty(ctx, dp, "string", concept, null, null, null, false);
		individual(o, i);
		// Revision creates a new ontology object, and a lookup by name then returns it.
		String revisedId = o.revise(ctx, null, null).getObjectId(ctx);
		Ontology revised = (Ontology) mgr.retrieveOntology(ctx, name, null, null);
		assertEquals(revisedId, revised.getObjectId());
		// The revised ontology and each revised element report revision "B".
		assertEquals("B", revised.getInfo(ctx, "revision"));
		NamedConcept revisedConcept = (NamedConcept) revised.getConceptByName(ctx, c, null);
		assertEquals("B", revisedConcept.getInfo(ctx, "revision"));
		assertEquals(c, revisedConcept.getConceptName(ctx));
		assertEquals("B", ((ObjectProperty) revised.getObjectPropertiesByName(ctx, op, null).get(0)).getInfo(ctx, "revision"));
		assertEquals("B", ((DataProperty) revised.getDataPropertiesByName(ctx, dp, null).get(0)).getInfo(ctx, "revision"));
		assertEquals("B", ((Individual) revised.getIndividualByName(ctx, i, null)).getInfo(ctx, "revision"));
		// The original ontology still lists its own concept.
		assertEquals(ids(concept), ids(o.getAllConcepts(ctx, 0, null, null, false)));
	}

	@Test
	void browseConceptsOfAnOntology() throws Exception {
		Ontology o = onto(1), other = onto(1);
		String k = uniq("Kid");
		NamedConcept root = concept(o, uniq("Root"), null), kid = concept(o, k, root);
		NamedConcept leaf = (NamedConcept) o.createNamedConcept(ctx, uniq("Leaf"), kid, false, false, null, null, false, false);
		NamedConcept fromExt = concept(o, uniq("FromExt"), concept(other, uniq("Ext"), null));
		// Created with nature "EXTENSION" and 2, which the nature filters below select.
		NamedConcept natured = (NamedConcept) o.createNamedConcept(ctx, uniq("Nat"), null, false, false, "EXTENSION", 2, null, null, false, false);
		kid.addInterface(ctx, "OntoDeprecated");
		// A fresh Ontology built from the id, so every answer below comes from the database and
		// not from the creating object.
		Ontology b = new Ontology(o.getObjectId());
		Set<String> all = ids(root, kid, leaf, fromExt, natured);
		assertEquals(all, ids(b.getAllConcepts(ctx, 0, null, null, false)));
		// A null nature with -1 returns every concept here.
		assertEquals(all, ids(b.getAllNamedConcepts(ctx, null, -1, false)));
		assertEquals(all, ids(b.getClasses(false)));
		assertEquals(ids(natured), ids(b.getAllNamedConcepts(ctx, "EXTENSION", 2, false)));
		// The interface filter keeps only kid, which carries "OntoDeprecated".
		assertEquals(ids(kid), ids(b.getAllNamedConcepts(ctx, null, -1, new StringList(List.of("OntoDeprecated")), false)));
		// fromExt is not a root because its parent exists in the other ontology.
		assertEquals(ids(root, natured), ids(b.getRootConcepts(ctx, 0, null, null, false)));
		assertEquals(ids(root, natured), ids(b.getRootClasses(false)));
		// The last argument changes the answer: 0 gives root, fromExt and natured, 1 drops
		// natured, and with "EXTENSION" and 2 only natured remains.
		assertEquals(ids(root, fromExt, natured), ids(b.getFirstLevelNamedConcepts(ctx, 0, null, null, false, 0)));
		assertEquals(ids(root, fromExt), ids(b.getFirstLevelNamedConcepts(ctx, 0, null, null, false, 1)));
		assertEquals(ids(natured), ids(b.getFirstLevelNamedConcepts(ctx, "EXTENSION", 2, false, 2)));
		assertEquals(ids(root, fromExt), ids(b.getInDepthSubClassifiableConcepts(ctx, 0, null, null, false)));
		assertEquals(ids(kid), ids(b.getConceptByName(ctx, k, null), b.getClass(k)));
		// Each line joins concept name, id, type, object name and revision with the given
		// separator.
		assertTrue(b.getAllNamedConceptsTNR(ctx, "|").contains(
				k + "|" + kid.getObjectId() + "|OntoNamedConcept|" + kid.getName() + "|A"));
	}

	@Test
	void conceptNameHeldTwiceInAnOntologyIsReportedAsDuplicate() throws Exception {
		Ontology o = onto(1);
		String twice = uniq("Twice");
		concept(o, twice, null);
		concept(o, twice, null);
		// Creation accepts the same name twice, but lookup by name then throws, and the interface
		// lookup gives null.
		assertThrows(OntoDuplicateObjectException.class, () -> o.getConceptByName(ctx, twice, null));
		assertNull(o.getClass(twice));
	}

	@Test
	void browsePropertiesOfAnOntology() throws Exception {
		Ontology o = onto(1);
		String op = uniq("OP"), dp = uniq("DP"), ap = uniq("http://o10/ap");
		NamedConcept c = concept(o, uniq("C"), null);
		ObjectProperty op1 = (ObjectProperty) o.createObjectProperty(ctx, op, c, c, null, null, null, false);
		ObjectProperty op2 = (ObjectProperty) o.createObjectProperty(ctx, uniq("OP2"), c, c, op1, null, null, false);
		DataProperty dp1 = (DataProperty) o.createDataProperty(ctx, dp, "string", c, null, null, null, false);
		Property plain = (Property) o.createProperty(ctx, uniq("P"), null, null, false);
		BusinessObject annotation = (BusinessObject) o.createAnnotationProperty(ap);
		Ontology b = new Ontology(o.getObjectId());
		// The first argument selects the kind: 0 returns object and data properties, 1 only
		// object, 2 only data; the plain property appears only through getProperties.
		assertEquals(ids(op1, op2, dp1), ids(b.getAllProperties(ctx, 0, 0, null, null, false)));
		assertEquals(ids(op1, op2), ids(b.getAllProperties(ctx, 1, 0, null, null, false)));
		assertEquals(ids(dp1), ids(b.getAllProperties(ctx, 2, 0, null, null, false)));
		assertEquals(ids(op1, op2, dp1, plain), ids(b.getProperties(ctx, 0, null, null)));
		// op2 has op1 as parent, so it is not a root property.
		assertEquals(ids(op1, dp1), ids(b.getRootProperties(ctx, 0, 0, null, null, false)));
		assertEquals(ids(op1), ids(b.getObjectPropertiesByName(ctx, op, null)));
		assertEquals(ids(dp1), ids(b.getDataPropertiesByName(ctx, dp, null)));
		assertEquals(ids(op2), ids(b.getObjectPropertyFromId(ctx, op2.getObjectId())));
		assertEquals(ids(dp1), ids(b.getDataPropertyFromId(ctx, dp1.getObjectId())));
		assertEquals(ids(op1, op2), ids(b.getObjectProperties(false)));
		assertEquals(ids(dp1), ids(b.getDataProperties(false)));
		assertEquals(ids(annotation), ids(b.getAnnotationProperties(false)));
		assertEquals(ids(op1), ids(b.getObjectProperty(op)));
		assertEquals(ids(dp1), ids(b.getDataProperty(dp)));
		// The annotation property is found only through the annotation methods.
		assertEquals(ids(annotation), ids(b.getAnnotationProperty(ap)));
	}

	@Test
	void elementFromIdOfAnotherOntologyOrOfAnotherTypeIsRefused() throws Exception {
		Ontology o = onto(1), other = onto(1);
		NamedConcept c = concept(other, uniq("C"), null);
		String op = other.createObjectProperty(ctx, uniq("OP"), c, c, null, null, null, false).getObjectId(ctx);
		String dp = other.createDataProperty(ctx, uniq("DP"), "string", c, null, null, null, false).getObjectId(ctx);
		String ind = individual(other, uniq("I")).getObjectId(ctx);
		assertThrows(OntoConnectionException.class, () -> o.getNamedConceptFromId(ctx, c.getObjectId()));
		assertThrows(OntoConnectionException.class, () -> o.getObjectPropertyFromId(ctx, op));
		assertThrows(OntoConnectionException.class, () -> o.getDataPropertyFromId(ctx, dp));
		assertThrows(OntoConnectionException.class, () -> o.getIndividualFromId(ctx, ind));
		// These ids also belong to other, yet a type mismatch is thrown, so the type is checked
		// before ownership.
		assertThrows(OntoIdTypeMismatchException.class, () -> o.getNamedConceptFromId(ctx, ind));
		assertThrows(OntoIdTypeMismatchException.class, () -> o.getObjectPropertyFromId(ctx, dp));
		assertThrows(OntoIdTypeMismatchException.class, () -> o.getDataPropertyFromId(ctx, op));
		assertThrows(OntoIdTypeMismatchException.class, () -> o.getIndividualFromId(ctx, c.getObjectId()));
	}

	@Test
	void browseIndividualsOfAnOntology() throws Exception {
		Ontology o = onto(1);
		String n1 = uniq("I1"), n2 = uniq("I2");
		Individual i1 = individual(o, n1, concept(o, uniq("C"), null)), i2 = individual(o, n2);
		Ontology b = new Ontology(o.getObjectId());
		assertEquals(ids(i1, i2), ids(b.getAllIndividuals(ctx, 0, null, null)));
		assertEquals(ids(i1, i2), ids(b.getNamedIndividuals(false)));
		assertEquals(ids(i1), ids(b.getIndividualByName(ctx, n1, null)));
		assertEquals(ids(i2), ids(b.getNamedIndividual(n2)));
		assertEquals(ids(i2), ids(b.getIndividualFromId(ctx, i2.getObjectId())));
		// another ontology answers only its own individuals, though one has the same name
		Ontology other = onto(1);
		Individual own = individual(other, n2);
		assertEquals(ids(own), ids(other.getNamedIndividual(n2)));
		assertNull(other.getNamedIndividual(n1));
	}

	@Test
	void lookUpElementsAcrossTheDatabase() throws Exception {
		Ontology o = onto(1);
		String c = uniq("C"), op = uniq("OP"), dp = uniq("DP"), i = uniq("I"), alias = uniq("urn:alias:");
		NamedConcept concept = concept(o, c, null);
		ObjectProperty op1 = (ObjectProperty) o.createObjectProperty(ctx, op, concept, concept, null, null, null, false);
		DataProperty dp1 = (DataProperty) o.createDataProperty(ctx, dp, "string", concept, null, null, null, false);
		Individual ind = individual(o, i, concept);
		// The alias lets retrievePropertyFromURI find the property by a URI other than its name.
		op1.setPropertyURIAlias(ctx, alias);
		assertEquals(ids(concept), ids(mgr.retrieveNamedConcept(ctx, c, null, null)));
		assertEquals(ids(concept), ids(mgr.retrieveNamedConcepts(ctx, c, null, null)));
		assertEquals(ids(op1), ids(mgr.retrieveObjectProperties(ctx, op, null, null)));
		assertEquals(ids(dp1), ids(mgr.retrieveDataProperties(ctx, dp, null, null)));
		assertEquals(ids(dp1), ids(mgr.retrieveDataProperties(ctx, dp, null, null, o, concept)));
		assertEquals(ids(op1), ids(mgr.retrieveProperty(ctx, op, null, null, o)));
		assertEquals(ids(ind), ids(mgr.retrieveIndividuals(ctx, i, null, null)));
		assertEquals(1, mgr.getNumberOfIndividuals(ctx, i, null, null));
		assertEquals(ids(concept), ids(mgr.retrieveNamedConceptFromId(ctx, concept.getObjectId())));
		assertEquals(ids(op1), ids(mgr.retrieveObjectPropertyFromId(ctx, op1.getObjectId())));
		assertEquals(ids(dp1), ids(mgr.retrieveDataPropertyFromId(ctx, dp1.getObjectId())));
		assertEquals(ids(ind), ids(mgr.retrieveIndividualFromId(ctx, ind.getObjectId())));
		assertEquals(ids(op1), ids(mgr.retrievePropertyFromURI(ctx, alias, null, null, o)));
		assertEquals(ids(op1, dp1), ids(mgr.retrieveOntologyProperties(ctx, null, o)));
	}

	@Test
	void propertyUriHoldingAQuoteFindsNothing() throws Exception {
		// A URI holding a double quote and query-like text must yield an empty result rather than
		// match stored properties.
		assertTrue(mgr.retrievePropertyFromURI(ctx, "urn:a\" || revision == last || \"", null, null, null).isEmpty());
	}

	@Test
	void findTheAxiomsOfAnOntology() throws Exception {
		Ontology o = onto(1), other = onto(1);
		ArrayList<Object> individuals = new ArrayList<>(List.of(individual(o, uniq("I")), individual(o, uniq("I"))));
		ArrayList<Object> concepts = new ArrayList<>(List.of(concept(o, uniq("C"), null), concept(o, uniq("C"), null)));
		Object allDifferent = o.createAllDifferent(ctx, individuals, null, null);
		Object disjoint = o.createDisjointClasses(ctx, concepts, null, null);
		// Axioms of the same kinds in the other ontology must not appear in o's results.
		other.createAllDifferentAxiom();
		other.createDisjointClassesAxiom();
		assertEquals(ids(allDifferent), ids(mgr.retrieveAllDifferent(ctx, o, null, null)));
		assertEquals(ids(disjoint), ids(mgr.retrieveDisjointClasses(ctx, o, null, null)));
		assertEquals(ids(allDifferent), ids(o.getDifferentIndividualsAxiom()));
		assertEquals(ids(disjoint), ids(o.getDisjointClassesAxioms()));
	}

	@Test
	void dynamicPropertiesAreAddedReadChangedAndRemoved() throws Exception {
		Ontology o = onto(2);
		IOntoDynamicPropertyManager dyn = o.getDynamicPropertyManager(ctx);
		// Added with usage 2 and read through a second manager from a new Ontology object.
		dyn.addDynamicProperty(ctx, "color", "red", 2);
		IOntoDynamicPropertyManager again = new Ontology(o.getObjectId()).getDynamicPropertyManager(ctx);
		assertTrue(again.isExistingDynamicProperty(ctx, "color"));
		assertEquals("red", again.getDynamicPropertyValue(ctx, "color"));
		assertEquals(2, again.getDynamicPropertyUsage(ctx, "color"));
		dyn.setDynamicPropertyValue(ctx, "color", "blue");
		assertEquals(List.of(Map.of("color", "blue")), again.getDynamicProperties(ctx));
		dyn.removeDynamicProperty(ctx, "color");
		assertFalse(again.isExistingDynamicProperty(ctx, "color"));
		assertNull(again.getDynamicPropertyValue(ctx, "color"));
		// After removal, the value reads null and the usage reads 0.
		assertEquals(0, again.getDynamicPropertyUsage(ctx, "color"));
	}

	@Test
	void duplicateOrMissingDynamicPropertyIsRefused() throws Exception {
		IOntoDynamicPropertyManager dyn = onto(2).getDynamicPropertyManager(ctx);
		dyn.addDynamicProperty(ctx, "size", "L", 2);
		assertThrows(OntoDuplicateObjectException.class, () -> dyn.addDynamicProperty(ctx, "size", "M", 2));
		// The refused duplicate leaves the first value "L".
		assertEquals("L", dyn.getDynamicPropertyValue(ctx, "size"));
		OntoConnectionException e = assertThrows(OntoConnectionException.class, () -> dyn.removeDynamicProperty(ctx, "weight"));
		// Removing a property that does not exist gives error code 6.
		assertEquals(6, e.getErrorCode());
	}

	@Test
	void searchesFilterOnDynamicProperties() throws Exception {
		Ontology o = onto(2);
		String name = o.getOntologyName(ctx), tag = uniq("tag");
		NamedConcept c1 = concept(o, uniq("C"), null), c2 = concept(o, uniq("C"), null);
		ObjectProperty p1 = (ObjectProperty) o.createObjectProperty(ctx, uniq("P"), c1, c2, null, null, null, false);
		o.createObjectProperty(ctx, uniq("P"), c1, c2, null, null, null, false);
		Individual i1 = individual(o, uniq("I"));
		individual(o, uniq("I"));
		// One ontology, concept, property and individual each get the tag with usage 4; the
		// individual's manager is built straight from its id. The second concept, property and
		// individual stay untagged.
		for (IOntoDynamicPropertyManager dyn : List.of(o.getDynamicPropertyManager(ctx), c1.getDynamicPropertyManager(ctx),
				p1.getDynamicPropertyManager(ctx), new OntoDynamicPropertyManager(i1.getObjectId())))
			dyn.addDynamicProperty(ctx, tag, "v", 4);
		assertEquals(ids(o), ids(mgr.retrieveOntology(ctx, name, 4, tag, "v", null, null)));
		assertEquals(ids(o), ids(mgr.retrieveOntology(ctx, name, 2, 4, tag, "v", null, null)));
		// Filtering on value "w" instead of "v" finds nothing, so null is returned.
		assertNull(mgr.retrieveOntology(ctx, name, 0, tag, "w", null, null));
		assertEquals(ids(o), ids(mgr.retrieveAllOntologies(ctx, 2, 4, tag, "v", null, null)));
		assertEquals(ids(c1), ids(o.getAllConcepts(ctx, 4, tag, "v", false)));
		assertEquals(ids(c1), ids(o.getRootConcepts(ctx, 0, tag, null, false)));
		assertEquals(ids(c1), ids(o.getFirstLevelNamedConcepts(ctx, 0, tag, null, false, 0)));
		assertEquals(ids(c1), ids(o.getInDepthSubClassifiableConcepts(ctx, 0, tag, null, false)));
		assertEquals(ids(p1), ids(o.getAllProperties(ctx, 0, 4, tag, "v", false)));
		assertEquals(ids(p1), ids(o.getProperties(ctx, 0, tag, null)));
		assertEquals(ids(p1), ids(o.getRootProperties(ctx, 0, 0, tag, null, false)));
		assertEquals(ids(i1), ids(o.getAllIndividuals(ctx, 0, tag, "v")));
	}

	// Relationship qualification; the interface mode is in OntologyItfModeTest
	@Test
	void qualifyABusinessObjectAndReadItsConceptsBack() throws Exception {
		Ontology o = onto(1);
		NamedConcept c1 = concept(o, uniq("C"), null), c2 = concept(o, uniq("C"), null);
		DomainObject part = part(ctx);
		c1.qualifyIndividual(ctx, part);
		c2.qualifyIndividual(ctx, part);
		// Both concepts qualify the part until c1 is removed.
		assertEquals(ids(c1, c2), ids(mgr.getConceptsQualifyingIndividual(ctx, part)));
		c1.unqualifyIndividual(ctx, part);
		assertEquals(ids(c2), ids(mgr.getConceptsQualifyingIndividual(ctx, part)));
		// a concept's members are listed and counted by the type asked for
		Individual ind = individual(o, uniq("I"), c2);
		String indType = OntologicalDictionary.TYPE_INDIVIDUAL(ctx);
		// The type argument splits the members: "Part" gives the business object, and the
		// individual type gives the ontology individual.
		assertEquals(ids(part), ids(c2.getIndividuals(ctx, "Part")));
		assertEquals(ids(ind), ids(c2.getIndividuals(ctx, indType)));
		assertEquals(List.of(1, 1), List.of(c2.getNumberOfIndividuals(ctx, "Part"), c2.getNumberOfIndividuals(ctx, indType)));
	}

	/** A business object of a host type ("Part", added to the schema as the host would have it). */
	static DomainObject part(Context ctx) throws Exception {
		// Synchronized on the class so that two tests running in parallel do not both add the
		// "Part" type.
		synchronized (OntologyTest.class) {
			if (MqlUtil.mqlCommand(ctx, "list type $1", false, "Part").isEmpty())
				MqlUtil.mqlCommand(ctx, "add type Part", true);
		}
		DomainObject part = new DomainObject("Part");
		// Each call makes a new part with a unique name.
		part.createObject(ctx, "Part", uniq("part-"), null, null, null);
		return part;
	}

	@Test
	void existenceChecksAndOwningOntology() throws Exception {
		Ontology o = onto(1), other = onto(1);
		String c = uniq("C"), p = uniq("P"), i = uniq("I"), name = o.getOntologyName(ctx);
		NamedConcept concept = concept(o, c, null), otherConcept = concept(other, uniq("C"), null);
		o.createDataProperty(ctx, p, "string", concept, null, null, null, false);
		Individual ind = individual(o, i);
		assertTrue(OntoUtils.IsExistingConcept(ctx, c, o));
		assertFalse(OntoUtils.IsExistingConcept(ctx, c, other));
		assertTrue(OntoUtils.IsExistingProperty(ctx, p, o, null));
		assertFalse(OntoUtils.IsExistingProperty(ctx, p, other, null));
		// With no ontology given, the property is checked against a concept, and it does not match
		// a concept of another ontology.
		assertTrue(OntoUtils.IsExistingProperty(ctx, p, null, concept));
		assertFalse(OntoUtils.IsExistingProperty(ctx, p, null, otherConcept));
		assertTrue(OntoUtils.IsExistingIndividual(ctx, i, o));
		assertFalse(OntoUtils.IsExistingIndividual(ctx, i, other));
		assertTrue(OntoUtils.IsExistingOntology(ctx, name, true));
		assertFalse(OntoUtils.IsExistingOntology(ctx, name + "/none", true));
		assertEquals(ids(o), ids(OntoUtils.getOntology(ctx, ind)));
	}

	@Test
	void timeTheCreationAndDeletionOfOntologies() throws Exception {
		// Creates 2 ontologies with 3 concepts each under fixed names; each concept is expected to
		// have the previous one as parent.
		OntoUtils.testCreateOntologiesPerfos(ctx, 2, 3);
		Ontology first = (Ontology) mgr.retrieveOntology(ctx, "TestOntologyCreation_1", null, null);
		NamedConcept third = (NamedConcept) first.getConceptByName(ctx, "Concept_3_TestOntologyCreation_1", null);
		assertEquals("Concept_2_TestOntologyCreation_1", third.getFirstDirectParentNamedConcept(ctx).getConceptName(ctx));
		assertTrue(OntoUtils.IsExistingOntology(ctx, "TestOntologyCreation_2", true));
		// Deletion removes both ontologies and their concepts.
		OntoUtils.testDeleteOntologiesPerfos(ctx, 2);
		assertFalse(OntoUtils.IsExistingOntology(ctx, "TestOntologyCreation_1", true));
		assertFalse(OntoUtils.IsExistingOntology(ctx, "TestOntologyCreation_2", true));
		assertFalse(OntoUtils.IsExistingConcept(ctx, "Concept_1_TestOntologyCreation_2", null));
	}

	@Test
	void timeTheHostSchemaReads() throws Exception {
		// Adds the host relationship, type and interface the timing routine reads, only if the
		// type is missing, under the same class lock as part().
		synchronized (OntologyTest.class) {
			if (MqlUtil.mqlCommand(ctx, "list type $1", false, "VPMReference").isEmpty())
				MqlUtil.mqlCommand(ctx, "add relationship PLMInstance; add type VPMReference; add interface VPMInstance type all", true);
		}
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is redirected to capture what jpiPerfo prints and restored in finally, so a
		// throw does not leave output captured.
		System.setOut(new PrintStream(printed, true));
		try {
			OntoUtils.jpiPerfo(ctx);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		// Passing the captured text as the message shows it in the failure report.
		assertTrue(text.contains("Time to get the relation  PLMInstance"), text);
		assertTrue(text.contains("Time to get the type : VPMReference"), text);
		assertTrue(text.contains("Time to get the interface : VPMInstance"), text);
		assertTrue(text.contains("Time for print type VPMReference;"), text);
	}
}
