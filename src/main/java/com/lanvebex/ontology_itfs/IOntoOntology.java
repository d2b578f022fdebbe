/*
 * Declares the operations on a stored ontology: its name, usage, description and UUID, and queries
 * over its concepts, properties and individuals filtered by dynamic property or by nature and
 * usage. It also declares lookup by name and revision or by object id, and creation of named
 * concepts, properties, individuals, literals, class expressions and axioms. The remaining groups
 * are references between ontologies, comments, labels and interfaces, and deploy, revise and
 * delete. Each method takes a Context first, and every create method takes a revision and a policy
 * string.
 */
package com.lanvebex.ontology_itfs;

import com.matrixone.apps.domain.util.FrameworkException;

import java.util.ArrayList;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.util.StringList;

/**
 * An ontology stored in the database.
 */
public interface IOntoOntology {

	String getOntologyName(Context iContext);
	void setOntologyName(Context iContext, String iName) throws FrameworkException;
	/**
	 * Filtered queries take either a dynamic property usage, name and value, as here, or a nature
	 * string with its usage. All but getProperties and getAllIndividuals end with a boolean about
	 * equivalent interfaces.
	 */
	ArrayList getAllConcepts(Context iContext, int iDynPropUsage, String iDynPropName, String iDynPropValue, boolean iNoEquInterface);
	ArrayList getAllNamedConcepts(Context iContext, String iNature, int iNatureUsage, boolean iNoequivalentInterface);
	/**
	 * Differs from the overload above only by a StringList of interface names placed before the
	 * boolean.
	 */
	ArrayList getAllNamedConcepts(Context iContext, String iNature, int iNatureUsage, StringList iInterfacesList, boolean iNoequivalentInterface);
	ArrayList getRootConcepts(Context iContext, int iDynPropUsage, String iDynPropName, String iDynPropValue, boolean iNoEquInterface);
	/**
	 * The trailing iSubClassifiable is an int, although IOntoConcept.setSubClassifiable takes a
	 * boolean; the signature does not fix its accepted values.
	 */
	ArrayList getFirstLevelNamedConcepts(Context iContext, int iDynPropUsage, String iDynPropName, String iDynPropValue, boolean iNoEquInterface, int iSubClassifiable);
	ArrayList getFirstLevelNamedConcepts(Context iContext, String iNature, int iNatureUsage, boolean iNoequivalentInterface, int iSubClassifiable);
	ArrayList getInDepthSubClassifiableConcepts(Context iContext, int iDynPropUsage, String iDynPropName, String iDynPropValue, boolean iNoEquInterface);
	ArrayList getInDepthSubClassifiableConcepts(Context iContext, String iNature, int iNatureUsage, boolean iNoequivalentInterface);
	/**
	 * getAllProperties and getRootProperties take an int iPropertyType before the filter, while
	 * getProperties has neither that selector nor the trailing boolean.
	 */
	ArrayList getAllProperties(Context iContext, int iPropertyType, int iDynPropUsage, String iDynPropName, String iDynPropValue, boolean iNoequivalentInterface);
	ArrayList getProperties(Context iContext, int iDynPropUsage, String iDynPropName, String iDynPropValue);
	ArrayList getRootProperties(Context iContext, int iPropertyType, int iDynPropUsage, String iDynPropName, String iDynPropValue, boolean iNoEquInterface);
	ArrayList getAllIndividuals(Context iContext, int iDynPropUsage, String iDynPropName, String iDynPropValue);
	/**
	 * Lookups by name also take a revision and declare OntoDuplicateObjectException. Concepts and
	 * individuals come back as one object, while data and object properties come back as a raw
	 * ArrayList.
	 */
	IOntoIndividual getIndividualByName(Context iContext, String iIndividualName, String iRevision) throws OntoDuplicateObjectException;
	IOntoNamedConcept getConceptByName(Context iContext, String iConceptName, String iRevision) throws OntoDuplicateObjectException;
	ArrayList getDataPropertiesByName(Context iContext, String iPropertyName, String iRevision) throws OntoDuplicateObjectException;
	ArrayList getObjectPropertiesByName(Context iContext, String iPropertyName, String iRevision) throws OntoDuplicateObjectException;
	/**
	 * The two createNamedConcept overloads differ by the nature and usage pair, and their
	 * duplicate flags are spelled iNoDuplicate and iNoDuplicated. Both take the parent, the
	 * abstract and sub-classifiable flags and the unconnected flag at creation.
	 */
	IOntoNamedConcept createNamedConcept(Context iContext, String iName, IOntoNamedConcept iParentNamedConcept, boolean isAbstract, boolean isSubClassifiable, String iRevision, String iPolicy, boolean iNoDuplicate, boolean unconnected) throws OntoDuplicateObjectException, OntoImpossibleCreationException, Exception;
	IOntoNamedConcept createNamedConcept(Context iContext, String iName, IOntoNamedConcept iParentNamedConcept, boolean isAbstract, boolean isSubClassifiable, String iNature, int iNatureUsage, String iRevision, String iPolicy, boolean iNoDuplicated, boolean unconnected) throws OntoDuplicateObjectException, OntoImpossibleCreationException, Exception;
	/**
	 * An object property gets a named-concept domain and range and a parent property at creation,
	 * while createDataProperty takes a datatype string where the range would be.
	 */
	IOntoObjectProperty createObjectProperty(Context iContext, String iName, IOntoNamedConcept iDomain, IOntoNamedConcept iRange, IOntoObjectProperty iParentProperty, String iRevision, String iPolicy, boolean iNoDuplicate) throws OntoDuplicateObjectException, OntoImpossibleCreationException, OntoConnectionException, Exception;
	IOntoDataProperty createDataProperty(Context iContext, String iName, String iDatatype, IOntoNamedConcept iDomain, IOntoDataProperty iParentProperty, String iRevision, String iPolicy, boolean iNoDuplicate) throws OntoDuplicateObjectException, OntoImpossibleCreationException, Exception;
	/**
	 * Parents are passed as an array of named concepts, so several can be given in one call.
	 */
	IOntoIndividual createIndividual(Context iContext, String iName, IOntoNamedConcept[] iParentNamedConcepts, String iRevision, String iPolicy, boolean iNoDuplicate) throws OntoDuplicateObjectException, OntoImpossibleCreationException, Exception;
	/**
	 * setUsage declares OntoException and getUsage declares none; deployOntology returns nothing
	 * and declares no checked exception, so a caller learns of a failure only through an unchecked
	 * exception.
	 */
	void setUsage(Context iContext, int iUsage) throws OntoException;
	int getUsage(Context iContext);
	void deployOntology(Context iContext);
	IOntoDynamicPropertyManager getDynamicPropertyManager(Context iContext);
	String getObjectId(Context iContext);
	/**
	 * The four lookups by id take a String object id and declare OntoIdTypeMismatchException
	 * beside OntoConnectionException.
	 */
	IOntoNamedConcept getNamedConceptFromId(Context iContext, String iOID) throws OntoIdTypeMismatchException, OntoConnectionException;
	IOntoObjectProperty getObjectPropertyFromId(Context iContext, String iOID) throws OntoIdTypeMismatchException, OntoConnectionException;
	IOntoDataProperty getDataPropertyFromId(Context iContext, String iOID) throws OntoIdTypeMismatchException, OntoConnectionException;
	IOntoIndividual getIndividualFromId(Context iContext, String iOID) throws OntoIdTypeMismatchException, OntoConnectionException;
	/**
	 * Links to other ontologies carry an int usage: addOntologyAsReferenced,
	 * removeReferencingLinkForUsage and both getters take one, while
	 * removeAllReferencingLinksToOntology takes none.
	 */
	void addOntologyAsReferenced(Context iContext, IOntoOntology iOntology, int iUsage) throws OntoConnectionException;
	void removeReferencingLinkForUsage(Context iContext, IOntoOntology iRefOntology, int iUsage) throws OntoConnectionException, Exception;
	void removeAllReferencingLinksToOntology(Context iContext, IOntoOntology iRefOntology) throws OntoConnectionException, Exception;
	ArrayList getReferencedOntologies(Context iContext, int iUsage);
	ArrayList getReferencingOntologies(Context iContext, int iUsage);
	void setDescription(Context iContext, String iDescription);
	String getDescription(Context iContext);
	void deleteOntology(Context iContext) throws OntoException;
	/**
	 * Returns a matrix.db.BusinessObject rather than an IOntoOntology and, like the create
	 * methods, takes a revision and a policy.
	 */
	BusinessObject revise(Context iContext, String iRevision, String iPolicy) throws OntoException;
	void setUUID(Context iContext, String uuid) throws Exception;
	String getUUID(Context iContext) throws Exception;
	/**
	 * Takes language, type and value in that order; this and each create method through
	 * createDisjointClasses declare only OntoImpossibleCreationException.
	 */
	IOntoLiteral createLiteral(Context iContext, String iLanguage, String iType, String iValue, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	/**
	 * Takes raw ArrayList members and an iPurge flag. createUnion, createIntersection,
	 * createOneOf, createAllDifferent and createDisjointClasses also take raw ArrayList members,
	 * while createComplement takes one IOntoConcept.
	 */
	IOntoDataEnumeration createDataEnumeration(Context iContext, ArrayList iMembers, boolean iPurge, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoUnion createUnion(Context iContext, ArrayList iObjectMembers, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoIntersection createIntersection(Context iContext, ArrayList iObjectMembers, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoComplement createComplement(Context iContext, IOntoConcept iObjectMember, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	/**
	 * The three cardinality creators take the property and an int bound. The four restriction
	 * creators after them take only the property; their returned interfaces, such as
	 * IOntoObjectSomeValuesFrom, declare setters for the value.
	 */
	IOntoObjectMinCardinality createObjectMinCardinality(Context iContext, IOntoProperty iOnProperty, int iCardinalityMin, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoObjectMaxCardinality createObjectMaxCardinality(Context iContext, IOntoProperty iOnProperty, int iCardinalityMax, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoObjectExactCardinality createObjectExactCardinality(Context iContext, IOntoProperty iOnProperty, int iCardinalityExact, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoObjectSomeValuesFrom createObjectSomeValuesFrom(Context iContext, IOntoProperty iOnProperty, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoObjectAllValuesFrom createObjectAllValuesFrom(Context iContext, IOntoProperty iOnProperty, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoObjectHasValue createObjectHasValue(Context iContext, IOntoProperty iOnProperty, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoDataHasValue createDataHasValue(Context iContext, IOntoProperty iOnProperty, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoObjectEnumeration createOneOf(Context iContext, ArrayList iMembers, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoAllDifferent createAllDifferent(Context iContext, ArrayList iMembers, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	IOntoDisjointClasses createDisjointClasses(Context iContext, ArrayList iMembers, String iRevision, String iPolicy) throws OntoImpossibleCreationException;
	/**
	 * Comments and labels are IOntoLiteral objects, so a caller can build one with createLiteral
	 * before attaching it.
	 */
	void addComment(Context iContext, IOntoLiteral iLiteralComment) throws Exception;
	void removeComment(Context iContext, IOntoLiteral iLiteralComment) throws Exception;
	ArrayList getComments(Context iContext) throws Exception;
	void addLabel(Context iContext, IOntoLiteral iLiteralLabel) throws Exception;
	void removeLabel(Context iContext, IOntoLiteral iLiteralLabel) throws Exception;
	ArrayList getLabels(Context iContext) throws Exception;
	/**
	 * Interfaces are named by string; adding and removing declare Exception, while
	 * isInterfaceOnOntology declares no checked exception.
	 */
	void addInterface(Context iContext, String iInterface) throws Exception;
	void removeInterface(Context iContext, String iInterface) throws Exception;
	boolean isInterfaceOnOntology(Context iContext, String iInterface);
	/**
	 * Takes only a name, revision, policy and duplicate flag, with no domain, range, datatype or
	 * parent, and returns the base IOntoProperty.
	 */
	IOntoProperty createProperty(Context iContext, String iName, String iRevision, String iPolicy, boolean iNoDuplicate) throws OntoDuplicateObjectException, OntoImpossibleCreationException, Exception;
	String getOntologyBasicName(Context iContext);
	/**
	 * Takes a delimiter string and returns a StringList, whereas getAllNamedConcepts returns a raw
	 * ArrayList.
	 */
	StringList getAllNamedConceptsTNR(Context iContext, String iDelimiter);

}
