package com.lanvebex.OntoModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

import com.lanvebex.OntoTestSupport;
import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntologyManager;
import com.lanvebex.ontology_itfs.OntologyManagerAccess;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.MqlUtil;

import matrix.db.BusinessObject;
import matrix.db.Context;

/** Jobs O15 and O16 in interface mode (OntoForceQualificationByItf set). */
@Tag("itf")
class OntologyItfModeTest {
	private static Context ctx;
	private static IOntologyManager mgr;

	@BeforeAll
	static void init() throws Exception {
		ctx = OntoTestSupport.context();
		OntoUtils._ctx = ctx;
		mgr = OntologyManagerAccess.getOntologyManager();
	}

	private static String uniq(String prefix) {
		return prefix + System.nanoTime();
	}

	private static Ontology onto() throws Exception {
		return (Ontology) mgr.createOntology(ctx, uniq("http://itf/"), 1, null, OntologicalDictionary.POLICY(ctx), null, true);
	}

	private static NamedConcept concept(Ontology o, String name, NamedConcept parent) throws Exception {
		return (NamedConcept) o.createNamedConcept(ctx, name, parent, false, true, null, null, false, false);
	}

	/** The ids of business objects, or of the "id" entries of maps. */
	private static Set<String> ids(Collection<?> objects) {
		Set<String> ids = new TreeSet<>();
		for (Object o : objects)
			ids.add(o instanceof Map ? (String) ((Map<?, ?>) o).get("id") : ((BusinessObject) o).getObjectId());
		return ids;
	}

	private static Set<String> ids(BusinessObject... objects) {
		return ids(java.util.Arrays.asList(objects));
	}

	private static String printInterface(String name) throws Exception {
		return MqlUtil.mqlCommand(ctx, "print interface $1", false, name);
	}

	// O15
	@Test
	void deployOntologyAsInterfaces() throws Exception {
		Ontology o = onto();
		String v = uniq("Vehicle"), c = uniq("Car");
		NamedConcept vehicle = concept(o, v, null), car = concept(o, c, vehicle);
		ObjectProperty drives = (ObjectProperty) o.createObjectProperty(ctx, uniq("drives"), car, vehicle, null, null, null, false);
		DataProperty speed = (DataProperty) o.createDataProperty(ctx, uniq("speed"), "integer", car, null, null, null, false);
		o.deployOntology(ctx);
		assertEquals(v, vehicle.getEquivalentInterfaceName(ctx));
		assertEquals(c, car.getEquivalentInterfaceName(ctx));
		assertTrue(printInterface(v).contains("derived NamedConcept"));
		assertTrue(printInterface(c).contains("derived " + v));
		assertTrue(printInterface(drives.getEquivalentInterfaceName(ctx)).contains("derived ObjectProperty"));
		assertTrue(printInterface(speed.getEquivalentInterfaceName(ctx)).contains("derived DataProperty"));
		o.deployOntology(ctx);
		assertEquals(c, car.getEquivalentInterfaceName(ctx));
		Ontology other = onto();
		NamedConcept sameName = concept(other, c, null);
		other.deployOntology(ctx);
		assertTrue(sameName.getEquivalentInterfaceName(ctx).startsWith(c + "."));
	}

	// O16
	@Test
	void qualifyABusinessObjectByInterfaceAndReadItBack() throws Exception {
		Ontology o = onto();
		String n = uniq("Car");
		NamedConcept car = concept(o, OntoUtils.OntoPrefix + n, null);
		o.deployOntology(ctx);
		DomainObject part = OntologyJobsTest.part(ctx);
		car.qualifyIndividual(ctx, part);
		assertEquals(ids(car), ids(OntoUtils.getConceptsFromObject(ctx, part)));
		assertEquals(ids(car), ids(mgr.getConceptsQualifyingIndividual(ctx, part)));
		assertEquals(ids(part), ids(OntoUtils.getObjectsFromConcept(ctx, car.getConceptName(ctx))));
		assertEquals(ids(part), ids(OntoUtils.getIndividualsForConcept(ctx, new String[] { n })));
		car.unqualifyIndividual(ctx, part);
		assertTrue(OntoUtils.getConceptsFromObject(ctx, part).isEmpty());
	}

	@Test
	void unknownConceptOrNoNameFindsNoObjects() throws Exception {
		assertTrue(OntoUtils.getObjectsFromConcept(ctx, uniq("None")).isEmpty());
		assertTrue(OntoUtils.getObjectsFromConcept(ctx, "").isEmpty());
		assertTrue(OntoUtils.getConceptsFromObject(ctx, null).isEmpty());
		assertNull(OntoUtils.getIndividualsForConcept(ctx, new String[0]));
	}
}
