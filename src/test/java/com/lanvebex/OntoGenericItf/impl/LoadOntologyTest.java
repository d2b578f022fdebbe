package com.lanvebex.OntoGenericItf.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.lanvebex.OntoTestSupport;
import com.lanvebex.OntoGenericItf.connector.EnoOntFactory;
import com.lanvebex.ontologyitf.model.IOntology;

import matrix.db.Context;

class LoadOntologyTest {
	@Test
	void ontologyAndClassAreFoundAgainByUri() throws Exception {
		Context ctx = OntoTestSupport.context();
		EnoOntFactory factory = new EnoOntFactory(ctx);
		IOntology created = factory.createOntology();
		created.setURI("http://test.example/animals");
		created.createClass("Animal");

		IOntology loaded = new EnoOntManager(ctx).loadOntology("http://test.example/animals", factory);
		assertEquals("http://test.example/animals", loaded.getURI());
		assertEquals("Animal", loaded.getClass("Animal").getURI());
	}
}
