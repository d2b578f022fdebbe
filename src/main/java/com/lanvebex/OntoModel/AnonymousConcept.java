/*
 * Abstract base for anonymous concepts: a Concept built from an object id that also carries the
 * IOntoAnonymousConcept type.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.ontology_itfs.IOntoAnonymousConcept;

public abstract class AnonymousConcept extends Concept implements IOntoAnonymousConcept 
{
	//***************************************************************
	// Constructors

	public AnonymousConcept(final String strObjectId) throws Exception
	{
		super(strObjectId);
	}

}
