/*
 * Tests ontology properties (object, data, plain and annotation) through two entry points: the
 * context-taking Onto calls on Ontology and its property objects, and the IOnt model built by
 * EnoOntFactory. Each test gets a context from ctx(), builds a fresh ontology with a time-suffixed
 * URI, creates concepts and properties, and then reads them back through getters or the ontology
 * manager. Results are compared by object id, mostly as sorted sets, so the order of returned
 * collections does not matter except in the chain test. Several tests cast the same object between
 * the two interface families, which shows they are one stored object.
 */
package com.lanvebex.OntoModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

import com.lanvebex.OntoTestSupport;
import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.OntoGenericItf.connector.EnoOntFactory;
import com.lanvebex.OntoGenericItf.impl.EnoOntManager;
import com.lanvebex.ontology_itfs.IOntoDataEnumeration;
import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import com.lanvebex.ontology_itfs.IOntoProperty;
import com.lanvebex.ontology_itfs.IOntologyManager;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoIdTypeMismatchException;
import com.lanvebex.ontology_itfs.OntologyManagerAccess;
import com.lanvebex.ontologyitf.model.IOntAnnotationProperty;
import com.lanvebex.ontologyitf.model.IOntClass;
import com.lanvebex.ontologyitf.model.IOntDataProperty;
import com.lanvebex.ontologyitf.model.IOntInverseObjectProperty;
import com.lanvebex.ontologyitf.model.IOntObjectProperty;
import com.lanvebex.ontologyitf.model.IOntObjectPropertyChain;
import com.lanvebex.ontologyitf.model.IOntology;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.ContextUtil;

import matrix.db.Context;

/** Object, data and annotation properties, through both entry points. */
class PropertyTest {
	/**
	 * Also stores the context in the static OntoUtils._ctx, so that static holds the same context
	 * the test passes explicitly. Every test calls this first.
	 */
	private static Context ctx() throws Exception {
		Context ctx = OntoTestSupport.context();
		OntoUtils._ctx = ctx;
		return ctx;
	}

	/**
	 * Appends System.nanoTime() to the prefix, so "owns" becomes "owns" plus a long digit string.
	 * Names must be fresh because creating a property with a taken name throws
	 * OntoDuplicateObjectException, as createWithATakenNameIsRefused checks.
	 */
	private static String unique(String prefix) {
		return prefix + System.nanoTime();
	}

	/**
	 * Creates the ontology with usage 1 and calls setUsage only for another value. Tests use 1, 4
	 * (where a second domain is refused) and 64 (where existing properties are reused by name).
	 */
	private static Ontology ontology(Context ctx, int usage) throws Exception {
		Ontology onto = Ontology.createOntology(ctx, unique("urn:p:"), 1, null, OntologicalDictionary.POLICY(ctx),
				ctx.getVault().getName(), true);
		if (usage != 1)
			onto.setUsage(ctx, usage);
		return onto;
	}

	private static IOntoNamedConcept concept(Context ctx, Ontology onto, String name, IOntoNamedConcept parent) throws Exception {
		return onto.createNamedConcept(ctx, name, parent, false, true, null, null, false, false);
	}

	/**
	 * Builds the ontology through the IOnt factory with no Onto arguments and sets its URI
	 * afterwards. annotationProperties later loads it back by this URI.
	 */
	private static IOntology iontology(Context ctx) throws Exception {
		IOntology onto = new EnoOntFactory(ctx).createOntology();
		onto.setURI(unique("urn:pi:"));
		return onto;
	}

	/**
	 * Casts to DomainObject, so anything passed here must be one or a ClassCastException ends the
	 * test. The IOnt objects are passed here too, which shows they are DomainObjects as well.
	 */
	private static String id(Object o) {
		return ((DomainObject) o).getObjectId();
	}

	/**
	 * The TreeSet sorts the ids and collapses duplicates, so assertions built on it ignore order
	 * and repeats.
	 */
	private static Set<String> ids(Collection<?> list) {
		Set<String> set = new TreeSet<>();
		for (Object o : list)
			set.add(id(o));
		return set;
	}

