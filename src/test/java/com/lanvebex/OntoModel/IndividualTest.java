/*
 * Exercises individuals through two APIs at once: the context-taking IOnto* calls of Ontology and
 * the manager, and the IOnt* calls reached through EnoOntFactory. Many tests cast one object to
 * both views, which shows that both read and write the same stored data. Each test builds a fresh
 * ontology with onto(), and every name starts with the prefix p, so lookups and counts by name
 * across the database only see this test's objects. Results are compared as sorted sets of ids,
 * URIs or "property=value" strings from the three helpers, so the order the back end returns does
 * not matter.
 */
package com.lanvebex.OntoModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import com.lanvebex.OntoTestSupport;
import com.lanvebex.OntoGenericItf.connector.EnoOntFactory;
import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import com.lanvebex.ontology_itfs.IOntologyManager;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoException;
import com.lanvebex.ontology_itfs.OntoIdTypeMismatchException;
import com.lanvebex.ontology_itfs.OntologyManagerAccess;
import com.lanvebex.ontologyitf.model.IOntAnonymousIndividual;
import com.lanvebex.ontologyitf.model.IOntClass;
import com.lanvebex.ontologyitf.model.IOntDataProperty;
import com.lanvebex.ontologyitf.model.IOntDatatype;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.IOntNamedIndividual;
import com.lanvebex.ontologyitf.model.IOntObjectProperty;
import com.lanvebex.ontologyitf.model.IOntology;
import com.lanvebex.ontologyitf.model.meta.IOntDataRange;

import matrix.db.Context;

/** Individuals, their classes and property values, literals and datatypes. */
class IndividualTest {
	/**
	 * Database context from OntoTestSupport, shared by the factory and by every call in this
	 * instance.
	 */
	private final Context ctx;
	private final EnoOntFactory factory;
	/**
	 * Used for database-wide lookups and counts that are not tied to one ontology.
	 */
	private final IOntologyManager manager = OntologyManagerAccess.getOntologyManager();
	/**
	 * JUnit builds one instance per test method by default, so each test gets its own prefix, such
	 * as "ind123456789_". Every created name is p plus a short word.
	 */
	private final String p = "ind" + System.nanoTime() + "_";

	/**
	 * Runs before each test because of the per-method instance; it throws if the context cannot be
	 * obtained.
	 */
	IndividualTest() throws Exception {
		ctx = OntoTestSupport.context();
		factory = new EnoOntFactory(ctx);
	}

	/**
	 * Creates through the factory (the interface path), gives the ontology a URI unique to this
	 * call, and casts to Ontology to reach the IOnto* methods. If the factory returned another
	 * type, the ClassCastException would fail the test.
	 */
	private Ontology onto() throws Exception {
		IOntology o = factory.createOntology();
		o.setURI("urn:" + p + System.nanoTime());
		return (Ontology) o;
	}

	/**
	 * Only the name and parent vary. The fourth argument stays false here; it is the flag set to
	 * true for the concept that the first test expects to be skipped as abstract.
	 */
	private IOntoNamedConcept concept(Ontology o, String name, IOntoNamedConcept parent) throws Exception {
		return o.createNamedConcept(ctx, p + name, parent, false, true, null, null, false, false);
	}

	/**
	 * Each element must be a matrix.db.BusinessObject, or the cast throws. The TreeSet sorts the
	 * ids and drops repeats, so the same object listed twice counts once.
	 */
	private static Set<String> ids(Context ctx, Collection<?> objects) throws Exception {
		Set<String> ids = new TreeSet<>();
		for (Object o : objects)
			ids.add(((matrix.db.BusinessObject) o).getObjectId(ctx));
		return ids;
	}

	/**
	 * Chooses by runtime type: a class or a named individual gives its URI, and anything else is
	 * treated as a literal and gives its value. This lets one helper read classes, individuals and
	 * literal values alike.
	 */
	private static Set<String> uris(Collection<?> objects) {
		Set<String> uris = new TreeSet<>();
		for (Object o : objects)
			uris.add(o instanceof IOntClass ? ((IOntClass) o).getURI() : o instanceof IOntNamedIndividual
					? ((IOntNamedIndividual) o).getURI() : ((IOntLiteral) o).getValue());
		return uris;
	}

