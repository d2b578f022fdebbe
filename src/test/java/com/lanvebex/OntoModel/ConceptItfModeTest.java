package com.lanvebex.OntoModel;

import static com.lanvebex.OntoModel.ConceptJobsTest.ids;
import static com.lanvebex.OntoModel.ConceptJobsTest.u;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.OntoException;
import com.matrixone.apps.domain.util.MapList;

import matrix.db.Context;

/** Job C9 in interface mode: a deployed concept qualifies individuals through its equivalent interface. */
@Tag("itf")
class ConceptItfModeTest {
	@BeforeAll
	static void setUp() throws Exception {
		ConceptJobsTest.setUp();
	}

	@Test
	void qualifyListCountAndQueryIndividualsByInterface() throws Exception {
		Context ctx = ConceptJobsTest.ctx;
		Ontology o = ConceptJobsTest.onto(1);
		NamedConcept animal = ConceptJobsTest.nc(o, u("Animal"), null);
		NamedConcept dog = ConceptJobsTest.nc(o, u("Dog"), animal);
		IOntoDataProperty age = o.createDataProperty(ctx, u("age"), "integer", animal, null, null, null, true);
		o.deployOntology(ctx);
		assertTrue(dog.isDeployed(ctx));

		IOntoIndividual rex = o.createIndividual(ctx, u("rex"), new IOntoNamedConcept[] { dog }, null, null, true);
		Individual max = (Individual) o.createIndividual(ctx, u("max"), null, null, null, true);
		Individual tom = (Individual) o.createIndividual(ctx, u("tom"), null, null, null, true);
		dog.qualifyIndividual(ctx, max);
		dog.addIndividual(tom);
		dog.unqualifyIndividual(ctx, tom);
		IOntoLiteral three = o.createLiteral(ctx, null, "integer", "3", null, null);
		rex.addDataPropertyAssertion(ctx, age, three, true);

		String type = OntologicalDictionary.TYPE_INDIVIDUAL(ctx);
		assertTrue(dog.isIndividualQualified(ctx, max));
		assertFalse(dog.isIndividualQualified(ctx, tom));
		assertEquals(2, dog.getNumberOfIndividuals(ctx, type));
		assertEquals(ids(rex, max), ids(dog.getIndividuals(ctx, type)));
		assertEquals(ids(rex, max), ids(dog.getIndividuals()));
		MapList map = dog.GetMapIndividuals(ctx, null, type);
		assertEquals(2, map.size());
		assertEquals(ids(dog), ids(NamedConcept.getConceptsQualifyingIndividual(ctx, max)));
		Map values = dog.getValuesOfDataPropertiesForIndividual(ctx, (Individual) rex);
		assertEquals("3", values.get(age.getPropertyName(ctx)));

		// a valid query becomes a where clause on the property's interface
		String query = age.getPropertyName(ctx) + " 3 EQ OR " + age.getPropertyName(ctx) + " 1 GT";
		assertTrue(dog.ConvertQueryBodyToWhereClause(ctx, query).contains(age.getEquivalentInterfaceName(ctx)));
	}

	@Test
	void wrongQueriesAreRefused() throws Exception {
		Context ctx = ConceptJobsTest.ctx;
		Ontology o = ConceptJobsTest.onto(1);
		NamedConcept dog = ConceptJobsTest.nc(o, u("Dog"), null);
		String age = o.createDataProperty(ctx, u("age"), "integer", dog, null, null, null, true).getPropertyName(ctx);
		o.deployOntology(ctx);
		for (String query : new String[] { age + " 3", u("size") + " 3 EQ", age + " 3 IS", age + " 3 EQ XOR " + age + " 4 LT" })
			assertTrue(assertThrows(OntoException.class, () -> dog.ConvertQueryBodyToWhereClause(ctx, query)).getMessage().startsWith("Wrong"));
	}
}
