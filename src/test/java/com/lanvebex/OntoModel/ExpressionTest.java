/*
 * Creates class expressions and all-different axioms in a fresh ontology per test, through two
 * entry points: the Context-taking IOnto methods and the context-free IOnt methods, casting one
 * view to the other to show that one object serves both. It covers members of unions,
 * intersections, enumerations and axioms, complements, value constraints with their property and
 * filler, and cardinalities, plus refusals for duplicate members, a second filler, a second
 * complement operand and reading a bound of another kind. newOntology runs before each test and
 * resets ctx, onto and the nanoTime tag that prefixes every class, individual and property name.
 */
package com.lanvebex.OntoModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lanvebex.OntoTestSupport;
import com.lanvebex.OntoGenericItf.connector.EnoOntFactory;
import com.lanvebex.ontology_itfs.IOntoAllDifferent;
import com.lanvebex.ontology_itfs.IOntoComplement;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoDataEnumeration;
import com.lanvebex.ontology_itfs.IOntoDataHasValue;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontology_itfs.IOntoObjectEnumeration;
import com.lanvebex.ontology_itfs.IOntoObjectExactCardinality;
import com.lanvebex.ontology_itfs.IOntoObjectMinCardinality;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import com.lanvebex.ontology_itfs.IOntoObjectSomeValuesFrom;
import com.lanvebex.ontology_itfs.IOntoRestriction;
import com.lanvebex.ontology_itfs.IOntoUnion;
import com.lanvebex.ontology_itfs.IOntoValueConstraint;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoImpossibleCreationException;
import com.lanvebex.ontologyitf.model.IOntAllDifferentAxiom;
import com.lanvebex.ontologyitf.model.IOntClass;
import com.lanvebex.ontologyitf.model.IOntDataHasValue;
import com.lanvebex.ontologyitf.model.IOntDataOneOf;
import com.lanvebex.ontologyitf.model.IOntDataProperty;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.IOntNamedIndividual;
import com.lanvebex.ontologyitf.model.IOntObjectAllValuesFrom;
import com.lanvebex.ontologyitf.model.IOntObjectComplementOf;
import com.lanvebex.ontologyitf.model.IOntObjectHasSelf;
import com.lanvebex.ontologyitf.model.IOntObjectHasValue;
import com.lanvebex.ontologyitf.model.IOntObjectIntersectionOf;
import com.lanvebex.ontologyitf.model.IOntObjectMaxCardinality;
import com.lanvebex.ontologyitf.model.IOntObjectOneOf;
import com.lanvebex.ontologyitf.model.IOntObjectProperty;
import com.lanvebex.ontologyitf.model.IOntObjectUnionOf;

import matrix.db.BusinessObject;
import matrix.db.Context;

/** Class expressions and all-different axioms, through the Context and the IOnt entry points. */
class ExpressionTest {
	private Context ctx;
	private Ontology onto;
	private String tag;

	@BeforeEach
	void newOntology() throws Exception {
		ctx = OntoTestSupport.context();
		onto = (Ontology) new EnoOntFactory(ctx).createOntology();
		// Prefix so names made by cls, ind and prop differ between tests.
		tag = "x" + System.nanoTime();
	}

	private IOntClass cls(String name) throws Exception {
		return onto.createClass(tag + name);
	}

	private IOntNamedIndividual ind(String name) throws Exception {
		return onto.createNamedIndividual(tag + name);
	}

	private IOntObjectProperty prop() throws Exception {
		// The suffix is fixed, so a second call in one test would ask for the same name; each test
		// here calls it at most once.
		return onto.createObjectProperty(tag + "prop");
	}

	/**
	 * The literal is created empty, then typed "string" and valued; two calls with the same value
	 * give two objects, which aUniqueDataEnumerationRefusesEqualLiterals relies on.
	 */
	private IOntLiteral literal(String value) throws Exception {
		IOntLiteral l = onto.createLiteral();
		l.setType("string");
		l.setValue(value);
		return l;
	}

	private Set<String> ids(Collection<?> objects) throws Exception {
		// A TreeSet keeps ids sorted, but set equality still ignores order; every element must be
		// a BusinessObject.
		Set<String> ids = new TreeSet<>();
		if (objects != null)
			for (Object o : objects)
				ids.add(((BusinessObject) o).getObjectId(ctx));
		return ids;
	}

	private Set<String> ids(Object... objects) throws Exception {
		// List.of rejects null elements, so an expected value passed here can never be null.
		return ids(List.of(objects));
	}

	@Test
	void unionAndIntersectionMembers() throws Exception {
		IOntClass a = cls("A"), b = cls("B"), c = cls("C");
		IOntoUnion union = onto.createUnion(ctx, new ArrayList<>(List.of(a, b)), null, null);
		// Removing a through the IOnto view leaves only b.
		union.removeObjectMember(ctx, (IOntoConcept) a);
		assertEquals(ids(b), ids(union.getObjectMembers(ctx)));

		IOntObjectIntersectionOf inter = onto.createObjectIntersectionOf();
		// The intersection holds the union itself as a member beside the named class c.
		inter.addMembers(List.of((IOntObjectUnionOf) union, c));
		assertEquals(ids(union, c), ids(inter.getMembers()));
	}

