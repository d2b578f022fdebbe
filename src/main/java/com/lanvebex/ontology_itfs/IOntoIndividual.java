/*
 * Declares the operations on an individual: its name, description and UUID, and assertions on data
 * and object properties. It also covers comments and labels as IOntoLiteral values, and same-as
 * and different-from links to other individuals. Each method takes a Context first, assertions are
 * read back as a HashMap and the other collections as a raw ArrayList.
 */
package com.lanvebex.ontology_itfs;

import java.util.ArrayList;
import java.util.HashMap;

import matrix.db.Context;

/**
 * A named individual of an ontology.
 */
public interface IOntoIndividual {

	IOntoOntology getOntology(Context ctx);
	String getIndividualName(Context ctx);
	/**
	 * Renaming is the only operation here that declares OntoDuplicateObjectException;
	 * deleteIndividual declares OntoException.
	 */
	void setIndividualName(Context ctx, String iName) throws OntoDuplicateObjectException;
	void setDescription(Context ctx, String description);
	String getDescription(Context ctx);
	void deleteIndividual(Context ctx) throws OntoException;
	void setUUID(Context ctx, String iUUID) throws Exception;
	String getUUID(Context ctx) throws Exception;
	/**
	 * The matching getter and remover take only the property, without the literal or the
	 * synchronization flag.
	 */
	void addDataPropertyAssertion(Context ctx, IOntoDataProperty iDataPropertyObj, IOntoLiteral iLiteral, boolean iToBeSynchronized) throws Exception;
	HashMap getDataPropertyAssertions(Context ctx, IOntoDataProperty iDataProperty) throws Exception;
	void removeDataPropertyAssertions(Context ctx, IOntoDataProperty iDataProperty) throws Exception;
	void addObjectPropertyAssertion(Context ctx, IOntoObjectProperty iObjectPropertyObj, IOntoIndividual iIndividual, boolean iToBeSynchronized) throws Exception;
	/**
	 * Unlike the data-property form, the object-property getter and remover also take a String
	 * iDomainOrRange, which the adder does not.
	 */
	HashMap getObjectPropertyAssertions(Context ctx, IOntoObjectProperty iObjectProperty, String iDomainOrRange) throws Exception;
	void removeObjectPropertyAssertions(Context ctx, IOntoObjectProperty iObjectProperty, String iDomainOrRange) throws Exception;
	void addComment(Context ctx, IOntoLiteral iLiteral) throws Exception;
	void removeComment(Context ctx, IOntoLiteral iLiteral) throws Exception;
	ArrayList getComments(Context ctx) throws Exception;
	void addLabel(Context ctx, IOntoLiteral iLiteral) throws Exception;
	void removeLabel(Context ctx, IOntoLiteral iLiteral) throws Exception;
	ArrayList getLabels(Context ctx) throws Exception;
	void addSameAs(Context ctx, IOntoIndividual iIndividual) throws Exception;
	boolean isSameAs(Context ctx, IOntoIndividual iIndividual) throws Exception;
	ArrayList getSameIndividuals(Context ctx) throws Exception;
	void addDifferentFrom(Context ctx, IOntoIndividual iIndividual) throws Exception;
	boolean isDifferentFrom(Context ctx, IOntoIndividual iIndividual) throws Exception;
	ArrayList getDifferentIndividuals(Context ctx) throws Exception;
	String getObjectId(Context ctx);

}
