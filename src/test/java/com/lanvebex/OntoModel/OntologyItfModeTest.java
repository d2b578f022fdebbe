/*
 * Runs deployment and interface-based qualification under the "itf" tag, reusing OntologyTest's
 * static context, manager and helpers through the static import. Deploying gives each concept and
 * property an equivalent interface, which the tests check through MQL "print interface" output.
 * Qualifying a business object is then read back through OntoUtils and the manager, and undone
 * again.
 */
package com.lanvebex.OntoModel;

import static com.lanvebex.OntoModel.OntologyTest.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.OntoException;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.MqlUtil;

/** Deployment and qualification in interface mode (OntoForceQualificationByItf set). */
@Tag("itf")
class OntologyItfModeTest {
	/**
	 * Delegates so that ctx, mgr, policy and OntoUtils._ctx are set before any test here uses the
	 * imported helpers.
	 */
	@BeforeAll
	static void init() throws Exception {
		OntologyTest.init();
	}

	/**
	 * The interface name is passed as the $1 parameter; the printed text is only searched with
	 * contains.
	 */
	private static String printInterface(String name) throws Exception {
		return MqlUtil.mqlCommand(ctx, "print interface $1", false, name);
	}

	@Test
	void deployOntologyAsInterfaces() throws Exception {
		Ontology o = onto(1);
		String v = uniq("Vehicle"), c = uniq("Car");
		NamedConcept vehicle = concept(o, v, null), car = concept(o, c, vehicle);
		ObjectProperty drives = (ObjectProperty) o.createObjectProperty(ctx, uniq("drives"), car, vehicle, null, null, null, false);
		DataProperty speed = (DataProperty) o.createDataProperty(ctx, uniq("speed"), "integer", car, null, null, null, false);
		// After deployment, each concept's interface has the concept's name, a child's interface
		// derives from its parent's, and property interfaces derive from ObjectProperty or
		// DataProperty.
		o.deployOntology(ctx);
		assertEquals(v, vehicle.getEquivalentInterfaceName(ctx));
		assertEquals(c, car.getEquivalentInterfaceName(ctx));
		assertTrue(printInterface(v).contains("derived NamedConcept"));
		assertTrue(printInterface(c).contains("derived " + v));
		assertTrue(printInterface(drives.getEquivalentInterfaceName(ctx)).contains("derived ObjectProperty"));
		assertTrue(printInterface(speed.getEquivalentInterfaceName(ctx)).contains("derived DataProperty"));
		// Deploying a second time keeps the names already given.
		o.deployOntology(ctx);
		assertEquals(c, car.getEquivalentInterfaceName(ctx));
		Ontology other = onto(1);
		NamedConcept sameName = concept(other, c, null);
		other.deployOntology(ctx);
		// A name already used by another ontology's interface gets a suffix that starts with the
		// name and a dot.
		assertTrue(sameName.getEquivalentInterfaceName(ctx).startsWith(c + "."));
		Ontology clash = onto(1);
		String n = uniq("Colour");
		NamedConcept colour = concept(clash, n, null);
		DataProperty colourProperty = (DataProperty) clash.createDataProperty(ctx, n, "string", null, null, null, null, false);
		clash.deployOntology(ctx);
		// A concept and a data property with the same name in one ontology leave neither of them
		// deployed.
		assertFalse(colour.isDeployed(ctx) || colourProperty.isDeployed(ctx));
	}

	@Test
	void qualifyABusinessObjectByInterfaceAndReadItBack() throws Exception {
		Ontology o = onto(1);
		String n = uniq("Car");
		// The concept name carries OntoUtils.OntoPrefix; getIndividualsForConcept below is called
		// with the bare name n.
		NamedConcept car = concept(o, OntoUtils.OntoPrefix + n, null);
		o.deployOntology(ctx);
		DomainObject part = OntologyTest.part(ctx);
		// Bus is created after deployment, so it has no interface and cannot qualify the part.
		assertThrows(OntoException.class, () -> concept(o, uniq("Bus"), null).qualifyIndividual(ctx, part));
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
		// An empty name array gives null, not an empty collection.
		assertNull(OntoUtils.getIndividualsForConcept(ctx, new String[0]));
	}
}