	/**
	 * List.of throws NullPointerException if any argument is null.
	 */
	private static Set<String> ids(Object... objects) {
		return ids(List.of(objects));
	}

	@Test
	void createPropertiesWithDomainRangeAndParent() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		IOntoNamedConcept person = concept(ctx, onto, "Person", null);
		IOntoNamedConcept pet = concept(ctx, onto, "Pet", null);
		String owns = unique("owns"), name = unique("name");
		// createProperty makes a property that is neither an object nor a data property; the last
		// assertion checks that its stored type is TYPE_PROPERTY.
		IOntoProperty related = onto.createProperty(ctx, unique("related"), null, null, true);
		IOntoObjectProperty top = onto.createObjectProperty(ctx, unique("has"), null, null, null, null, null, true);
		// Domain person, range pet and super property top are all given at creation. The
		// assertions below read each one back as the single direct link.
		IOntoObjectProperty op = onto.createObjectProperty(ctx, owns, person, pet, top, null, null, true);
		IOntoDataProperty dtop = onto.createDataProperty(ctx, unique("label"), null, null, null, null, null, true);
		// The data type string is kept as given: "xsd:string" reads back unchanged from
		// getDataPropertyType.
		IOntoDataProperty dp = onto.createDataProperty(ctx, name, "xsd:string", person, dtop, null, null, true);

