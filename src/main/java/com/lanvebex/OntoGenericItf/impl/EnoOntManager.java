/*
 * Adapts the ontology manager from OntologyManagerAccess to the IOntManager interface. Each
 * querying method fetches that manager into _ontoMgr on first use. It then looks ontologies up by
 * base URI with retrieveOntology, or lists them with retrieveAllOntologies, always with the
 * constructor's Context. The constructor also sets the shared static OntoUtils._ctx that the model
 * objects read. saveOntology throws unconditionally.
 */
package com.lanvebex.OntoGenericItf.impl;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoOntology;
import com.lanvebex.ontology_itfs.IOntologyManager;
import com.lanvebex.ontology_itfs.OntoException;
import com.lanvebex.ontology_itfs.OntologyManagerAccess;
import com.lanvebex.ontologyitf.connector.IOntFactory;
import com.lanvebex.ontologyitf.connector.IOntManager;
import com.lanvebex.ontologyitf.exception.OntException;
import com.lanvebex.ontologyitf.model.IOntology;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import matrix.db.Context;

public class EnoOntManager implements IOntManager {

	private Context _ctx;
	private IOntologyManager _ontoMgr;


	public EnoOntManager(Context ctx) {
		_ctx = ctx;
		// This replaces the shared context for all model objects, including those created through
		// other managers or factories.
		OntoUtils._ctx = ctx;
	}



	@Override
	public IOntology loadOntology(String baseURI, IOntFactory factory)
			throws OntException {
		// Each method that queries the manager repeats this null check, so any of them may be
		// called first.
		if (_ontoMgr == null)
			_ontoMgr = OntologyManagerAccess.getOntologyManager();
		// The factory argument is ignored; lookup is by baseURI alone, and a null result is how
		// exists and deleteOntology detect a missing ontology.
		IOntoOntology ontology = _ontoMgr.retrieveOntology(_ctx,baseURI, "*",null);
		return (IOntology) ontology;
	}

	@Override
	public Set<IOntology> loadAllOntologies(IOntFactory factory)
			throws OntException {
		if (_ontoMgr == null)
			_ontoMgr = OntologyManagerAccess.getOntologyManager();
		Set<IOntology> ontologies = new HashSet<IOntology>();
		ArrayList allOntologies = _ontoMgr.retrieveAllOntologies(_ctx, 1, null, null);
		// A null list from the manager yields an empty set. The elements are added unchecked and
		// are assumed to implement IOntology.
		if (allOntologies != null)
			ontologies.addAll(allOntologies);
		return ontologies;
	}

	@Override
	public void saveOntology(IOntology ontology, String URI)
			throws OntException {
		throw new OntException("Irrelevant method in data base context");
	}

	@Override
	public void deleteOntology(String baseURI) throws OntException {
		if (_ontoMgr == null)
			_ontoMgr = OntologyManagerAccess.getOntologyManager();
		IOntoOntology ontology = _ontoMgr.retrieveOntology(_ctx,baseURI, "*",null);
		// A missing ontology is an error here and is reported as an OntException naming the base
		// URI.
		if (ontology!= null)
		{
			try {
				ontology.deleteOntology(_ctx);
			} catch (OntoException e) {
				e.printStackTrace();
				throw new OntException("Delete ontology failed for: "+baseURI);
			}
		}
		else
			throw new OntException("Ontology not found: "+baseURI);


	}

	@Override
	public void deleteAllOntologies() throws OntException {
		if (_ontoMgr == null)
			_ontoMgr = OntologyManagerAccess.getOntologyManager();
		ArrayList allOntologies = _ontoMgr.retrieveAllOntologies(_ctx, 1, null, null);
		if (allOntologies != null)
		{
			// Deletion stops at the first failure. Ontologies deleted before it stay deleted, and
			// the error names the one that failed.
			Iterator iter = allOntologies.iterator();
			while (iter.hasNext())
			{
				IOntoOntology ontology = (IOntoOntology) iter.next();
				try {
					ontology.deleteOntology(_ctx);
				} catch (OntoException e) {
					e.printStackTrace();
					throw new OntException("Delete ontology failed for: "+ontology.getOntologyName(_ctx));
				}
			}
		}


	}



	@Override
	public boolean exists(String baseURI) {
		boolean result = false;
		if (_ontoMgr == null)
			_ontoMgr = OntologyManagerAccess.getOntologyManager();
		IOntoOntology ontology = _ontoMgr.retrieveOntology(_ctx,baseURI, "*",null);
		if (ontology!= null)
			result = true;
		return result;
	}



	@Override
	public Set<String> getSavedOntologyNames() {
		Set<String> ontologyNames = new HashSet<String>();
		Set<IOntology> ontologies;
		try {
			// loadAllOntologies does not use its factory argument, so null is passed. On
			// OntException the error is printed and an empty set is returned.
			ontologies = this.loadAllOntologies(null);
			for (IOntology ontology : ontologies)
				ontologyNames.add(ontology.getURI());
		} catch (OntException e) {
			e.printStackTrace();
		}
		return ontologyNames;
	}








}
