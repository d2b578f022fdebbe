/*
 * Checks, under the "itf" tag, that a concept of a deployed ontology qualifies, lists and counts
 * individuals and turns query bodies into where clauses. It reuses the static context, factories
 * and the qualifyListAndCount routine of ConceptTest, so setUp must run ConceptTest.setUp before
 * any helper reads ConceptTest.ctx. Each test builds its own ontology with nanoTime-suffixed
 * names, creates concepts and a data property, deploys, and only then checks results.
 */
package com.lanvebex.OntoModel;

import static com.lanvebex.OntoModel.ConceptTest.u;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.OntoException;

import matrix.db.Context;

/** In interface mode, a deployed concept qualifies individuals through its equivalent interface. */
@Tag("itf")
class ConceptItfModeTest {
	@BeforeAll
	static void setUp() throws Exception {
		// Fills ConceptTest.ctx and builds the factory; the helpers called below read that static
		// field, which only this method sets.
		ConceptTest.setUp();
	}

	@Test
	void qualifyListCountAndQueryIndividualsByInterface() throws Exception {
		Context ctx = ConceptTest.ctx;
		Ontology o = ConceptTest.onto(1);
		NamedConcept animal = ConceptTest.nc(o, u("Animal"), null);
		NamedConcept dog = ConceptTest.nc(o, u("Dog"), animal);
		IOntoDataProperty age = o.createDataProperty(ctx, u("age"), "integer", animal, null, null, null, true);
		// Deployment comes after the concepts and the property exist, and dog, a sub-concept of
		// animal, is then checked to be deployed as well.
		o.deployOntology(ctx);
		assertTrue(dog.isDeployed(ctx));

		ConceptTest.qualifyListAndCount(o, dog, age);
		// With a null second argument GetMapIndividuals still returns two entries, the rex and max
		// that qualifyListAndCount qualified.
		assertEquals(2, dog.GetMapIndividuals(ctx, null, OntologicalDictionary.TYPE_INDIVIDUAL(ctx)).size());

		// a valid query becomes a where clause on the property's interface
		String query = age.getPropertyName(ctx) + " 3 EQ OR " + age.getPropertyName(ctx) + " 1 GT";
		// The query is built as name, value, operator groups joined by OR, e.g. age… 3 EQ OR age…
		// 1 GT; only the presence of the property's equivalent interface name in the clause is
		// checked.
		assertTrue(dog.ConvertQueryBodyToWhereClause(ctx, query).contains(age.getEquivalentInterfaceName(ctx)));
	}

	@Test
	void wrongQueriesAreRefused() throws Exception {
		Context ctx = ConceptTest.ctx;
		Ontology o = ConceptTest.onto(1);
		NamedConcept dog = ConceptTest.nc(o, u("Dog"), null);
		String age = o.createDataProperty(ctx, u("age"), "integer", dog, null, null, null, true).getPropertyName(ctx);
		o.deployOntology(ctx);
		// Each body must throw an OntoException whose message starts with "Wrong": a missing
		// operator, a property never created (size), the operator IS, and the connector XOR.
		for (String query : new String[] { age + " 3", u("size") + " 3 EQ", age + " 3 IS", age + " 3 EQ XOR " + age + " 4 LT" })
			assertTrue(assertThrows(OntoException.class, () -> dog.ConvertQueryBodyToWhereClause(ctx, query)).getMessage().startsWith("Wrong"));
	}
}