	@Test
	void complementOperandAndTheConceptItDefines() throws Exception {
		IOntClass a = cls("A"), b = cls("B");
		IOntoComplement notA = onto.createComplement(ctx, (IOntoConcept) a, null, null);
		assertEquals(ids(a), ids(notA.getComplement(ctx)));

		IOntObjectComplementOf notB = onto.createObjectComplementOf();
		notB.setComplementClass(b);
		IOntClass c = cls("C");
		// Making c equivalent to notB is what lets getComplementedConcept return c below.
		c.addEquivalentClassExpression(notB);
		assertEquals(ids(b), ids(notB.getComplementClass()));
		assertEquals(ids(c), ids(((IOntoComplement) notB).getComplementedConcept(ctx)));
	}

	@Test
	void objectAndDataEnumerations() throws Exception {
		IOntNamedIndividual i1 = ind("i1"), i2 = ind("i2");
		IOntoObjectEnumeration oneOf = onto.createOneOf(ctx, new ArrayList<>(List.of(i1)), null, null);
		((IOntObjectOneOf) oneOf).addMember(i2);
		assertEquals(ids(i1, i2), ids(oneOf.getObjectMembers(ctx)));

		IOntLiteral red = literal("red"), blue = literal("blue");
		// The true argument asks for unique literals; red and blue differ, so both are kept.
		IOntoDataEnumeration colours = onto.createDataEnumeration(ctx, new ArrayList<>(List.of(red, blue)), true, null, null);
		assertEquals(ids(red, blue), ids(colours.getDataMembers(ctx)));
		IOntDataOneOf dataOneOf = onto.createDataOneOf();
		dataOneOf.addMember(red);
		assertEquals(ids(red), ids(dataOneOf.getMembers()));
	}

	@Test
	void someAndAllValuesFromOnAProperty() throws Exception {
		IOntObjectProperty p = prop();
		IOntClass a = cls("A");
		IOntoObjectSomeValuesFrom some = onto.createObjectSomeValuesFrom(ctx, (IOntoObjectProperty) p, null, null);
		// Before a filler is set the connection type reads "Unset"; setting it switches to
		// "ObjectSomeValuesFrom".
		assertEquals("Unset", some.getConnectionType(ctx));
		some.setObjectSomeValuesFrom(ctx, (IOntoConcept) a);
		assertEquals(ids(a), ids(some.getObjectSomeValuesFrom(ctx)));
		assertEquals("ObjectSomeValuesFrom", some.getConnectionType(ctx));
		assertEquals(ids(p), ids(((IOntoRestriction) some).getAssociatedProperty(ctx)));

		IOntObjectUnionOf union = onto.createObjectUnionOf();
		IOntObjectAllValuesFrom all = onto.createObjectAllValuesFrom();
		all.setProperty(p);
		// The filler may be an anonymous union rather than a named class.
		all.setFiller(union);
		assertEquals(ids(union), ids(all.getFiller()));
		assertEquals(ids(p), ids(all.getProperty()));
		assertTrue(((IOntoValueConstraint) all).isObjectAllValuesFrom(ctx));
	}

	@Test
	void hasValueDataHasValueAndHasSelf() throws Exception {
		IOntObjectProperty p = prop();
		IOntNamedIndividual i = ind("i");
		IOntObjectHasValue hasValue = onto.createObjectHasValue();
		hasValue.setProperty(p);
		hasValue.setValue(i);
		// A second value on the same has-value is refused with a RuntimeException, and i stays the
		// value.
		assertThrows(RuntimeException.class, () -> hasValue.setValue(ind("j")));
		assertEquals(ids(i), ids(hasValue.getValue()));
		assertTrue(((IOntoValueConstraint) hasValue).isObjectHasValue(ctx));

		IOntDataProperty colour = onto.createDataProperty(tag + "colour");
		IOntLiteral red = literal("red");
		IOntDataHasValue dataHasValue = onto.createDataHasValue();
		dataHasValue.setProperty(colour);
		((IOntoDataHasValue) dataHasValue).setDataHasValue(ctx, (IOntoLiteral) red);
		assertEquals(ids(red), ids(dataHasValue.getValue()));
		assertEquals(ids(colour), ids(dataHasValue.getProperty()));
		assertEquals("DataHasValue", ((IOntoValueConstraint) dataHasValue).getConnectionType(ctx));

		IOntObjectHasSelf self = onto.createObjectHasSelf();
		self.setProperty(p);
		assertEquals(ids(p), ids(self.getProperty()));
		assertEquals("ObjectHasSelf", ((IOntoValueConstraint) self).getConnectionType(ctx));
	}

