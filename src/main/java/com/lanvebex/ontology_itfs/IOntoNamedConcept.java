/*
 * Extends IOntoConcept with what a named concept adds: a name and URI alias, and navigation
 * limited to named sub and parent concepts. It also declares an equivalent interface name with a
 * deployed flag, and the individuals it qualifies as DomainObject values. The rest covers a scope
 * of other named concepts, disjointness, comments and labels, interfaces, and a nature with an
 * integer usage. Each method takes a Context first; individuals come back as
 * ArrayList<DomainObject> or a MapList, and concepts as a raw ArrayList.
 */
package com.lanvebex.ontology_itfs;

import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.MapList;

import java.util.ArrayList;
import java.util.Map;

import matrix.db.Context;

/**
 * A named concept of an ontology.
 */
public interface IOntoNamedConcept extends IOntoConcept {

	String getConceptName(Context context_a);
	void setConceptName(Context context_a, String newName_a) throws OntoDuplicateObjectException;
	/**
	 * The checkReferences_a flag has no counterpart in the inherited addSubConceptOf, which takes
	 * only the Context and parent; both declare OntoConnectionException.
	 */
	void addSubNamedConceptOf(Context context_a, IOntoNamedConcept parentNamedConcept_a, boolean checkReferences_a) throws OntoConnectionException;
	ArrayList getDirectSubNamedConcepts(Context context_a);
	/**
	 * Takes recursion, selectable, where, local ontology and noExternals arguments, while the next
	 * overload takes nature and usage instead; sub, direct parent and all-parent named concepts
	 * repeat this same pair.
	 */
	ArrayList getDirectSubNamedConcepts(Context context_a, int recursion_a, String selectable_a, String where_a, IOntoOntology localOntology_a, boolean noExternals_a);
	ArrayList getDirectSubNamedConcepts(Context context_a, String nature_a, int usage_a, IOntoOntology localOntology_a, boolean noExternals_a);
	ArrayList getAllSubNamedConcepts(Context context_a);
	ArrayList getAllSubNamedConcepts(Context context_a, int recursion_a, String selectable_a, String where_a, IOntoOntology localOntology_a, boolean noExternals_a);
	ArrayList getAllSubNamedConcepts(Context context_a, String nature_a, int usage_a, IOntoOntology localOntology_a, boolean noExternals_a);
	ArrayList getDirectParentNamedConcepts(Context context_a);
	IOntoNamedConcept getFirstDirectParentNamedConcept(Context context_a);
	boolean isRootNamedConcept(Context context_a);
	ArrayList getDirectParentNamedConcepts(Context context_a, int recursion_a, String selectable_a, String where_a, IOntoOntology localOntology_a, boolean noExternals_a);
	ArrayList getDirectParentNamedConcepts(Context context_a, String nature_a, int usage_a, IOntoOntology localOntology_a, boolean noExternals_a);
	ArrayList getAllParentNamedConcepts(Context context_a);
	ArrayList getAllParentNamedConcepts(Context context_a, int recursion_a, String selectable_a, String where_a, IOntoOntology localOntology_a, boolean noExternals_a);
	ArrayList getAllParentNamedConcepts(Context context_a, String nature_a, int usage_a, IOntoOntology localOntology_a, boolean noExternals_a);
	String getEquivalentInterfaceName(Context context_a) throws OntoException;
	void setEquivalentInterfaceName(Context context_a, String interfaceName_a) throws OntoException;
	boolean isDeployed(Context context_a);
	/**
	 * The qualification methods take a DomainObject rather than an IOntoIndividual and declare
	 * OntoException.
	 */
	void qualifyIndividual(Context context_a, DomainObject individual_a) throws OntoException;
	void unqualifyIndividual(Context context_a, DomainObject individual_a) throws OntoException;
	boolean isIndividualQualified(Context context_a, DomainObject individual_a) throws OntoException;
	int getNumberOfIndividuals(Context context_a, String query_a, String type_a) throws OntoException;
	int getNumberOfIndividuals(Context context_a, String type_a) throws OntoException;
	/**
	 * GetMapIndividuals, spelled with a capital G, takes the same query_a and type_a arguments as
	 * getIndividuals but returns a MapList.
	 */
	MapList GetMapIndividuals(Context context_a, String query_a, String type_a) throws OntoException;
	ArrayList<DomainObject> getIndividuals(Context context_a, String query_a, String type_a) throws OntoException;
	ArrayList<DomainObject> getIndividuals(Context context_a, String type_a) throws OntoException;
	/**
	 * Returns a raw Map, so the key and value types are left open by the signature.
	 */
	Map getValuesOfDataPropertiesForIndividual(Context context, DomainObject domainObj) throws OntoException;
	String getObjectId(Context context);
	/**
	 * Declares OntoException, unlike getOntology inherited from IOntoConcept, which declares no
	 * checked exception.
	 */
	void setOntology(Context context_a, IOntoOntology ontology_a) throws OntoException;
	boolean isConceptInScope(Context context_a, IOntoNamedConcept conceptToBeTested_a);
	/**
	 * Adding and removing a scope concept declare OntoConnectionException, removal also declares
	 * Exception, and deleteAllScopeRelationships declares Exception alone; getScope and
	 * getInverseScope declare none.
	 */
	void addConceptInScope(Context context_a, IOntoNamedConcept conceptInScope_a) throws OntoConnectionException;
	void removeConceptFromScope(Context context_a, IOntoNamedConcept conceptInScope_a) throws OntoConnectionException, Exception;
	void deleteAllScopeRelationships(Context context_a) throws Exception;
	ArrayList getScope(Context context_a);
	ArrayList getInverseScope(Context context_a);
	/**
	 * Overloaded for one IOntoConcept or a raw ArrayList of them, while the test takes a single
	 * concept.
	 */
	void addDisjointWith(Context context, IOntoConcept conceptToBeAddedAsDisjoint) throws Exception;
	void addDisjointWith(Context context, ArrayList conceptsToBeAddedAsDisjoint) throws Exception;
	boolean isDisjointWith(Context context, IOntoConcept conceptToBeTested) throws Exception;
	ArrayList getDisjointConcepts(Context context) throws Exception;
	void addComment(Context context, IOntoLiteral commentLiteral) throws Exception;
	void removeComment(Context context, IOntoLiteral commentLiteral) throws Exception;
	ArrayList getComments(Context context) throws Exception;
	void addLabel(Context context, IOntoLiteral labelLiteral) throws Exception;
	void removeLabel(Context context, IOntoLiteral labelLiteral) throws Exception;
	ArrayList getLabels(Context context) throws Exception;
	/**
	 * addNature sets a nature and usage together, while setNature and setUsage change them one at
	 * a time.
	 */
	void addNature(Context context, String nature, int usage) throws Exception;
	void setNature(Context context, String iCustoType) throws Exception;
	void setUsage(Context context, int usage) throws Exception;
	String getNature(Context context) throws Exception;
	int getUsage(Context context) throws Exception;
	void addInterface(Context context, String interfaceName) throws Exception;
	void removeInterface(Context context, String interfaceName) throws Exception;
	boolean isInterfaceOnConcept(Context context, String interfaceName);
	/**
	 * The alias accessors name their Context Ctx_a and, like isAbstract and setAbstract, declare
	 * no checked exception.
	 */
	String getConceptURIAlias(Context Ctx_a);
	void setConceptURIAlias(Context Ctx_a, String conceptAlias);
	boolean isAbstract(Context context);
	void setAbstract(Context context, boolean isAbstract);

}
