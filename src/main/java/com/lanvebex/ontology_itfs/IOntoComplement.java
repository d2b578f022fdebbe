/*
 * Declares one setter and two getters of IOntoConcept values on a complement, each taking a
 * Context.
 */
package com.lanvebex.ontology_itfs;

import matrix.db.Context;

/**
 * The complement of a concept.
 */
public interface IOntoComplement {

	IOntoConcept getComplement(Context ctx) throws Exception;
	void setComplement(Context ctx, IOntoConcept cpt) throws Exception;
	IOntoConcept getComplementedConcept(Context ctx) throws Exception;

}