	/** "property=individual name (or literal value)" for each assertion read back. */
	private Set<String> assertions(HashMap<?, ?> map) throws Exception {
		// Keys must be Property and values Individual or Literal. For example, a key named
		// p+"chases" with the individual p+"fido" gives p+"chases="+p+"fido". Two entries yielding
		// the same string collapse into one in the TreeSet.
		Set<String> read = new TreeSet<>();
		for (Map.Entry<?, ?> e : map.entrySet())
			read.add(((Property) e.getKey()).getPropertyName(ctx) + "=" + (e.getValue() instanceof Individual
					? ((Individual) e.getValue()).getIndividualName(ctx) : ((Literal) e.getValue()).getLiteralValue(ctx)));
		return read;
	}

	@Test
	void individualsAreCreatedWithTheirConceptsFoundAndCounted() throws Exception {
		Ontology o = onto();
		IOntoNamedConcept dog = concept(o, "Dog", null);
		// The fourth argument is true here; this is the concept the last assertion expects to be
		// left out.
		IOntoNamedConcept abstractOne = o.createNamedConcept(ctx, p + "Abs", null, true, true, null, null, false, false);
		// The individual gets both concepts, but only dog is expected to qualify it.
		IOntoIndividual rex = o.createIndividual(ctx, p + "rex", new IOntoNamedConcept[] { dog, abstractOne }, null, null, true);
		String id = rex.getObjectId(ctx);

		assertEquals(id, o.getIndividualByName(ctx, p + "rex", null).getObjectId(ctx));
		// A usage filter of 0 with null tag and value returns every individual of the ontology,
		// here exactly rex.
		assertEquals(Set.of(id), ids(ctx, o.getAllIndividuals(ctx, 0, null, null)));
		assertEquals(Set.of(id), ids(ctx, manager.retrieveIndividuals(ctx, p + "rex", null, null)));
		// Counting by name across the database gives 1 because the name carries this test's
		// prefix.
		assertEquals(1, manager.getNumberOfIndividuals(ctx, p + "rex", null, null));
		// the abstract concept is skipped
		assertEquals(Set.of(dog.getObjectId(ctx)), ids(ctx, manager.getConceptsQualifyingIndividual(ctx, (Individual) rex)));
	}

	@Test
	void anOntologyOfUsage64ReusesTheIndividualOfThatName() throws Exception {
		Ontology o = onto(), shared = onto();
		// After this usage is set, the shared ontology is expected to hand back the existing
		// individual of the same name rather than create a second one.
		shared.setUsage(ctx, 64);
		IOntoIndividual rex = o.createIndividual(ctx, p + "rex", null, null, null, false);

		assertEquals(rex.getObjectId(ctx), shared.createIndividual(ctx, p + "rex", null, null, null, false).getObjectId(ctx));
		assertEquals(Set.of(rex.getObjectId(ctx)), ids(ctx, shared.getAllIndividuals(ctx, 0, null, null)));
		// The count stays at 1, so the second createIndividual made no new object.
		assertEquals(1, manager.getNumberOfIndividuals(ctx, p + "rex", null, null));
	}

	@Test
	void namedAndAnonymousIndividualsOfTheInterface() throws Exception {
		Ontology o = onto();
		IOntNamedIndividual tom = o.createNamedIndividual(p + "tom");
		// Passing null as the node id still yields a node id, which the list comparison below
		// reads back.
		IOntAnonymousIndividual anon = o.createAnonymousIndividual(null);

		assertEquals(p + "tom", o.getNamedIndividual(p + "tom").getURI());
		assertEquals(Set.of(p + "tom"), uris(o.getNamedIndividuals(false)));
		List<String> nodes = new ArrayList<>();
		for (IOntAnonymousIndividual a : o.getAnonymousIndividuals(false))
			nodes.add(a.getNodeID());
		// Comparing a list, not a set, also checks that the ontology holds exactly one anonymous
		// individual.
		assertEquals(List.of(anon.getNodeID()), nodes);
	}

	@Test
	void ownDataAndDeletion() throws Exception {
		Ontology o = onto();
		IOntoIndividual rex = o.createIndividual(ctx, p + "rex", null, null, null, true);
		// Renaming, description and UUID are written through the IOnto* view and read back through
		// a separately retrieved object, so the values must come from the database.
		rex.setIndividualName(ctx, p + "rex2");
		rex.setDescription(ctx, "a dog");
		rex.setUUID(ctx, "uuid-" + p);
		Individual read = (Individual) manager.retrieveIndividualFromId(ctx, rex.getObjectId(ctx));
		assertEquals(p + "rex2", read.getURI());
		assertEquals("a dog", read.getDescription(ctx));
		assertEquals("uuid-" + p, read.getUUID(ctx));
		assertEquals(o.getObjectId(ctx), read.getOntology(ctx).getObjectId(ctx));
		assertEquals(rex.getObjectId(ctx), o.getIndividualFromId(ctx, rex.getObjectId(ctx)).getObjectId(ctx));
		// Renaming through the retrieved copy must show up on rex, so neither object keeps its own
		// cached name.
		read.setURI(p + "rex3");
		assertEquals(p + "rex3", rex.getIndividualName(ctx));

		// After deletion, neither the lookup by the latest name nor the database count finds the
		// individual.
		rex.deleteIndividual(ctx);
		assertNull(o.getIndividualByName(ctx, p + "rex3", null));
		assertEquals(0, manager.getNumberOfIndividuals(ctx, p + "rex3", null, null));
	}

