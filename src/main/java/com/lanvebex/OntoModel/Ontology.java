/*
 * Represents an ontology stored as a business object in the platform database and manages the
 * elements it owns: named concepts, properties, individuals, literals and class-expression
 * objects. Each owned element is linked to the ontology by an owning relationship and found again
 * by expanding that relationship or by database queries whose where clauses are assembled from
 * strings. Two API layers sit on the same object: methods that take an explicit Context, and
 * interface methods without one that pass the shared static OntoUtils._ctx into the Context-based
 * methods. Four lazily created tables remember elements made through the URI-based create methods,
 * so the matching getters can answer without a query. The usage number stored as an attribute
 * steers naming, duplicate handling, referencing rules and reuse of existing elements.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoAllDifferent;
import com.lanvebex.ontology_itfs.IOntoComplement;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoDataEnumeration;
import com.lanvebex.ontology_itfs.IOntoDataHasValue;
import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoDisjointClasses;
import com.lanvebex.ontology_itfs.IOntoDynamicPropertyManager;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontology_itfs.IOntoIntersection;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoObjectAllValuesFrom;
import com.lanvebex.ontology_itfs.IOntoObjectEnumeration;
import com.lanvebex.ontology_itfs.IOntoObjectExactCardinality;
import com.lanvebex.ontology_itfs.IOntoObjectHasValue;
import com.lanvebex.ontology_itfs.IOntoObjectMaxCardinality;
import com.lanvebex.ontology_itfs.IOntoObjectMinCardinality;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import com.lanvebex.ontology_itfs.IOntoObjectSomeValuesFrom;
import com.lanvebex.ontology_itfs.IOntoOntology;
import com.lanvebex.ontology_itfs.IOntoProperty;
import com.lanvebex.ontology_itfs.IOntoUnion;
import com.lanvebex.ontology_itfs.IOntologyManager;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoException;
import com.lanvebex.ontology_itfs.OntoIdTypeMismatchException;
import com.lanvebex.ontology_itfs.OntoImpossibleCreationException;
import com.lanvebex.ontology_itfs.OntologyManagerAccess;
import com.lanvebex.ontologyitf.exception.OntException;
import com.lanvebex.ontologyitf.exception.OntNotSupportedException;
import com.lanvebex.ontologyitf.model.IOntAllDifferentAxiom;
import com.lanvebex.ontologyitf.model.IOntAnnotationProperty;
import com.lanvebex.ontologyitf.model.IOntAnonymousIndividual;
import com.lanvebex.ontologyitf.model.IOntClass;
import com.lanvebex.ontologyitf.model.IOntDataAllValuesFrom;
import com.lanvebex.ontologyitf.model.IOntDataExactCardinality;
import com.lanvebex.ontologyitf.model.IOntDataHasValue;
import com.lanvebex.ontologyitf.model.IOntDataIntersectionOf;
import com.lanvebex.ontologyitf.model.IOntDataMaxCardinality;
import com.lanvebex.ontologyitf.model.IOntDataMinCardinality;
import com.lanvebex.ontologyitf.model.IOntDataOneOf;
import com.lanvebex.ontologyitf.model.IOntDataProperty;
import com.lanvebex.ontologyitf.model.IOntDataSomeValuesFrom;
import com.lanvebex.ontologyitf.model.IOntDataUnionOf;
import com.lanvebex.ontologyitf.model.IOntDatatype;
import com.lanvebex.ontologyitf.model.IOntDatatypeRestriction;
import com.lanvebex.ontologyitf.model.IOntDisjointClassesAxiom;
import com.lanvebex.ontologyitf.model.IOntFacetRestriction;
import com.lanvebex.ontologyitf.model.IOntInverseObjectProperty;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.IOntNamedIndividual;
import com.lanvebex.ontologyitf.model.IOntObjectAllValuesFrom;
import com.lanvebex.ontologyitf.model.IOntObjectComplementOf;
import com.lanvebex.ontologyitf.model.IOntObjectExactCardinality;
import com.lanvebex.ontologyitf.model.IOntObjectHasSelf;
import com.lanvebex.ontologyitf.model.IOntObjectHasValue;
import com.lanvebex.ontologyitf.model.IOntObjectIntersectionOf;
import com.lanvebex.ontologyitf.model.IOntObjectMaxCardinality;
import com.lanvebex.ontologyitf.model.IOntObjectMinCardinality;
import com.lanvebex.ontologyitf.model.IOntObjectOneOf;
import com.lanvebex.ontologyitf.model.IOntObjectProperty;
import com.lanvebex.ontologyitf.model.IOntObjectPropertyChain;
import com.lanvebex.ontologyitf.model.IOntObjectSomeValuesFrom;
import com.lanvebex.ontologyitf.model.IOntObjectUnionOf;
import com.lanvebex.ontologyitf.model.IOntRDFProperty;
import com.lanvebex.ontologyitf.model.IOntology;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.DomainRelationship;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.RelationshipType;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class Ontology extends com.matrixone.apps.domain.DomainObject implements
		IOntoOntology, IOntology {
	/**
	 * Ontology manager. addDirectlyImportsDocument and the two axiom getters fetch it from
	 * OntologyManagerAccess the first time they need it, and this instance then keeps it.
	 */
	private IOntologyManager _ontoMgr;

	/**
	 * Cache of classes made through createClass, keyed by the URI given there; getClass looks here
	 * before querying the database. The field stays null until getAllClasses creates it on the
	 * first put.
	 */
	private Hashtable<String, IOntClass> allClasses = null;
	/**
	 * Cache of data properties made through createDataProperty(String), keyed by URI and read
	 * first by getDataProperty. It stays null until the first put.
	 */
	private Hashtable<String, IOntDataProperty> allDataProperties = null;
	/**
	 * Cache of object properties made through createObjectProperty(String), keyed by URI and read
	 * first by getObjectProperty. It stays null until the first put.
	 */
	private Hashtable<String, IOntObjectProperty> allObjectProperties = null;
	/**
	 * Cache of annotation properties keyed by URI. createAnnotationProperty fills it for both
	 * newly created and reused properties, and getAnnotationProperty reads it before querying.
	 */
	private Hashtable<String, IOntAnnotationProperty> allAnnotationProperties = null;

	/**
	 * The string goes unchanged to the DomainObject constructor. Lookups pass an object id here,
	 * while the create methods pass a type name and only then call createObject or
	 * createAndConnect.
	 */
	public Ontology (String iId) throws Exception {
		super(iId);
	}
	
	public Ontology (String iId, Context iContext) throws Exception {
		super(iId);
	}
	
	/**
	 * Lazy getter: the table is created on the first call. Only the create methods call these
	 * getters; the get* readers test the field for null directly, so a read never allocates a
	 * table.
	 */
	private Hashtable<String, IOntClass> getAllClasses() {
		if (allClasses == null) {
			allClasses = new Hashtable<String, IOntClass>();
		}
		return allClasses;
	}
	
	private Hashtable<String, IOntDataProperty> getAllDataProperties() {
		if (allDataProperties == null) {
			allDataProperties = new Hashtable<String, IOntDataProperty>();
		}
		return allDataProperties;
	}
	
	private Hashtable<String, IOntObjectProperty> getAllObjectProperties() {
		if (allObjectProperties == null) {
			allObjectProperties = new Hashtable<String, IOntObjectProperty>();
		}
		return allObjectProperties;
	}
	
	private Hashtable<String, IOntAnnotationProperty> getAllAnnotationProperties() {
		if (allAnnotationProperties == null) {
			allAnnotationProperties = new Hashtable<String, IOntAnnotationProperty>();
		}
		return allAnnotationProperties;
	}
	
	
	/**
	 * Reads the ontology-name attribute, which also serves as the URI for getURI and setURI. If
	 * the read fails the exception is only printed and null is returned.
	 */
	@Override
	public String getOntologyName(Context iContext) {
		String aResult = null;
		try {
			aResult = getAttributeValue(iContext,
					OntologicalDictionary.ATTRIBUTE_ONTOLOGYNAME(iContext));
		} catch (FrameworkException e) {
			e.printStackTrace();
		}
		return aResult;

	}

	/**
	 * When the stored name already equals iName, the method prints a message and returns without
	 * writing, so repeated calls leave the object untouched. A FrameworkException from the write
	 * itself reaches the caller.
	 */
	public void setOntologyName(Context iContext, String iName)
			throws FrameworkException {
		if (getOntologyName(iContext).equals(iName)) {
			System.out
					.println("Ontology name is already set to the specified value: "
							+ iName);
			return;
		}

		setAttributeValue(iContext,
				OntologicalDictionary.ATTRIBUTE_ONTOLOGYNAME(iContext), iName);
	}

	/**
	 * Searches by ontology-name attribute alone: passing usage 0 and three nulls switches off the
	 * dynamic-property clauses of the seven-argument overload.
	 */
	public static Ontology retrieveOntology (Context iContext, String iOntologyName, String iRev, String iVault) {
		return retrieveOntology(iContext, iOntologyName, 
				0, null, null, iRev, iVault); 		
	}
	
	/**
	 * Returns the first ontology of the ontology type whose name attribute equals iOntologyName,
	 * narrowed by revision, vault and attributes on the DYNPROP relationship. It returns null when
	 * nothing matches or when a query error is caught and printed. When several match, only the
	 * first row's id is used.
	 */
	public static Ontology retrieveOntology (Context iContext, String iOntologyName, int iDynPropUsage, String iDynPropName,
			  String iDynPropValue, String iRev, String iVault) {
		Ontology obj = null;
		
		
		try {
			
			StringList aSelectStringList = new StringList();
			aSelectStringList.add("id");
			
			String aOntologyType = OntologicalDictionary.TYPE_ONTOLOGY(iContext);			

			// create where clause from input string
			String where = "attribute[" + OntologicalDictionary.ATTRIBUTE_ONTOLOGYNAME(iContext) + "]==const \"" + iOntologyName + "\"";
			// A null revision restricts the search to the last revision. A given revision is
			// instead handed to findObjects as its revision pattern.
			if (iRev == null) { where += " && revision == last"; } 
			
			String aVaultPattern = null;
			// vault condition
			if ((iVault == null) || (iVault.compareTo("*") == 0)) {   // if null or "*" search for all authorized vaults
				// A null or "*" vault is turned into a where condition built from the allowed
				// vault list; when that list yields no condition, no vault clause is added. Any
				// other value goes straight to findObjects as the vault pattern, so aVaultPattern
				// stays null in the first case.
				String[] aVaultChoice = OntoUtils.getVaultsChoiceForQuery(
						iContext, aOntologyType, iVault); // to be reviewed
				String aVaultCondition = OntoUtils
						.FromVaultListToWhereClause(aVaultChoice);
				// in case no vaults selected, no condition on vault is added

				if (aVaultCondition != null) {
					where += " && ";
					where += aVaultCondition;
				}
			} else {  // if the string vault is specified, use directly the value
				aVaultPattern = iVault;
			}
			


			// Each dynamic-property clause is added only when its argument is set: usage non-zero,
			// name or value non-null. Each tests an attribute on the DYNPROP relationship that
			// points to the ontology. Example: name "Geo", revision null, vault "v1", usage 3
			// gives attribute[N]==const "Geo" && revision == last && to[D].attribute[U]==3 with
			// vault pattern "v1", where N, D and U are the names from OntologicalDictionary.
			if (iDynPropUsage != 0) {
				where += " && to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
				+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(iContext) + "]==" + iDynPropUsage;		    	              
			}
			if (iDynPropName != null) {
				where += " && to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
				+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(iContext) + "]==const\"" + iDynPropName +"\"";		    	              
			}
			if (iDynPropValue != null) {
				where += " && to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
				+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(iContext) + "]==const\"" + iDynPropValue +"\"";		    	              
			}

			 // The name pattern is "*", so the ontology is chosen by the where clause rather than
			 // by its business object name.
			 MapList aMapList = DomainObject.findObjects(iContext,
					aOntologyType,   // type Ontology 
					"*",	         // pattern              
					iRev,    		 // default revision :  ANY                      
					null,           // owner 
					aVaultPattern,      // vault
					where,  
					false,
					aSelectStringList);
			
			// Only the id of the first row is turned into an Ontology; any further rows are not
			// looked at.
			if (aMapList.size() > 0) {
				String anOntologyId = (String)((Map)aMapList.get(0)).get("id");
				obj = new Ontology(anOntologyId);
			} 
		} catch (Exception e) {
			e.printStackTrace();
		} 

		return obj;
	}
	
	

	/**
	 * This overload adds a filter on the ontology's usage attribute. For usages 32 and 64 it
	 * matches the name against the business object name through findObjects' name pattern, which
	 * mirrors createOntology giving only those usages the caller's object name. Because the where
	 * clause may start empty here, every clause adds " && " only when something precedes it.
	 */
	public static Ontology retrieveOntology (Context iContext, String iOntologyName, 
			int iOntologyClass, int iDynPropUsage, String iDynPropName,  String iDynPropValue, String iRev, String iVault) {
		Ontology obj = null;
		
		
		try {
			
			StringList aSelectStringList = new StringList();
			aSelectStringList.add("id");
			

			// create where clause from input string
			String where = "";
			String aNamePattern = "*";
			// Example: usage 32, name "Geo", revision "A", vault null. The name pattern becomes
			// "Geo" and the revision clause is skipped. The vault condition, if any, is added
			// without a leading "&&", and then attribute[Usage].value==const "32" is appended.
			if ((iOntologyClass == 32)	|| (iOntologyClass == 64)) {
				aNamePattern = iOntologyName;
			} else {
				where += "attribute[" + OntologicalDictionary.ATTRIBUTE_ONTOLOGYNAME(iContext) + "]==const \"" + iOntologyName + "\"";

			}
			
			if (iRev == null) { 
				if (where.isEmpty()) {
					where += "revision == last";
				} else {
					where += " && revision == last";
				}
			} 
			
			String anOntologyType = OntologicalDictionary.TYPE_ONTOLOGY(iContext);
			// Here the vault pattern defaults to "*" when the vault is expressed as a where
			// condition, whereas the other overload passes null in that case.
			String aVaultPattern = "*";
			if ((iVault == null) || (iVault.compareTo("*") == 0)) {   // if null or "*" search for all authorized vaults
				String[] aVaultChoice = OntoUtils.getVaultsChoiceForQuery(iContext, anOntologyType, iVault); // to be reviewed
				String aVaultCondition = OntoUtils.FromVaultListToWhereClause(aVaultChoice); // to be reviewed

				if (aVaultCondition != null) {
					if (!where.isEmpty()) {
	    				where += " && ";
					}
					where += aVaultCondition;    
				}
			} else {  // if the string vault is specified, use directly the value
				aVaultPattern = iVault;
			}
			
			// A usage of 0 switches off the usage filter. Any other value is compared as quoted
			// text against the usage attribute.
			if (iOntologyClass != 0) {
				if (!where.isEmpty()) {
					where += " && ";
				}
				where += "attribute["
						+ OntologicalDictionary.ATTRIBUTE_USAGE(iContext) + "].value==const \""
						+ iOntologyClass + "\"";
			}


			if (iDynPropUsage != 0) {
				if (!where.isEmpty()) {
					where += " && ";
				}
				where += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
				+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(iContext) + "]==" + iDynPropUsage;		    	              
			}
			if (iDynPropName != null) {
				if (!where.isEmpty()) {
					where += " && ";
				}
				where += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
				+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(iContext) + "].value==const\"" + iDynPropName +"\"";		    	              
			}
			if (iDynPropValue != null) {
				if (!where.isEmpty()) {
					where += " && ";
				}
				where += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
				+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(iContext) + "].value==const\"" + iDynPropValue +"\"";		    	              
			}
			
	
			 // The owner pattern here is "*", whereas the other overload passes null.
			 MapList aMapList = DomainObject.findObjects(iContext,
					anOntologyType,   // type ontology
					aNamePattern,	         // pattern              
					iRev,    		 // default revision :  ANY                      
					"*",           // owner 
					aVaultPattern,      // vault
					where,  
					false,
					aSelectStringList);
			
			
			if (aMapList.size() > 0) {
				String anOntologyId = (String)((Map)aMapList.get(0)).get("id");
				obj = new Ontology(anOntologyId);
			} 
		} catch (Exception e) {
			e.printStackTrace();
		} 

		return obj;
	}

	

	// Creates a new ontology object with the given usage
	public static Ontology createOntology(Context iContext, String iName,
			int iUsage, String iRevision, String iPolicy, String iVault,
			boolean iNoDuplicate)
			throws OntoImpossibleCreationException,
			OntoDuplicateObjectException, OntoException {

		// When iNoDuplicate is set, an existing ontology with this name stops creation before any
		// object is built or stored.
		if (iNoDuplicate && OntoUtils.IsExistingOntology(iContext, iName,true)) {
			throw new OntoDuplicateObjectException("Ontology " + iName
					+ " already exists");
		}

		// Usage 0 is refused here, ahead of the setUsage check, so the refusal happens before
		// anything exists in the database.
		if (iUsage == 0) {
			throw new OntoImpossibleCreationException(
					"Usage 0 is not allowed for an ontology");
		}


		Ontology obj = null;
		Ontology newOntology = null;
		try {

			String anOntologyType = OntologicalDictionary.TYPE_ONTOLOGY(iContext);
			// The object is built around the ontology type name and becomes a database object only
			// when createObject runs below.
			newOntology = new Ontology(anOntologyType);

			// Policy and vault are chosen by OntoUtils helpers from the type and the caller's
			// values, so a null iPolicy or iVault leaves that choice to those helpers.
			String aPolicyStr = OntoUtils.getPolicyChoice(iContext, anOntologyType, iPolicy);
			String aVaultStr = OntoUtils.getVaultChoice(iContext, anOntologyType,null,iVault);
			
			String aName = null;
			// Only usages 32 and 64 give the business object the caller's name. For every other
			// usage createObject receives a null name, and the ontology-name attribute alone
			// carries iName; retrieveOntology relies on this split.
			if ((iUsage == 32)	|| (iUsage == 64)) {
				aName = iName;
			} 
			
			newOntology.createObject (iContext,
									  OntologicalDictionary.TYPE_ONTOLOGY(iContext), 
									  aName,
									  iRevision,
									  aPolicyStr,
									  aVaultStr);


			// When iName is empty, the name attribute copies whatever object name createObject
			// produced, so lookups by attribute still have a value to match.
			if (!iName.equals("")) {
				newOntology.setOntologyName(iContext, iName);
			} else {
				// name of the object seen on the database
				newOntology.setOntologyName(iContext, newOntology.getName());
			}

			obj = newOntology;

		} catch (Exception e) {
			// Any failure during creation or naming is reported as OntoImpossibleCreationException
			// carrying the requested name; the cause is only printed.
			e.printStackTrace();
			throw new OntoImpossibleCreationException(
					"Error raised during the creation of Ontology " + iName);
		}

		// Usage is written after the object exists. setUsage throws for odd values other than 1,
		// for example 3, at this point; other write failures are only printed inside setUsage.
		obj.setUsage(iContext, iUsage);

		return obj;
	}

	/**
	 * Returns NamedConcept wrappers for concepts one OWNS1 level below this ontology. It can keep
	 * only concepts without an equivalent interface and filter on dynamic-property attributes.
	 * deployOntology calls it with the interface filter and revise calls it without. Query
	 * failures are printed, and the method returns whatever was collected.
	 */
	public ArrayList getAllConcepts(Context iContext, 
									int iDynPropUsage,
									String iDynPropName,
									String iDynPropValue,
									boolean iNoEquInterface) {

		Ontology aBusObj = this;
		ArrayList aResult = new ArrayList();
		String aRelPattern = OntologicalDictionary.RELATIONSHIP_OWNS1(iContext);

		String aTypePattern = OntologicalDictionary
				.TYPE_NAMEDCONCEPT(iContext);

		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		
		String aWhere = "";
		// The equivalent-interface clause keeps concepts whose equivalent-interface attribute is
		// empty, which is the attribute deployOntology fills when it creates interfaces.
		if (iNoEquInterface) {
			aWhere = " attribute[" + OntologicalDictionary.ATTRIBUTE_EQINTERFACE(iContext)+"] == \"\"";
		}

		
		// Clauses are joined with " AND " only after the first one. Example: no interface filter
		// and usage 3 gives just to[D].attribute[U]==3 with no leading AND.
		if (iDynPropUsage != 0) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(iContext) + "]==" + iDynPropUsage;		    	              
		}
		if (iDynPropName != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(iContext) + "].value==const\"" + iDynPropName +"\"";		    	              
		}
		if (iDynPropValue != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(iContext) + "].value==const\"" + iDynPropValue +"\"";		    	              
		}
		
		StringList aRelSelects = new StringList(2);
		try {
			boolean getTo = true;
			// Expands from this ontology along OWNS1 by one level, in the from direction only,
			// reading just the id of each concept; aRelSelects stays empty.
			MapList aConcepts = aBusObj.getRelatedObjects(iContext,
					aRelPattern, // pattern to match relationships
					aTypePattern, // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 1, // level
					aWhere, // object where clause
					"", 0);
			
			
			int aConceptsLength = aConcepts.size();

			for (int i = 0; i < aConceptsLength; i++) {
				Map aCurrentConcept = (Map) aConcepts.get(i);
				String aConceptID = (String) aCurrentConcept.get("id");
				// Each row becomes one wrapper built from its id alone. Rows come back in the
				// order getRelatedObjects returns them.
				NamedConcept aNewConcept = new NamedConcept(aConceptID); // need to instantiate
																	// NamedConcept
																	// to access
																	// its owned data

				aResult.add(aNewConcept);
			}			

		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return aResult;
	}
	
	/*
	 * Returns all the NamedConcept instances of this ontology. 
	 * The instances are those that are owned by the ontology, 
	 */
	public ArrayList getAllNamedConcepts(Context iContext,
										String iNature,  
										int iNatureUsage,
										boolean iNoequivalentInterface) {

		ArrayList aNamedConcepts = new ArrayList();
		
		// Delegates with an empty interface list, so no interface clause is added and only the
		// nature and equivalent-interface filters apply.
		aNamedConcepts = getAllNamedConcepts (iContext,iNature,iNatureUsage,EMPTY_STRINGLIST, iNoequivalentInterface);

		return aNamedConcepts;
	}
	
	/*
	 * Returns all the NamedConcept instances of this ontology. 
	 * The instances are those that are owned by the ontology, 
	 */
	public ArrayList getAllNamedConcepts(Context iContext,
										String iNature,  
										int iNatureUsage,
										StringList iInterfacesList,
										boolean iNoequivalentInterface) {

		Ontology aBusObj = this;
		ArrayList aResult = new ArrayList();
		String aRelPattern = OntologicalDictionary.RELATIONSHIP_OWNS1(iContext);

		String aTypePattern = OntologicalDictionary
				.TYPE_NAMEDCONCEPT(iContext);

		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		
		String aWhere = "";
		if (iNoequivalentInterface) {
			aWhere = " attribute[" + OntologicalDictionary.ATTRIBUTE_EQINTERFACE(iContext)+"] == \"\"";
		}

		
		// A null nature switches off the nature filter.
		if (iNature != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "attribute[" +OntologicalDictionary.ATTRIBUTE_NATURE(iContext)+"]"
			+ ".value==const\"" + iNature +"\"";		    	              
		}

		
		// -1 is the value that switches off the nature-usage filter, so 0 is a real filter value
		// here, unlike dynamic-property usage, where 0 means no filter.
		if (iNatureUsage != -1) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "attribute[" +OntologicalDictionary.ATTRIBUTE_NATUREUSAGE(iContext)+"]"
			+ ".value==const\"" + iNatureUsage +"\"";		    	              
		}
		
		// Each non-empty interface name adds its own interface==const clause, joined by AND, so a
		// concept must carry every listed interface; null and empty entries are skipped. Example:
		// ["A", "", "B"] adds interface==const"A" AND interface==const"B".
		if (iInterfacesList != null) {
			for (Iterator iterator = iInterfacesList.iterator(); iterator
					.hasNext();) {
				String aInterfaceNameStr = (String) iterator.next();
				if (aInterfaceNameStr != null) {
					if (!aInterfaceNameStr.equals("")) {
						if (!aWhere.equals("")) {
							aWhere += " AND ";
						}
						aWhere += "interface==const\"" + aInterfaceNameStr + "\"";
					}
				}
			}
		}
		

		// A null relationship-select list is passed here, where the other listing methods pass an
		// empty StringList.
		StringList aRelSelects = null;
		try {
			boolean getTo = true;
			MapList aConcepts = aBusObj.getRelatedObjects(iContext,
					aRelPattern, // pattern to match relationships
					aTypePattern, // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 1, // level
					aWhere, // object where clause
					"", 0);
			
			
			int aConceptsLength = aConcepts.size();

			for (int i = 0; i < aConceptsLength; i++) {
				Map aCurrentConcept = (Map) aConcepts.get(i);
				String aConceptID = (String) aCurrentConcept.get("id");
				NamedConcept aNewConcept = new NamedConcept(aConceptID); // need to instantiate
																	// NamedConcept
																	// to access
																	// its owned data

				aResult.add(aNewConcept);
			}			

		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return aResult;
	}

	
	/* returns the list of all NamedConcept of the ontology which do not have any root concept  
	 * 
	 */
	public ArrayList getRootConcepts(Context iContext,
										int iDynPropUsage,
										String iDynPropName,
										String iDynPropValue,
										boolean iNoEquInterface) {

		// Returns the owned concepts that have no outgoing SUBCONCEPT relationship, with the same
		// interface and dynamic-property filters as getAllConcepts. Query failures are printed,
		// and the partial or empty list is returned.
		Ontology aBusObj = this;
		ArrayList aResult = new ArrayList();
		String aRelPattern = OntologicalDictionary
				.RELATIONSHIP_OWNS1(iContext);

		String aTypePattern = OntologicalDictionary
				.TYPE_NAMEDCONCEPT(iContext);

		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		

		StringList aRelSelects = new StringList(2);
		// Keeps concepts from which no SUBCONCEPT relationship leads to an object of any non-empty
		// type. Because this clause is never empty, every later filter gets a joining operator in
		// front; the interface clause uses "&&" and the others use "AND".
		String aWhere = "NOT from[" + OntologicalDictionary.RELATIONSHIP_SUBCONCEPT(iContext)+"].to.type != \"\"";

		if (iNoEquInterface) {
			aWhere += " && attribute[" + OntologicalDictionary.ATTRIBUTE_EQINTERFACE(iContext)+"] == \"\"";
		}

		
		if (iDynPropUsage != 0) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(iContext) + "]==" + iDynPropUsage;		    	              
		}
		if (iDynPropName != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(iContext) + "].value==const\"" + iDynPropName +"\"";		    	              
		}
		if (iDynPropValue != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(iContext) + "].value==const\"" + iDynPropValue +"\"";		    	              
		}
		
		try {
			boolean getTo = true;
			MapList aRootConcepts = aBusObj.getRelatedObjects(iContext,
					aRelPattern, // pattern to match relationships
					aTypePattern, // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 1, // level
					aWhere, // object where clause
					"", 0);
			
			
			int aConceptsLength = aRootConcepts.size();

			for (int i = 0; i < aConceptsLength; i++) {
				Map aCurrentConcept = (Map) aRootConcepts.get(i);
				String aConceptID = (String) aCurrentConcept.get("id");
				
				NamedConcept aNewConcept = new NamedConcept(aConceptID); // need to instantiate
																	// NamedConcept
																	// to access
																	// its owned data

				aResult.add(aNewConcept);
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return aResult;
	}
	
	/**
	 * Returns owned concepts that are top-level within this ontology: either the object reached
	 * through their SUBCONCEPT relationship is owned by another ontology, or they have no
	 * SUBCONCEPT relationship at all. Extra filters cover the equivalent interface, dynamic
	 * properties and iSubClassifiable, where 0 means no filter, 1 keeps only true, 2 keeps only
	 * false and any other value adds nothing.
	 */
	public ArrayList getFirstLevelNamedConcepts(Context iContext,
												int iDynPropUsage,
												String iDynPropName,
												String iDynPropValue,
												boolean iNoEquInterface,
												int iSubClassifiable) {

		Ontology aBusObj = this;
		ArrayList aResult = new ArrayList();
		String aRelPattern = OntologicalDictionary
				.RELATIONSHIP_OWNS1(iContext);

		String aTypePattern = OntologicalDictionary
				.TYPE_NAMEDCONCEPT(iContext);

		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");

		StringList aRelSelects = new StringList(2);
		
		
		String aRelType = OntologicalDictionary.RELATIONSHIP_SUBCONCEPT(iContext);
		
		// The first branch compares the id of the ontology that owns the SUBCONCEPT target with
		// this ontology's id. The parentheses closed on the next line group the OR, so later AND
		// clauses apply to both branches. Example: concept C owned here whose SUBCONCEPT target P
		// belongs to ontology O2 passes through the first branch.
		String aWhere =  "( "
				+ "from[" + aRelType + "].to.to[" + aRelPattern+ "].from.id!=" + aBusObj.getObjectId(iContext);
		
				aWhere += " OR NOT from[" + OntologicalDictionary.RELATIONSHIP_SUBCONCEPT(iContext)+"].to.type != \"\" )" ;

		if (iNoEquInterface) {
			aWhere += " && attribute[" + OntologicalDictionary.ATTRIBUTE_EQINTERFACE(iContext)+"] == \"\"";
		}
		
		
		if (iDynPropUsage != 0) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(iContext) + "]==" + iDynPropUsage;		    	              
		}
		if (iDynPropName != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(iContext) + "].value==const\"" + iDynPropName +"\"";		    	              
		}
		if (iDynPropValue != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(iContext) + "].value==const\"" + iDynPropValue +"\"";		    	              
		}
		
		// The subclassifiable clause compares the attribute with the literal true or false,
		// depending on whether iSubClassifiable is 1 or 2.
		if (iSubClassifiable != 0) {
			if (iSubClassifiable == 1) {
				if (!aWhere.equals("")) {
					aWhere += " AND ";
				}
				aWhere += "attribute[" +OntologicalDictionary.ATTRIBUTE_SUBCLASSIFIABLE(iContext)+"]"
				+ "==true";
			} else if (iSubClassifiable == 2) {
				if (!aWhere.equals("")) {
					aWhere += " AND ";
				}
				aWhere += "attribute[" +OntologicalDictionary.ATTRIBUTE_SUBCLASSIFIABLE(iContext)+"]"
				+ "==false";
			}
		}
		
		

		try {
			boolean getTo = true;
			MapList aRootConcepts = aBusObj.getRelatedObjects(iContext,
					aRelPattern, // pattern to match relationships
					aTypePattern, // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 1, // level
					aWhere, // object where clause
					"", 0);
			
			
			int aConceptsLength = aRootConcepts.size();

			for (int i = 0; i < aConceptsLength; i++) {
				Map aCurrentConcept = (Map) aRootConcepts.get(i);
				String aConceptID = (String) aCurrentConcept.get("id");
				
				NamedConcept aNewConcept = new NamedConcept(aConceptID); // need to instantiate
																	// NamedConcept
																	// to access
																	// its owned data

				aResult.add(aNewConcept);
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return aResult;
	}
	/**
	 * Same selection as the overload above, but nature and nature-usage filters replace the
	 * dynamic-property ones. As elsewhere, iNatureUsage -1 and a null iNature switch their filters
	 * off.
	 */
	public ArrayList getFirstLevelNamedConcepts(Context iContext,
				String iNature,  
				int iNatureUsage,
				boolean iNoequivalentInterface,
				int iSubClassifiable) {

		Ontology aBusObj = this;
		ArrayList aResult = new ArrayList();
		String aRelPattern = OntologicalDictionary
				.RELATIONSHIP_OWNS1(iContext);

		String aTypePattern = OntologicalDictionary
				.TYPE_NAMEDCONCEPT(iContext);

		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");

		StringList aRelSelects = new StringList(2);
		
		
		String aRelType = OntologicalDictionary.RELATIONSHIP_SUBCONCEPT(iContext);
		
		String aWhere =  "( "
				+ "from[" + aRelType + "].to.to[" + aRelPattern+ "].from.id!=" + aBusObj.getObjectId(iContext);
		
				aWhere += " OR NOT from[" + OntologicalDictionary.RELATIONSHIP_SUBCONCEPT(iContext)+"].to.type != \"\" )" ;

		if (iNoequivalentInterface) {
			aWhere += " && attribute[" + OntologicalDictionary.ATTRIBUTE_EQINTERFACE(iContext)+"] == \"\"";
		}
		
		
		if (iNature != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "attribute[" +OntologicalDictionary.ATTRIBUTE_NATURE(iContext)+"]"
			+ ".value==const\"" + iNature +"\"";		    	              
		}

		
		if (iNatureUsage != -1) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "attribute[" +OntologicalDictionary.ATTRIBUTE_NATUREUSAGE(iContext)+"]"
			+ ".value==const\"" + iNatureUsage +"\"";		    	              
		}
		
		if (iSubClassifiable != 0) {
			if (iSubClassifiable == 1) {
				if (!aWhere.equals("")) {
					aWhere += " AND ";
				}
				aWhere += "attribute[" +OntologicalDictionary.ATTRIBUTE_SUBCLASSIFIABLE(iContext)+"]"
				+ "==true";
			} else if (iSubClassifiable == 2) {
				if (!aWhere.equals("")) {
					aWhere += " AND ";
				}
				aWhere += "attribute[" +OntologicalDictionary.ATTRIBUTE_SUBCLASSIFIABLE(iContext)+"]"
				+ "==false";
			}
		}
		
		

		try {
			boolean getTo = true;
			MapList aRootConcepts = aBusObj.getRelatedObjects(iContext,
					aRelPattern, // pattern to match relationships
					aTypePattern, // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 1, // level
					aWhere, // object where clause
					"", 0);
			
			
			int aConceptsLength = aRootConcepts.size();

			for (int i = 0; i < aConceptsLength; i++) {
				Map aCurrentConcept = (Map) aRootConcepts.get(i);
				String aConceptID = (String) aCurrentConcept.get("id");
				
				NamedConcept aNewConcept = new NamedConcept(aConceptID); // need to instantiate
																	// NamedConcept
																	// to access
																	// its owned data

				aResult.add(aNewConcept);
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return aResult;
	}
	


	/* returns the list of all NamedConcept of the ontology which are subclassifiable and do not have any root concept  
	 * that is subclassifiable
	 * Note that if some Root concepts are not subclassifiable they are not removed and returned in the list
	 * 
	 */
	public ArrayList getInDepthSubClassifiableConcepts(Context iContext,
			int iDynPropUsage,
			String iDynPropName,
			String iDynPropValue,
			boolean iNoEquInterface) {

		// Queries the whole database for named concepts rather than expanding from the ontology,
		// so ownership becomes a where condition on the id at the from end of OWNS1.
		ArrayList concepts = new ArrayList();
		String aTypePattern = OntologicalDictionary
				.TYPE_NAMEDCONCEPT(iContext);

		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		
		String aOntoId = this.getObjectId(iContext);
		String ownsRel = OntologicalDictionary.RELATIONSHIP_OWNS1(iContext);        // owns rel
		// Step one keeps only concepts owned by this ontology and marked subclassifiable. Step two
		// below narrows by what lies along their SUBNAMEDCONCEPT relationships.
		String aWhereStep1 =  "to["+ownsRel+"].from.id==" + aOntoId ;              // owned by this ontology
		
		aWhereStep1 += " && attribute[" + OntologicalDictionary.ATTRIBUTE_SUBCLASSIFIABLE(iContext)+"]" + "==true"; 
		
		String aRelType = OntologicalDictionary.RELATIONSHIP_SUBNAMEDCONCEPT(iContext);
		
		// Step two requires one of three cases: a SUBNAMEDCONCEPT target that is not
		// subclassifiable and is owned by this ontology; no SUBNAMEDCONCEPT relationship at all;
		// or a SUBNAMEDCONCEPT target owned by another ontology. Example: a subclassifiable
		// concept whose only target is a subclassifiable concept of this same ontology fits none
		// of the three and is left out.
		String aWhereStep2 =  aWhereStep1
				+ " &&"               
				+ " ("   // the concept has at least one subNamedConcept. 

				+ " ( from[" + aRelType + "].to.attribute[" + OntologicalDictionary.ATTRIBUTE_SUBCLASSIFIABLE(iContext)+"]"  // the subNamedConcept is not subClassifiable 
				+ "==false && from[" + aRelType + "].to.to[" + ownsRel + "].from.id==" + aOntoId+ " ) " // and from the same ontology 
				+ " OR " // or .....
				+ "( NOT from[" + aRelType + "].to.type!=\"\" )" // no subNamedConcept
                + " OR " // or .....
				+ "( from[" + aRelType + "].to.to[" + ownsRel+ "].from.id!=" + aOntoId+ ")" // a subNamedConcept in another ontology
				 
				 + " )"; 
				
				
				
		if (iNoEquInterface) { aWhereStep2 += " && attribute[" + OntologicalDictionary.ATTRIBUTE_EQINTERFACE(iContext)+"] == \"\""; }
		
		// The where clause is already non-empty here, so each dynamic-property clause is preceded
		// by " && ".
		if (iDynPropUsage != 0) {
			if (!aWhereStep2.equals("")) { aWhereStep2 += " && "; }
			aWhereStep2 += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(iContext) + "]==" + iDynPropUsage;		    	              
		}
		if (iDynPropName != null) {
			if (!aWhereStep2.equals("")) { aWhereStep2 += " && "; }
			aWhereStep2 += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(iContext) + "].value==const\"" + iDynPropName +"\"";		    	              
		}
		if (iDynPropValue != null) {
			if (!aWhereStep2.equals("")) { aWhereStep2 += " && "; }
			aWhereStep2 += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(iContext) + "].value==const\"" + iDynPropValue +"\"";		    	              
		}
		
		// A trailing semicolon is appended to the finished clause before it is handed to
		// findObjects.
		String aWhere = aWhereStep2 + ";";
		
		try {
			// Every row's id is wrapped as a NamedConcept. A query failure is printed, and an
			// empty or partial list is returned.
			MapList result = DomainObject.findObjects(iContext,
					aTypePattern,
					null,
					aWhere, 
					aBusSelects);
	
			int libSize = result.size();
			for (int i = 0; i < libSize; i++) {
				Map libObj = (Map) result.get(i);
				String id = (String)libObj.get("id");
				concepts.add(new NamedConcept(id));
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return concepts;
	}
	
	/**
	 * Nature-filtered form of the query above. Its filters are appended directly with " && ",
	 * since the clause already holds the ownership and subclassifiable conditions.
	 */
	public ArrayList getInDepthSubClassifiableConcepts(Context iContext,
			String iNature,  
			int iNatureUsage,
			boolean iNoequivalentInterface) {

		ArrayList concepts = new ArrayList();
		String aTypePattern = OntologicalDictionary
				.TYPE_NAMEDCONCEPT(iContext);

		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		
		String aOntoId = this.getObjectId(iContext);
		String ownsRel = OntologicalDictionary.RELATIONSHIP_OWNS1(iContext);        // owns rel
		String aWhereStep1  = "to["+ownsRel+"].from.id==" + aOntoId ;              // owned by this ontology
		
		aWhereStep1 += " && attribute[" + OntologicalDictionary.ATTRIBUTE_SUBCLASSIFIABLE(iContext)+"]" + "==true"; 
		
		String aRelType = OntologicalDictionary.RELATIONSHIP_SUBNAMEDCONCEPT(iContext);
		
		String aWhere =  aWhereStep1
				+ " &&"               
				+ " ("   // the concept has at least one subNamedConcept. 

				+ " ( from[" + aRelType + "].to.attribute[" + OntologicalDictionary.ATTRIBUTE_SUBCLASSIFIABLE(iContext)+"]"  // the subNamedConcept is not subClassifiable 
				+ "==false && from[" + aRelType + "].to.to[" + ownsRel + "].from.id==" + aOntoId+ " ) " // and from the same ontology 
				+ " OR " // or .....
				+ "( NOT from[" + aRelType + "].to.type!=\"\" )" // no subNamedConcept
                + " OR " // or .....
				+ "( from[" + aRelType + "].to.to[" + ownsRel+ "].from.id!=" + aOntoId+ ")" // a subNamedConcept in another ontology
				 
				 + " )"; 
				
				
				
		if (iNoequivalentInterface) { aWhere += " && attribute[" + OntologicalDictionary.ATTRIBUTE_EQINTERFACE(iContext)+"] == \"\""; }

		
		if (iNature != null) {
			aWhere += " && attribute[" +OntologicalDictionary.ATTRIBUTE_NATURE(iContext)+"]"
					+ ".value==const\"" + iNature +"\"";		    	              
		}

		
		if (iNatureUsage != -1) {
			aWhere += " && attribute[" +OntologicalDictionary.ATTRIBUTE_NATUREUSAGE(iContext)+"]"
			+ ".value==const\"" + iNatureUsage +"\"";		    	              
		}
		
		try {

			MapList result = DomainObject.findObjects(iContext,
					aTypePattern,
					null,
					aWhere, 
					aBusSelects);
	
			int libSize = result.size();
			for (int i = 0; i < libSize; i++) {
				Map libObj = (Map) result.get(i);
				String id = (String)libObj.get("id");
				concepts.add(new NamedConcept(id));
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return concepts;
	}

	
	/*
	 * Returns all the property instances of this ontology.
	 * The instances are those that are owned by the ontology.
	 */	
	public ArrayList getAllProperties(Context iContext,int iPropertyType, int iDynPropUsage,
									String iDynPropName,
									  String iDynPropValue,
									  boolean iNoequivalentInterface) {
		// Lists owned properties one OWNS1 level down and wraps each as ObjectProperty or
		// DataProperty. getDataProperties, getObjectProperties, revise and deployOntology rely on
		// the 1, 2 and 0 selectors respectively.
		Ontology aBusObj = this;
		ArrayList aResult = new ArrayList();
		String aRelPattern = OntologicalDictionary
				.RELATIONSHIP_OWNS1(iContext);
		String aTypePattern = null;
		// iPropertyType chooses the queried type: 0 is the generic property type, 1 object
		// properties, 2 data properties. Any other value leaves the type pattern null.
		if (iPropertyType == 0) {
			aTypePattern = OntologicalDictionary.TYPE_PROPERTY(iContext);
		} else if (iPropertyType == 1) {
			aTypePattern = OntologicalDictionary
					.TYPE_OBJECTPROPERTY(iContext);
		} else if (iPropertyType == 2) {
			aTypePattern = OntologicalDictionary
					.TYPE_DATAPROPERTY(iContext);
		}

		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		// The type is selected as well as the id so that, with selector 0, each row can be wrapped
		// according to its actual type.
		aBusSelects.add("type");
		StringList aRelSelects = new StringList(2);
		
		String aWhere = "";
		if (iNoequivalentInterface) {
			aWhere += " attribute[" + OntologicalDictionary.ATTRIBUTE_EQINTERFACE(iContext)+"] == \"\"";
		}

		
		if (iDynPropUsage != 0) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(iContext) + "]==" + iDynPropUsage;		    	              
		}
		if (iDynPropName != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(iContext) + "].value==const\"" + iDynPropName +"\"";		    	              
		}
		if (iDynPropValue != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(iContext) + "].value==const\"" + iDynPropValue +"\"";		    	              
		}
		
		try {
			boolean getTo = true;
			MapList aProperties = aBusObj.getRelatedObjects(iContext,
					aRelPattern, // pattern to match relationships
					aTypePattern, // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 1, // level
					aWhere, // object where clause
					"", 0);
			
			int aPropertiesLength = aProperties.size();

			for (int i = 0; i < aPropertiesLength; i++) {
				Map aCurrentProperty = (Map) aProperties.get(i);
				String aPropertyID = (String) aCurrentProperty.get("id");
				String aPropertyType = (String) aCurrentProperty.get("type");

				// With selector 0, a row whose type matches neither the object-property nor the
				// data-property type is not added. With 1 or 2, every row is wrapped as that kind
				// without reading the type column.
				if (iPropertyType == 0) {
					String anObjPropertyType = OntologicalDictionary
							.TYPE_OBJECTPROPERTY(iContext);
					String aDataPropertyType = OntologicalDictionary
							.TYPE_DATAPROPERTY(iContext);
					if (aPropertyType.compareTo(anObjPropertyType) == 0) {
						aResult.add(new ObjectProperty(aPropertyID));
					} else if (aPropertyType.compareTo(aDataPropertyType) == 0) {
						aResult.add(new DataProperty(aPropertyID));
					}
				} else if (iPropertyType == 1) {
					aResult.add(new ObjectProperty(aPropertyID));
				} else if (iPropertyType == 2) {
					aResult.add(new DataProperty(aPropertyID));
				} 
			}

		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return aResult;
	}

	/*
	 * Returns all the property instances of this ontology.
	 * The instances are those that are owned by the ontology.
	 */	
	public ArrayList getProperties(Context iContext,
								   int iDynPropUsage,
								    String iDynPropName,
								    String iDynPropValue) {
						
		// Returns generic Property wrappers for everything of the property type owned one level
		// down, filtered only on dynamic properties. Unlike getAllProperties, it never splits the
		// rows by concrete kind.
		Ontology aBusObj = this;
		ArrayList aResult = new ArrayList();
		String aRelPattern = OntologicalDictionary.RELATIONSHIP_OWNS1(iContext);
		String aTypePattern = OntologicalDictionary.TYPE_PROPERTY(iContext); 		
		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		StringList aRelSelects = new StringList(2);
		
		String aWhere = "";
		if (iDynPropUsage != 0) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(iContext) + "]==" + iDynPropUsage;		    	              
		}
		if (iDynPropName != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(iContext) + "].value==const\"" + iDynPropName +"\"";		    	              
		}
		if (iDynPropValue != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(iContext) + "].value==const\"" + iDynPropValue +"\"";		    	              
		}
		
		try {
			boolean getTo = true;
			MapList aProperties = aBusObj.getRelatedObjects(iContext,
					aRelPattern, // pattern to match relationships
					aTypePattern, // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 1, // level
					aWhere, // object where clause
					"", 0);
			
			int aPropertiesLength = aProperties.size();

			for (int i = 0; i < aPropertiesLength; i++) {
				Map aCurrentProperty = (Map) aProperties.get(i);
				String aPropertyID = (String) aCurrentProperty.get("id");

			    aResult.add(new Property(aPropertyID));
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return aResult;
	}
	
	/* returns the list of all properties of the ontology which do not have any root property  
	 * 
	 */
	public ArrayList getRootProperties(Context iContext,
									   int iPropertyType, 
									   int iDynPropUsage,
									   String iDynPropName,
										String iDynPropValue,
										boolean iNoEquInterface) {
			
			// Returns owned properties that have no outgoing SUBPROPERTY relationship, wrapped by
			// kind using the same 0, 1 and 2 selector as getAllProperties.
			Ontology aBusObj = this;
			ArrayList aResult = new ArrayList();
			String aRelPattern = OntologicalDictionary
					.RELATIONSHIP_OWNS1(iContext);

			// Any selector other than 0, 1 or 2 leaves the type pattern null and also adds nothing
			// to the result in the loop below.
			String aTypePattern = null;
			if (iPropertyType == 0) {
				aTypePattern = OntologicalDictionary.TYPE_PROPERTY(iContext);
			} else if (iPropertyType == 1) {
				aTypePattern = OntologicalDictionary
						.TYPE_OBJECTPROPERTY(iContext);
			} else if (iPropertyType == 2) {
				aTypePattern = OntologicalDictionary
						.TYPE_DATAPROPERTY(iContext);
			}			
			StringList aBusSelects = new StringList(1);
			aBusSelects.add("id");
			aBusSelects.add("type");
			

			// Keeps properties from which no SUBPROPERTY relationship leads to an object of
			// non-empty type. Because the clause is never empty, later filters are joined with
			// "&&" or "AND".
			String aWhere = "NOT from[" + OntologicalDictionary.RELATIONSHIP_SUBPROPERTY(iContext)+"].to.type != \"\"";
			
			if (iNoEquInterface) {
				aWhere += " && attribute[" + OntologicalDictionary.ATTRIBUTE_EQINTERFACE(iContext)+"] == \"\"";
			}

			
			if (iDynPropUsage != 0) {
				if (!aWhere.equals("")) {
					aWhere += " AND ";
				}
				aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
				+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(iContext) + "]==" + iDynPropUsage;		    	              
			}
			if (iDynPropName != null) {
				if (!aWhere.equals("")) {
					aWhere += " AND ";
				}
				aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
				+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(iContext) + "].value==const\"" + iDynPropName +"\"";		    	              
			}
			if (iDynPropValue != null) {
				if (!aWhere.equals("")) {
					aWhere += " AND ";
				}
				aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
				+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(iContext) + "].value==const\"" + iDynPropValue +"\"";		    	              
			}
			
			StringList aRelSelects = new StringList(2);
			try {
				boolean getTo = true;
				MapList aRootConcepts = aBusObj.getRelatedObjects(iContext,
						aRelPattern, // pattern to match relationships
						aTypePattern, // pattern to match types
						aBusSelects, // returns the business object info
						aRelSelects, // returns the relationship info
						false, // expand to direction
						getTo, // expand from direction
						(short) 1, // level
						aWhere, // object where clause
						"", 0);
				
				
				int aPropertiesLength = aRootConcepts.size();

				for (int i = 0; i < aPropertiesLength; i++) {
					Map aCurrentProperty = (Map) aRootConcepts.get(i);
					String aPropertyID = (String) aCurrentProperty.get("id");
					String aConceptType = (String) aCurrentProperty.get("type"); 
					
					// The type column is compared with both property type names only for selector
					// 0. Selectors 1 and 2 wrap every row as their kind.
					if (iPropertyType == 0) {
						if(aConceptType.compareTo(OntologicalDictionary.TYPE_OBJECTPROPERTY(iContext)) == 0) {
						    aResult.add(new ObjectProperty(aPropertyID));
						} else if(aConceptType.compareTo(OntologicalDictionary.TYPE_DATAPROPERTY(iContext)) == 0) {
							aResult.add(new DataProperty(aPropertyID));
						}
					} else if (iPropertyType == 1) {
						aResult.add(new ObjectProperty(aPropertyID));
					} else if (iPropertyType == 2) {
						aResult.add(new DataProperty(aPropertyID));
					}
				}			

			}

			catch (Exception e) {
				e.printStackTrace();
			}

			return aResult;
		}

	
	/*
	 * This method return the list of all the business instances belonging to the BusClass "Individual" of the ontology.
	 */
	public ArrayList getAllIndividuals(Context iContext,int iDynPropUsage,
			String iDynPropName,
			String iDynPropValue) {
		// Individuals are owned through OWNS2, not the OWNS1 used for concepts and properties;
		// createIndividual and revise use the same relationship.
		Ontology aBusObj = this;
		ArrayList aResult = new ArrayList();
		String aRelPattern = OntologicalDictionary
				.RELATIONSHIP_OWNS2(iContext);
		String aTypePattern = OntologicalDictionary.TYPE_INDIVIDUAL(iContext); 		
		StringList aBusSelects = new StringList(1);
		StringList aRelSelects = new StringList(2);
	
		String aWhere = "";
		
		if (iDynPropUsage != 0) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(iContext) + "]==" + iDynPropUsage;		    	              
		}
		if (iDynPropName != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(iContext) + "].value==const\"" + iDynPropName +"\"";		    	              
		}
		if (iDynPropValue != null) {
			if (!aWhere.equals("")) {
				aWhere += " AND ";
			}
			aWhere += "to[" +OntologicalDictionary.RELATIONSHIP_DYNPROP(iContext)+"]."
			+ "attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(iContext) + "].value==const\"" + iDynPropValue +"\"";		    	              
		}
		// The id select is added only here, after the where clause is built but still before the
		// query runs.
		aBusSelects.add("id");
		try {
			boolean getTo = true;
			MapList anInstances = aBusObj.getRelatedObjects(iContext,
					aRelPattern, // pattern to match relationships
					aTypePattern, // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 1, // level
					aWhere, // object where clause
					"", 0);
			
			
			int anInstancesLength = anInstances.size();

			for (int i = 0; i < anInstancesLength; i++) {
				Map aCurrentInstance = (Map) anInstances.get(i);
				String aInstanceId = (String) aCurrentInstance.get("id");
				
				Individual aNewInstance = new Individual(aInstanceId);
													
				aResult.add(aNewInstance);
			}			
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return aResult;
	}
	
	/**
	 * 
	 * 
	 * Retrieves the Individual owned by this ontology with the input name
	 * and the input revision (the last revision if the revision is null).
	 * Returns null if no Individual or more than one Individual matches.
	 * 
	 * @param iContext
	 *            the input MQL Context.
	 * @param iIndividualName
	 *            Name of the Individual to retrieve.
	 * @param iRevision
	 *            Revision of the individual to retrieve. Revision passed is not
	 *            taken into account if null.
	 */
	public IOntoIndividual getIndividualByName(Context iContext,
			String iIndividualName, String iRevision)
			throws OntoDuplicateObjectException {
		// Looks up one individual by name among those owned through OWNS2.
		Ontology aBusObj = this;
		Individual anInstance = null;
		String aRelPattern = OntologicalDictionary
				.RELATIONSHIP_OWNS2(iContext);
		// The condition targets the individual-name attribute that createIndividual writes, not
		// the business object name.
		String aWhere = OntologicalDictionary.ATTRIBUTE_INDIVIDUALNAME(iContext);
		aWhere = "attribute[" + aWhere + "].value==const \"" + iIndividualName
				+ "\"";

		// A given revision is compared literally through revision == value. Null means the last
		// revision.
		if (iRevision != null) {
			aWhere += " && revision == " + iRevision;
		} else {
			aWhere += " && revision == last";
		}

		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		StringList aRelSelects = new StringList(2);

		try {
			boolean getTo = true;
			MapList anInstances = aBusObj.getRelatedObjects(iContext,
					aRelPattern, // pattern to match relationships
					OntologicalDictionary.TYPE_INDIVIDUAL(iContext), // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 1, // level
					aWhere, // object where clause
					"", 0);
			int anInstancesLength = anInstances.size();
			// Exactly one match gives a wrapper. None leaves the result null. More than one throws
			// OntoDuplicateObjectException.
			if (anInstancesLength == 1) {
				String anInstanceId = (String) ((Map) anInstances.get(0))
						.get("id");

				anInstance = new Individual(anInstanceId);

			} else if (anInstancesLength > 1) {
				throw new OntoDuplicateObjectException(
						"More than one individual have the name: "
								+ iIndividualName);
			}
		}

		catch (OntoDuplicateObjectException e) {
			// The duplicate exception is rethrown as it is. Any other failure is printed, and null
			// is returned.
			throw e;
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return anInstance;

	}

	

	/**
	 * Finds a named concept owned through OWNS1 by its concept-name attribute and revision,
	 * defaulting to the last revision. One match gives a wrapper, none gives null, and more than
	 * one throws OntoDuplicateObjectException naming the ontology; other failures are printed and
	 * give null. getClass relies on this method for URIs not found in its cache.
	 */
	public IOntoNamedConcept getConceptByName(Context iContext,
			String iConceptName, String iRevision)
			throws OntoDuplicateObjectException {
		Ontology aBusObj = this;
		NamedConcept aResult = null;
		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		StringList aRelSelects = new StringList(2);

		String aWhere = OntologicalDictionary.ATTRIBUTE_CONCEPTNAME(iContext);
		aWhere = "attribute[" + aWhere + "].value==const \"" + iConceptName
				+ "\"";
		if (iRevision != null) {
			aWhere += " && revision == " + iRevision;
		} else { // by default, revision is last
			aWhere += " && revision == last";
		}

		try {
			boolean getTo = true;
			MapList aRootConcepts = aBusObj.getRelatedObjects(iContext,
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext), // pattern to
															// match
															// relationships
					OntologicalDictionary.TYPE_NAMEDCONCEPT(iContext), // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 1, // level
					aWhere, // object where clause
					"", 0);

			int aConceptsLength = aRootConcepts.size();
			if (aConceptsLength == 1) {
				String aConceptID = (String) ((Map) aRootConcepts.get(0))
						.get("id");
				aResult = new NamedConcept(aConceptID); // need to instantiate
														// NamedConcept to
														// access its owned data
			} else if (aConceptsLength > 1) {
				throw new OntoDuplicateObjectException("More than one Concept \""+iConceptName+"\" in the Ontology "+getOntologyName(iContext));
			}
		}

		catch (OntoDuplicateObjectException e) {
			throw e;
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return aResult;
	}

	/**
	 * Finds owned data properties by their property-name attribute, defaulting to the last
	 * revision. Whether duplicates are tolerated depends on this ontology's usage.
	 */
	public ArrayList getDataPropertiesByName(Context iContext,
			String iPropertyName, String iRevision)
			throws OntoDuplicateObjectException {
		ArrayList aResult = new ArrayList();
		Ontology aBusObj = this;
		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		StringList aRelSelects = new StringList(2);
		String aWhere = OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(iContext);
		aWhere = "attribute[" + aWhere + "].value==const \"" + iPropertyName
				+ "\"";
		if (iRevision != null) {
			aWhere += " && revision == " + iRevision;
		} else { // by default, revision is last
			aWhere += " && revision == last";
		}

		MapList fromRelProps = null;

		try {
			boolean getTo = true;


			// The expansion uses level 0 rather than the 1 used by the listing methods; the
			// comments in removeReferencingLinkForUsage describe 0 as expanding to all levels.
			fromRelProps = aBusObj.getRelatedObjects(iContext,
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext), // pattern to match relationships
					OntologicalDictionary.TYPE_DATAPROPERTY(iContext), // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 0, // level
					aWhere, // object where clause
					"", 0);			
		} catch (Exception e) {
			e.printStackTrace();
		}

		int aPropertiesLength = fromRelProps.size();
		
		// For usages 2, 4 and 8 a name must be unique: more than one match throws
		// OntoDuplicateObjectException. Under any other usage several same-named properties are
		// all returned.
		int aUsage = getUsage(iContext); 
		if ((aUsage == 2)
				|| (aUsage == 4)
				|| (aUsage == 8)) {
			if (aPropertiesLength > 1) {
				throw new OntoDuplicateObjectException("More than one Data Property \"" + iPropertyName + "\" in the Ontology " + getOntologyName(iContext));
			}
		}

		// For other usages a single match is added directly. Every other case runs the loop, which
		// for usages 2, 4 and 8 can see at most one row after the check above. Zero matches give
		// an empty list, and a wrapper that fails to build is printed and skipped.
		if ((aPropertiesLength == 1)
				&& (aUsage != 2)
				&& (aUsage != 4)
				&& (aUsage != 8)) {
			// only one Data Property, return it in the ArrayList
			String aPropertyID = (String) ((Map) fromRelProps.get(0))
					.get("id");
			
			try {
				DataProperty dataProperty = new DataProperty(aPropertyID);
				if (null != dataProperty) {
					aResult.add(dataProperty);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 

		} else {
			for (int i = 0; i < aPropertiesLength; i++) {
				Map aCurrentProperty = (Map) fromRelProps.get(i);
				String aPropertyID = (String) aCurrentProperty.get("id");
				
				try {			
					DataProperty dataProperty = new DataProperty(aPropertyID);
					if (null != dataProperty) {
						aResult.add(dataProperty);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
		}

		return aResult;
	}

	/**
	 * Same as getDataPropertiesByName but for the object-property type, with the same usage-based
	 * uniqueness rule and level-0 expansion.
	 */
	public ArrayList getObjectPropertiesByName(Context iContext,
			String iPropertyName, String iRevision)
			throws OntoDuplicateObjectException {
		ArrayList aResult = new ArrayList();
		Ontology aBusObj = this;
		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		StringList aRelSelects = new StringList(2);
		String aWhere = OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(iContext);
		aWhere = "attribute[" + aWhere + "].value==const \"" + iPropertyName
				+ "\"";
		if (iRevision != null) {
			aWhere += " && revision == " + iRevision;
		} else { // by default, revision is last
			aWhere += " && revision == last";
		}

		MapList fromRelProps = null;

		try {
			boolean getTo = true;
			
			fromRelProps = aBusObj.getRelatedObjects(iContext,
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext), // pattern to match relationships
					OntologicalDictionary.TYPE_OBJECTPROPERTY (iContext), // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 0, // level
					aWhere, // object where clause
					"", 0);

			
		} catch (Exception e) {
			e.printStackTrace();
		}

		int aPropertiesLength = fromRelProps.size();
		
		int aUsage = getUsage(iContext); 
		if ((aUsage == 2)
				|| (aUsage == 4)
				|| (aUsage == 8)) {
			if (aPropertiesLength > 1) {
				throw new OntoDuplicateObjectException("More than one Object Property \"" + iPropertyName + "\" in the Ontology " + getOntologyName(iContext));
			}
		}
	
		if ((aPropertiesLength == 1)
				&& (aUsage != 2)
				&& (aUsage != 4)
				&& (aUsage != 8)) {
			// only one Object Property, return it in the ArrayList
			String aPropertyID = (String) ((Map) fromRelProps.get(0))
					.get("id");
			
			try {
				ObjectProperty objectProperty = new ObjectProperty(aPropertyID);
				if (null != objectProperty) {
					aResult.add(objectProperty);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 

		} else {
			for (int i = 0; i < aPropertiesLength; i++) {
				Map aCurrentProperty = (Map) fromRelProps.get(i);
				String aPropertyID = (String) aCurrentProperty.get("id");				
				try {			
					ObjectProperty objectProperty = new ObjectProperty(aPropertyID);
					if (null != objectProperty) {
						aResult.add(objectProperty);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
		}

		return aResult;

	}

	
	/* Creates a Named Concept (which can be abstract or not) and owned by the Ontology
	 *
	 * @param iContext
	 * @param iName : the name given to the concept (may be null)
	 * @param iParentNamedConcept : the parent (subNamedConcept) of the concept to be created
	 * @param isAbstract : define the concept as Abstract (true) or not (false)
	 * @param isSubClassifiable : define the concept as Subclassifiable (true) or not (false)
	 * @param iRevision
	 * @param iPolicy
	 * @param iNoDuplicate : if true, it means that if duplicate, return an exception
	 * @param unconnected : passed on when connecting the concept to its parent
	 */
	@Override
	public IOntoNamedConcept createNamedConcept(Context iContext,
			String iName, IOntoNamedConcept iParentNamedConcept, boolean isAbstract, boolean isSubClassifiable, String iRevision, String iPolicy,
			boolean iNoDuplicate, boolean unconnected) throws OntoDuplicateObjectException, OntoImpossibleCreationException, Exception {

		// newConcept is set either by the usage-64 lookup or by the creation branch, and the
		// parent link and flags below are applied to whichever concept it holds.
		NamedConcept newConcept = null;

		String conceptType = OntologicalDictionary.TYPE_NAMEDCONCEPT(iContext);
		
		// In an ontology of usage 64, a concept with the same name is first looked up across the
		// database. When one is found and duplicates are allowed, it is linked to this ontology
		// through OWNS1 so it can be reused instead of creating a new object.
		if (getUsage(iContext) == 64) {
			newConcept = (NamedConcept) OntoUtils.isExistingEntity(iContext,conceptType , iName, null);
			if (newConcept != null && !iNoDuplicate) {	
				// an existing NamedConcept is reused and connected via the 'owns' relationship, unless
				// duplicates are refused below
					newConcept.addToObject(iContext,new RelationshipType(OntologicalDictionary.RELATIONSHIP_OWNS1(iContext)),this.getObjectId());
			}			
		}
		
		// Three outcomes follow. If duplicates are refused and a same-named concept exists, or one
		// was found above, an exception is thrown. If a concept was found above and duplicates are
		// allowed, it is reused. Otherwise a new one is created. Example: usage 64, an existing
		// "Car", iNoDuplicate false: "Car" is linked and reused, and the parent, abstract and
		// subclassifiable settings below then apply to it.
		if ((iNoDuplicate && OntoUtils.IsExistingConcept(iContext, iName, null)) || newConcept != null) {
			if (iNoDuplicate) { 
		    	throw new OntoDuplicateObjectException("Concept " + iName + " already exists.");
		    }
		} else {   // not (exist and noduplicate) or to exist	
   		  
    		try {
    			// The wrapper is constructed from the type name; the database object is made by
    			// createAndConnect next.
    			newConcept = new NamedConcept(conceptType);
    		} catch (Exception e) {
    			e.printStackTrace();
    			throw e;
    		}
    		
    		try {
        		// One call creates the concept and connects it to this ontology through OWNS1,
        		// using this ontology's vault and a policy chosen from iPolicy. The name argument
        		// is null.
        		newConcept.createAndConnect(iContext, conceptType,null, iRevision, OntoUtils.getPolicyChoice(iContext, conceptType, iPolicy), getVault(), OntologicalDictionary.RELATIONSHIP_OWNS1(iContext), this,true);
    		} catch (FrameworkException e) {
    			e.printStackTrace();
    			throw e;
    		}

    		// The concept-name attribute, which getConceptByName searches, is written after
    		// creation, because createAndConnect received no name.
    		newConcept.setAttributeValue(iContext, OntologicalDictionary.ATTRIBUTE_CONCEPTNAME(iContext), iName);
 	
	    }
		
		IOntoNamedConcept aResult = newConcept;
		
		// The parent link passes the caller's unconnected flag through and runs for newly created
		// and reused concepts alike.
		if ((iParentNamedConcept != null) && (aResult != null)) 
			{ aResult.addSubNamedConceptOf(iContext, iParentNamedConcept,unconnected);} 
			
		  
		// Abstract is written only when true, and subclassifiable only when false, so the other
		// value of each keeps whatever the concept already stores.
		if (isAbstract) { newConcept.setAbstract(iContext, true);}
		if (!isSubClassifiable) { newConcept.setSubClassifiable(iContext, isSubClassifiable); }
		

		return aResult;		
	}

	
	
	public IOntoNamedConcept createNamedConcept(Context iContext,
					String iName, IOntoNamedConcept iParentNamedConcept, boolean isAbstract, boolean isSubClassifiable, String iNature, int iNatureUsage, 
					String iRevision, String iPolicy, boolean iNoDuplicated, boolean unconnected) throws OntoDuplicateObjectException, OntoImpossibleCreationException, Exception {
		
		// Delegates all creation, reuse and duplicate handling to the nine-argument overload, then
		// adds the nature with its usage when a concept came back.
		IOntoNamedConcept aNamedConcept =  createNamedConcept(iContext,iName,iParentNamedConcept, isAbstract, isSubClassifiable, iRevision,iPolicy,iNoDuplicated, unconnected);
		
		if (aNamedConcept != null) {
			aNamedConcept.addNature(iContext,iNature,iNatureUsage);
		} 

		return aNamedConcept;
		
	}
	
	public IOntoObjectProperty createObjectProperty(Context iContext,
			String iName, IOntoNamedConcept iDomain,  IOntoNamedConcept iRange,IOntoObjectProperty iParentProperty,String iRevision, String iPolicy,
			boolean iNoDuplicate) throws OntoDuplicateObjectException,
									OntoImpossibleCreationException,
									OntoConnectionException,
									Exception {
		ObjectProperty objProperty = null;
		ObjectProperty aPropertyExist = null;
		IOntoObjectProperty aResult = null;

		String aBusType = OntologicalDictionary.TYPE_OBJECTPROPERTY(iContext);
		
		// For usage 64, an existing object property with this name is linked through OWNS1 and
		// becomes the result when duplicates are allowed, so no new object is made.
		if (getUsage(iContext) == 64) {
			aPropertyExist = (ObjectProperty) OntoUtils.isExistingEntity(iContext,aBusType , iName, null);
			if (aPropertyExist != null && !iNoDuplicate) {	
				// an existing object property is connected via the 'owns' relationship, unless
				// duplicates are refused below
				aPropertyExist.addToObject(iContext,new RelationshipType(OntologicalDictionary.RELATIONSHIP_OWNS1(iContext)),this.getObjectId());
				aResult = aPropertyExist;
			}			
		}

		// Domain and range are applied only to newly created properties. The parent link further
		// down applies to reused ones as well.
		if ((iNoDuplicate && OntoUtils.IsExistingProperty(iContext, iName,
				null, null)) || aPropertyExist != null) {
			if (iNoDuplicate) { 
		    	throw new OntoDuplicateObjectException("Property " + iName + " already exists in the ontology.");
		    }
		} else { // create the new object
			try {
				objProperty = new ObjectProperty(aBusType);
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

			try {		
				// Creation, the OWNS1 connection to this ontology, the vault choice and the
				// property-name attribute happen in one try block, so a failure in any of them is
				// printed and rethrown.
				objProperty.createAndConnect(iContext, aBusType,null, iRevision, OntoUtils.getPolicyChoice(iContext, aBusType, iPolicy), 
						getVault(),
						OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),this,true);
				objProperty.setAttributeValue(iContext,
						OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(iContext),
						iName);
				aResult = objProperty;

				if (aResult != null) {
					if (iDomain != null) {
						aResult.addConceptAsDomain(iContext, iDomain);
					}
					if (iRange != null) {
						aResult.addConceptAsRange(iContext, iRange);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			} 
		}
		
		// The sub-property link is made after creation or reuse, and only when both a parent and a
		// result exist.
		if ((iParentProperty != null) && (aResult != null)) {
			aResult.addSubPropertyOf(iContext, iParentProperty);
		}
		
		return aResult;	
	}

	
	public IOntoDataProperty createDataProperty(Context iContext,
			String iName, String iDatatype, IOntoNamedConcept iDomain, IOntoDataProperty iParentProperty,String iRevision, String iPolicy,
			boolean iNoDuplicate) throws OntoDuplicateObjectException,
									OntoImpossibleCreationException,
									Exception {
		DataProperty dataProperty = null;
		DataProperty aPropertyExist = null;
		IOntoDataProperty aResult = null;

		String aBusType = OntologicalDictionary.TYPE_DATAPROPERTY(iContext);
		
		// For usage 64, an existing data property with this name is linked through OWNS1 and
		// reused when duplicates are allowed.
		if (getUsage(iContext) == 64) {
			aPropertyExist = (DataProperty) OntoUtils.isExistingEntity(iContext,aBusType , iName, null);
			if (aPropertyExist != null && !iNoDuplicate) {	
				// an existing data property is connected via the 'owns' relationship, unless
				// duplicates are refused below
				aPropertyExist.addToObject(iContext,new RelationshipType(OntologicalDictionary.RELATIONSHIP_OWNS1(iContext)),this.getObjectId());
				aResult = aPropertyExist;
			}			
		}
		
		// As for object properties, an existing property blocks creation only when iNoDuplicate is
		// set; a reused property gets only the parent link below.
		if ((iNoDuplicate && OntoUtils.IsExistingProperty(iContext, iName,
				null, null)) || aPropertyExist != null) {
			if (iNoDuplicate) { 
		    	throw new OntoDuplicateObjectException("Property " + iName + " already exists in the ontology");
		    }
		} else { // create the new object
			try {
				dataProperty = new DataProperty(aBusType);
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

			try {		
				dataProperty.createAndConnect(iContext, aBusType,null, iRevision, OntoUtils.getPolicyChoice(iContext, aBusType, iPolicy), 
						getVault(),
						OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),this,true);
				dataProperty.setAttributeValue(iContext,
						OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(iContext),
						iName);
				// The datatype is written only for new properties and only when one is given; a
				// null iDatatype leaves the attribute as created.
				if (iDatatype != null) { 	
					dataProperty.setDTPType(iContext,iDatatype);		
				}		
						
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			} 

			aResult = dataProperty;

			// The domain is attached only to newly created properties.
			if (iDomain != null) {
				if (aResult != null) {		
					aResult.addConceptAsDomain(iContext, iDomain);
				}
			}

		}
		
		// The parent link applies to both new and reused data properties.
		if ((iParentProperty != null) && (aResult != null)) {
			aResult.addSubPropertyOf(iContext, iParentProperty);
		}
		
		return aResult;	
	}

	/**
	 * 
	 * 
	 * Create an Individual and attach it to the ontology Create necessary
	 * connections (Namedconcepts and so on)
	 * 
	 * @param iContext
	 *            the input MQL Context
	 * @param iName
	 *            the name of the Individual
	 * @param iParentNamedConcepts
	 *            named concepts qualifying the created Individual
	 *            (abstract ones are skipped).
	 */
	public IOntoIndividual createIndividual(Context iContext,
			String iName, IOntoNamedConcept iParentNamedConcepts[], String iRevision, String iPolicy,
			boolean iNoDuplicate) throws OntoDuplicateObjectException, OntoImpossibleCreationException, Exception {
		
		Individual newConcept = null;
		
		String conceptType = OntologicalDictionary.TYPE_INDIVIDUAL(iContext);
		// The policy is resolved before the existence check, so it is computed even when the call
		// ends in reuse or an exception.
		String aPolicyStr  = OntoUtils.getPolicyChoice(iContext, conceptType, iPolicy);
		
		// For usage 64, an existing individual with this name is linked through OWNS2 and reused
		// when duplicates are allowed.
		if (getUsage(iContext) == 64) {
			newConcept = (Individual) OntoUtils.isExistingEntity(iContext,conceptType , iName, null);
			if (newConcept != null && !iNoDuplicate) {	
				// an existing Individual is reused and connected via the 'owns' relationship, unless
				// duplicates are refused below
				newConcept.addToObject(iContext,new RelationshipType(OntologicalDictionary.RELATIONSHIP_OWNS2(iContext)),this.getObjectId());
			}			
		}

		// The existence check receives this ontology, whereas the concept and property checks pass
		// null in that position.
		if ((iNoDuplicate && OntoUtils.IsExistingIndividual(iContext,
				iName, this)) || newConcept != null) {
			if (iNoDuplicate) { 
		    	throw new OntoDuplicateObjectException("Individual " + iName + " already exists in the ontology");
		    }
		} else {
			try {		
				String aVaultStr  = getVault();
	
				newConcept = new Individual(conceptType);
				newConcept.createAndConnect(iContext, conceptType,null, iRevision, aPolicyStr,aVaultStr,OntologicalDictionary.RELATIONSHIP_OWNS2(iContext),this,true);
		
				
				newConcept.setAttributeValue(iContext,
						OntologicalDictionary.ATTRIBUTE_INDIVIDUALNAME(iContext),
						iName);
	
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
	
			// Parent concepts qualify only newly created individuals, not reused ones. Null and
			// abstract parents are skipped, and an OntoException from one qualification is printed
			// so the remaining parents are still handled.
			if (iParentNamedConcepts != null) {
				for (IOntoNamedConcept aParentNamedConcept : iParentNamedConcepts) {
					if (aParentNamedConcept != null ) {
						if (!aParentNamedConcept.isAbstract(iContext)) {
							try {
								aParentNamedConcept.qualifyIndividual(iContext,newConcept);
							} catch (OntoException e) {
								e.printStackTrace();
							}
						}
					}	
				}
			}
		}
		return newConcept;
	}

	
	/**
	 * Validates the value, then stores it in the usage attribute as decimal text.
	 */
	public void setUsage(Context iContext, int iUsage) throws OntoException {

		if (iUsage == 0) {
			throw new OntoException("Usage 0 is not allowed");
		}
		// Accepts 1 or any even number: 3 fails, while 6 and -4 pass. Database failures after
		// validation are printed, not thrown.
		if ((iUsage != 1) && (iUsage % 2 != 0)) {
			throw new OntoException("Usage should be a multiple of 2");
		}
		
		try {
			// The object is opened before the attribute is written.
			open(iContext);
	    	String aUsage = String.valueOf(iUsage);
			setAttributeValue(iContext,OntologicalDictionary.ATTRIBUTE_USAGE(iContext), aUsage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns 0 when the attribute is empty, not a number or unreadable, since every exception is
	 * caught here. Callers compare the result with specific values such as 64, or 2, 4 and 8, so 0
	 * matches none of those branches.
	 */
	@Override
	public int getUsage(Context iContext)  {

		int aResult = 0;
		
		try {
			open(iContext);
			String aStringUsage = getAttributeValue(iContext, OntologicalDictionary.ATTRIBUTE_USAGE(iContext));
			if ((aStringUsage != null) && (aStringUsage.compareTo("") != 0)) {
				aResult = Integer.parseInt(aStringUsage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return aResult;
		
	}
	
	
/**
 * Creates one interface statement for each concept and property not yet deployed and runs them all
 * as a single MQL command. The interface names are recorded on the objects while the statements
 * are built, and cleared again if the command fails.
 */
public void  deployOntology (Context iContext) {
		
		// When OntoUtils reports the new qualification as active, nothing is deployed and only a
		// message is printed.
		if (OntoUtils.IsNewQualificationActive()) {
			System.out.println("Deployment is not necessary since qualification does not require interfaces");
			return;
		}
		
		// Initialisation of the procedures required to manage the equivalent interfaces names
		OntoUtils.StoreBusinessItfAndAttributeTypesList(iContext);
		
		ArrayList aNamedConcepts = new ArrayList();
		ArrayList aProperties = new ArrayList();
		try {
			
			// Every statement is appended to one buffer, so a single mqlCommand call at the end
			// runs them all.
			StringBuffer aMQLString = new StringBuffer();
			
			// deployment of the named concepts, parent named concepts are deployed first
			
			aNamedConcepts = getAllConcepts(iContext,0,null,null,true);   // only concepts without equivalent interface
			
			// The collected concepts come from getAllConcepts with its interface filter on, so
			// concepts that already have an equivalent interface are not part of this run.
			int aNamedConceptsLength = aNamedConcepts.size();
		
			for (int i = 0; i < aNamedConceptsLength; i++) {
															
				NamedConcept aCurrentConcept = (NamedConcept)aNamedConcepts.get(i);
				
				// Concepts already deployed are skipped. For the rest, BuildMQLStringForDeployment
				// also emits any undeployed first parent ahead of the child, so the parent's
				// interface exists before a derived clause names it.
				if (!aCurrentConcept.isDeployed(iContext)) {
					
					aMQLString.append(BuildMQLStringForDeployment(iContext,aCurrentConcept));
					
				}
			}
			// deployment of the named concepts ENDS, BEGINS deployment of the object and data properties
			
			aProperties = getAllProperties(iContext,0,0,null,null,true);   // only properties without equivalent interface
		
			// Properties are collected with selector 0 and the interface filter on, so both kinds
			// come back already typed as ObjectProperty or DataProperty.
			int aPropertiesLength = aProperties.size();
		
			String aBusInterface;
			for (int i = 0; i < aPropertiesLength; i++) {
	
				Property aCurrentProperty = (Property)aProperties.get(i);					
				
				// The property name is the starting point for the interface name; OntoUtils makes
				// it unique before use.
				String anItfName = aCurrentProperty.getPropertyName(iContext);
				
				// check is necessary to perform the deployment

				if (!aCurrentProperty.isDeployed(iContext)) {
									
					anItfName = OntoUtils.makeUniqueInterfaceOrAttributeName(iContext, anItfName);

					int aType = aCurrentProperty.getPropertyType(iContext);

					// Object properties derive from the object-property interface, and data
					// properties from the data-property interface. For any other property type no
					// statement is added, but an interface name is still recorded below.
					if (aType == OntologicalDictionary.ObjectProperty) {
						aMQLString.append("add interface \""+anItfName+"\" type \"all\" ");
						aBusInterface = OntologicalDictionary.INTERFACE_OBJECTPROPERTY(iContext);
						aMQLString.append("derived \""+aBusInterface+"\";");   	
					
					} else if (aType == OntologicalDictionary.DataProperty) {
						DataProperty aDataProperty = (DataProperty)aCurrentProperty;
						String aDataType = getM1AttributeTypeForDataProperty(iContext, aDataProperty);	
						aMQLString.append("add interface \""+anItfName+"\" type \"all\" ");
						aBusInterface = OntologicalDictionary.INTERFACE_DATAPROPERTY(iContext);
						aMQLString.append(" derived \""+aBusInterface+"\";");

					}
					
					// store the fact an interface has been created for that property
					aCurrentProperty.setEquivalentInterfaceName(iContext, anItfName);
				}
				
				
			}
			
			// The buffered statements run as one command. Until then, only the recorded interface
			// names have been changed in the database.
			MqlUtil.mqlCommand (iContext, aMQLString.toString(), true);
		
					
		} catch (Exception e) {
		
			e.printStackTrace();

			// The interface names were stored before the command ran: they are cleared again, so
			// that a later deployment does not skip these concepts and properties.
			try {
				// The lists hold only concepts and properties that lacked an equivalent interface
				// when collected, so interfaces from earlier deployments are not cleared.
				for (Object aConcept : aNamedConcepts)
					((NamedConcept)aConcept).setEquivalentInterfaceName(iContext, "");
				for (Object aProperty : aProperties)
					((Property)aProperty).setEquivalentInterfaceName(iContext, "");
			} catch (OntoException e1) {
				e1.printStackTrace();
			}

			// signal the end of exploration of the deployment procedure
			OntoUtils.ResetBusinessItfAndAttributeTypesList();
		
			e.printStackTrace();
		}

		// signal the end of exploration of the deployment procedure
		OntoUtils.ResetBusinessItfAndAttributeTypesList();
		
	}	// end of deployOntology


	
	
	
	/**
	 * Maps the data property's type text to an attribute type name, ignoring case. Examples:
	 * "BOOLEAN" gives "Boolean", "integer" gives "Integer", "date" gives "Real". If reading the
	 * type throws OntoException, null is returned.
	 */
	String getM1AttributeTypeForDataProperty(Context iContext,DataProperty aDataProperty) {
		String 					aResult = null;
		try {
			String aDataPropertyType = aDataProperty.getDataPropertyType(iContext);
			if (aDataPropertyType.compareToIgnoreCase("boolean") == 0) {
				aResult = "Boolean";
			} else if (aDataPropertyType.compareToIgnoreCase("integer") == 0) {
				aResult = "Integer";
			} else if (aDataPropertyType.compareToIgnoreCase("string") == 0) {
				aResult = "String";
			} else if (aDataPropertyType.compareToIgnoreCase("real") == 0) {
				aResult = "Real";	
			} else {
				aResult = "Real";
			}	
		} catch (OntoException e) {
			e.printStackTrace();
		}
		return aResult;	
	}
	
	/*
	 * builds an MQL chain (add Interface) for a Named concept to get the equivalent M1 interface
	 */
	String BuildMQLStringForDeployment (Context iContext,NamedConcept iNamedConcept) throws OntoException {
		
		// Builds an MQL fragment for one concept, prefixed by fragments for any undeployed
		// ancestors through recursion on the first parent. Example for Car under an undeployed
		// Vehicle with no parent, names unchanged by uniquing: add interface "Vehicle" type "all"
		// derived "<named-concept interface>"; add interface "Car" type "all" derived "Vehicle";
		String aMQLString = "";

		NamedConcept aCurrentConcept = iNamedConcept;
	
		String name = aCurrentConcept.getConceptName(iContext);
		
		// The uniqued name, not the raw concept name, is both emitted and recorded as the
		// equivalent interface.
		name = OntoUtils.makeUniqueInterfaceOrAttributeName(iContext, name);
		
		ArrayList aParentNamedConcepts = iNamedConcept.getDirectParentNamedConcepts(iContext);	
		NamedConcept aParentNamedConcept = null;	
		String anAncestorName = "";
		// Only the first direct parent becomes the derived interface; any further parents are not
		// used here.
		if (aParentNamedConcepts.size() > 0) {
			aParentNamedConcept =(NamedConcept)aParentNamedConcepts.get(0);
		}
			
		if (aParentNamedConcept != null) {
			// A deployed parent contributes only its recorded interface name; an undeployed one is
			// built first, and its name is read after that call has recorded it.
			if (aParentNamedConcept.isDeployed(iContext)) {
				// the fact a concept is deployed means that it has an equivalent interface with correct inheritance
				anAncestorName = aParentNamedConcept.getEquivalentInterfaceName(iContext);
			} else {  // deploy the parent and then ....
				aMQLString += BuildMQLStringForDeployment(iContext, aParentNamedConcept);	
				anAncestorName = aParentNamedConcept.getEquivalentInterfaceName(iContext);			
			}		
		} else {
			// no parent concept: derives from the named concept interface
			anAncestorName = OntologicalDictionary.INTERFACE_NAMEDCONCEPT(iContext);
		}

		// The concept's own statement is appended after any ancestor statements, which sets the
		// order in which they run.
		aMQLString +=  " add interface \""+name+"\" type \"all\" ";
		
		aMQLString += " derived \""+anAncestorName+"\";";
		
		// The name is recorded before the command runs, which lets a child handled later in the
		// same run read it through getEquivalentInterfaceName.
		aCurrentConcept.setEquivalentInterfaceName(iContext, name);

		return aMQLString;
	}

	
	/*
	 * getter of the dynamic property manager of this ontology
	 */
	public IOntoDynamicPropertyManager getDynamicPropertyManager(Context iContext) {
		// A new manager is built on each call from this ontology's id; no instance is kept on the
		// ontology.
		String anOntoId = getObjectId(iContext);
		
        return (IOntoDynamicPropertyManager)(new OntoDynamicPropertyManager (anOntoId));
	}

	// Generic method
	// This method is used to retrieve an ontology thanks to its OID
	public static IOntoOntology retrieveOntologyFromId (Context iContext, String iOID) throws OntoIdTypeMismatchException {
		// Wraps the id and opens the object. Failures there are printed and give null. An object
		// that opens but is not of the ontology type raises OntoIdTypeMismatchException.
		Ontology aResult = null;
		
		try {
		    aResult = new Ontology(iOID);
		    aResult.open(iContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if ((aResult != null) && (!aResult.getTypeName().equals(OntologicalDictionary.TYPE_ONTOLOGY(iContext)))) {
			throw new OntoIdTypeMismatchException ("the id "+iOID+" is not the one of an ontology");
		}
		return aResult;
	}
	
	/**
	 * Converts MatrixException into a printed trace and a null result. The ownership comparisons
	 * and where clauses built from the id then receive that null.
	 */
	@Override
	public String getObjectId(Context iContext) {
		String aResult = null;
		try {
			aResult = super.getObjectId(iContext);
		} catch (MatrixException e) {
			e.printStackTrace();
		}
		return aResult;
	}
	
	// This method is used to get a Named Concept object thanks to its OID
	public IOntoNamedConcept getNamedConceptFromId (Context iContext,String iOID) throws OntoIdTypeMismatchException,OntoConnectionException {
		// Ownership is checked by comparing the owning ontology's id with this one: a concept of
		// another ontology raises OntoConnectionException, and a null lookup result is returned as
		// it is.
		IOntoNamedConcept aNamedConcept = NamedConcept.retrieveNamedConceptFromId(iContext, iOID);
		if ((aNamedConcept != null) && (!((Ontology)aNamedConcept.getOntology(iContext)).getObjectId(iContext).equals(this.getObjectId(iContext)))) {
			throw new OntoConnectionException ("the concept with the specified id does not belong to the current ontology");  
		}
		return aNamedConcept;
	}
	
	// This method is used to get an Object Property object thanks to its OID
	public IOntoObjectProperty getObjectPropertyFromId (Context iContext,String iOID) throws OntoIdTypeMismatchException,OntoConnectionException {
		// Same ownership check as for concepts, applied to object properties looked up by id.
		IOntoObjectProperty aObjectProperty = ObjectProperty.retrieveObjectPropertyFromId(iContext, iOID);
		if ((aObjectProperty != null) && (!((Ontology)aObjectProperty.getOntology(iContext)).getObjectId(iContext).equals(this.getObjectId(iContext)))) {
			throw new OntoConnectionException ("the object property with the specified id does not belong to the current ontology");  
		}
		return aObjectProperty;
	}
	
	// This method is used to get a Data Property object thanks to its OID
	public IOntoDataProperty getDataPropertyFromId (Context iContext,String iOID) throws OntoIdTypeMismatchException,OntoConnectionException {
		// Same ownership check, applied to data properties looked up by id.
		IOntoDataProperty aDataProperty = DataProperty.retrieveDataPropertyFromId(iContext, iOID);
		if ((aDataProperty != null) && (!((Ontology)aDataProperty.getOntology(iContext)).getObjectId(iContext).equals(this.getObjectId(iContext)))) {
			throw new OntoConnectionException ("the data property with the specified id does not belong to the current ontology");  
		}
		return aDataProperty;
	}
	
	// This method is used to get an Individual object thanks to its OID
	public IOntoIndividual getIndividualFromId (Context iContext,String iOID) throws OntoIdTypeMismatchException,OntoConnectionException {
		// Same ownership check, applied to individuals looked up by id.
		IOntoIndividual aDataProperty = Individual.retrieveIndividualFromId(iContext, iOID);
		if ((aDataProperty != null) && (!((Ontology)aDataProperty.getOntology(iContext)).getObjectId(iContext).equals(this.getObjectId(iContext)))) {
			throw new OntoConnectionException ("the individual with the specified id does not belong to the current ontology");  
		}
		return aDataProperty;
	}
	
	/**
	 * Creates a REFERENCE connection from this ontology to iOntology and stores iUsage on it.
	 * Usage 0 is refused before any compatibility check.
	 */
	public void addOntologyAsReferenced (Context iContext,IOntoOntology iOntology, int iUsage) throws OntoConnectionException  {
	
		
		if (iUsage == 0) {
			throw new OntoConnectionException("Usage 0 is prohibited for a referencing between ontologies");	
		}
		
		Ontology anOntology2 = (Ontology)iOntology;
		
		// Compatibility is checked against this ontology's own usage: 1 may reference only 1, 2
		// only 2, 4 only 2 or 8, and 8 only 2 or 4; any other usage of this ontology has no
		// restriction here. Refusals carry error code 3. Example: usage 4 referencing usage 8
		// passes, while 4 referencing 4 fails.
		int aUsage1 = this.getUsage(iContext);
		int aUsage2 = anOntology2.getUsage(iContext);
		
		// compatibility rules between the usages of both ontologies
		
		if ((aUsage1 == 1) && (aUsage2 != 1)) {
			OntoConnectionException e = new OntoConnectionException("impossible referencing of ontologies because of usage incompatibility");
			e.setErrorCode(3);
			throw e;
		}
		
		if ((aUsage1 == 2) && (aUsage2 != 2)) {
			OntoConnectionException e = new OntoConnectionException("impossible referencing of ontologies because of usage incompatibility");
			e.setErrorCode(3);
			throw e;
		}
		
		if ((aUsage1 == 4) && (aUsage2 != 2) && (aUsage2 != 8)) {
			OntoConnectionException e = new OntoConnectionException("impossible referencing of ontologies because of usage incompatibility");
			e.setErrorCode(3);
			throw e;
		}
	
		if ((aUsage1 == 8) && (aUsage2 != 2) && (aUsage2 != 4)) {
			OntoConnectionException e = new OntoConnectionException("impossible referencing of ontologies because of usage incompatibility");
			e.setErrorCode(3);
			throw e;
		}
		
		try {
		    
			
			// The stored connection usage is iUsage, not either ontology's own usage.
			// getReferencedOntologies and removeReferencingLinkForUsage filter on that connection
			// value.
			DomainRelationship aRel = this.addRelatedObject(iContext,new RelationshipType(OntologicalDictionary.RELATIONSHIP_REFERENCE(iContext)),false,anOntology2.getObjectId());
			
			StringList selectTypeStmts = new StringList();
			selectTypeStmts.add("id[connection]");
			

		     // retrieve the ID(Connection ID) of the created connection	           
		    StringList anIdConnectionList = (StringList)aRel.getRelationshipData(iContext, selectTypeStmts).get("id[connection]"); 
		    // The new connection's id is read back through the id[connection] select, because the
		    // MQL modify below needs it. Failures from here on are only printed.
		    String anIdConnection = (String)anIdConnectionList.get(0);	
			
		    String aMQLString = " modify connection $1 $2 $3;";
			String aUsageStr = String.valueOf(iUsage);
		    // The parameters fill $1, $2 and $3 with the connection id, the usage attribute name
		    // and the usage value as text.
		    MqlUtil.mqlCommand (iContext,aMQLString , true, new String[]{anIdConnection,OntologicalDictionary.ATTRIBUTE_USAGE(iContext),aUsageStr});

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
		
	public void removeReferencingLinkForUsage (Context iContext,IOntoOntology iRefOntology, int iUsage) throws OntoConnectionException, Exception  {

		StringList aBusSelect = null;
				
		StringList aRelSelect = new StringList(1);
		aRelSelect.add("id");
		
		// These flags, with level 1, expand REFERENCE connections leaving this ontology by one
		// level.
		boolean getTo = false;  	// 'true' to traverse the to side of the relationship.  
		boolean getFrom = true; 	// 'true' to traverse the from side of the relationship.
		short recurseToLevel = 1;	// number of relationship levels to expand
		                            // 0 = expand to all levels
		
        
        String anOntologyID = iRefOntology.getObjectId(iContext);
        
		String aRefRel = OntologicalDictionary.RELATIONSHIP_REFERENCE(iContext);
        // The object where clause restricts targets to iRefOntology's id, and the relationship
        // where clause to connections whose usage equals iUsage. The connection id is selected so
        // the match can be removed.
        MapList  aResult = getRelatedObjects(iContext,
															 aRefRel,
															 "*",
															 aBusSelect,
															 aRelSelect,
														     getTo,
															 getFrom,
															 recurseToLevel,
															 "relationship["+aRefRel+"].to.id=="+anOntologyID+"",
															 "attribute["+OntologicalDictionary.ATTRIBUTE_USAGE(iContext)+"].value=="+iUsage,
															 0);
		
		int aResultLength = aResult.size();
			
		// Exactly one match is removed. More than one raises a plain Exception. None raises
		// OntoConnectionException with error code 6.
		if (aResultLength == 1) {
			String aRelationshipId = (String)((Map)aResult.get(0)).get(aRelSelect.get(0));
			DomainRelationship aRelation = new DomainRelationship(aRelationshipId);
			aRelation.remove(iContext);
			
		} else if (aResultLength > 1) {
			
			throw new Exception ("More than one Object connected with the relationship "+ aRefRel);
		} else if (aResultLength == 0) {
			OntoConnectionException e = new OntoConnectionException("the ontology "+ iRefOntology.getOntologyName(iContext)+
					" is not referenced by : " + this.getOntologyName(iContext)+ " with the usage :"+iUsage);
			e.setErrorCode(6);
			throw e;
		}
		
	}
	
public void removeAllReferencingLinksToOntology (Context iContext,IOntoOntology iRefOntology) throws OntoConnectionException, Exception  {

	StringList aBusSelect = null;
	
	StringList aRelSelect = new StringList(1);
	aRelSelect.add("id");
	
	boolean getTo = false;  	// 'true' to traverse the to side of the relationship.  
	boolean getFrom = true; 	// 'true' to traverse the from side of the relationship.
	short recurseToLevel = 1;	// number of relationship levels to expand
	                            // 0 = expand to all levels
	
    
    String anOntologyID = iRefOntology.getObjectId(iContext);
    
    String aRefRel =  OntologicalDictionary.RELATIONSHIP_REFERENCE(iContext);
    // Same expansion without a relationship where clause, so connections of every usage to
    // iRefOntology are found.
    MapList  aResult = getRelatedObjects(iContext,
														 aRefRel,
														 "*",
														 aBusSelect,
														 aRelSelect,
													     getTo,
														 getFrom,
														 recurseToLevel,
														 "relationship["+aRefRel+"].to.id=="+anOntologyID+"",
														 null,
														 0);
	
	int aResultLength = aResult.size();
		
	// Every matching connection is removed one by one. When there is none, OntoConnectionException
	// with error code 6 is raised.
	if (aResultLength > 0) {
		String aRelationshipId;
		DomainRelationship aRelation;
		for (int i=0; i<aResultLength; i++) {
    		aRelationshipId = (String)((Map)aResult.get(i)).get(aRelSelect.get(0));
    		aRelation = new DomainRelationship(aRelationshipId);
    		aRelation.remove(iContext);
		}
		
	} else if (aResultLength == 0) {
		OntoConnectionException e = new OntoConnectionException("the ontology "+ iRefOntology.getOntologyName(iContext)+
				" is not referenced by : " + this.getOntologyName(iContext));
		e.setErrorCode(6);
		throw e;
	}

	
}
	
	
	/**
	 * Lists ontologies that this ontology references through REFERENCE, following the from
	 * direction one level. iUsage 0 returns all of them; any other value keeps only connections
	 * with that usage. Failures are printed.
	 */
	@Override
	public ArrayList getReferencedOntologies(Context iContext,int iUsage) {	
				
		ArrayList aResult = new ArrayList();
		
		Ontology aBusObj = this;
		
		StringList aBusSelect = new StringList(1);
		aBusSelect.add("id");
		
		StringList aRelSelect = null;
		
		String aBusWhere = null;
		String  aRelWhere = null;
		
		
		// The usage filter goes in the relationship where clause, because addOntologyAsReferenced
		// stores the usage on the connection.
		if (iUsage != 0) {
			aRelWhere= "attribute["+OntologicalDictionary.ATTRIBUTE_USAGE(iContext)+"]=="+iUsage;
		}
		

		boolean getTo = true;
		String aRelPattern  = OntologicalDictionary.RELATIONSHIP_REFERENCE(iContext);
		String aTypePattern = OntologicalDictionary.TYPE_ONTOLOGY(iContext);
		short aRecurseToLevel = (short) 1;
		
		try {
		    
            // The from-direction expansion returns the targets of connections leaving this
            // ontology.
            MapList  aReferencedOntologies = aBusObj.getRelatedObjects(iContext,
        			aRelPattern,    						// relationship pattern
        			aTypePattern,    						// object pattern
        			aBusSelect,           					// object selects
        			aRelSelect,    							// relationship selects
        			false,                 					// to direction
        			getTo,                   				// from direction
        			aRecurseToLevel,  	  		 			// recursion level
        			aBusWhere,                          	// business object where clause
        			aRelWhere,         						// relationship where clause
        			0);
            
         
            int aReferencedOntologiesLength = aReferencedOntologies.size();
            
            Map aCurrentReferencedOntology;      
            String aReferencedOntologyID;
            Ontology anOnto;
            
            
            for (int i = 0; i < aReferencedOntologiesLength; i++) {
            	
            	aCurrentReferencedOntology = (Map)aReferencedOntologies.get(i);
            	
           		aReferencedOntologyID = (String)aCurrentReferencedOntology.get("id");
           		anOnto = new Ontology(aReferencedOntologyID);
           		if (null != anOnto) {
           		  aResult.add(anOnto);
           		}    	            
            }
            
		} catch (Exception e) {
			e.printStackTrace();
		}
   
		
		return aResult;
	}
	
	/**
	 * Reverse of getReferencedOntologies: expanding in the to direction returns the ontologies
	 * whose REFERENCE connections point at this one, with the same usage filter on the connection.
	 */
	public ArrayList getReferencingOntologies(Context iContext,int iUsage) {	
				
		ArrayList aResult = new ArrayList();
		
		Ontology aBusObj = this;
		
		StringList aBusSelect = new StringList(1);
		aBusSelect.add("id");
		
		StringList aRelSelect = null;
		
		String aBusWhere = null;
		String  aRelWhere = null;
		
		
		if (iUsage != 0) {
			aRelWhere= "attribute["+OntologicalDictionary.ATTRIBUTE_USAGE(iContext)+"]=="+iUsage;
		}
		

		String aRelPattern = OntologicalDictionary.RELATIONSHIP_REFERENCE(iContext)  ;
		String aTypePattern = OntologicalDictionary.TYPE_ONTOLOGY(iContext);
		short aRecurseToLevel = (short) 1;
		
		try {
		    
            // The to flag is true and the from flag false here, the opposite of
            // getReferencedOntologies.
            MapList  aReferencingOntologies = aBusObj.getRelatedObjects(iContext,
        			aRelPattern,    						// relationship pattern
        			aTypePattern,    						// object pattern
        			aBusSelect,           					// object selects
        			aRelSelect,    							// relationship selects
        			true,                 					// to direction
        			false,                   				// from direction
        			aRecurseToLevel,  	  		 			// recursion level
        			aBusWhere,                          	// business object where clause
        			aRelWhere,         						// relationship where clause
        			0);
            
         
            int aReferencingOntologiesLength = aReferencingOntologies.size();
            
            Map aCurrentReferencingOntology;      
            String aReferencingOntologyID;
            Ontology anOnto;
            
            
            for (int i = 0; i < aReferencingOntologiesLength; i++) {
            	
            	aCurrentReferencingOntology = (Map)aReferencingOntologies.get(i);
            	
           		aReferencingOntologyID = (String)aCurrentReferencingOntology.get("id");
           		anOnto = new Ontology(aReferencingOntologyID);
           		if (null != anOnto) {
           		  aResult.add(anOnto);
           		}    	            
            }
            
		} catch (Exception e) {
			e.printStackTrace();
		}
   
		
		return aResult;
	}
	
	/**
	 * The FrameworkException from the platform call is printed and not passed on.
	 */
	@Override
	public void setDescription(Context iContext, String iDescription) {
		try {
			super.setDescription(iContext, iDescription);
		} catch (FrameworkException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The MatrixException is printed, and null is returned instead of the description.
	 */
	@Override
	public String getDescription(Context iContext) {
		String aResult = null;
		try {
			aResult =  super.getDescription(iContext);
		} catch (MatrixException e) {
			e.printStackTrace();
		}
		return aResult;
	}
	
	/**
	 * Deletes the objects attached through ROOTOWNS, then the ontology itself. Any failure is
	 * printed, not thrown, and stops the remaining deletions.
	 */
	@Override
	public void deleteOntology (Context iContext) throws OntoException {
		
		// delete the root objects owned by the ontology (depending on usage), then the ontology itself
		try {
			
			String aRootOwnsRelType = OntologicalDictionary.RELATIONSHIP_ROOTOWNS(iContext);
			// Root objects are those linked to this ontology through ROOTOWNS.
			ArrayList aRootObjects = OntoUtils.getObjectsLinkedToObject(iContext, this, null, aRootOwnsRelType, false);
			
			if (aRootObjects != null) {
				
				Iterator iterator = aRootObjects.iterator();
			
				while (iterator.hasNext()) {				
								
					DomainObject aCurrentObject = (DomainObject)iterator.next();
					
					if (aCurrentObject != null) {

						// Under usage 64, an object linked through ROOTOWNS to more than one
						// ontology is only disconnected from this one, so the other ontologies
						// keep it. Otherwise, and under every other usage, the object is deleted.
						if (getUsage (iContext) == 64) {							
							if (OntoUtils.getObjectsLinkedFromObject(iContext, aCurrentObject, OntologicalDictionary.TYPE_ONTOLOGY(iContext), aRootOwnsRelType, true, false, false, 0).size() > 1) {
								// only disconnect the object from the ontology
								aCurrentObject.disconnect(iContext,new RelationshipType(aRootOwnsRelType),true,this);	
							} else {
								// delete the object
								aCurrentObject.deleteObject(iContext,true);
							}			
						} else {
							
							aCurrentObject.deleteObject(iContext, true);
						}
					}
				}
			}
				
			// The ontology is deleted last, after its root objects have been handled.
			this.deleteObject(iContext, true);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Revises the ontology, then revises each owned concept, object property, data property and
	 * individual with the same revision and policy, connecting each new revision to the new
	 * ontology. Any failure becomes OntoException after whatever was already done.
	 */
	@Override
	public BusinessObject revise (Context iContext, String iRevision, String iPolicy)  throws OntoException {
		
		System.out.println("Ontology revise");
		
		BusinessObject aCreatedObject = null;
		try {
			// The ontology's own revision is made first, because each owned revision is connected
			// to it.
			aCreatedObject = super.revise(iContext, iRevision, iPolicy);		
			DomainObject arevisedOntoObj = new DomainObject(aCreatedObject.getObjectId(iContext));
			
			// revise the owned elements of the ontology and connect them to the revised ontology
			ArrayList aNamedConcepts = getAllConcepts(iContext,0,null,null,false); 
			// Concepts are collected without the interface filter, so every owned concept is
			// revised.
			Iterator iterator = aNamedConcepts.iterator();
		
			while (iterator.hasNext()) {				
							
				NamedConcept  aNamedConcept = (NamedConcept)iterator.next();
				
				if (aNamedConcept != null ) {
					
					 // Each revision is wrapped as a DomainObject by id and connected to the new
					 // ontology through OWNS1.
					 BusinessObject  aRevisedConceptObj = aNamedConcept.revise(iContext, iRevision, iPolicy);
					 DomainObject aRevisedConcept= new DomainObject(aRevisedConceptObj.getObjectId(iContext)); // needed to only get it as domain object
					 
					 // connect the created object to the created ontology
					 DomainRelationship.connect(iContext, arevisedOntoObj, OntologicalDictionary.RELATIONSHIP_OWNS1(iContext), aRevisedConcept);
				}
				
			}
			
			// Object and data properties are fetched separately with selectors 1 and 2, so each
			// list can be cast to its concrete class.
			ArrayList aProperties = getAllProperties(iContext,1,0,null,null,false);
			iterator = aProperties.iterator();
			
				
			while (iterator.hasNext()) {				
							
				ObjectProperty  aProperty = (ObjectProperty)iterator.next();
				
				if (aProperty != null ) {
					
					 BusinessObject  aRevisedConceptObj = aProperty.revise(iContext, iRevision, iPolicy);
					 DomainObject aRevisedConcept= new DomainObject(aRevisedConceptObj.getObjectId(iContext)); // needed to only get it as domain object
					 
					 // connect the created object to the created ontology
					 DomainRelationship.connect(iContext, arevisedOntoObj, OntologicalDictionary.RELATIONSHIP_OWNS1(iContext), aRevisedConcept);
				}
				
			}
			
			// Data properties are revised and connected through OWNS1, the same way as object
			// properties.
			aProperties = getAllProperties(iContext,2,0,null,null,false);
			iterator = aProperties.iterator();
			
				
			while (iterator.hasNext()) {				
							
				DataProperty  aProperty = (DataProperty)iterator.next();
				
				if (aProperty != null ) {
					
					 BusinessObject  aRevisedConceptObj = aProperty.revise(iContext, iRevision, iPolicy);
					 DomainObject aRevisedConcept= new DomainObject(aRevisedConceptObj.getObjectId(iContext)); // needed to only get it as domain object
					 
					 // connect the created object to the created ontology
					 DomainRelationship.connect(iContext, arevisedOntoObj, OntologicalDictionary.RELATIONSHIP_OWNS1(iContext), aRevisedConcept);
				}
				
			}
			
			
			// Individuals are revised last and connected through OWNS2, the relationship that owns
			// them.
			ArrayList aIndividuals = getAllIndividuals(iContext,0,null,null);
			iterator = aIndividuals.iterator();
			
				
			while (iterator.hasNext()) {				
							
				Individual  anIndividual = (Individual)iterator.next();
				
				if (anIndividual != null ) {
					
					 BusinessObject  aRevisedConceptObj =  anIndividual.revise(iContext, iRevision, iPolicy);
					 DomainObject aRevisedConcept= new DomainObject(aRevisedConceptObj.getObjectId(iContext)); // needed to only get it as domain object
					 
					 // connect the created object to the created ontology
					 DomainRelationship.connect(iContext, arevisedOntoObj, OntologicalDictionary.RELATIONSHIP_OWNS2(iContext), aRevisedConcept);
				}
				
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoException("something wrong occured during the ontology or its content revision");
		}
		
		return 	aCreatedObject;
	}
	
	
	/**
	 * Storage and reading of the identifier are both delegated to OntoUtils.
	 */
	public void setUUID (Context iContext,String uuid) throws Exception {
		
		OntoUtils.setUUID (iContext,this,uuid);
	}
	
	/**
	 * Delegates to OntoUtils; its exceptions pass through unchanged.
	 */
	public String getUUID (Context iContext) throws Exception {
		
		return OntoUtils.getUUID (iContext,this);
	}
	
	
	// Create a default object Literal
	public IOntoLiteral createLiteral(Context iContext, String iLanguage, String iType, String iValue, String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		// Creates a literal owned through OWNS1, with a null name and this ontology's vault.
		// Language, type and value are written only when non-null, so the URI-based createLiteral
		// can pass nulls and fill them in later.
		Literal newObject = null;
		try {
			String anObjectType = OntologicalDictionary.TYPE_LITERAL(iContext);
			newObject =  new Literal(anObjectType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, anObjectType,iPolicy);
			// Every element creator below follows this pattern: a null name, the chosen policy,
			// this ontology's vault, OWNS1 to this ontology, and true as the last argument.
			newObject.createAndConnect (iContext,
					anObjectType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
			// Each literal setter runs only for a non-null argument, so omitted fields keep their
			// created values.
			if (iLanguage != null) {
				newObject.setLiteralLang(iContext, iLanguage);
			}
			
			if (iType != null) {
				newObject.setLiteralType(iContext, iType);
			} 
			
			if (iValue != null) {
				newObject.setLiteralValue(iContext, iValue);
			}
			
			if (null != newObject) {
			    return 	newObject;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the Literal");
			
		}
		return null;
	}
	
	// create a data enumeration. The purge flag is passed on when adding each literal member
	public IOntoDataEnumeration createDataEnumeration(Context iContext,ArrayList iMembers, boolean iPurge,String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		
		// Creates a data enumeration owned through OWNS1 and adds each non-null literal member,
		// passing iPurge to every add. A null member list creates an empty enumeration.
		DataEnumeration newObject = null;
		try {
			String anObjectType = OntologicalDictionary.TYPE_DATAENUMERATION(iContext);
			newObject =  new  DataEnumeration(anObjectType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, anObjectType,iPolicy);
			newObject.createAndConnect (iContext,
					anObjectType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
	 
			// Members are added one at a time in list order. A failure on any member turns the
			// whole call into OntoImpossibleCreationException, and the enumeration created so far
			// stays in place.
			if (iMembers != null) {
				for (Iterator iterator = iMembers.iterator(); iterator.hasNext();) {
					IOntoLiteral aMember = (IOntoLiteral) iterator.next();
					if (null != aMember) {
					   newObject.addLiteralMember(iContext, aMember, iPurge);
					}
				}
			}
			return 	newObject;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the DataEnumeration");
			
		}
	}
	
	// create a Union of concepts
	public IOntoUnion createUnion (Context iContext,ArrayList iObjectMembers,String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		// Creates a union owned through OWNS1 and hands the member list, even a null one, to
		// addObjectMembers. Failures become OntoImpossibleCreationException.
		Union aUnion = null;
		try {
			String aUnionType = OntologicalDictionary.TYPE_UNION(iContext);
			aUnion =  new Union(aUnionType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, aUnionType,iPolicy);
			aUnion.createAndConnect (iContext,
					aUnionType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
			((IOntoUnion)aUnion).addObjectMembers(iContext,iObjectMembers);
			// The union is returned only when member addition succeeded; otherwise the catch below
			// throws.
			return 	aUnion;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the Union");
		}
	}
	
	/**
	 * Same as createUnion, but for the intersection type.
	 */
	public IOntoIntersection createIntersection (Context iContext,ArrayList iObjectMembers,String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		Intersection anIntersection = null;
		try {
			String anIntersectionType = OntologicalDictionary.TYPE_INTERSECTION(iContext);
			anIntersection =  new Intersection(anIntersectionType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, anIntersectionType,iPolicy);
			anIntersection.createAndConnect (iContext,
					anIntersectionType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
			((IOntoIntersection)anIntersection).addObjectMembers(iContext,iObjectMembers);
			return 	anIntersection;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the Intersection");
		}
	}
	
	/**
	 * Creates a complement owned through OWNS1. When a member is given, it is connected through
	 * HASOBJECTMEMBER, cast to Concept.
	 */
	public IOntoComplement createComplement (Context iContext,IOntoConcept iObjectMember,String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		Complement aComplement = null;
		try {
			String aComplementType = OntologicalDictionary.TYPE_COMPLEMENT(iContext);
			aComplement =  new Complement(aComplementType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, aComplementType,iPolicy);
			aComplement.createAndConnect (iContext,
					aComplementType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
			
			// The member is linked directly with DomainRelationship.connect, without any
			// member-adding method on the complement.
			if (iObjectMember != null) {
	    		DomainRelationship.connect(iContext, (DomainObject)aComplement,OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(iContext), (Concept)iObjectMember);
			}
		
			return 	aComplement;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the Complement");
		}
	}
	
	/**
	 * Creates a cardinality object owned through OWNS1 and stores "minCardinality" as its
	 * cardinality type, followed by the value. The property link is made only when a property is
	 * given.
	 */
	public IOntoObjectMinCardinality createObjectMinCardinality (Context iContext,IOntoProperty iOnProperty, int iCardinalityMin,String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		ObjectMinCardinality aCardinality = null;
		try {
			String aCardinalityType = OntologicalDictionary.TYPE_CARDINALITY(iContext);
			aCardinality =  new ObjectMinCardinality(aCardinalityType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, aCardinalityType,iPolicy);
			aCardinality.createAndConnect (iContext,
					aCardinalityType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
			if (iOnProperty != null) {
				aCardinality.setAssociatedProperty(iContext, iOnProperty);
			}
			
			// The cardinality-type attribute carries this text, which separates min, max and exact
			// objects that all share the cardinality business type.
			aCardinality.setAttributeValue(iContext, OntologicalDictionary.ATTRIBUTE_CARDINALITYTYPE(iContext), "minCardinality");
			aCardinality.setCardinalityMinValue(iContext, iCardinalityMin);
			
			return 	aCardinality;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the Cardinality");

		}
	}
	
	/**
	 * Same as the min form, but with the type text "maxCardinality" and the max-value setter.
	 */
	public IOntoObjectMaxCardinality createObjectMaxCardinality (Context iContext,IOntoProperty iOnProperty, int iCardinalityMax,String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		ObjectMaxCardinality aCardinality = null;
		try {
			String aCardinalityType = OntologicalDictionary.TYPE_CARDINALITY(iContext);
			aCardinality =  new ObjectMaxCardinality(aCardinalityType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, aCardinalityType,iPolicy);
			aCardinality.createAndConnect (iContext,
					aCardinalityType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
			if (iOnProperty != null) {
				aCardinality.setAssociatedProperty(iContext, iOnProperty);
			}
			
			aCardinality.setAttributeValue(iContext, OntologicalDictionary.ATTRIBUTE_CARDINALITYTYPE(iContext), "maxCardinality");
			aCardinality.setCardinalityMaxValue(iContext, iCardinalityMax);
			
			return 	aCardinality;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the Cardinality");

		}
	}
	
	/**
	 * Same as the min form, but with the type text "exactCardinality" and the exact-value setter.
	 */
	public IOntoObjectExactCardinality createObjectExactCardinality (Context iContext,IOntoProperty iOnProperty, int iCardinalityExact,String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		ObjectExactCardinality aCardinality = null;
		try {
			String aCardinalityType = OntologicalDictionary.TYPE_CARDINALITY(iContext);
			aCardinality =  new ObjectExactCardinality(aCardinalityType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, aCardinalityType,iPolicy);
			aCardinality.createAndConnect (iContext,
					aCardinalityType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
			if (iOnProperty != null) {
				aCardinality.setAssociatedProperty(iContext, iOnProperty);
			}
			
			aCardinality.setAttributeValue(iContext, OntologicalDictionary.ATTRIBUTE_CARDINALITYTYPE(iContext), "exactCardinality");
			aCardinality.setCardinalityExactValue(iContext, iCardinalityExact);
			
			return 	aCardinality;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the Cardinality");

		}
	}

	
	/**
	 * Creates a value-constraint object owned through OWNS1 and sets its associated property.
	 * Unlike the cardinality creators, there is no null check before setAssociatedProperty.
	 */
	public IOntoObjectSomeValuesFrom createObjectSomeValuesFrom (Context iContext,IOntoProperty iOnProperty, String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		ObjectSomeValuesFrom anObjSVF = null;
		try {
			String aValueConstraintType = OntologicalDictionary.TYPE_VALUECONSTRAINT(iContext);
			anObjSVF =  new ObjectSomeValuesFrom(aValueConstraintType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, aValueConstraintType,iPolicy);
			anObjSVF.createAndConnect (iContext,
					aValueConstraintType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
			
			// The URI-based createObjectSomeValuesFrom passes a null property here.
			anObjSVF.setAssociatedProperty(iContext, iOnProperty);
			
			return 	anObjSVF;

		} catch (Exception e) {
			// Failures are recorded through OntoUtils.traceStackTraceVariable rather than printed,
			// then rethrown as OntoImpossibleCreationException.
			OntoUtils.traceStackTraceVariable(e);
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the ObjectSomeValuesFrom");

		}
	}
	
 
	/**
	 * Same pattern as createObjectSomeValuesFrom for the all-values form, sharing the
	 * value-constraint business type.
	 */
	public IOntoObjectAllValuesFrom createObjectAllValuesFrom (Context iContext,IOntoProperty iOnProperty, String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		ObjectAllValuesFrom anObjAVF = null;
		try {
			String aValueConstraintType = OntologicalDictionary.TYPE_VALUECONSTRAINT(iContext);
			anObjAVF =  new ObjectAllValuesFrom(aValueConstraintType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, aValueConstraintType,iPolicy);
			anObjAVF.createAndConnect (iContext,
					aValueConstraintType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
			
			anObjAVF.setAssociatedProperty(iContext, iOnProperty);
			
			return 	anObjAVF;

		} catch (Exception e) {
			OntoUtils.traceStackTraceVariable(e);
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the ObjectAllValuesFrom");

		}
	}
	
	/**
	 * Same pattern for the object has-value form; the property is set without a null check.
	 */
	public IOntoObjectHasValue createObjectHasValue (Context iContext,IOntoProperty iOnProperty, String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		ObjectHasValue anObjectHasValue = null;
		try {
			String aValueConstraintType = OntologicalDictionary.TYPE_VALUECONSTRAINT(iContext);
			anObjectHasValue =  new ObjectHasValue(aValueConstraintType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, aValueConstraintType,iPolicy);
			anObjectHasValue.createAndConnect (iContext,
					aValueConstraintType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
			
			anObjectHasValue.setAssociatedProperty(iContext, iOnProperty);
			
			return 	anObjectHasValue;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the ObjectHasValue");

		}
	}
	
	/**
	 * Same pattern for the data has-value form, again on the value-constraint business type.
	 */
	public IOntoDataHasValue createDataHasValue (Context iContext,IOntoProperty iOnProperty, String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		DataHasValue aDataHasValue = null;
		try {
			String aValueConstraintType = OntologicalDictionary.TYPE_VALUECONSTRAINT(iContext);
			aDataHasValue =  new DataHasValue(aValueConstraintType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, aValueConstraintType,iPolicy);
			aDataHasValue.createAndConnect (iContext,
					aValueConstraintType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
			
			aDataHasValue.setAssociatedProperty(iContext, iOnProperty);
		
			return 	aDataHasValue;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the DataHasValue");

		}
	}
	
	// create an object enumeration.
	public IOntoObjectEnumeration createOneOf (Context iContext,ArrayList iMembers, String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		
		// Creates an object enumeration owned through OWNS1. A non-null member list is added in
		// one call with false as the third argument.
		ObjectEnumeration newObject = null;
		try {
			String anObjectType = OntologicalDictionary.TYPE_OBJECTENUMERATION(iContext);
			newObject =  new  ObjectEnumeration(anObjectType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, anObjectType,iPolicy);
			newObject.createAndConnect (iContext,
					anObjectType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
	 
			
			// A null list skips member addition, which the URI-based createObjectOneOf relies on.
			if (iMembers != null) {
		    	  newObject.addObjectMembers(iContext, iMembers, false);
			}
			
			return 	newObject;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the Object Enumeration");
			
		}
	}
	
	// create an all different element with its members
	public IOntoAllDifferent createAllDifferent (Context iContext,ArrayList iMembers, String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		
		// Creates an AllDifferent owned through OWNS1 and adds the individual members in one call
		// with false. The list is passed even when null, as createAllDifferentAxiom does.
		AllDifferent newObject = null;
		try {
			String anObjectType = OntologicalDictionary.TYPE_ALLDIFFERENT(iContext);
			newObject =  new  AllDifferent(anObjectType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, anObjectType,iPolicy);
			newObject.createAndConnect (iContext,
					anObjectType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
	 
			newObject.addIndividualMembers(iContext, iMembers, false);
			
			return 	newObject;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException("something wrong occured during the creation of the All Different");
			
		}
	}
	
	// create a DisjointClasses element with its members
	public IOntoDisjointClasses createDisjointClasses (Context iContext,ArrayList iMembers, String iRevision, String iPolicy) throws OntoImpossibleCreationException {
		
		// Creates a DisjointClasses owned through OWNS1 and adds the class members in one call
		// with false. The list is passed even when null.
		DisjointClasses newObject = null;
		try {
			String anObjectType = OntologicalDictionary.TYPE_DISJOINTCLASSES(iContext);
			newObject =  new  DisjointClasses(anObjectType);
			String aPolicy = OntoUtils.getPolicyChoice(iContext, anObjectType,iPolicy);
			newObject.createAndConnect (iContext,
					anObjectType,
					null,                  // name
					iRevision,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),
					this,
					true);
			
	 
			newObject.addObjectMembers(iContext, iMembers, false);
			
			return 	newObject;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntoImpossibleCreationException ("something wrong occured during the creation of the DisjointClasses");
			
		}
	}
	
	/**
	 * Delegates to OntoUtils with this ontology as the annotated object.
	 */
	public void addComment (Context iContext,IOntoLiteral iLiteralComment) throws Exception {
		OntoUtils.addComment(iContext,this,iLiteralComment);
	}
	
	/**
	 * The literal must be a Literal instance because of the cast. It is unlinked through
	 * HASCOMMENT with disconnect set to true.
	 */
	public void removeComment(Context iContext,IOntoLiteral iLiteralComment) throws Exception {
		boolean disconnect = true;
		OntoUtils.removeObjectLinkedToObject (iContext,this,(Literal)iLiteralComment,OntologicalDictionary.RELATIONSHIP_HASCOMMENT(iContext),disconnect);
	}
	
 
	/**
	 * Delegates to OntoUtils.getCommentsBasic with this ontology.
	 */
	public ArrayList getComments(Context iContext) throws Exception {
		return OntoUtils.getCommentsBasic(iContext,this);
	}
	
	/**
	 * Delegates to OntoUtils.addLabel with this ontology.
	 */
	public void addLabel (Context iContext,IOntoLiteral iLiteralLabel) throws Exception {
		OntoUtils.addLabel(iContext,this,iLiteralLabel);
	}
	
	/**
	 * Unlinks the literal through HASLABEL with disconnect set to true; it must be a Literal
	 * instance because of the cast.
	 */
	public void removeLabel(Context iContext,IOntoLiteral iLiteralLabel) throws Exception {
		boolean disconnect = true;
		OntoUtils.removeObjectLinkedToObject (iContext,this,(Literal)iLiteralLabel,OntologicalDictionary.RELATIONSHIP_HASLABEL(iContext),disconnect);
	}
	
	/**
	 * Delegates to OntoUtils.getLabelsBasic with this ontology.
	 */
	public ArrayList getLabels(Context iContext) throws Exception {
		return OntoUtils.getLabelsBasic(iContext,this);  
	}
	
	
	// retrieves the Data Properties which are linked with the input data
	public static ArrayList retrieveDataProperties (Context iContext,
												String iPropertyName,
												String iRev,
												String iVault,
												IOntoOntology iOntoOwner,
												IOntoNamedConcept iDomain) {
		// Searches the whole database for data properties by property-name attribute and revision,
		// optionally restricted to a domain concept and an owning ontology. Query failures are
		// printed, and the partial or empty list is returned.
		ArrayList aResult = new ArrayList();
		
		
		MapList aMapList = new MapList();
		
		String anObjectType = OntologicalDictionary.TYPE_DATAPROPERTY(iContext);
		
		// create where clause from input string
		String where = "attribute["+OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(iContext)+"].value==const\""+
		iPropertyName+"\"";
	
		// Example: name "len", revision null, domain D1, owner O1 gives
		// attribute[P].value==const"len" && revision == last && from[DOM].to.id==D1 &&
		// to[OWNS1].from.id==O1, followed by the vault condition if any.
		if (iRev == null)	{
			where += " && revision == last "; 
		} else {
			where += " && revision ==" + iRev+" "; 
		}
		

		// The domain clause starts with "&&" and no leading space, relying on the trailing space
		// that the revision clause leaves.
		if (iDomain != null) {
			String aDomainStr = iDomain.getObjectId(iContext);			
			where += "&& from["+OntologicalDictionary.RELATIONSHIP_DOMAIN(iContext)+"].to.id=="+aDomainStr;
		}	
		
		if (iOntoOwner != null) {
			String anIdStr = iOntoOwner.getObjectId(iContext);
			where += " && to["+OntologicalDictionary.RELATIONSHIP_OWNS1(iContext)+"].from.id=="+anIdStr;
		} 
		
		
		// Here the vault is always turned into a where condition through the vault list, even when
		// a specific vault is given; the other finders treat a specific vault differently.
		String[] aVaultChoice = OntoUtils.getVaultsChoiceForQuery(iContext, anObjectType, iVault); // to be reviewed
		String aVaultCondition = OntoUtils.FromVaultListToWhereClause(aVaultChoice); // to be reviewed

		if (aVaultCondition != null) {
			where += " && ";
			where += aVaultCondition;    
		}

		StringList selectStmts = new StringList(1);
		selectStmts.add("id");
		try {
			aMapList = DomainObject.findObjects(iContext, anObjectType, "*", where, selectStmts);
			int aSize = aMapList.size();
			for (int i = 0; i < aSize; i++) {
				Map libObj    = (Map) aMapList.get(i);
				String aCurrentId = (String)libObj.get("id");
				
				aResult.add(new DataProperty(aCurrentId));
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return aResult;


	}
	
	// retrieves the Properties which are linked with the input data
	public static ArrayList retrieveProperty (Context iContext,
			String iPropertyName,
			String iRev,
			String iVault,
			IOntoOntology iOntoOwner) {
		// Same database-wide search as retrieveDataProperties, but over the generic property type
		// and without a domain filter, wrapping each row as Property.
		ArrayList aResult = new ArrayList();
		
		
		MapList aMapList = new MapList();
		
		String anObjectType = OntologicalDictionary.TYPE_PROPERTY(iContext);
		
		// create where clause from input string
		String where = "attribute["+OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(iContext)+"].value==const\""+
		iPropertyName+"\"";
		
		if (iRev == null)	{
			where += " && revision == last "; 
		} else {
			where += " && revision ==" + iRev+" "; 
		}
		

		if (iOntoOwner != null) {
			String anIdStr = iOntoOwner.getObjectId(iContext);
			where += " && to["+OntologicalDictionary.RELATIONSHIP_OWNS1(iContext)+"].from.id=="+anIdStr;
		} 
		
		// As in retrieveDataProperties, the vault is always expressed through the where clause,
		// whatever iVault holds.
		String[] aVaultChoice = OntoUtils.getVaultsChoiceForQuery(iContext, anObjectType, iVault); // to be reviewed
		String aVaultCondition = OntoUtils.FromVaultListToWhereClause(aVaultChoice); // to be reviewed
		
		if (aVaultCondition != null) {
			where += " && ";
			where += aVaultCondition;    
		}

		StringList selectStmts = new StringList(1);
		selectStmts.add("id");
		try {
			aMapList = DomainObject.findObjects(iContext, anObjectType, "*", where, selectStmts);
			int aSize = aMapList.size();
			for (int i = 0; i < aSize; i++) {
				Map libObj    = (Map) aMapList.get(i);
				String aCurrentId = (String)libObj.get("id");
				
				aResult.add(new Property(aCurrentId));
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return aResult;


	}

	
	/**
	 * Finds AllDifferent objects by revision, owner and vault across the database. Unlike most
	 * finders here, exceptions are declared and propagate to the caller.
	 */
	public static ArrayList retrieveAllDifferent (Context iContext, IOntoOntology iOntoOwner, String iRev, String iVault) throws Exception  {
		ArrayList aResult = new ArrayList();
		
		MapList aMapList = new MapList();	
		
		String anObjectType = OntologicalDictionary.TYPE_ALLDIFFERENT(iContext);
		

		// create where clause from input string
		String where = "";
	
		// The revision clause comes first, so the where clause is never empty and the owner clause
		// can start with "&&".
		if (iRev == null)	{
			where += "revision == last "; 
		} else {
			where += "revision ==" + iRev+" "; 
		}
		
		if (iOntoOwner != null) {
			String anIdStr = iOntoOwner.getObjectId(iContext);
			where += " && to["+OntologicalDictionary.RELATIONSHIP_OWNS1(iContext)+"].from.id=="+anIdStr;
		} 
 
			   
		String aVaultUsed = null;
		// A null or "*" vault becomes a where condition. Any other value is passed to findObjects
		// as an argument, which otherwise receives null.
		if ((iVault == null) || (iVault.compareTo("*") == 0)) {
			String[] aVaultChoice = OntoUtils.getVaultsChoiceForQuery(iContext, anObjectType, iVault); // to be reviewed
			String aVaultCondition = OntoUtils.FromVaultListToWhereClause(aVaultChoice); // to be reviewed
			
			if (aVaultCondition != null) {
				where += " && ";
				where += aVaultCondition;    
			}
		} else {
			aVaultUsed = iVault;
		}

		StringList selectStmts = new StringList(1);
		selectStmts.add("id");
		

		// aVaultUsed goes in the argument position that the five-argument findObjects call uses
		// for the vault here.
		aMapList = DomainObject.findObjects(iContext, anObjectType, aVaultUsed, where, selectStmts);
		int aSize = aMapList.size();
		for (int i = 0; i < aSize; i++) {
			Map libObj    = (Map) aMapList.get(i);
			String aCurrentId = (String)libObj.get("id");
				
			aResult.add(new AllDifferent(aCurrentId));
		}
		return aResult;
	}	
	
	
	/**
	 * Same search as retrieveAllDifferent, over the DisjointClasses type; exceptions propagate in
	 * the same way.
	 */
	public static ArrayList retrieveDisjointClasses (Context iContext, IOntoOntology iOntoOwner, String iRev, String iVault)throws Exception  {
		ArrayList aResult = new ArrayList();
		
		MapList aMapList = new MapList();	
		
		String anObjectType = OntologicalDictionary.TYPE_DISJOINTCLASSES(iContext);
		

		// create where clause from input string
		String where = "";
	
		if (iRev == null)	{
			where += "revision == last "; 
		} else {
			where += "revision ==" + iRev+" "; 
		}
		
		if (iOntoOwner != null) {
			String anIdStr = iOntoOwner.getObjectId(iContext);
			where += " && to["+OntologicalDictionary.RELATIONSHIP_OWNS1(iContext)+"].from.id=="+anIdStr;
		} 
 
		
		String aVaultUsed = null;
		if ((iVault == null) || (iVault.compareTo("*") == 0)) {
			String[] aVaultChoice = OntoUtils.getVaultsChoiceForQuery(iContext, anObjectType, iVault); // to be reviewed
			String aVaultCondition = OntoUtils.FromVaultListToWhereClause(aVaultChoice); // to be reviewed
			
			if (aVaultCondition != null) {
				where += " && ";
				where += aVaultCondition;    
			}
		} else {
			aVaultUsed = iVault;
		}

		StringList selectStmts = new StringList(1);
		selectStmts.add("id");
		

		aMapList = DomainObject.findObjects(iContext, anObjectType, aVaultUsed, where, selectStmts);
		int aSize = aMapList.size();
		for (int i = 0; i < aSize; i++) {
			Map libObj    = (Map) aMapList.get(i);
			String aCurrentId = (String)libObj.get("id");
				
			aResult.add(new DisjointClasses(aCurrentId));
		}
		return aResult;
	}	
	
	/**
	 * Adds the interface only when isInterfaceOnOntology reports it absent, so a repeated call
	 * changes nothing.
	 */
	public void addInterface (Context iContext,String iInterface) throws Exception {
		
		if (!isInterfaceOnOntology(iContext,iInterface)) {
			
			String aMQLString = "modify bus " +  this.getObjectId(iContext) + " add interface \"" + iInterface+"\";";
			// The object id and the interface name go in as parameters $1 and $2 of the MQL
			// template.
			MqlUtil.mqlCommand (iContext, "modify bus $1 add interface $2;", true, new String [] {this.getObjectId(iContext),iInterface});

		}
	} 


	/**
	 * Removes an interface through MQL.
	 */
	public void removeInterface (Context iContext,String iInterface) throws Exception {
		
		// An interface that is not on the ontology raises an Exception naming the ontology.
		if (!isInterfaceOnOntology(iContext,iInterface)) {
			throw new Exception ("Interface "+iInterface+" does not exist on ontology "+this.getOntologyName(iContext));		
		} 
		
		String aMQLString = "modify bus " +  this.getObjectId(iContext) + " remove interface \"" + iInterface+"\";";
		MqlUtil.mqlCommand (iContext, "modify bus $1 remove interface $2;", true, new String [] {this.getObjectId(iContext),iInterface});
	} 
	
	/**
	 * The check is delegated to OntoUtils.isItfOnObject with this ontology.
	 */
	public boolean isInterfaceOnOntology(Context iContext,String iInterface) {
		boolean aResult = OntoUtils.isItfOnObject(iContext,iInterface,this);
		
		return aResult;
	}

	// Provides the set of ontology labels.
	public Set<IOntLiteral> getLabels() {
		
		// This and the other interface-layer methods without a Context use the shared static
		// OntoUtils._ctx, so that context must be set before they are called.
		return OntoUtils.getLabels(OntoUtils._ctx, this);
	}
	


	// Provides the set of comments about this ontology.
	public Set<IOntLiteral> getComments() {
		
		// Reads comments through OntoUtils with the shared static context.
		return OntoUtils.getComments(OntoUtils._ctx, this);
	}
	

	/**
	 * Returns OntoUtils' table of annotation property names to value sets for this ontology, read
	 * with the shared context.
	 */
	public Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues() {
		
		
		return OntoUtils.getAnnotationPropertyValues(OntoUtils._ctx, this);
	}
	
	/**
	 * Returns the value set for one annotation property name, read through OntoUtils with the
	 * shared context.
	 */
	public Set<IOntAnnotationValue> getAnnotationPropertyValue(String iPropertyName) {
		
		return OntoUtils.getAnnotationPropertyValue(OntoUtils._ctx, this,iPropertyName);
	}
	
	
	// Associates a label with this ontology
	public void addLabel(IOntLiteral iLabel) {
		
	   // The label must also implement IOntoLiteral for the cast; failures from the Context-based
	   // addLabel are printed and not passed on.
	   IOntoLiteral anIOntoLiteral = (IOntoLiteral)iLabel;
	   try {			  	
		   addLabel(OntoUtils._ctx, anIOntoLiteral);
	   } catch (Exception e) {
		   e.printStackTrace();
	   }

	}
	

	// Associates this comment with the ontology
	public void addComment(IOntLiteral iLiteralComment) {
		
	   // The comment literal must implement IOntoLiteral; failures are printed and not passed on.
	   IOntoLiteral anIOntoLiteral = (IOntoLiteral)iLiteralComment;
	   try {			  	
		   addComment(OntoUtils._ctx, anIOntoLiteral);
	   } catch (Exception e) {
		   e.printStackTrace();
	   }

	}
	

	// Adds an annotation to the ontology. Here, the annotation will be an annotation instance of an annotation property.
	public void addAnnotation(IOntAnnotationProperty iPropertyType, IOntAnnotationValue iValue) {		
		// Delegates to OntoUtils with the shared context.
		OntoUtils.addAnnotation(OntoUtils._ctx, this, iPropertyType, iValue);
	}
	
	
	/**
	 * Adds the ontology iOnt with an import usage. This will give the
	 * same results as adding an import statement in the ontology definintion
	 *
	 */
	public void addDirectlyImports(IOntology iOnt) {
		
		// The ontology must implement IOntoOntology for the cast. Refusals from the usage
		// compatibility rules in addOntologyAsReferenced are printed, not thrown.
		IOntoOntology anIOntoOnt = (IOntoOntology)iOnt;
        // Usage 4 is the connection usage that getDirectlyImports filters on, so ontologies added
        // here appear there.
        int aUsage = 4;		
		try {	
			addOntologyAsReferenced (OntoUtils._ctx,anIOntoOnt ,aUsage );
		} catch (OntoConnectionException e) {
			e.printStackTrace();
		}
	}
	
	 /**
	 * Adds the ontology named iOntName, providing that it can 
	 * be obtained using an OntManager, with an Import directive.
     */
	public void addDirectlyImportsDocument(String iOntName) {		
				
		 // The manager is fetched lazily and kept in _ontoMgr for later calls.
		 if (_ontoMgr == null) {
			 _ontoMgr =  OntologyManagerAccess.getOntologyManager(); 
		 }
		 
		 // The lookup passes nulls for the remaining two arguments. When nothing is found, only a
		 // message is printed and no reference is made.
		 IOntology anOntology = (IOntology) _ontoMgr.retrieveOntology(OntoUtils._ctx,iOntName, null, null);
		 if (anOntology != null) {
		    addDirectlyImports(anOntology);
		} else {
			System.out.println("ontology not found : "+iOntName);
		}	
	}
	
	/**
	 * Creates a new IOntAllDifferentAxiom instance.
	 * @return An IOntAllDifferentAxiom instance.
	 */
	public IOntAllDifferentAxiom createAllDifferentAxiom() 
			throws OntException, OntNotSupportedException {
		
		// Creates an AllDifferent with no members through the Context-based creator. A creation
		// failure is printed, and null is returned.
		IOntoAllDifferent aResult = null;
		try {
			aResult = createAllDifferent( OntoUtils._ctx,null,null,null);
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
		}
		return (IOntAllDifferentAxiom)aResult;
	}

	/**
	 * Creates an IOntAnnotationProperty instance.
	 * @param uri The annotation property URI.
	 * @return An IOntAnnotationProperty instance.
	 * @throws OntException
	 * @throws OntNotSupportedException
	 */
	public IOntAnnotationProperty createAnnotationProperty(String uri) 
			throws OntException, OntNotSupportedException {
		
		// Reuses or creates an annotation property for the URI and caches the result under that
		// URI.
		AnnotationProperty aResult = null;

		try {

			String aTypeName = OntologicalDictionary.TYPE_ANNOTATIONPROPERTY(OntoUtils._ctx);
			// The wrapper is built up front but becomes a database object only when no existing
			// property is reused.
			AnnotationProperty anAnnotationProperty = new AnnotationProperty(aTypeName);

			// Under usage 64, an existing annotation property with this URI is always linked
			// through OWNS1 and reused; unlike the other creators, there is no duplicate flag to
			// refuse it.
			if (getUsage (OntoUtils._ctx ) == 64) {
				AnnotationProperty aPropertyExist = (AnnotationProperty) OntoUtils.isExistingEntity(OntoUtils._ctx,aTypeName, uri, null);
				if (aPropertyExist != null) {	
					// an existing annotation property is reused and connected via the 'owns' relationship
					       aPropertyExist.addToObject(OntoUtils._ctx,new RelationshipType(OntologicalDictionary.RELATIONSHIP_OWNS1(OntoUtils._ctx)),this.getObjectId());
					       aResult = aPropertyExist;
				}			
			}
			   
			// Only when nothing was reused is a new property created with null name and revision,
			// then given its URI.
			if (aResult == null) {
			    
				String aPolicyStr = OntoUtils.getPolicyChoice(OntoUtils._ctx, aTypeName, null);
				String aVaultStr = getVault();
			    anAnnotationProperty.createAndConnect (OntoUtils._ctx,
															aTypeName,
															null,
															null,    
															aPolicyStr,
															aVaultStr,
															OntologicalDictionary.RELATIONSHIP_OWNS1(OntoUtils._ctx),
															this,
															true);
			    anAnnotationProperty.setURI(uri);
			    aResult = anAnnotationProperty;
			}
		    // The cache is filled whether the property was reused or created, so
		    // getAnnotationProperty can find it without a query.
		    this.getAllAnnotationProperties().put(uri,aResult);   // IMPORTANT keep the correspondance between both methods
																   // as it is impossible to know via the retrieval method whether an annotation property has been created here or not
			return aResult;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntException("Annotation Property creation failed");
		}
	}

	/**
	 * Creates an IOntAnonymousIndividual instance.
	 * @param uri
	 * @return An IOntAnonymousIndividual instance.
	 * @throws OntException
	 * @throws OntNotSupportedException
	 */
	public IOntAnonymousIndividual createAnonymousIndividual(String uri)
			throws OntException, OntNotSupportedException {

		// Creates an anonymous individual owned through OWNS1, with null name and revision.
		// getAnonymousIndividuals finds it through that relationship. Failures become
		// OntException.
		AnonymousIndividual aResult = null;

		try {

			String aTypeName = OntologicalDictionary.TYPE_ANONYMOUSINDIVIDUAL(OntoUtils._ctx);
			AnonymousIndividual anAnonymousInd = new AnonymousIndividual(aTypeName);
			String aPolicyStr = OntoUtils.getPolicyChoice(OntoUtils._ctx, aTypeName, null);
			String aVaultStr = getVault();
		    anAnonymousInd.createAndConnect (OntoUtils._ctx,
														aTypeName,
														null,
														null,      
														aPolicyStr,
														aVaultStr,
														OntologicalDictionary.RELATIONSHIP_OWNS1(OntoUtils._ctx),
														this,
														true);
			    
			aResult = anAnonymousInd;

			return aResult;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntException("Annotation Property creation failed");
		}
	}

	
	
	/**
	 * Creates an IOntClass.
	 * Creates an owl:Class with the specified URI and ensures that this
	 * ontology defines this class as a named class.
	 * @param uri The URI for the class.
	 * @return An IOntClass instance.
	 * @throws OntException
	 */
	public IOntClass createClass(String uri) throws OntException {
		
		// Creates or reuses a named concept for the URI and caches it under that URI for getClass.
		IOntoNamedConcept aResult = null;

		try {
			// The concept is not abstract, is subclassifiable, accepts duplicates and has no
			// parent. Under usage 64, an existing concept with the same name is therefore reused
			// rather than refused.
			aResult =  createNamedConcept (OntoUtils._ctx,uri, null, false, true, null, null, false, false);
		} catch (Exception e) {
			e.printStackTrace();
			String aMessage = e.getMessage();
			throw new OntException("Class creation failed: "+aMessage);
		}
		
		IOntClass aResult1 = (IOntClass)aResult;
	    // The cache entry is written only after creation succeeded, because failures throw before
	    // this line.
	    this.getAllClasses().put(uri, aResult1);

		return aResult1;
	}
	
	
	public IOntDatatype createDatatype(String uri) throws OntException {
		throw new OntException("Datatype creation not supported yet");
	}
	
	
	public IOntDatatype getDatatype(String uri) {
		return null;
	}
	
	public IOntDataAllValuesFrom createDataAllValuesFrom()
			throws OntException, OntNotSupportedException {
		throw new OntNotSupportedException("DataAllValuesFrom not supported yet");
	}
	
	
	public IOntDataExactCardinality createDataExactCardinality()
			throws OntException, OntNotSupportedException {
		throw new OntNotSupportedException("DataExactCardinality not supported yet");
	
	}
	
	/**
	 * Creates a data has-value with no property and a null revision, using the dictionary's
	 * default policy.
	 */
	public IOntDataHasValue createDataHasValue() throws OntException,
			OntNotSupportedException {
		
		IOntoDataHasValue aResult  = null;
		
		IOntoProperty aProperty = null;   //  property not yet provided
		
		try {
			// NOTE : the revision is not provided at this stage
			aResult = createDataHasValue(OntoUtils._ctx,aProperty,null,OntologicalDictionary.POLICY(OntoUtils._ctx));
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
			throw new OntException("Could not create DataHasValue. Reason: "+e.getMessage());
		}
		return (IOntDataHasValue)aResult;
	}
	
	
	public IOntDataIntersectionOf createDataIntersectionOf()
			throws OntException, OntNotSupportedException {
		throw new OntNotSupportedException("DataIntersectionOf not supported yet");
	}
	
	
	public IOntDataMaxCardinality createDataMaxCardinality()
			throws OntException, OntNotSupportedException {
		throw new OntNotSupportedException("DataMaxCardinality not supported yet");
	}
	
	
	public IOntDataMinCardinality createDataMinCardinality()
			throws OntException, OntNotSupportedException {
		throw new OntNotSupportedException("DataMinCardinality not supported yet");
	}
	
	
	/**
	 * Creates an empty data enumeration. A creation failure is printed, and null is returned
	 * instead of an exception.
	 */
	public IOntDataOneOf createDataOneOf() throws OntException,
			OntNotSupportedException {
		IOntoDataEnumeration aResult = null;
		try {
			aResult = createDataEnumeration(OntoUtils._ctx,null,false,null,null);
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
		}
		
		return (IOntDataOneOf)aResult;
	}
	
	
	/**
	 * Creates a data property for the URI with no datatype, domain or parent and with duplicates
	 * accepted, then caches it for getDataProperty.
	 */
	public IOntDataProperty createDataProperty(String uri) throws OntException,
			OntNotSupportedException {
		
		IOntoDataProperty aResult = null;
		IOntDataProperty aResult1 = null;
		try {
			   String aDataType = null;    // not yet provided
			   IOntoProperty aParentProperty = null;   //  super property not provided yet 
			   IOntoNamedConcept aDomain = null;       //  domain not provided yet
			   aResult =  createDataProperty(OntoUtils._ctx,uri,aDataType, aDomain, (IOntoDataProperty)aParentProperty,null,OntologicalDictionary.POLICY(OntoUtils._ctx),false);
			} catch (Exception e) {
				e.printStackTrace();
				throw new OntException("Could not create Data Property. Reason: "+e.getMessage());
			}
			aResult1 = (IOntDataProperty)aResult;
		    this.getAllDataProperties().put(uri, aResult1);

			return aResult1;
	}
	
	
	public IOntDataSomeValuesFrom createDataSomeValuesFrom()
			throws OntException, OntNotSupportedException {
		throw new OntNotSupportedException("DataSomeValuesFrom not supported yet");
	}
	
	
	public IOntDatatypeRestriction createDatatypeRestriction()
			throws OntException, OntNotSupportedException {
		throw new OntNotSupportedException("DatatypeRestriction not supported yet");
	}
	
	
	public IOntDataUnionOf createDataUnionOf() throws OntException,
			OntNotSupportedException {
		throw new OntNotSupportedException("DataUnionOf not supported yet");
	}
	
	
	/**
	 * Creates a DisjointClasses with no members; a failure is printed, and null is returned.
	 */
	public IOntDisjointClassesAxiom createDisjointClassesAxiom()
			throws OntException, OntNotSupportedException {
		
		IOntoDisjointClasses  aResult  = null;
		try {			  
			aResult   = createDisjointClasses (OntoUtils._ctx,null,null,null);		
		 
	   } catch (OntoImpossibleCreationException e) {
		   e.printStackTrace();
	   }
		
		return (IOntDisjointClassesAxiom)aResult;
	}
	
	
	public IOntFacetRestriction createFacetRestriction(String uri,
			IOntLiteral iValue) throws OntException, OntNotSupportedException {
		throw new OntNotSupportedException("FacetRestriction not supported yet");
	}
	
	
	/**
	 * Creates an inverse object property owned through OWNS1, then sets the wrapped property
	 * expression on it. Failures become OntException.
	 */
	public IOntInverseObjectProperty createInverseObjectProperty(
					IOntObjectPropertyExpression iOntObjectPropertyExpression) 
					throws OntException, OntNotSupportedException {
			
		InverseObjectProperty aResult = null;
		try {

			String aTypeName = OntologicalDictionary.TYPE_INVERSEOBJECTPROPERTY(OntoUtils._ctx);
			InverseObjectProperty anInverseProperty = new InverseObjectProperty(aTypeName);
			String aPolicyStr = OntoUtils.getPolicyChoice(OntoUtils._ctx, aTypeName, null);
			String aVaultStr = getVault();
			anInverseProperty.createAndConnect (OntoUtils._ctx,
														aTypeName,
														null,
														null,     
														aPolicyStr,
														aVaultStr,
														OntologicalDictionary.RELATIONSHIP_OWNS1(OntoUtils._ctx),
														this,
														true);
			((IOntInverseObjectProperty)anInverseProperty).setObjectPropertyExpression(iOntObjectPropertyExpression);
			aResult = anInverseProperty;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntException("Inverse Object Property creation failed");
		}
		
		return (IOntInverseObjectProperty)aResult;
	}
	
	
	/**
	 * Creates a literal with language, type, value and revision all null, using the default
	 * policy; the caller fills in the fields afterwards.
	 */
	public IOntLiteral createLiteral() throws OntException {
      
		IOntoLiteral aResult  = null;
		try {		
			// NOTE : the value is not provided at this stage
			// NOTE : the revision is not provided
		   aResult =  createLiteral (OntoUtils._ctx,null,null,null,null,OntologicalDictionary.POLICY(OntoUtils._ctx));	
	   } catch (OntoImpossibleCreationException e) {
		   e.printStackTrace();
		   throw new OntException("Could not create Literal. Reason: "+e.getMessage());
	   }
		return (IOntLiteral)aResult;
	}
	
	
	/**
	 * Creates an individual for the URI with no parent concepts and duplicates accepted, so under
	 * usage 64 an existing individual with that name is reused.
	 */
	public IOntNamedIndividual createNamedIndividual(String uri)
			throws OntException {
		
		IOntoIndividual aResult = null;
		try {
			aResult =  createIndividual (OntoUtils._ctx, uri, null, null, OntologicalDictionary.POLICY(OntoUtils._ctx),false);			
	    } catch (Exception e) {
	    	e.printStackTrace();
	 	   throw new OntException("Could not create Individual. Reason: "+e.getMessage());
	    }
	    return (IOntNamedIndividual) aResult;
	}
	
	
	/**
	 * Creates the all-values form with no property yet, through the Context-based creator and the
	 * default policy.
	 */
	public IOntObjectAllValuesFrom createObjectAllValuesFrom()
			throws OntException, OntNotSupportedException {
		IOntoObjectAllValuesFrom aResult  = null;
		IOntoProperty aProperty = null;   //  property not yet provided
		try {
			aResult = createObjectAllValuesFrom(OntoUtils._ctx,aProperty,null,OntologicalDictionary.POLICY(OntoUtils._ctx));
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
			throw new OntException("Could not create ObjectAllValuesFrom. Reason: "+e.getMessage());
		}
		
		return (IOntObjectAllValuesFrom)aResult;
	}
	
	
	/**
	 * Creates a complement with no member, using the default policy.
	 */
	public IOntObjectComplementOf createObjectComplementOf()
			throws OntException, OntNotSupportedException {
		IOntoComplement aResult  = null;
		try {
			aResult   = createComplement(OntoUtils._ctx,null,null,OntologicalDictionary.POLICY(OntoUtils._ctx));
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
			throw new OntException("Could not create ObjectComplementOf. Reason: "+e.getMessage());
		}
		
		return (IOntObjectComplementOf)aResult;
	}
	
	
	/**
	 * Creates an exact cardinality with no property and value 0; the caller sets both later.
	 */
	public IOntObjectExactCardinality createObjectExactCardinality()
			throws OntException, OntNotSupportedException {
		
		IOntoObjectExactCardinality aResult  = null;
		try {
			aResult = createObjectExactCardinality(OntoUtils._ctx, null, 0, null,OntologicalDictionary.POLICY(OntoUtils._ctx));
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
			throw new OntException("Could not create ObjectExactCardinality. Reason: "+e.getMessage());
		}
		
		return (IOntObjectExactCardinality)aResult;
	}
	
	
	/**
	 * Creates an ObjectHasSelf on the shared value-constraint type, then adds the ObjectHasSelf
	 * interface to it.
	 */
	public IOntObjectHasSelf createObjectHasSelf() throws OntException,
			OntNotSupportedException {
		
		ObjectHasSelf aResult = null;		
		
		try {
			String aValueConstraintType = OntologicalDictionary.TYPE_VALUECONSTRAINT(OntoUtils._ctx);
			ObjectHasSelf anObjectHasValue =  new ObjectHasSelf(aValueConstraintType);
			String aPolicy = OntoUtils.getPolicyChoice(OntoUtils._ctx, aValueConstraintType,null);
			anObjectHasValue.createAndConnect (OntoUtils._ctx,
					aValueConstraintType,
					null,                  // name
					null,                  // default revision
					aPolicy,                 // policy
					getVault(),                       // vault
					OntologicalDictionary.RELATIONSHIP_OWNS1(OntoUtils._ctx),
					this,
					true);
			
			aResult = anObjectHasValue;
			
			// The interface name comes from OntologicalDictionary.
			String anInterfaceToBeCreated = OntologicalDictionary.INTERFACE_OBJECTHASSELF(OntoUtils._ctx);

			// add the ObjectHasSelf interface to the created object
			String aMQLString = "modify bus $1 add interface $2;";
		    // The interface is added by a separate MQL command, with id and interface as
		    // parameters, because it needs the object id that exists only after createAndConnect.
		    MqlUtil.mqlCommand (OntoUtils._ctx,aMQLString,true,new String[]{anObjectHasValue.getObjectId(OntoUtils._ctx),anInterfaceToBeCreated});
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new OntException("something wrong occured during the creation of the ObjectHasSelf");
		}  
			
		return (IOntObjectHasSelf)aResult;
	}
	
	
	/**
	 * Creates an object has-value with no property, using the default policy.
	 */
	public IOntObjectHasValue createObjectHasValue() throws OntException,
			OntNotSupportedException {
		IOntoObjectHasValue aResult  = null;	
		IOntoProperty aProperty = null;   //  property not yet provided		
		try {
			aResult = createObjectHasValue(OntoUtils._ctx,aProperty,null,OntologicalDictionary.POLICY(OntoUtils._ctx));
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
			throw new OntException("Could not create ObjectHasValue. Reason: "+e.getMessage());
		}
		
		return (IOntObjectHasValue)aResult;
	}
	
	
	/**
	 * Creates an intersection with no members, using the default policy.
	 */
	public IOntObjectIntersectionOf createObjectIntersectionOf()
			throws OntException, OntNotSupportedException {
		
		IOntoIntersection aResult  = null;
		try {
			
			aResult = createIntersection(OntoUtils._ctx,null,null,OntologicalDictionary.POLICY(OntoUtils._ctx));
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
			throw new OntException("Could not create ObjectIntersectionOf. Reason: "+e.getMessage());
		}
		
		return (IOntObjectIntersectionOf)aResult;
	}
	
	
	/**
	 * Creates a max cardinality with no property and value 0.
	 */
	public IOntObjectMaxCardinality createObjectMaxCardinality()
			throws OntException, OntNotSupportedException {
		
		IOntoObjectMaxCardinality aResult  = null;
		try {
			aResult = createObjectMaxCardinality(OntoUtils._ctx,null,0,null,OntologicalDictionary.POLICY(OntoUtils._ctx));
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
			throw new OntException("Could not create ObjectMaxCardinality. Reason: "+e.getMessage());
		}
		
		return (IOntObjectMaxCardinality)aResult;
	}
	
		
	/**
	 * Creates a min cardinality with no property and value 0.
	 */
	public IOntObjectMinCardinality createObjectMinCardinality()
			throws OntException, OntNotSupportedException {
		
		IOntoObjectMinCardinality aResult  = null;
		try {
			aResult = createObjectMinCardinality(OntoUtils._ctx,null,0,null,OntologicalDictionary.POLICY(OntoUtils._ctx));
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
			throw new OntException("Could not create ObjectMinCardinality. Reason: "+e.getMessage());
		}
		
		return (IOntObjectMinCardinality)aResult;
	}
	
	
	/**
	 * Creates an object enumeration with no members; the null list skips member addition.
	 */
	public IOntObjectOneOf createObjectOneOf() throws OntException,
			OntNotSupportedException {
		
		IOntoObjectEnumeration aResult = null;
		try {
			aResult = createOneOf(OntoUtils._ctx,null,null,OntologicalDictionary.POLICY(OntoUtils._ctx));
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
			throw new OntException("Could not create ObjectOneOf. Reason: "+e.getMessage());
		}
		
		return (IOntObjectOneOf)aResult;
	}
	
	
	/**
	 * Creates an object property for the URI with no domain, range or parent and with duplicates
	 * accepted, then caches it for getObjectProperty.
	 */
	public IOntObjectProperty createObjectProperty(String uri)
			throws OntException, OntNotSupportedException {
		
		IOntoObjectProperty aResult = null;
		try {
			   IOntoProperty aParentProperty = null;   //  super property not provided yet 
			   IOntoNamedConcept aDomain = null;       //  domain not provided yet
			   aResult =  createObjectProperty( OntoUtils._ctx,uri,aDomain,null, (IOntoObjectProperty)aParentProperty,null,OntologicalDictionary.POLICY(OntoUtils._ctx),false);
			} catch (Exception e) {
				e.printStackTrace();
				throw new OntException("Could not create Object Property. Reason: "+e.getMessage());
		}
		
		
		IOntObjectProperty aResult1 =  (IOntObjectProperty)aResult;
	    this.getAllObjectProperties().put(uri, aResult1);

		return aResult1;
	}
	
	
	/**
	 * Creates an object property chain owned through OWNS1 with null name and revision; failures
	 * become OntException.
	 */
	public IOntObjectPropertyChain createObjectPropertyChain()
			throws OntException, OntNotSupportedException {
		
		ObjectPropertyChain aResult = null;		
		
		try {

			String aTypeName = OntologicalDictionary.TYPE_OBJECTPROPERTYCHAIN(OntoUtils._ctx);
			ObjectPropertyChain anObjPropChain = new ObjectPropertyChain(aTypeName);
			String aPolicyStr = OntoUtils.getPolicyChoice(OntoUtils._ctx, aTypeName, null);
			String aVaultStr = getVault();
			anObjPropChain.createAndConnect (OntoUtils._ctx,
														aTypeName,
														null,
														null,      
														aPolicyStr,
														aVaultStr,
														OntologicalDictionary.RELATIONSHIP_OWNS1(OntoUtils._ctx),
														this,
														true);
			    
			aResult = anObjPropChain;

			return aResult;

		} catch (Exception e) {
			e.printStackTrace();
			throw new OntException("something wrong occured during the creation of the ObjectPropertyChain");
		}
	}
	
	
	/**
	 * Creates the some-values form with no property; failures from the creator are traced and
	 * rethrown as OntException.
	 */
	public IOntObjectSomeValuesFrom createObjectSomeValuesFrom()
			throws OntException, OntNotSupportedException {
		IOntoObjectSomeValuesFrom aResult  = null;
		
		IOntoProperty aProperty = null;   //  property not yet provided
		
		try {
			aResult = createObjectSomeValuesFrom(OntoUtils._ctx,aProperty,null,OntologicalDictionary.POLICY(OntoUtils._ctx));
		} catch (OntoImpossibleCreationException e) {
			OntoUtils.traceStackTraceVariable(e);
			throw new OntException("Could not create ObjectSomeValuesFrom. Reason: "+e.getMessage());
		}
		
		
		
		return (IOntObjectSomeValuesFrom)aResult;
	}
	
	
	/**
	 * Creates a union with no members, using the default policy.
	 */
	public IOntObjectUnionOf createObjectUnionOf() throws OntException,
			OntNotSupportedException {
		
		IOntoUnion  aResult  = null;
		try {		
			aResult = createUnion(OntoUtils._ctx,null,null,OntologicalDictionary.POLICY(OntoUtils._ctx));
		} catch (OntoImpossibleCreationException e) {
			e.printStackTrace();
			throw new OntException("Could not create ObjectUnionOf. Reason: "+e.getMessage());
		}		
		
		return (IOntObjectUnionOf)aResult;
	}
	
	
	/**
	 * Collects annotation properties owned through OWNS1 one level down. With iImportedFlag set,
	 * it also collects those owned by each directly imported ontology. The HashSet merges entries
	 * that compare equal.
	 */
	@Override
	public Collection<IOntAnnotationProperty> getAnnotationProperties(
			boolean iImportedFlag) {
		
		Collection<IOntAnnotationProperty> aResult = new HashSet<IOntAnnotationProperty>();

		Ontology aBusObj = this;
		String aRelPattern = OntologicalDictionary.RELATIONSHIP_OWNS1(OntoUtils._ctx);
		String aTypePattern = OntologicalDictionary.TYPE_ANNOTATIONPROPERTY(OntoUtils._ctx);

		StringList aBusSelects = new StringList(1);
		aBusSelects.add("id");
		String aWhere = "";

		StringList aRelSelects = null;
		try {
			boolean getTo = true;
			MapList anAnnotationProperties = aBusObj.getRelatedObjects(OntoUtils._ctx,
					aRelPattern, // pattern to match relationships
					aTypePattern, // pattern to match types
					aBusSelects, // returns the business object info
					aRelSelects, // returns the relationship info
					false, // expand to direction
					getTo, // expand from direction
					(short) 1, // level
					aWhere, // object where clause
					"", 0);
			
			
			int anAnnotationsLength = anAnnotationProperties.size();
			for (int i = 0; i < anAnnotationsLength; i++) {
				Map aCurrentAnnotation = (Map) anAnnotationProperties.get(i);
				String aAnnotationPropertyID = (String) aCurrentAnnotation.get("id");
			
				AnnotationProperty anAnnotationProperty = new AnnotationProperty(aAnnotationPropertyID); 
								
				aResult.add(anAnnotationProperty);

			}		

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Imported ontologies are asked with false, so only one level of imports contributes here,
		// whereas getClasses and the other getters pass the flag on.
		if (iImportedFlag) {
			Collection<IOntology> importedOntologies = getDirectlyImports();
			if (importedOntologies != null) {
				Collection<IOntAnnotationProperty> anAnnotationProperties;
				for (IOntology anImportedOntologiy : importedOntologies) {
					 anAnnotationProperties = anImportedOntologiy.getAnnotationProperties(false);
					 if (anAnnotationProperties != null) {
						 aResult.addAll(anAnnotationProperties);
					 }
				}
			}

		}
		
		return aResult;
	}
	
	
	/**
	 * Answers from the cache when the URI is there, otherwise queries owned annotation properties
	 * by their name attribute.
	 */
	public IOntAnnotationProperty getAnnotationProperty(String uri) {
		IOntAnnotationProperty aResult = null;
		
		// The field is tested directly, so a lookup before any creation skips the cache without
		// allocating it.
		if  ((this.allAnnotationProperties != null) 
			&& (this.allAnnotationProperties.containsKey(uri))) {
			aResult = this.allAnnotationProperties.get(uri);
		}  else {
			
			Ontology aBusObj = this;
			AnnotationProperty anAnnotationProperty = null;
			String aRelPattern = OntologicalDictionary.RELATIONSHIP_OWNS1(OntoUtils._ctx);
			String aTypePattern = OntologicalDictionary.TYPE_ANNOTATIONPROPERTY(OntoUtils._ctx);

			StringList aBusSelects = new StringList(1);
			aBusSelects.add("id");
			String aWhere = OntologicalDictionary.ATTRIBUTE_ANNOTATIONPROPERTYNAME(OntoUtils._ctx);
			aWhere = "attribute["+aWhere+"].value==const \"" + uri	+ "\"";

			StringList aRelSelects = null;

			try {
				boolean getTo = true;
				// Owned annotation properties are searched one OWNS1 level down, matching the
				// annotation-property-name attribute against the URI.
				MapList anAnnotationProperties = aBusObj.getRelatedObjects(
						OntoUtils._ctx,
						aRelPattern, // pattern to match relationships
						aTypePattern, // pattern to match types
						aBusSelects, // returns the business object info
						aRelSelects, // returns the relationship info
						false, // expand to direction
						getTo, // expand from direction
						(short) 1, // level
						aWhere, // object where clause
						"", 0);

				int anAnnotationsLength = anAnnotationProperties.size();
				// One match gives a wrapper. Several matches print a message and give null, and
				// none gives null.
				if (anAnnotationsLength == 1) {

					String aPropertyID = (String) ((Map) anAnnotationProperties.
							get(0)).get("id");


					anAnnotationProperty = new AnnotationProperty(aPropertyID);

				} else if (anAnnotationsLength > 1) {
					System.out.println("More than one Annotation Property with name: " + uri);
				}
			}

			catch (Exception e) {
				// Query failures are rethrown as RuntimeException, unlike the other getters here,
				// which print them.
				throw new RuntimeException(e);
			}
			
			aResult = (IOntAnnotationProperty)anAnnotationProperty;

		}
		
		return aResult;
	}
	
	
	/**
	 * Returns anonymous individuals linked through OWNS1, which is how createAnonymousIndividual
	 * owns them. Failures are printed, and the set may be empty.
	 */
	public Collection<IOntAnonymousIndividual> getAnonymousIndividuals(
			boolean iImportedFlag) {	
		Collection<IOntAnonymousIndividual> aResult = new HashSet<IOntAnonymousIndividual>();
		
		// anonymous individuals are owned through OWNS1 (see createAnonymousIndividual)
		try {
			// The flags and level passed to OntoUtils select the objects reached through OWNS1
			// from this ontology.
			MapList anIndividuals = OntoUtils.getObjectsLinkedToObject(OntoUtils._ctx, this,
					OntologicalDictionary.TYPE_ANONYMOUSINDIVIDUAL(OntoUtils._ctx),
					OntologicalDictionary.RELATIONSHIP_OWNS1(OntoUtils._ctx), true, false, false, 0);
			for (int i = 0; i < anIndividuals.size(); i++) {
				aResult.add(new AnonymousIndividual((String) ((Map) anIndividuals.get(i)).get("id")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return aResult;
	}
	
	
	/**
	 * Uses the cache first, then getConceptByName for the last revision. A duplicate is printed
	 * and yields null.
	 */
	public IOntClass getClass(String uri) {
		
		IOntClass aResult = null;
		
		  if  ((this.allClasses != null) && (this.allClasses.containsKey(uri))) {
			    aResult = this.allClasses.get(uri);
		  } else {
			  
			  IOntoNamedConcept concept = null;
			  try {
					concept = getConceptByName(OntoUtils._ctx,uri, null);
				} catch (OntoDuplicateObjectException e) {
					e.printStackTrace();
				}
				
			  aResult = (IOntClass)concept;
		   }
		return aResult;
	}
	
	
	/**
	 * Returns every owned named concept without filters. With iImportedFlag set, it adds the
	 * classes of each directly imported ontology.
	 */
	@Override
	public Collection<IOntClass> getClasses(boolean iImportedFlag) {
		Collection<IOntClass> aResult = new HashSet<IOntClass>();

		// -1 and null switch off the nature filters, and false keeps concepts that have an
		// equivalent interface.
		ArrayList aClasses = getAllNamedConcepts(OntoUtils._ctx,null,-1,false);	
		
		if (aClasses != null) {
			aResult.addAll(aClasses);
		}
		
		// The flag is passed on to imported ontologies, so imports of imports are included as
		// well.
		if (iImportedFlag) {
			Collection<IOntology> importedOntologies = getDirectlyImports();
			if (importedOntologies != null) {
				Collection<IOntClass> concepts;
				for (IOntology anImportedOntologiy : importedOntologies) {
					 concepts = anImportedOntologiy.getClasses(iImportedFlag);
					 if (concepts != null) {
						 aResult.addAll(concepts);
					 }
				}
			}
			
		}
		return aResult;
	}
	
	
	/**
	 * Returns owned data properties through getAllProperties with selector 2, plus those of
	 * directly imported ontologies when iImportedFlag is set, passed on the same way.
	 */
	@Override
	public Collection<IOntDataProperty> getDataProperties(boolean iImportedFlag) {
		Collection<IOntDataProperty> aResult = new HashSet<IOntDataProperty>();

		ArrayList aProperties = this.getAllProperties(OntoUtils._ctx, 2, 0, null, null, false);	
		
		if (aProperties != null) {
			aResult.addAll(aProperties);
		}
		
		if (iImportedFlag) {
			Collection<IOntology> importedOntologies = getDirectlyImports();
			if (importedOntologies != null) {
				Collection<IOntDataProperty> someDataProperties;
				for (IOntology anImportedOntologiy : importedOntologies) {
					 someDataProperties = anImportedOntologiy.getDataProperties(iImportedFlag);
					 
					 if (someDataProperties != null) {
						 aResult.addAll(someDataProperties);
					 }
				}
			}
			
		}
		
		return aResult;
	}
	

	
	/**
	 * Uses the cache first, then getDataPropertiesByName for the last revision.
	 */
	public IOntDataProperty getDataProperty(String uri) {
		
		IOntDataProperty aResult = null;
		
		  if  ((this.allDataProperties != null) && (this.allDataProperties.containsKey(uri))) {
			    aResult = this.allDataProperties.get(uri);
		  } else {
			  
			  ArrayList aProperties = null;
			  try {
				aProperties = this.getDataPropertiesByName(OntoUtils._ctx, uri, null);
			} catch (OntoDuplicateObjectException e) {
				e.printStackTrace();
			}
			
			IOntoProperty aProperty = null;
			// Where the ontology's usage tolerates same-named properties, the first returned one
			// is chosen. A duplicate exception under usages 2, 4 and 8 is printed and gives null.
			if ((aProperties != null) && (aProperties.size() > 0)) {
				aProperty = (IOntoProperty)aProperties.get(0);
			}
			aResult = (IOntDataProperty)aProperty;
		   }
		return aResult;
	}
	
	
	/**
	 * Returns the AllDifferent objects owned by this ontology, last revision, searched over the
	 * allowed vaults; failures are printed, and the set is empty.
	 */
	public Set<IOntAllDifferentAxiom> getDifferentIndividualsAxiom() {
		Set<IOntAllDifferentAxiom> aResult  = new HashSet<IOntAllDifferentAxiom>();
	
	    if (_ontoMgr == null) {
	    	_ontoMgr =  OntologyManagerAccess.getOntologyManager();
	    }
	    
		ArrayList anAllDifferentList = null;
		try {
			anAllDifferentList = retrieveAllDifferent(OntoUtils._ctx,this,null,null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (anAllDifferentList != null) {
			aResult.addAll(anAllDifferentList);
		}
		
		return aResult;
	}
	
	
	/*
	 * Returns the ontologies that are directly imported by this ontology.
	 * @return an IOntology Collection
	 */
	public Collection<IOntology> getDirectlyImports() {
		
		// Direct imports are the ontologies referenced through REFERENCE with connection usage 4,
		// the value addDirectlyImports stores.
		Collection<IOntology> aResult = new HashSet<IOntology>();

		ArrayList aReferencedOntologies = getReferencedOntologies  (OntoUtils._ctx,4);	
		
		if (aReferencedOntologies != null) {
			aResult.addAll(aReferencedOntologies);
		}	
		return aResult;
	}
	

	/*
	 * Gets the URIs of the ontologies that are directly imported by this ontology.
	 * @return a String Collection
	 */
	public Set<String> getDirectlyImportsDocuments() {
		// Each import's URI is its ontology-name attribute, read through getURI.
		Set<String> aResult = new HashSet<String>();

		Collection<IOntology> directImports = getDirectlyImports();
		if (directImports != null) {
			for (IOntology anOnt : directImports) {
				aResult.add(anOnt.getURI());
			}
		}		

		return aResult;
	}
	
	
	/**
	 * Returns the DisjointClasses objects owned by this ontology, last revision, searched over the
	 * allowed vaults; failures are printed.
	 */
	@Override
	public Collection<IOntDisjointClassesAxiom> getDisjointClassesAxioms() {
		Collection<IOntDisjointClassesAxiom> aResult = new HashSet<IOntDisjointClassesAxiom>();
		
	    if (_ontoMgr == null) {
	    	_ontoMgr =  OntologyManagerAccess.getOntologyManager();
	    }
	    
		ArrayList aDisjointClassesList = null;
		try {
			aDisjointClassesList = retrieveDisjointClasses(OntoUtils._ctx,this,null,null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (aDisjointClassesList != null) {
			aResult.addAll(aDisjointClassesList);
		}
		
		return aResult;
	}
	
	
	/**
	 * Looks up by individual-name attribute for the last revision; a duplicate is printed and
	 * gives null.
	 */
	public IOntNamedIndividual getNamedIndividual(String uri) {
		
		IOntNamedIndividual aResult = null;
        IOntoIndividual anIndividual = null;
		try {
			anIndividual = getIndividualByName(OntoUtils._ctx, uri, null);
		} catch (OntoDuplicateObjectException e) {
			e.printStackTrace();
		}
		aResult = (IOntNamedIndividual)anIndividual;	
		return aResult;	
	}
	
	
	/**
	 * Returns owned individuals, plus those of directly imported ontologies when iImportedFlag is
	 * set, with the flag passed on.
	 */
	@Override
	public Collection<IOntNamedIndividual> getNamedIndividuals(
			boolean iImportedFlag) {
		Collection<IOntNamedIndividual> aResult = new HashSet<IOntNamedIndividual>();

		ArrayList anIndividuals = getAllIndividuals(OntoUtils._ctx,0,null,null);	
		
		if (anIndividuals != null) {
			aResult.addAll(anIndividuals);
		}
		
		if (iImportedFlag) {
			Collection<IOntology> importedOntologies = getDirectlyImports();
			if (importedOntologies != null) {
				Collection<IOntNamedIndividual> someIndividuals;
				for (IOntology anImportedOntologiy : importedOntologies) {
					 someIndividuals = anImportedOntologiy.getNamedIndividuals(iImportedFlag);
					 if (someIndividuals != null) {
						 aResult.addAll(someIndividuals);
					 }
				}
			}
			
		}
		
		return aResult;
	}
	
	
		
	/**
	 * Returns owned object properties through selector 1, plus those of imported ontologies when
	 * iImportedFlag is set.
	 */
	@Override
	public Collection<IOntObjectProperty> getObjectProperties(
			boolean iImportedFlag) {
		Collection<IOntObjectProperty> aResult = new HashSet<IOntObjectProperty>();

		ArrayList aProperties = getAllProperties(OntoUtils._ctx,1,0,null,null,false);	
		
		
		if (aProperties != null) {
			aResult.addAll(aProperties);
		}
		
		if (iImportedFlag) {
			Collection<IOntology> importedOntologies = getDirectlyImports();
			if (importedOntologies != null) {
				Collection<IOntObjectProperty> someObjectProperties;
				for (IOntology anImportedOntologiy : importedOntologies) {
					 someObjectProperties = anImportedOntologiy.getObjectProperties(iImportedFlag);
					 if (someObjectProperties != null) {
						 aResult.addAll(someObjectProperties);
					 }
				}
			}
			
		}
		return aResult;
	}
	
	
	/**
	 * Uses the cache first, then getObjectPropertiesByName. The first match is chosen; a duplicate
	 * exception is printed and gives null.
	 */
	public IOntObjectProperty getObjectProperty(String uri) {
		
		IOntObjectProperty aResult = null;
		
		  if  ((this.allObjectProperties != null) && (this.allObjectProperties.containsKey(uri))) {
			    aResult = this.allObjectProperties.get(uri);
		  } else {
			  ArrayList aProperties = null;
			  try {
					aProperties = this.getObjectPropertiesByName(OntoUtils._ctx, uri, null);
				} catch (OntoDuplicateObjectException e) {
					e.printStackTrace();
				}
				
				IOntoProperty aProperty = null;
				if ((aProperties != null) && (aProperties.size() > 0)) {
					aProperty = (IOntoProperty)aProperties.get(0);
				}
				aResult = (IOntObjectProperty)aProperty;
		   }
		return aResult;
	}
	
	
	/**
	 * The URI is the ontology-name attribute, read with the shared context.
	 */
	@Override
	public String getURI() {
		return this.getOntologyName(OntoUtils._ctx);
	}
	
	/**
	 * Writes the ontology-name attribute through setOntologyName, which skips the write when the
	 * value is unchanged; failures are printed.
	 */
	public void setURI(String iURI) {
		try {
			setOntologyName(OntoUtils._ctx, iURI);
		} catch (FrameworkException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates or reuses a generic property, following the same usage-64 reuse and duplicate rules
	 * as the typed creators, but without domain, range or parent.
	 */
	public IOntoProperty createProperty (Context iContext,String iName, String iRevision, String iPolicy,
			boolean iNoDuplicate) throws OntoDuplicateObjectException, OntoImpossibleCreationException, Exception {
		
		Property aProperty = null;
		Property aPropertyExist = null;
		IOntoProperty aResult = null;

		String aBusType = OntologicalDictionary.TYPE_PROPERTY(iContext);
		
		// Under usage 64, an existing property with this name is linked through OWNS1 and reused
		// when duplicates are allowed.
		if (getUsage(iContext) == 64) {
			aPropertyExist = (Property) OntoUtils.isExistingEntity(iContext,aBusType , iName, null);
			if (aPropertyExist != null && !iNoDuplicate) {	
				// an existing property is connected via the 'owns' relationship, unless
				// duplicates are refused below
				aPropertyExist.addToObject(iContext,new RelationshipType(OntologicalDictionary.RELATIONSHIP_OWNS1(iContext)),this.getObjectId());
				aResult = aPropertyExist;
			}			
		}

		// Creation failures here are printed rather than rethrown, so the caller can receive null
		// instead of an exception.
		if ((iNoDuplicate && OntoUtils.IsExistingProperty(iContext, iName,
				null, null)) || aPropertyExist != null) {
			if (iNoDuplicate) { 
		    	throw new OntoDuplicateObjectException("Property " + iName + " already exists in the ontology.");
		    }
		} else { // create the new object
			try {
				aProperty = new Property(aBusType);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {		
				aProperty.createAndConnect(iContext, aBusType,null, iRevision, OntoUtils.getPolicyChoice(iContext, aBusType, iPolicy), 
						getVault(),
						OntologicalDictionary.RELATIONSHIP_OWNS1(iContext),this,true);
				aProperty.setAttributeValue(iContext,
						OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(iContext),
						iName);
				aResult = aProperty;

			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		
		return aResult;	
	}
	
	
// NOT TO BE IMPLEMENTED	
	public IOntRDFProperty createRDFProperty(String uri) throws OntException, OntNotSupportedException {
		throw new OntNotSupportedException ();
	}

	public Collection<IOntRDFProperty> getRDFProperties(boolean iImportedFlag) {
		return null;
	}

	public IOntRDFProperty getRDFProperty(String uri) {
		return null;
	}
	
	/*
    * Returns the ontology name, ie. not the universal unique identifier.
    * @param iContext
    */
   public String getOntologyBasicName(Context iContext) {
	   // Returns the business object name, which may differ from the ontology-name attribute that
	   // getOntologyName reads.
	   String aResult = null;
	   BusinessObject aBP = this;
	   try {
		   // openObject reports whether the object was already open, and closeObject receives that
		   // value so the previous open state is restored.
		   boolean wasOpen = aBP.openObject(iContext);
		   aResult = aBP.getName();
		   aBP.closeObject(iContext, wasOpen);


	   } catch (MatrixException e) {
			e.printStackTrace();
	   }
        return aResult;
   }


    /**
     * Describes each owned named concept as one delimited string made of ontology-name attribute,
     * id, type, object name and revision.
     */
    public StringList getAllNamedConceptsTNR(Context iContext, String iDelimiter) {
    	
 	   Ontology aBusObj = this;
 	   String aTypePattern = OntologicalDictionary.TYPE_NAMEDCONCEPT(iContext);
 	   String aRelPattern = OntologicalDictionary.RELATIONSHIP_OWNS1(iContext);
 	   // The ontology-name attribute is selected on each concept, not on this ontology.
 	   String aBusSelectStr = "attribute["+OntologicalDictionary.ATTRIBUTE_ONTOLOGYNAME(iContext)+"]";

 	   StringList aBusSelect = new StringList();
 	   aBusSelect.add(aBusSelectStr);
 	   aBusSelect.add("id");
 	   aBusSelect.add("name");
 	   aBusSelect.add("revision");
 	   
 	   StringList aResult = new StringList();

 	   
 	   String aRelWhere = "";

 	   StringList aRelSelect = null;

 	   MapList aNamedConcepts = null;
 		   
 		   try {
 		    boolean getTo = true; 
 		    aNamedConcepts = aBusObj.getRelatedObjects (iContext,
 	  				  aRelPattern, // pattern to match relationships
 	  				  aTypePattern, // pattern to match types
 	  				  aBusSelect, // returns the business object info
 	  				  aRelSelect, // returns the relationship info
 	  				  false, // expand to direction
 	  				  getTo, // expand from direction
 	  				  (short)1, // level
 	  				  aRelWhere, // object where clause
 	  				  "", 0); 
 	   } catch (Exception e) {
 		   e.printStackTrace();
 	   }

 			int aNamedConceptsLength = aNamedConcepts.size();

 			String aModifiedResultStr = null;
 			
 			for (int i = 0; i < aNamedConceptsLength; i++) {
     		  Map aCurrentConcept = (Map) aNamedConcepts.get(i);
     		  String aName = (String)aCurrentConcept.get(aBusSelectStr);                   // ontology name attribute
     		  String anID = (String)aCurrentConcept.get("id");
     		  String aConceptName = (String)aCurrentConcept.get("name");
     		  String aRev = (String)aCurrentConcept.get("revision");
     		  
     		  // Example with delimiter "|": Geo|<id>|<named-concept type>|C-0001|A, where the type
     		  // part is the dictionary type name, not read from the row.
     		  aModifiedResultStr = aName+iDelimiter+""+anID+iDelimiter+OntologicalDictionary.TYPE_NAMEDCONCEPT(iContext)+iDelimiter+aConceptName+iDelimiter+aRev;
     		  
     		  aResult.add(aModifiedResultStr);
 			 }
    
        return aResult;
    }
    

    
	/**
	 * Returns getRootConcepts with no filters. includeImports is not used, so only this ontology's
	 * concepts are included.
	 */
	public Collection<IOntClass> getRootClasses(boolean includeImports)
			throws OntNotSupportedException {
		return getRootConcepts(OntoUtils._ctx,0,null,null,false);
	}
	
	
	public Collection<IOntDatatype> getDatatypes(boolean includeImports) {
		return null;
	}

	public void removeAllLabels() {
		
	}

	public void removeAllComments() {
		
	}

	
	public void setPrefix(String iPrefix) {
		
	}

	public String getPrefix() {
		return null;
	}

	public void addReferencedNamespace(String iPrefix, String iNamespaceURI) {
		
	}

	public void removeReferencedNamespace(String iPrefix) {
		
	}

	public Map<String, String> getReferencedNamespaces() {
		return null;
	}
	
	public void removeClass(String uri) throws OntException {
		
	}

	public void removeDataProperty(String uri) throws OntException {
		
	}

	public void removeRDFProperty(String uri) throws OntException {
		
	}

	public void removeObjectProperty(String uri) throws OntException {
		
	}

}