	@Test
	void cardinalitiesKindAndBound() throws Exception {
		IOntoObjectProperty p = (IOntoObjectProperty) prop();
		// Min cardinality 2 reports kind "minCardinality" and bound 2; the exact cardinality below
		// likewise reports 3.
		IOntoObjectMinCardinality min = onto.createObjectMinCardinality(ctx, p, 2, null, null);
		assertEquals("minCardinality", min.getCardinalityType(ctx));
		assertEquals(2, min.getCardinalityMinValue(ctx));
		assertEquals(ids(p), ids(((IOntoRestriction) min).getAssociatedProperty(ctx)));
		IOntoObjectExactCardinality exact = onto.createObjectExactCardinality(ctx, p, 3, null, null);
		assertEquals("exactCardinality", exact.getCardinalityType(ctx));
		assertEquals(3, exact.getCardinalityExactValue(ctx));

		IOntObjectMaxCardinality max = onto.createObjectMaxCardinality();
		max.setValue(5);
		assertEquals(5, max.getValue());
		// A max cardinality built without a property yields null as its associated property rather
		// than an exception.
		assertNull(((IOntoRestriction) max).getAssociatedProperty(ctx));
	}

	@Test
	void allDifferentMembers() throws Exception {
		IOntNamedIndividual i1 = ind("i1"), i2 = ind("i2"), i3 = ind("i3");
		IOntoAllDifferent viaContext = onto.createAllDifferent(ctx, new ArrayList<>(List.of(i1, i2)), null, null);
		assertEquals(ids(i1, i2), ids(viaContext.getIndividualMembers(ctx)));

		IOntAllDifferentAxiom axiom = onto.createAllDifferentAxiom();
		axiom.addMember(i1);
		// The axiom's members are i1 and i3; i2 belongs only to the Context-built one.
		axiom.addMembers(List.of(i3));
		assertEquals(ids(i1, i3), ids(axiom.getMembers()));
	}

	@Test
	void aMemberIsAddedOnceAndOnlyAMemberIsRemoved() throws Exception {
		IOntClass a = cls("A"), b = cls("B");
		IOntoUnion union = onto.createUnion(ctx, new ArrayList<>(List.of(a)), null, null);
		// Adding a twice gives error code 2; removing b, never a member, throws a message starting
		// "No Object"; a remains the only member.
		OntoConnectionException twice = assertThrows(OntoConnectionException.class,
				() -> union.addObjectMember(ctx, (IOntoConcept) a));
		assertEquals(2, twice.getErrorCode());
		Exception notMember = assertThrows(Exception.class, () -> union.removeObjectMember(ctx, (IOntoConcept) b));
		assertTrue(notMember.getMessage().startsWith("No Object"));
		assertEquals(ids(a), ids(union.getObjectMembers(ctx)));
	}

	@Test
	void aUniqueDataEnumerationRefusesEqualLiterals() throws Exception {
		IOntLiteral red = literal("red"), red2 = literal("red");
		IOntoDataEnumeration colours = onto.createDataEnumeration(ctx, new ArrayList<>(List.of(red)), true, null, null);
		// red2 equals red in value, so the unique enumeration refuses adding it, and creation from
		// both is refused too, with a different exception type.
		assertThrows(OntoDuplicateObjectException.class, () -> colours.addLiteralMember(ctx, (IOntoLiteral) red2, true));
		assertThrows(OntoImpossibleCreationException.class,
				() -> onto.createDataEnumeration(ctx, new ArrayList<>(List.of(red, red2)), true, null, null));
		assertEquals(ids(red), ids(colours.getDataMembers(ctx)));
	}

	@Test
	void aValueConstraintTakesOneFiller() throws Exception {
		IOntoObjectProperty p = (IOntoObjectProperty) prop();
		IOntClass a = cls("A"), b = cls("B");
		IOntoObjectSomeValuesFrom some = onto.createObjectSomeValuesFrom(ctx, p, null, null);
		some.setObjectSomeValuesFrom(ctx, (IOntoConcept) a);
		// A second filler is refused with "already involved", and a stays the filler.
		Exception refused = assertThrows(Exception.class, () -> some.setObjectSomeValuesFrom(ctx, (IOntoConcept) b));
		assertTrue(refused.getMessage().contains("already involved"));
		assertEquals(ids(a), ids(some.getObjectSomeValuesFrom(ctx)));
	}

	@Test
	void aComplementWithTwoOperandsIsNotRead() throws Exception {
		IOntoComplement not = onto.createComplement(ctx, (IOntoConcept) cls("A"), null, null);
		// setComplement leaves A in place and adds B, so reading the operand then fails with a
		// message containing "more than one".
		not.setComplement(ctx, (IOntoConcept) cls("B"));
		assertTrue(assertThrows(Exception.class, () -> not.getComplement(ctx)).getMessage().contains("more than one"));
	}

	@Test
	void aBoundIsReadOnlyForItsOwnKind() throws Exception {
		// The exact cardinality, created with a null property, is reopened by object id as an
		// ObjectMinCardinality; asking it for a min bound fails with "meaningless".
		IOntoObjectExactCardinality exact = onto.createObjectExactCardinality(ctx, null, 3, null, null);
		ObjectMinCardinality asMin = new ObjectMinCardinality(((ObjectExactCardinality) exact).getObjectId(ctx));
		assertTrue(assertThrows(Exception.class, () -> asMin.getCardinalityMinValue(ctx)).getMessage().contains("meaningless"));
	}
}
