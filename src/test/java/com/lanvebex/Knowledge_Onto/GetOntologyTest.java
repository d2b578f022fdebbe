package com.lanvebex.Knowledge_Onto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.lanvebex.OntoTestSupport;
import com.lanvebex.OntoModel.OntologicalDictionary;
import com.lanvebex.OntoModel.Ontology;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.matrixone.apps.domain.DomainObject;

import matrix.db.Context;

class GetOntologyTest {
	@Test
	void ownerOfAConceptIsFoundThroughTheParentRelationship() throws Exception {
		Context ctx = OntoTestSupport.context();
		Ontology onto = Ontology.createOntology(ctx, "urn:test:vehicles", 1, null,
				OntologicalDictionary.POLICY(ctx), ctx.getVault().getName(), true);
		IOntoNamedConcept car = onto.createNamedConcept(ctx, "Car", null, false, true, null, null, false, false);

		Ontology owner = OntoUtils.getOntology(ctx, (DomainObject) car);
		assertEquals(onto.getObjectId(ctx), owner.getObjectId(ctx));
		assertEquals("urn:test:vehicles", owner.getOntologyName(ctx));
	}
}