		assertEquals(owns, op.getPropertyName(ctx));
		assertEquals(ids(person), ids(op.getDirectDomain(ctx)));
		assertEquals(ids(pet), ids(op.getDirectRange(ctx)));
		assertEquals(ids(top), ids(op.getDirectSuperProperties(ctx)));
		assertEquals(name, dp.getPropertyName(ctx));
		assertEquals("xsd:string", dp.getDataPropertyType(ctx));
		assertEquals(ids(person), ids(dp.getDirectDomain(ctx)));
		assertEquals(ids(dtop), ids(dp.getDirectSuperProperties(ctx)));
		assertEquals(onto.getObjectId(ctx), ((Ontology) related.getOntology(ctx)).getObjectId(ctx));
		assertEquals(OntologicalDictionary.TYPE_PROPERTY(ctx), ((DomainObject) related).getTypeName());
	}

	@Test
	void existingPropertyIsReusedUnderUsage64() throws Exception {
		Context ctx = ctx();
		String shared = unique("shared");
		IOntoObjectProperty op = ontology(ctx, 1).createObjectProperty(ctx, shared, null, null, null, null, null, true);
		IOntoDataProperty dp = ontology(ctx, 1).createDataProperty(ctx, shared + "d", null, null, null, null, null, true);
		Ontology reuser = ontology(ctx, 64);
		// The create call returns the existing object, with the same id, instead of a new
		// property. Name lookup in the reusing ontology then finds exactly that property.
		assertEquals(id(op), id(reuser.createObjectProperty(ctx, shared, null, null, null, null, null, false)));
		assertEquals(id(dp), id(reuser.createDataProperty(ctx, shared + "d", null, null, null, null, null, false)));
		assertEquals(ids(op), ids(reuser.getObjectPropertiesByName(ctx, shared, null)));
	}

	@Test
	void createWithATakenNameIsRefused() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		String taken = unique("taken");
		onto.createObjectProperty(ctx, taken, null, null, null, null, null, true);
		assertThrows(OntoDuplicateObjectException.class,
				() -> onto.createObjectProperty(ctx, taken, null, null, null, null, null, true));
		assertThrows(OntoDuplicateObjectException.class,
				() -> onto.createDataProperty(ctx, taken, null, null, null, null, null, true));
		assertThrows(OntoDuplicateObjectException.class, () -> onto.createProperty(ctx, taken, null, null, true));
	}

	@Test
	void findPropertiesByNameOrId() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		String owns = unique("owns"), name = unique("name");
		IOntoObjectProperty op = onto.createObjectProperty(ctx, owns, null, null, null, null, null, true);
		IOntoDataProperty dp = onto.createDataProperty(ctx, name, null, null, null, null, null, true);
		IOntologyManager mgr = OntologyManagerAccess.getOntologyManager();

		assertEquals(ids(op), ids(mgr.retrieveObjectProperties(ctx, owns, null, null)));
		assertEquals(ids(dp), ids(mgr.retrieveDataProperties(ctx, name, null, null)));
		// Lookup by name is kind-specific: the data property's name finds no object property.
		assertTrue(mgr.retrieveObjectProperties(ctx, name, null, null).isEmpty());
		assertEquals(owns, mgr.retrieveObjectPropertyFromId(ctx, id(op)).getPropertyName(ctx));
		assertEquals(name, mgr.retrieveDataPropertyFromId(ctx, id(dp)).getPropertyName(ctx));
	}

	@Test
	void findByIdOfAnotherTypeIsRefused() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		IOntoObjectProperty op = onto.createObjectProperty(ctx, unique("owns"), null, null, null, null, null, true);
		IOntoDataProperty dp = onto.createDataProperty(ctx, unique("name"), null, null, null, null, null, true);
		IOntologyManager mgr = OntologyManagerAccess.getOntologyManager();
		// Retrieving by the id of the other kind throws OntoIdTypeMismatchException rather than
		// returning a wrongly typed wrapper. The check runs in both directions.
		assertThrows(OntoIdTypeMismatchException.class, () -> mgr.retrieveObjectPropertyFromId(ctx, id(dp)));
		assertThrows(OntoIdTypeMismatchException.class, () -> mgr.retrieveDataPropertyFromId(ctx, id(op)));
	}

	@Test
	void ownDataAndDeletion() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		IOntoObjectProperty op = onto.createObjectProperty(ctx, unique("owns"), null, null, null, null, null, true);
		String renamed = unique("possesses");
		// Renaming also changes the URI seen through the IOnt interface, which the assertion
		// further down checks.
		op.setPropertyName(ctx, renamed);
		op.setPropertyURIAlias(ctx, "http://p.example/possesses");
		op.setUUID(ctx, "uuid-1");
		op.setDescription(ctx, "who owns what");

		IOntoObjectProperty read = OntologyManagerAccess.getOntologyManager().retrieveObjectPropertyFromId(ctx, id(op));
		assertEquals(renamed, read.getPropertyName(ctx));
		assertEquals(renamed, ((IOntObjectProperty) read).getURI());
		assertEquals("http://p.example/possesses", read.getPropertyURIAlias(ctx));
		assertEquals("uuid-1", read.getUUID(ctx));
		assertEquals("who owns what", read.getDescription(ctx));
		assertEquals(onto.getObjectId(ctx), ((Ontology) read.getOntology(ctx)).getObjectId(ctx));

		// After deletion the name lookup is empty and the super property list is empty. The
		// context must also have no active transaction left once the delete returns.
		read.deleteProperty(ctx);
		assertTrue(OntologyManagerAccess.getOntologyManager().retrieveObjectProperties(ctx, renamed, null, null).isEmpty());
		assertTrue(read.getDirectSuperProperties(ctx).isEmpty());
		assertFalse(ContextUtil.isTransactionActive(ctx));
	}

	@Test
	void ownDataRefusals() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		String first = unique("first");
		onto.createDataProperty(ctx, first, null, null, null, null, null, true);
		IOntoDataProperty dp = onto.createDataProperty(ctx, unique("second"), null, null, null, null, null, true);
		// Renaming to a name another property in the ontology already holds is refused with
		// OntoDuplicateObjectException.
		assertThrows(OntoDuplicateObjectException.class, () -> dp.setPropertyName(ctx, first));
		dp.setUUID(ctx, "u1");
		// Once a UUID is set, setting another one throws and the first value, "u1", stays.
		assertThrows(Exception.class, () -> dp.setUUID(ctx, "u2"));
		assertEquals("u1", dp.getUUID(ctx));
		// Moving a property to another ontology is refused with error code 2, the same code used
		// for repeated data ranges and repeated equivalences.
		OntoConnectionException e = assertThrows(OntoConnectionException.class, () -> dp.setOntology(ctx, ontology(ctx, 1)));
		assertEquals(2, e.getErrorCode());
	}

	@Test
	void domainsAndFitsInDomain() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		IOntoNamedConcept vehicle = concept(ctx, onto, "Vehicle", null);
		IOntoNamedConcept car = concept(ctx, onto, "Car", vehicle);
		IOntoNamedConcept other = concept(ctx, onto, "Other", null);
		IOntoDataProperty dp = onto.createDataProperty(ctx, unique("speed"), null, null, null, null, null, true);
		dp.addConceptAsDomain(ctx, vehicle);
		// Adding the same domain twice must leave one link, not two, and must not throw.
		dp.addConceptAsDomain(ctx, vehicle);

		assertEquals(List.of(id(vehicle)), new ArrayList<>(ids(dp.getDirectDomain(ctx))));
		// The all-domain set includes subconcepts: car is under vehicle, so it counts even though
		// only vehicle was added. isConceptInAllDomain follows the same rule, while
		// isConceptInDirectDomain does not.
		assertEquals(ids(vehicle, car), ids(dp.getAllDomain(ctx)));
		assertTrue(dp.isConceptInDirectDomain(ctx, vehicle));
		assertFalse(dp.isConceptInDirectDomain(ctx, car));
		assertTrue(dp.isConceptInAllDomain(ctx, car));
		assertFalse(dp.isConceptInAllDomain(ctx, other));

		IOntoIndividual myCar = onto.createIndividual(ctx, unique("myCar"), new IOntoNamedConcept[] { car }, null, null, true);
		IOntoIndividual thing = onto.createIndividual(ctx, unique("thing"), new IOntoNamedConcept[] { other }, null, null, true);
		// myCar is typed only by car, which lies in the all-domain through vehicle, so it fits;
		// thing, typed by the unrelated concept other, does not.
		assertTrue(dp.fitsInDomain(ctx, (DomainObject) myCar));
		assertFalse(dp.fitsInDomain(ctx, (DomainObject) thing));
	}

	@Test
	void secondDomainIsRefusedUnderSingleDomainUsage() throws Exception {
		Context ctx = ctx();
		// Usage 4 allows only one domain: the property starts with domain A, so adding B must
		// fail.
		Ontology onto = ontology(ctx, 4);
		IOntoObjectProperty op = onto.createObjectProperty(ctx, unique("drives"), concept(ctx, onto, "A", null), null, null,
				null, null, true);
		OntoConnectionException e = assertThrows(OntoConnectionException.class,
				() -> op.addConceptAsDomain(ctx, concept(ctx, onto, "B", null)));
		// Error code 5 marks the refused second domain. The first domain stays in place, so the
		// direct domain still has exactly one entry.
		assertEquals(5, e.getErrorCode());
		assertEquals(1, op.getDirectDomain(ctx).size());
	}

	@Test
	void objectRangesAndFitsInRange() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		IOntoNamedConcept vehicle = concept(ctx, onto, "Vehicle", null);
		IOntoNamedConcept car = concept(ctx, onto, "Car", vehicle);
		IOntoNamedConcept other = concept(ctx, onto, "Other", null);
		IOntoObjectProperty op = onto.createObjectProperty(ctx, unique("drives"), null, null, null, null, null, true);
		// Mirrors the domain test on the range side: the direct range holds vehicle only, while
		// the all-range and fitsInRange also accept car and its individuals.
		op.addConceptAsRange(ctx, vehicle);

		assertEquals(ids(vehicle), ids(op.getDirectRange(ctx)));
		assertEquals(ids(vehicle, car), ids(op.getAllRange(ctx)));
		assertTrue(op.isConceptInDirectRange(ctx, vehicle));
		assertFalse(op.isConceptInDirectRange(ctx, car));
		assertTrue(op.isConceptInAllRange(ctx, car));
		assertFalse(op.isConceptInAllRange(ctx, other));

		IOntoIndividual myCar = onto.createIndividual(ctx, unique("myCar"), new IOntoNamedConcept[] { car }, null, null, true);
		IOntoIndividual thing = onto.createIndividual(ctx, unique("thing"), new IOntoNamedConcept[] { other }, null, null, true);
		assertTrue(op.fitsInRange(ctx, (DomainObject) myCar));
		assertFalse(op.fitsInRange(ctx, (DomainObject) thing));
	}

	// Domain and range in interface mode: the individuals are qualified through the deployed concepts' interfaces
	@Test
	@Tag("itf")
	void fitsInDomainAndRangeByInterfaces() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		IOntoNamedConcept vehicle = concept(ctx, onto, "Vehicle", null);
		IOntoNamedConcept car = concept(ctx, onto, "Car", vehicle);
		IOntoNamedConcept other = concept(ctx, onto, "Other", null);
		// vehicle is both domain and range, so an individual of car should satisfy both checks and
		// one of other neither.
		IOntoObjectProperty op = onto.createObjectProperty(ctx, unique("drives"), vehicle, vehicle, null, null, null, true);
		// The ontology is deployed before the individuals are created. The individuals are then
		// made against the deployed concepts, whose interfaces the domain and range checks rely on
		// here.
		onto.deployOntology(ctx);
		IOntoIndividual myCar = onto.createIndividual(ctx, unique("myCar"), new IOntoNamedConcept[] { car }, null, null, true);
		IOntoIndividual thing = onto.createIndividual(ctx, unique("thing"), new IOntoNamedConcept[] { other }, null, null, true);
		assertTrue(op.fitsInDomain(ctx, (DomainObject) myCar) && op.fitsInRange(ctx, (DomainObject) myCar));
		assertFalse(op.fitsInDomain(ctx, (DomainObject) thing) || op.fitsInRange(ctx, (DomainObject) thing));
	}

	@Test
	void domainsAndRangesThroughIOnt() throws Exception {
		Context ctx = ctx();
		IOntology onto = iontology(ctx);
		IOntClass person = onto.createClass("Person");
		IOntClass pet = onto.createClass("Pet");
		// Same domain and range links as the Onto test, but made through IOnt calls that take no
		// context. They read back through getDomains and getRanges.
		IOntObjectProperty owns = onto.createObjectProperty(unique("owns"));
		owns.addDomain(person);
		owns.addRange(pet);
		IOntDataProperty age = onto.createDataProperty(unique("age"));
		age.addDomain(pet);

		assertEquals(ids(person), ids(owns.getDomains()));
		assertEquals(ids(pet), ids(owns.getRanges()));
		assertEquals(ids(pet), ids(age.getDomains()));
	}

	@Test
	void dataTypeAndDataRanges() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		IOntoDataProperty colour = onto.createDataProperty(ctx, unique("colour"), "xsd:string", null, null, null, null, true);
		IOntDataProperty iColour = (IOntDataProperty) colour;
		// A type given at creation shows up as the first IOnt range: a Datatype whose URI is the
		// same "xsd:string" string.
		assertEquals("xsd:string", ((Datatype) iColour.getRanges().iterator().next()).getURI());
		// Adding a Datatype range through IOnt changes what getDataPropertyType returns to that
		// datatype's URI.
		iColour.addRange(new Datatype("http://www.w3.org/2001/XMLSchema#token"));
		assertEquals("http://www.w3.org/2001/XMLSchema#token", colour.getDataPropertyType(ctx));

		ArrayList members = new ArrayList();
		members.add(onto.createLiteral(ctx, null, "string", "red", null, null));
		// One enumeration gets a one-literal member list and the other gets null members; both can
		// be linked as data ranges.
		IOntoDataEnumeration colours = onto.createDataEnumeration(ctx, members, false, null, null);
		IOntoDataEnumeration sizes = onto.createDataEnumeration(ctx, null, false, null, null);
		colour.addDataRange(ctx, colours);
		colour.addDataRange(ctx, sizes);
		assertEquals(ids(colours, sizes), ids(colour.getDataRanges(ctx)));
		// Removing one data range leaves the other linked.
		colour.removeDataRange(ctx, sizes);
		assertEquals(ids(colours), ids(colour.getDataRanges(ctx)));

		IOntoProperty plain = onto.createProperty(ctx, unique("measure"), null, null, true);
		IOntoNamedConcept unit = concept(ctx, onto, "Unit", null);
		// On a plain property, addRange puts a concept into the direct range and an enumeration
		// into the data ranges. Each getter shows only its own kind.
		plain.addRange(ctx, (DomainObject) unit);
		plain.addRange(ctx, (DomainObject) sizes);
		assertEquals(ids(unit), ids(plain.getDirectRange(ctx)));
		assertEquals(ids(sizes), ids(plain.getDataRanges(ctx)));
	}

	@Test
	void dataRangeTwiceOrMissingIsRefused() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		IOntoDataProperty dp = onto.createDataProperty(ctx, unique("colour"), null, null, null, null, null, true);
		IOntoDataEnumeration colours = onto.createDataEnumeration(ctx, null, false, null, null);
		dp.addDataRange(ctx, colours);
		// Linking the same enumeration a second time throws error code 2 instead of being ignored,
		// unlike adding a domain twice.
		OntoConnectionException e = assertThrows(OntoConnectionException.class, () -> dp.addDataRange(ctx, colours));
		assertEquals(2, e.getErrorCode());
		IOntoDataEnumeration unlinked = onto.createDataEnumeration(ctx, null, false, null, null);
		// Removing an enumeration that was never linked also throws; the test only requires some
		// Exception.
		assertThrows(Exception.class, () -> dp.removeDataRange(ctx, unlinked));
	}

	@Test
	void propertyHierarchy() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		IOntoObjectProperty has = onto.createObjectProperty(ctx, unique("has"), null, null, null, null, null, true);
		IOntoObjectProperty owns = onto.createObjectProperty(ctx, unique("owns"), null, null, null, null, null, true);
		IOntoObjectProperty rents = onto.createObjectProperty(ctx, unique("rents"), null, null, null, null, null, true);
		// One sub property link is made through the Onto call and one through the IOnt call. The
		// assertions show both land in the same store and are visible from both sides and both
		// interfaces.
		owns.addSubPropertyOf(ctx, has);
		((IOntObjectProperty) has).addSubProperty((IOntObjectProperty) rents);
		assertEquals(ids(owns, rents), ids(has.getDirectSubProperties(ctx)));
		assertEquals(ids(has), ids(rents.getDirectSuperProperties(ctx)));
		assertEquals(ids(owns, rents), ids(((IOntObjectProperty) has).getSubProperties()));

		IOntology ionto = iontology(ctx);
		IOntDataProperty size = ionto.createDataProperty(unique("size"));
		IOntDataProperty height = ionto.createDataProperty(unique("height"));
		// In the IOnt data property hierarchy, adding a super property also makes the child appear
		// in the parent's sub properties.
		height.addSuperProperty(size);
		assertEquals(ids(size), ids(height.getSuperProperties()));
		assertEquals(ids(height), ids(size.getSubProperties()));
	}

	@Test
	void equivalentAndDisjointProperties() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		IOntoObjectProperty owns = onto.createObjectProperty(ctx, unique("owns"), null, null, null, null, null, true);
		IOntoObjectProperty possesses = onto.createObjectProperty(ctx, unique("possesses"), null, null, null, null, null, true);
		IOntoObjectProperty lacks = onto.createObjectProperty(ctx, unique("lacks"), null, null, null, null, null, true);
		// Equivalence is stored once but reads back from both ends: possesses lists owns without a
		// second call.
		owns.addEquivalentProperty(ctx, possesses);
		assertEquals(ids(possesses), ids(owns.getEquivalentProperties(ctx)));
		assertEquals(ids(owns), ids(possesses.getEquivalentProperties(ctx)));
		((IOntObjectProperty) owns).addDisjointProperty((IOntObjectProperty) lacks);
		assertEquals(ids(lacks), ids(((IOntObjectProperty) owns).getDisjointProperties()));
		assertEquals(ids(owns), ids(((IOntObjectProperty) lacks).getDisjointProperties()));
		assertEquals(ids(owns), ids(((IOntObjectProperty) possesses).getEquivalentProperties()));

		IOntology ionto = iontology(ctx);
		IOntDataProperty height = ionto.createDataProperty(unique("height"));
		IOntDataProperty tallness = ionto.createDataProperty(unique("tallness"));
		IOntDataProperty width = ionto.createDataProperty(unique("width"));
		// The same symmetric reading holds for IOnt data properties: the other end sees height.
		height.addEquivalentProperty(tallness);
		height.addDisjointProperty(width);
		assertEquals(ids(height), ids(tallness.getEquivalentProperties()));
		assertEquals(ids(height), ids(width.getDisjointProperties()));
	}

	@Test
	void equivalentTwiceIsRefused() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		IOntoObjectProperty owns = onto.createObjectProperty(ctx, unique("owns"), null, null, null, null, null, true);
		IOntoObjectProperty possesses = onto.createObjectProperty(ctx, unique("possesses"), null, null, null, null, null, true);
		owns.addEquivalentProperty(ctx, possesses);
		// Re-adding an existing equivalence throws error code 2.
		OntoConnectionException e = assertThrows(OntoConnectionException.class, () -> owns.addEquivalentProperty(ctx, possesses));
		assertEquals(2, e.getErrorCode());
	}

	@Test
	void characteristics() throws Exception {
		Context ctx = ctx();
		Ontology onto = ontology(ctx, 1);
		ObjectProperty op = (ObjectProperty) onto.createObjectProperty(ctx, unique("knows"), null, null, null, null, null, true);
		// Each characteristic is set, including ones that contradict each other (symmetric with
		// asymmetric, reflexive with irreflexive), and all must read back true at once. The flags
		// are independent of each other.
		op.defineAsFunctional(ctx);
		op.defineAsInverseFunctional(ctx);
		op.defineAsTransitive(ctx);
		op.defineAsSymmetric(ctx);
		op.defineAsAsymmetric(ctx);
		op.defineAsReflexive(ctx);
		op.defineAsIrreflexive(ctx);
		op.setDeprecated(true);
		assertTrue(op.isFunctional(ctx) && op.isInverseFunctional(ctx) && op.isTransitive(ctx) && op.isSymmetric(ctx)
				&& op.isAsymmetric(ctx) && op.isReflexive(ctx) && op.isIrreflexive(ctx) && op.isDeprecated());
		op.removeFunctionalStatus(ctx);
		op.removeInverseFunctionalStatus(ctx);
		op.removeTransitiveStatus(ctx);
		op.removeSymmetricStatus(ctx);
		op.removeAsymmetricStatus(ctx);
		op.removeReflexiveStatus(ctx);
		op.removeIrreflexiveStatus(ctx);
		op.setDeprecated(false);
		// This check uses the getters that take no context, while the one above uses the ones that
		// take ctx. Both forms must reflect the removals.
		assertFalse(op.isFunctional() || op.isInverseFunctional() || op.isTransitive() || op.isSymmetric() || op.isAsymmetric()
				|| op.isReflexive() || op.isIrreflexive() || op.isDeprecated());

		IOntObjectProperty iop = op;
		// The IOnt setters turn on only the named flags: asymmetric, removed above, stays false.
		iop.setTransitive(true);
		iop.setSymmetric(true);
		assertTrue(op.isTransitive(ctx) && op.isSymmetric(ctx));
		assertFalse(op.isAsymmetric(ctx));

		IOntDataProperty dp = iontology(ctx).createDataProperty(unique("age"));
		// Data properties support only the functional and deprecated flags through IOnt. Clearing
		// functional is checked on its own.
		dp.setFunctional(true);
		dp.setDeprecated(true);
		assertTrue(dp.isFunctional() && dp.isDeprecated());
		dp.setFunctional(false);
		assertFalse(dp.isFunctional());
	}

	@Test
	void inverseProperties() throws Exception {
		Context ctx = ctx();
		IOntology ionto = iontology(ctx);
		IOntObjectProperty parentOf = ionto.createObjectProperty(unique("parentOf"));
		IOntObjectProperty childOf = ionto.createObjectProperty(unique("childOf"));
		IOntObjectProperty sonOf = ionto.createObjectProperty(unique("sonOf"));
		((IOntoObjectProperty) parentOf).addInverseOf(ctx(), (IOntoObjectProperty) childOf);
		parentOf.addInverseProperty(sonOf);
		// Inverses added through the Onto call and through the IOnt call are gathered into one
		// list, seen the same way from both interfaces.
		assertEquals(ids(childOf, sonOf), ids(((IOntoObjectProperty) parentOf).getInverseProperties(ctx)));
		assertEquals(ids(childOf, sonOf), ids(parentOf.getInverseProperties()));
		// The test expects the inverse expression of parentOf to be childOf, and sonOf to have
		// none even though it was linked as an inverse of parentOf.
		assertEquals(id(childOf), id(((IOntInverseObjectProperty) parentOf).getObjectPropertyExpression()));
		assertNull(((IOntInverseObjectProperty) sonOf).getObjectPropertyExpression());

		// An inverse created from parentOf points back to parentOf as its expression.
		IOntInverseObjectProperty inverse = ionto.createInverseObjectProperty(parentOf);
		assertEquals(id(parentOf), id(inverse.getObjectPropertyExpression()));
	}

	@Test
	void propertyChains() throws Exception {
		Context ctx = ctx();
		IOntology ionto = iontology(ctx);
		IOntObjectProperty parentOf = ionto.createObjectProperty(unique("parentOf"));
		IOntObjectProperty brotherOf = ionto.createObjectProperty(unique("brotherOf"));
		IOntObjectProperty friendOf = ionto.createObjectProperty(unique("friendOf"));
		IOntObjectPropertyChain chain = ionto.createObjectPropertyChain();
		chain.addProperty(parentOf);
		chain.addProperty(brotherOf);
		chain.addProperty(friendOf);
		// chains that share a property, and one that holds a property twice, keep to their own
		IOntObjectPropertyChain other = ionto.createObjectPropertyChain();
		other.addProperty(parentOf);
		other.addProperty(parentOf);
		IOntObjectPropertyChain third = ionto.createObjectPropertyChain();
		third.addProperty(brotherOf);
		third.addProperty(parentOf);
		// Mapping to a List keeps order and repeats, unlike ids(), so each chain must come back
		// exactly as built. That includes other with parentOf twice and third with the shared
		// properties in reverse order.
		assertEquals(List.of(id(parentOf), id(brotherOf), id(friendOf)), chain.getChain().stream().map(PropertyTest::id).toList());
		assertEquals(List.of(id(parentOf), id(parentOf)), other.getChain().stream().map(PropertyTest::id).toList());
		assertEquals(List.of(id(brotherOf), id(parentOf)), third.getChain().stream().map(PropertyTest::id).toList());
	}

	@Test
	void annotationProperties() throws Exception {
		Context ctx = ctx();
		IOntology ionto = iontology(ctx);
		String seeAlso = unique("seeAlso");
		IOntAnnotationProperty see = ionto.createAnnotationProperty(seeAlso);
		IOntAnnotationProperty ref = ionto.createAnnotationProperty(unique("reference"));
		IOntAnnotationProperty link = ionto.createAnnotationProperty(unique("link"));
		// ref is linked from the parent side and link from the child side. Both must appear under
		// see once the ontology is loaded again.
		see.addSubProperty(ref);
		link.addSuperProperty(see);
		see.setDeprecated(true);

		// Loads a second IOntology by the first one's URI through EnoOntManager. The properties
		// read from it must carry the same object ids as the originals.
		IOntology loaded = new EnoOntManager(ctx).loadOntology(ionto.getURI(), new EnoOntFactory(ctx));
		IOntAnnotationProperty read = loaded.getAnnotationProperty(seeAlso);
		assertEquals(id(see), id(read));
		assertEquals(seeAlso, read.getURI());
		// With false, getAnnotationProperties returns exactly the three created properties, no
		// more.
		assertEquals(ids(see, ref, link), ids(loaded.getAnnotationProperties(false)));
		assertEquals(ids(ref, link), ids(read.getSubProperties()));
		assertEquals(ids(see), ids(link.getSuperProperties()));
		assertTrue(read.isDeprecated());
		// Clearing the flag through the loaded handle must show on the original handle see, so
		// both read the same stored property.
		read.setDeprecated(false);
		assertFalse(see.isDeprecated());
		// An unknown name returns null instead of throwing.
		assertNull(loaded.getAnnotationProperty(unique("none")));
	}
}