	@Test
	void parentClassesOfNamedAndAnonymousIndividuals() throws Exception {
		IOntology o = onto();
		IOntClass animal = o.createClass(p + "Animal"), dog = o.createClass(p + "Dog");
		IOntNamedIndividual rex = o.createNamedIndividual(p + "rex");
		IOntAnonymousIndividual anon = o.createAnonymousIndividual(null);
		// The Dog link is made from the individual side and the Animal link from the class side;
		// both must show up in getParentClasses.
		rex.addParentClass(dog);
		animal.addIndividual(rex);
		anon.addParentClass(animal);

		assertEquals(Set.of(p + "Animal", p + "Dog"), uris(rex.getParentClasses()));
		assertEquals(Set.of(p + "Animal"), uris(anon.getParentClasses()));
	}

	@Test
	void objectPropertyAssertionsAddedReadAndRemoved() throws Exception {
		Ontology o = onto();
		IOntoNamedConcept animal = concept(o, "Animal", null), dog = concept(o, "Dog", animal);
		// chases has domain dog and range animal; likes has no domain or range.
		IOntoObjectProperty chases = o.createObjectProperty(ctx, p + "chases", dog, animal, null, null, null, true);
		IOntoObjectProperty likes = o.createObjectProperty(ctx, p + "likes", null, null, null, null, null, true);
		IOntoIndividual rex = o.createIndividual(ctx, p + "rex", new IOntoNamedConcept[] { dog }, null, null, true);
		IOntoIndividual fido = o.createIndividual(ctx, p + "fido", new IOntoNamedConcept[] { animal }, null, null, true);
		IOntoIndividual tom = o.createIndividual(ctx, p + "tom", null, null, null, true);
		tom.addObjectPropertyAssertion(ctx, likes, fido, false);
		// The last argument true asks for the domain and range check; rex is a Dog and fido an
		// Animal, so it passes. The tom assertion passes false because tom has no concept.
		rex.addObjectPropertyAssertion(ctx, chases, fido, true);
		rex.addObjectPropertyAssertion(ctx, chases, tom, false);
		IOntAnonymousIndividual anon = o.createAnonymousIndividual(null);
		// The anonymous individual is the subject here, so its value is read from its own map
		// below and does not change rex's Domain view.
		anon.addObjectPropertyValue((IOntObjectProperty) chases, (IOntNamedIndividual) rex);

		// each assertion names its own property, though fido is the object of two
		assertEquals(Set.of(p + "chases=" + p + "fido", p + "chases=" + p + "tom"), assertions(rex.getObjectPropertyAssertions(ctx, null, "Domain")));
		// Seen from the Range side, each entry gives the property and the subject that points at
		// fido.
		assertEquals(Set.of(p + "chases=" + p + "rex", p + "likes=" + p + "tom"), assertions(fido.getObjectPropertyAssertions(ctx, null, "Range")));
		assertEquals(Set.of(p + "fido", p + "tom"), uris(((IOntNamedIndividual) rex).getObjectPropertyValue(p + "chases")));
		assertEquals(Set.of(p + "rex"), uris(anon.getObjectPropertyValues().get(p + "chases")));

		// Removing chases on fido's Range side drops only rex chases fido; rex chases tom and tom
		// likes fido remain.
		fido.removeObjectPropertyAssertions(ctx, chases, "Range");
		assertEquals(Set.of(p + "chases=" + p + "tom"), assertions(rex.getObjectPropertyAssertions(ctx, null, "Domain")));
		assertEquals(Set.of(p + "likes=" + p + "tom"), assertions(fido.getObjectPropertyAssertions(ctx, null, "Range")));
	}

