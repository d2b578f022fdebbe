/*
 * Declares the operations on one stored ontology property. Each operation takes the caller's
 * database Context as its first argument, so every read or write runs in that session. A property
 * is linked to concepts as its domain and to other properties as sub-, super- or equivalent
 * properties. It also carries literals as comments and labels. List results come back as raw
 * ArrayList values. Mutators declare checked exceptions that range from the specific
 * OntoDuplicateObjectException and OntoConnectionException up to plain Exception.
 */
package com.lanvebex.ontology_itfs;

import com.matrixone.apps.domain.DomainObject;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * A property of an ontology.
 */
public interface IOntoProperty extends IOntoPropertyExpression {

	IOntoOntology getOntology(Context ctx);
	String getPropertyName(Context ctx);
	/**
	 * The declared OntoDuplicateObjectException lets an implementation refuse a name that another
	 * object already holds.
	 */
	void setPropertyName(Context ctx, String name) throws OntoDuplicateObjectException;
	void addConceptAsDomain(Context ctx, IOntoConcept concept) throws OntoConnectionException;
	boolean fitsInDomain(Context ctx, DomainObject obj);
	/**
	 * The raw list carries no element type, so callers must cast each element. getAllDomain below
	 * shares the same contract.
	 */
	ArrayList getDirectDomain(Context ctx);
	ArrayList getAllDomain(Context ctx);
	boolean isConceptInDirectDomain(Context ctx, IOntoNamedConcept concept);
	boolean isConceptInAllDomain(Context ctx, IOntoNamedConcept concept);
	void addSubPropertyOf(Context ctx, IOntoProperty superProperty) throws OntoConnectionException;
	ArrayList getDirectSubProperties(Context ctx);
	ArrayList getDirectSuperProperties(Context ctx);
	String getEquivalentInterfaceName(Context ctx) throws OntoException;
	boolean isDeployed(Context ctx);
	void setEquivalentInterfaceName(Context ctx, String interfaceName) throws OntoException;
	/**
	 * Returns a plain int code, and this interface does not fix what each value means.
	 */
	int getPropertyType(Context ctx);
	IOntoDynamicPropertyManager getDynamicPropertyManager(Context ctx);
	void setDescription(Context context, String desc);
	String getDescription(Context context);
	void deleteProperty(Context ctx) throws OntoException;
	void setOntology(Context ctx, IOntoOntology ontology) throws OntoException, OntoConnectionException;
	void setUUID(Context ctx, String uuid) throws Exception;
	String getUUID(Context ctx) throws Exception;
	void addComment(Context ctx, IOntoLiteral comment) throws Exception;
	void removeComment(Context ctx, IOntoLiteral comment) throws Exception;
	ArrayList getComments(Context ctx) throws Exception;
	void addLabel(Context ctx, IOntoLiteral label) throws Exception;
	void removeLabel(Context ctx, IOntoLiteral label) throws Exception;
	ArrayList getLabels(Context ctx) throws Exception;
	void defineAsFunctional(Context ctx) throws Exception;
	void removeFunctionalStatus(Context ctx) throws Exception;
	boolean isFunctional(Context ctx) throws Exception;
	void addEquivalentProperty(Context ctx, IOntoProperty equivalentProperty) throws Exception;
	ArrayList getEquivalentProperties(Context ctx) throws Exception;
	String getPropertyURIAlias(Context ctx);
	void setPropertyURIAlias(Context ctx, String alias);
	ArrayList getDataRanges(Context ctx) throws Exception;
	ArrayList getDirectRange(Context ctx) throws Exception;
	void addRange(Context ctx, DomainObject aConcept) throws Exception;

}
