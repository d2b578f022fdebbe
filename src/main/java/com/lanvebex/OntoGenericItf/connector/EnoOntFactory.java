/*
 * Creates ontologies and hands out a single connection, both tied to the Context given at
 * construction. The constructor also stores that Context in the shared static OntoUtils._ctx,
 * which the model classes read for their database calls.
 */
package com.lanvebex.OntoGenericItf.connector;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.OntoModel.OntologicalDictionary;
import com.lanvebex.ontology_itfs.IOntoOntology;
import com.lanvebex.ontology_itfs.IOntologyManager;
import com.lanvebex.ontology_itfs.OntologyManagerAccess;
import com.lanvebex.ontologyitf.connector.IOntConnection;
import com.lanvebex.ontologyitf.connector.IOntFactory;
import com.lanvebex.ontologyitf.exception.OntException;
import com.lanvebex.ontologyitf.model.IOntology;

import matrix.db.Context;

public class EnoOntFactory implements IOntFactory {

	private Context _ctx;
	private IOntConnection ontConnection;

	public EnoOntFactory(Context ctx) {
		_ctx = ctx;
		// This overwrites the shared context, so the most recently constructed factory or manager
		// decides which Context every model object uses.
		OntoUtils._ctx = ctx;
		ontConnection = new EnoOntConnection(_ctx);
	}

	@Override
	public IOntology createOntology() throws OntException {
		IOntoOntology ontModel = null;
		IOntologyManager ontologyMgr = OntologyManagerAccess.getOntologyManager();

		if (ontologyMgr != null)
		{
			boolean withCollectionName = true;
			String description = null;
			// The vault name of the context becomes the system argument of the new ontology.
			String system =_ctx.getVault().getName();
			String ontologyPolicy = OntologicalDictionary.POLICY(_ctx);
			String ontologicalModelName ="";
			try {
				ontModel = ontologyMgr.createOntology(_ctx, ontologicalModelName, 1, description, ontologyPolicy, system, withCollectionName);
			} catch (Exception e) {
				e.printStackTrace();
				throw new OntException("Could not create ontology");
			}

		}

		// Returns null when no ontology manager is available; otherwise the manager's result is
		// cast to IOntology.
		return (IOntology) ontModel;
	}
	@Override
	public IOntConnection getConnection() {

		return ontConnection;
	}

}