	@Test
	void dataPropertyAssertionsAddedReadAndRemoved() throws Exception {
		Ontology o = onto();
		IOntoNamedConcept dog = concept(o, "Dog", null);
		// age is an "integer" property restricted to dog; nick is a "string" property with no
		// domain.
		IOntoDataProperty age = o.createDataProperty(ctx, p + "age", "integer", dog, null, null, null, true);
		IOntoDataProperty name = o.createDataProperty(ctx, p + "nick", "string", null, null, null, null, true);
		IOntoIndividual rex = o.createIndividual(ctx, p + "rex", new IOntoNamedConcept[] { dog }, null, null, true);
		// This literal is typed "integer" and passes the domain check because rex is a dog; the
		// nick literals are made with no type.
		rex.addDataPropertyAssertion(ctx, age, o.createLiteral(ctx, null, "integer", "3", null, null), true);
		((IOntNamedIndividual) rex).addDataPropertyValue((IOntDataProperty) name, (IOntLiteral) o.createLiteral(ctx, null, null, "Rexy", null, null));
		((IOntNamedIndividual) rex).addDataPropertyValue((IOntDataProperty) name, (IOntLiteral) o.createLiteral(ctx, null, null, "Rex", null, null));

		// Both nick values are kept side by side; adding the second does not replace the first.
		assertEquals(Set.of(p + "age=3", p + "nick=Rexy", p + "nick=Rex"), assertions(rex.getDataPropertyAssertions(ctx, null)));
		assertEquals(Set.of("3"), uris(((IOntNamedIndividual) rex).getDataPropertyValue(p + "age")));
		assertEquals(Set.of("Rexy", "Rex"), uris(((IOntNamedIndividual) rex).getDataPropertyValue(p + "nick")));

		// Removes every age value and leaves the nick values.
		rex.removeDataPropertyAssertions(ctx, age);
		assertEquals(Set.of(p + "nick=Rexy", p + "nick=Rex"), assertions(rex.getDataPropertyAssertions(ctx, null)));
	}

	@Test
	void sameAsAndDifferentFromSeenFromBothEnds() throws Exception {
		Ontology o = onto();
		IOntoIndividual rex = o.createIndividual(ctx, p + "rex", null, null, null, true);
		IOntoIndividual fido = o.createIndividual(ctx, p + "fido", null, null, null, true);
		IOntNamedIndividual tom = o.createNamedIndividual(p + "tom");
		// sameAs is added from rex's side and checked from fido's side; differentFrom is added
		// through the interface from rex and checked from tom.
		rex.addSameAs(ctx, fido);
		((IOntNamedIndividual) rex).addDifferentIndividual(tom);

		assertTrue(fido.isSameAs(ctx, rex));
		// The two kinds of link do not mix: tom is different from rex but not the same as rex, and
		// fido is the same as rex but not different from it.
		assertFalse(rex.isSameAs(ctx, (IOntoIndividual) tom));
		assertEquals(Set.of(p + "rex"), uris(((IOntNamedIndividual) fido).getSameAsIndividuals()));
		assertTrue(((IOntoIndividual) tom).isDifferentFrom(ctx, rex));
		assertFalse(rex.isDifferentFrom(ctx, fido));
		assertEquals(Set.of(p + "rex"), uris(tom.getDifferentIndividuals()));
	}

	@Test
	void literalValueTypeAndLanguage() throws Exception {
		Ontology o = onto();
		// Created with "fr", then both the language and the value are changed; the type stays
		// "string".
		IOntoLiteral chien = o.createLiteral(ctx, "fr", "string", "chien", null, null);
		chien.setLiteralLang(ctx, "de");
		chien.setLiteralValue(ctx, "Hund");
		// The interface literal starts empty and gets its value, type and language through
		// setters.
		IOntLiteral three = o.createLiteral();
		three.setValue("3");
		three.setType("integer");
		three.setLang("en");

		// A new Literal built from the id reads the stored values, not the fields of the object
		// that wrote them.
		Literal read = new Literal(((Literal) chien).getObjectId(ctx));
		assertEquals(List.of("Hund", "string", "de"), List.of(read.getValue(), read.getType(), read.getLang()));
		Literal read3 = new Literal(((Literal) three).getObjectId(ctx));
		assertEquals(List.of("3", "integer", "en"), List.of(read3.getLiteralValue(ctx), read3.getLiteralType(ctx), read3.getLiteralLang(ctx)));
	}

