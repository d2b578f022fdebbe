/*
 * Extends IOntoProperty with object-property operations: adding range concepts, testing whether an
 * individual or named concept falls in the range, switching six characteristics on and off, and
 * linking inverse properties. Each characteristic has a define, remove and is trio, and all
 * eighteen of those methods declare Exception.
 */
package com.lanvebex.ontology_itfs;

import com.matrixone.apps.domain.DomainObject;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * An object property: its values are individuals.
 */
public interface IOntoObjectProperty extends IOntoProperty {

	void addConceptAsRange(Context ctx, IOntoConcept range) throws OntoConnectionException;
	/**
	 * Tests a DomainObject rather than an IOntoIndividual and declares no checked exception,
	 * unlike addConceptAsRange, which declares OntoConnectionException.
	 */
	boolean fitsInRange(Context ctx, DomainObject indiv);
	ArrayList getAllRange(Context ctx);
	/**
	 * The direct and all-range tests take an IOntoNamedConcept, though addConceptAsRange accepts
	 * any IOntoConcept.
	 */
	boolean isConceptInDirectRange(Context ctx, IOntoNamedConcept concept);
	boolean isConceptInAllRange(Context ctx, IOntoNamedConcept concept);
	String getObjectId(Context ctx);
	void defineAsInverseFunctional(Context ctx) throws Exception;
	void removeInverseFunctionalStatus(Context ctx) throws Exception;
	boolean isInverseFunctional(Context ctx) throws Exception;
	void defineAsTransitive(Context ctx) throws Exception;
	void removeTransitiveStatus(Context ctx) throws Exception;
	boolean isTransitive(Context ctx) throws Exception;
	void defineAsSymmetric(Context ctx) throws Exception;
	void removeSymmetricStatus(Context ctx) throws Exception;
	boolean isSymmetric(Context ctx) throws Exception;
	void defineAsAsymmetric(Context ctx) throws Exception;
	void removeAsymmetricStatus(Context ctx) throws Exception;
	boolean isAsymmetric(Context ctx) throws Exception;
	void defineAsReflexive(Context ctx) throws Exception;
	void removeReflexiveStatus(Context ctx) throws Exception;
	boolean isReflexive(Context ctx) throws Exception;
	void defineAsIrreflexive(Context ctx) throws Exception;
	void removeIrreflexiveStatus(Context ctx) throws Exception;
	boolean isIrreflexive(Context ctx) throws Exception;
	ArrayList getInverseProperties(Context ctx) throws Exception;
	void addInverseOf(Context ctx, IOntoObjectProperty inverse) throws Exception;

}