	@Test
	void datatypeIriKeptAsDataPropertyRange() throws Exception {
		IOntology o = onto();
		IOntDataProperty age = o.createDataProperty(p + "age");
		// A Datatype is built directly from the XSD integer IRI and must come back from getRanges
		// with the same URI.
		age.addRange(new Datatype("http://www.w3.org/2001/XMLSchema#integer"));

		List<String> iris = new ArrayList<>();
		for (IOntDataRange range : age.getRanges())
			iris.add(((IOntDatatype) range).getURI());
		assertEquals(List.of("http://www.w3.org/2001/XMLSchema#integer"), iris);
	}

	@Test
	void duplicateNamesAndSecondLinksAreRefused() throws Exception {
		Ontology o = onto();
		IOntoIndividual rex = o.createIndividual(ctx, p + "rex", null, null, null, true);
		IOntoIndividual fido = o.createIndividual(ctx, p + "fido", null, null, null, true);
		assertThrows(OntoDuplicateObjectException.class, () -> o.createIndividual(ctx, p + "rex", null, null, null, true));
		// Renaming to a name already taken throws through the IOnto* call.
		assertThrows(OntoDuplicateObjectException.class, () -> rex.setIndividualName(ctx, p + "fido"));
		((IOntNamedIndividual) rex).setURI(p + "fido");
		assertEquals(p + "rex", rex.getIndividualName(ctx));
		assertEquals(1, manager.getNumberOfIndividuals(ctx, p + "rex", null, null));

		rex.setUUID(ctx, "u1");
		// A UUID can be set only once; the second call throws and the first value is kept.
		assertThrows(Exception.class, () -> rex.setUUID(ctx, "u2"));
		assertEquals("u1", rex.getUUID(ctx));
		rex.addSameAs(ctx, fido);
		// Linking the same pair twice throws with error code 2, and only one sameAs link remains.
		assertEquals(2, assertThrows(OntoConnectionException.class, () -> rex.addSameAs(ctx, fido)).getErrorCode());
		assertEquals(1, rex.getSameIndividuals(ctx).size());
	}

	@Test
	void idsOfOtherTypesOrOntologiesAndDeletedIndividualsAreRefused() throws Exception {
		Ontology o = onto(), other = onto();
		IOntoIndividual rex = o.createIndividual(ctx, p + "rex", null, null, null, true);
		// An ontology id given where an individual is expected raises a type mismatch.
		assertThrows(OntoIdTypeMismatchException.class, () -> manager.retrieveIndividualFromId(ctx, o.getObjectId(ctx)));
		// The individual exists but belongs to another ontology, so the lookup through other
		// throws.
		assertThrows(OntoConnectionException.class, () -> other.getIndividualFromId(ctx, rex.getObjectId(ctx)));
		rex.deleteIndividual(ctx);
		// Deleting an already deleted individual throws instead of silently doing nothing.
		assertThrows(OntoException.class, () -> rex.deleteIndividual(ctx));
	}

	@Test
	void assertionsOutsideDomainOrRangeAreRefusedWhenChecked() throws Exception {
		Ontology o = onto();
		IOntoNamedConcept dog = concept(o, "Dog", null);
		// chases takes dog at both ends and age takes dog as its domain; stone has no concept, so
		// it fails either check.
		IOntoObjectProperty chases = o.createObjectProperty(ctx, p + "chases", dog, dog, null, null, null, true);
		IOntoDataProperty age = o.createDataProperty(ctx, p + "age", null, dog, null, null, null, true);
		IOntoIndividual rex = o.createIndividual(ctx, p + "rex", new IOntoNamedConcept[] { dog }, null, null, true);
		IOntoIndividual stone = o.createIndividual(ctx, p + "stone", null, null, null, true);
		IOntoLiteral three = o.createLiteral(ctx, null, null, "3", null, null);

		// The message ending tells which end failed: stone as subject fails "Domain" and stone as
		// object fails "Range".
		assertTrue(assertThrows(Exception.class, () -> stone.addObjectPropertyAssertion(ctx, chases, rex, true)).getMessage().endsWith("as Domain."));
		assertTrue(assertThrows(Exception.class, () -> rex.addObjectPropertyAssertion(ctx, chases, stone, true)).getMessage().endsWith("as Range."));
		assertTrue(assertThrows(Exception.class, () -> stone.addDataPropertyAssertion(ctx, age, three, true)).getMessage().endsWith("as Domain."));
		// The sum is 0, so none of the refused calls stored an assertion.
		assertEquals(0, rex.getObjectPropertyAssertions(ctx, null, "Domain").size() + stone.getDataPropertyAssertions(ctx, null).size());
		// only "Domain" and "Range" name a direction
		assertNull(rex.getObjectPropertyAssertions(ctx, null, "Both"));
	}
}
