package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoAnonymousConcept;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoDynamicPropertyManager;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoOntology;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoException;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.DomainRelationship;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;

import java.util.ArrayList;
import java.util.Map;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Base class for all Concepts
 */
public abstract class Concept extends DomainObject implements IOntoConcept,IOntClassExpression {
	public Concept(String objectId) throws Exception {
		super(objectId);
	}

	//----------------------- GENERAL -----------------------//

	/**
	 * Gets the ID of the Ontology the Concept belongs to.
	 * @param context the current context
	 * @return IOntoOntology
	 */
	public IOntoOntology getOntology(Context context) {
		IOntoOntology onto = null;
		onto = OntoUtils.getOntology(context, this);
		return onto;
	}


	//----------------------- GERER L'ATTRIBUT ABSTRACT DES CONCEPTS -----------------------//

	/**
	 * Checks whether or not the Concept is Abstract
	 * @param context the current context
	 * @return true if the Concept is abstract, else false
	 */
	public boolean isAbstract(Context context) {
		// This defaults to false. Only a value equal to "true", ignoring case, makes the concept
		// abstract; a missing value or any error reads as not abstract.
		boolean isAbstract = false;
		try {
			open(context);
			String isAbstractValue = getAttributeValue(context, OntologicalDictionary.ATTRIBUTE_ABSTRACT(context));
			if (null != isAbstractValue && isAbstractValue.compareToIgnoreCase("true") == 0) {
				isAbstract = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isAbstract;
	}

	/**
	 * Sets the Concept Abstract if the parameter is true, else not Abstract
	 * @param context the current context
	 * @param isAbstract true or false
	 */
	public void setAbstract(Context context, boolean isAbstract) {
		try {
			open(context);
			// The value is stored as "true" or "false", which is the spelling isAbstract compares
			// against, ignoring case.
			String isAbstractValue = Boolean.toString(isAbstract);
			setAttributeValue(context, OntologicalDictionary.ATTRIBUTE_ABSTRACT(context), isAbstractValue);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	//----------------------- ATTRIBUT SUBCLASSIFIABLE -----------------------//

	public void setSubClassifiable(Context context, boolean isSubClassifiable) {
		try {
			open(context);
			// The value is stored as "true" or "false"; isSubClassifiable treats only "false" as
			// blocking.
			String isSubClassifiableAnswer = Boolean.toString(isSubClassifiable);
			setAttributeValue(context, OntologicalDictionary.ATTRIBUTE_SUBCLASSIFIABLE(context), isSubClassifiableAnswer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isSubClassifiable(Context context) {
		// This defaults to true, the opposite of isAbstract. Only "false", ignoring case, blocks
		// sub-classing, so an empty attribute or a failed read leaves the concept
		// sub-classifiable.
		boolean isSubClassifiable = true;
		try {
			open(context);
			String isSubClassifiableAnswer = getAttributeValue(context, OntologicalDictionary.ATTRIBUTE_SUBCLASSIFIABLE(context));
			if (null != isSubClassifiableAnswer && isSubClassifiableAnswer.compareToIgnoreCase("false") == 0) {
				isSubClassifiable = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSubClassifiable;
	}

	//----------------------- INFERENCE METHODS -----------------------//
	//Getting sub/parent concepts
	/**
	 * Generalized method for getting Objects linked below and above a certain Concept
	 * @param context the current Context
	 * @param recurse recursive escalation? true/false
	 * @param from the level of below and above; up (from) or down (to)?
	 * @param type the type
	 * @param relationship the name of the relationship
	 * @param selectId select the "id" of the linked objects?
	 * @param selectType select the "type" of the linked objects?
	 * @param dynPropUsage type of the dyn property
	 * @param dynPropName name of the dyn property
	 * @param dynPropValue value of the dyn property
	 * @param ontology some ontology
	 * @param doNotGetFromConcepts also accept objects owned by this Concept's own ontology
	 * @return a MapList
	 */
	protected MapList getStuff(Context context, boolean recurse, boolean from, String type, String relationship, boolean selectId, boolean selectType,
			int dynPropUsage, String dynPropName, String dynPropValue, IOntoOntology ontology, boolean doNotGetFromConcepts) {
		MapList mapList = null;
		// The level passed to getRelatedObjects is 1, meaning one hop. Setting recurse switches it
		// to 0, which expands every level.
		int iRecurse = 1;
		if (recurse) {
			iRecurse = 0;
		}

		// The callers read the "id" and "type" keys of each returned map, so both selects must
		// stay on for the sub-concept and parent-concept methods.
		StringList sEntities = new StringList(1);
		if (selectId) {
			sEntities.add("id");
		}
		if (selectType) {
			sEntities.add("type");
		}
		// No relationship data is selected, so this list stays empty.
		StringList sRelationships = new StringList(2);

		//dynamic property filtering
		//by dynamic property usage
		String DynPropUsageFiltering = "";
		// A filter term is added only when it is set: usage 0, a null name or a null value adds
		// nothing, and " AND " joins a term only after an earlier one. For example, usage 2 with
		// name "color" and no value or ontology gives "to[rel].attribute[usage]==2 AND
		// to[rel].attribute[name].value==const\"color\"". With nothing set, the where clause stays
		// "" and no object filter applies.
		if (dynPropUsage != 0) {
			if (!DynPropUsageFiltering.equals("")) {
				DynPropUsageFiltering += " AND ";
			}
			DynPropUsageFiltering += "to[" + OntologicalDictionary.RELATIONSHIP_DYNPROP(context) + "].attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(context) + "]==" + dynPropUsage;
		}
		//by dynamic property name
		if (dynPropName != null) {
			if (!DynPropUsageFiltering.equals("")) {
				DynPropUsageFiltering += " AND ";
			}
			DynPropUsageFiltering += "to[" + OntologicalDictionary.RELATIONSHIP_DYNPROP(context) + "].attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(context) + "].value==const\"" + dynPropName + "\"";
		}
		//by dynamic property value
		if (dynPropValue != null) {
			if (!DynPropUsageFiltering.equals("")) {
				DynPropUsageFiltering += " AND ";
			}
			DynPropUsageFiltering += "to[" + OntologicalDictionary.RELATIONSHIP_DYNPROP(context) + "].attribute[" + OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(context) + "].value==const\"" + dynPropValue + "\"";
		}

		//ontology filtering
		//by ontology
		if (ontology != null) {
			String ontologyIdToGet = ontology.getObjectId(context);
			if (!DynPropUsageFiltering.equals("")) {
				DynPropUsageFiltering += " AND ";
			}

			String toOntologyIdFiltering = "relationship[" + OntologicalDictionary.RELATIONSHIP_OWNS1(context) + "].from.id==" + ontologyIdToGet;
			DynPropUsageFiltering += toOntologyIdFiltering;

			// on peut aussi prendre en compte les concepts de cette ontologie meme
			if (doNotGetFromConcepts) {
				//recuperation de l'id de son ontologie
				String thisOntologyId = getOntology(context).getObjectId(context);
				//on prend en compte le cas ou l'ontology ID est celle ou l'on est
				String toOntologyIdOrThisOntologyIdFiltering = " OR relationship[" + OntologicalDictionary.RELATIONSHIP_OWNS1(context) + "].from.id==" + thisOntologyId;
				// With doNotGetFromConcepts, " OR ...from.id==<own ontology id>" is appended right
				// after the owning-ontology term and any AND-joined dynamic property terms. The
				// lookup above needs this concept to have an ontology; if getOntology returns null
				// it throws outside the try.
				DynPropUsageFiltering += toOntologyIdOrThisOntologyIdFiltering;
			}
		}


		//from to
		boolean getTo = true;
		boolean getFrom = false;
		if (from) {
			getTo = false;
			getFrom = true;
		}

		try {
			// getTo and getFrom are always opposite. addSubConceptOf connects the child as the
			// from end and the parent as the to end of the sub-concept link, so from=false walks
			// to the children and from=true walks to the parents.
			mapList = getRelatedObjects(context, relationship, type, sEntities, sRelationships, getTo, getFrom,(short)iRecurse, DynPropUsageFiltering, "", 0);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// A query failure is only printed. The caller then gets an empty MapList, never null, and
		// cannot tell "no links" from "query failed".
		if (mapList == null) {
			mapList = new MapList();
		}

		return mapList;
	}


	//1.sub-concept

	/*
	 * get direct subconcepts
	 */
	public ArrayList getDirectSubConcepts(Context context) {
		ArrayList list = null;
		// Usage 0 together with a null name, value and ontology turns off every filter in
		// getStuff.
		list = getDirectSubConcepts(context,0,null,null,null);
		return list;
	}

	/*
	 * get direct subconcepts with dynamic property filtering
	 */
	public ArrayList getDirectSubConcepts(Context context,int dynPropUsage, String dynPropName, String dynPropValue,IOntoOntology ontology) {

		ArrayList list = new ArrayList();
		//get the list of subConcept Ids whatever their final type
		MapList mapSubConcelist = getStuff(context, false,false,OntologicalDictionary.TYPE_CONCEPT(context),OntologicalDictionary.RELATIONSHIP_SUBCONCEPT(context),true,true,dynPropUsage,dynPropName,dynPropValue,ontology,false);
		final int SIZE = mapSubConcelist.size();
		try {

			for (int i = 0; i < SIZE; i++) {
				String id = (String) ((Map) mapSubConcelist.get(i)).get("id");
				String type = (String) ((Map) mapSubConcelist.get(i)).get("type");
				//recuperation du type metier
				String model_type = OntoUtils.FromTypeToClassName(context, type, id);
				//instanciation de l'objet metier via l'id et le type metier
				Class conceptClass = OntoUtils.class.getClassLoader().loadClass("com.lanvebex.OntoModel." + model_type);
				list.add(conceptClass.getConstructor(String.class).newInstance(id));
			}
		} catch (Exception ex) {
			// The list keeps the concepts built before the failure, so callers may receive a
			// partial result.
			ex.printStackTrace();
		}

		return list;
	}

	/*
	 * get all subconcepts
	 */
	public ArrayList getAllSubConcepts(Context context) {
		ArrayList thelist = new ArrayList();
		thelist = getAllSubConcepts(context,0,null,null,null);
		return thelist;
	}

	/*
	 * get all subconcepts with dynamic property filtering
	 */
	public ArrayList getAllSubConcepts(Context context,int dynPropUsage, String dynPropName, String dynPropValue,IOntoOntology ontology) {
		ArrayList thelist = new ArrayList();
		// With recurse=true this returns sub-concepts at every depth. It has the same reflective
		// build and stop-on-first-failure behaviour as the direct variant.
		MapList mapSubConcelist = getStuff(context, true,false,OntologicalDictionary.TYPE_CONCEPT(context),OntologicalDictionary.RELATIONSHIP_SUBCONCEPT(context),true,true,dynPropUsage,dynPropName,dynPropValue,ontology,false);
		try {
			final int SIZE = mapSubConcelist.size();
			for (int i = 0; i < SIZE; i++) {
				String id = (String) ((Map) mapSubConcelist.get(i)).get("id");
				String type = (String) ((Map) mapSubConcelist.get(i)).get("type");
				//recuperation du type metier
				String model_type = OntoUtils.FromTypeToClassName(context, type, id);
				Class conceptClass = OntoUtils.class.getClassLoader().loadClass("com.lanvebex.OntoModel." + model_type);
				thelist.add(conceptClass.getConstructor(String.class).newInstance(id));

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return thelist;
	}


	//case-problem: non classifiable objects

	/**
	 * Method to test if a Concept has one sub-Concept in the specified ontology
	 * This method test only static named concept and not anonymous expression not self classifiable
	 * @param context : the user context
	 * @param onto : the ontology in which we want to check the presence of sub-concept
	 * @return true if one sub-Concept is retrievable in the ontology, else false
	 */
	public boolean hasSubConceptInSpecifiedOntology(Context context, IOntoOntology onto) {
		String concept_type_name = "";
		boolean has_sub_concept = false;
		MapList mapSubConcelist = null;
		concept_type_name = OntologicalDictionary.TYPE_NAMEDCONCEPT(context);

		DomainObject concept = this;                                                 
		StringList sEntities = new StringList(1);
		sEntities.add("id");
		sEntities.add("type");
		StringList sRelationships = new StringList(2);
		//on regarde les sous concepts, et on voit si l'a un libelle de type concept
		String ClassFiltering = "relationship[" + OntologicalDictionary.RELATIONSHIP_OWNS1(context) + "].from.id==" + onto.getObjectId(context);
		try {
			// Level 0 searches every sub-concept level, not only direct children.
			mapSubConcelist = concept.getRelatedObjects(context,
					OntologicalDictionary.RELATIONSHIP_SUBCONCEPT(context),
					OntologicalDictionary.TYPE_CONCEPT(context),
					sEntities, // object entity selects
					sRelationships, // relationship selects
					true, // to direction
					false, // from direction
					(short) 0, // recursion level
					ClassFiltering, // object where clause
					"", // relationship where clause
					0);

			final int SIZE = mapSubConcelist.size();
			for (int i = 0; i < SIZE; i++) {
				String id = (String) ((Map) mapSubConcelist.get(i)).get("id");
				String type = (String) ((Map) mapSubConcelist.get(i)).get("type");
				// Only an exact TYPE_NAMEDCONCEPT type counts. Subtypes and anonymous expressions
				// are skipped even when the where clause matched them.
				if (type.compareTo(concept_type_name) == 0) {
					NamedConcept the_concept = new NamedConcept(id);
					// The owning ontology is checked a second time through getOntology before a
					// match is accepted. The first match stops the search.
					if (the_concept.getOntology(context).getObjectId(context).equals(onto.getObjectId(context))) {
						has_sub_concept = true;
						break;
					}

				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return has_sub_concept;
	}

	//2.parent concept

	/*
	 * get direct parent concepts
	 */
	public ArrayList getDirectParentConcepts(Context context) {
		ArrayList list = null;
		list = getDirectParentConcepts(context,0,null,null,null);
		return list;
	}

	/*
	 * get direct parent concepts with dynamic property filtering
	 */
	public ArrayList getDirectParentConcepts(Context context,int dynPropUsage, String dynPropName, String dynPropValue,IOntoOntology ontology) {

		ArrayList list = new ArrayList();
		// from=true walks up to the direct parents.
		MapList mapParentConcelist = getStuff(context, false, true, OntologicalDictionary.TYPE_CONCEPT(context),OntologicalDictionary.RELATIONSHIP_SUBCONCEPT(context),true,true,dynPropUsage,dynPropName,dynPropValue,ontology,false);
		try {
			final int SIZE = mapParentConcelist.size();
			for (int i = 0; i < SIZE; i++) {
				String id = (String) ((Map) mapParentConcelist.get(i)).get("id");
				String type = (String) ((Map) mapParentConcelist.get(i)).get("type");
				//recuperation du type metier
				String model_type = OntoUtils.FromTypeToClassName(context, type, id);
				Class conceptClass = OntoUtils.class.getClassLoader().loadClass("com.lanvebex.OntoModel." + model_type);
				list.add(conceptClass.getConstructor(String.class).newInstance(id));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}


		return list;
	}

	/*
	 * get all parent concepts
	 */
	public ArrayList getAllParentConcepts(Context context) {
		ArrayList thelist = new ArrayList();
		thelist = getAllParentConcepts(context,0,null,null,null);
		return thelist;
	}

	/*
	 * get all parent concepts with dynamic property filtering
	 */
	public ArrayList getAllParentConcepts(Context context,int dynPropUsage, String dynPropName, String dynPropValue,IOntoOntology ontology) {
		ArrayList thelist = new ArrayList();
		// With recurse and from both true, this returns every ancestor.
		MapList mapParentConcelist = getStuff(context, true,true,OntologicalDictionary.TYPE_CONCEPT(context),OntologicalDictionary.RELATIONSHIP_SUBCONCEPT(context),true,true,dynPropUsage,dynPropName,dynPropValue,ontology,false);
		try {
			final int SIZE = mapParentConcelist.size();
			for (int i = 0; i < SIZE; i++) {
				String id = (String) ((Map) mapParentConcelist.get(i)).get("id");
				String type = (String) ((Map) mapParentConcelist.get(i)).get("type");
				//recuperation du type metier
				String model_type = OntoUtils.FromTypeToClassName(context, type, id);
				Class conceptClass = OntoUtils.class.getClassLoader().loadClass("com.lanvebex.OntoModel." + model_type);
				thelist.add(conceptClass.getConstructor(String.class).newInstance(id));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return thelist;
	}

	/*
	 * check if the concept is root
	 */
	public boolean isRootConcept(Context context) {
		boolean inheritsFromOWLThing = false;
		// Only direct parents over the sub-concept link are counted. A failed lookup yields an
		// empty list, so an error also makes the concept report itself as root.
		ArrayList parentList = getDirectParentConcepts(context);
		if (parentList.size() == 0) {
			inheritsFromOWLThing = true;
		}
		return inheritsFromOWLThing;
	}

	//specific: configure the sub-concept link

	/**
	 * Method to connect the current Concept as a subConcept to a Concept (father concept can be null in that case it is like a sub-class of restriction)
	 * @param context the current context
	 * @param father the father Concept
	 * @throws OntoConnectionException exception excepted
	 */
	public void addSubConceptOf(Context context, IOntoConcept father) throws OntoConnectionException {
		// If getOntology returns null, the next line throws NullPointerException rather than
		// OntoConnectionException.
		IOntoOntology this_ontology = this.getOntology(context);
		String this_ontology_id = this_ontology.getObjectId(context);
		IOntoOntology father_ontology = null;
		String father_ontology_id = null;

		if (null != father) {
			father_ontology = father.getOntology(context);
			if (father_ontology == null) {
				throw new OntoConnectionException("father concept (" + ((IOntoNamedConcept)father).getConceptName(context) +  ")'s ontology is not retrieved");
			} else {
				// The checks run in this order, and the first one that fails throws: missing
				// father ontology, father ontology usage 8, a non sub-classifiable father in
				// another ontology, then a father ontology not referenced by this ontology. Every
				// refusal except the first sets error code 3.
				if (father_ontology.getUsage(context) == 8) {
					OntoConnectionException ex = new OntoConnectionException("Can not create a sub concept of " + ((IOntoNamedConcept)father).getConceptName(context) + " because of the ontology usage");
					ex.setErrorCode(3);
					throw ex;
				}
				father_ontology_id = father_ontology.getObjectId(context);
				// A father that is not sub-classifiable still accepts children from its own
				// ontology.
				if (!father.isSubClassifiable(context) && !father_ontology_id.equals(this_ontology_id)) {
					OntoConnectionException ex = new OntoConnectionException("Can not create a sub concept of " + ((IOntoNamedConcept)father).getConceptName(context) + " because this parent concept cannot have sub-concepts");
					ex.setErrorCode(3);
					throw ex;
				}
			}
		}

		//case the link belongs to a unreferenced ontology
		if (null != father) {
			// A father in the same ontology needs no reference.
			if (!father_ontology_id.equals(this_ontology_id)) {
				boolean is_referenced = false;
				// The whole list is scanned, and any entry matching the father ontology id is
				// enough.
				ArrayList<IOntoOntology> list_referenced_ontologies = (ArrayList<IOntoOntology>) this_ontology.getReferencedOntologies(context, 0);

				for (IOntoOntology referenced_ontology : list_referenced_ontologies) {
					if (referenced_ontology.getObjectId(context).equals(father_ontology_id)) {
						is_referenced = true;
					}
				}
				if (!is_referenced) {
					OntoConnectionException ex = new OntoConnectionException("Can not create a sub concept of " + ((IOntoNamedConcept)father).getConceptName(context) + " because this parent concept belongs to an unreferenced ontology");
					ex.setErrorCode(3);
					throw ex;
				}

			}
		}
		try {
			// father must be a Concept. Any other IOntoConcept implementation fails this cast with
			// a ClassCastException that is not caught here.
			Concept father_concept = (Concept)father;
			DomainRelationship.connect(context, this, OntologicalDictionary.RELATIONSHIP_SUBCONCEPT(context), father_concept);


		} catch (FrameworkException e) {
			// A failed connect reaches the caller, as in addSubAnonymousConceptOf and
			// addEquivalentClassOf.
			e.printStackTrace();
			throw new OntoConnectionException("Can not create the sub concept link");
		}
	}

	/**
	 * Method to connect the current Concept as a subConcept to an anonymous concept expression
	 * @param context the current context
	 * @param father the father Concept
	 * @throws OntoConnectionException exception excepted
	 */
	public void addSubAnonymousConceptOf(Context context, IOntoAnonymousConcept father) throws OntoConnectionException {
		try {
			AnonymousConcept father_concept = (AnonymousConcept)father;
			DomainRelationship.connect(context, this, OntologicalDictionary.RELATIONSHIP_SUBANONYMOUSCONCEPT(context), father_concept);
		} catch (FrameworkException e) {
			e.printStackTrace();
			// A connect failure reaches the caller as OntoConnectionException. No parent checks
			// run before the connect.
			throw new OntoConnectionException("Can not create the sub anonymous concept link");
		}
	}

	//specific: configure the equivalent class link
	/**
	 * Method to add an equivalent class link with another Concept
	 * @param context the current context
	 * @param concept a Concept needing to be found equivalent to this
	 * @throws OntoConnectionException exception excepted
	 */
	public void addEquivalentClassOf(Context context, IOntoConcept concept) throws OntoConnectionException {

		try {
			Concept father_concept = (Concept)concept;
			// This concept is the from end and the given concept is the to end.
			// getEquivalentClasses reads the same relationship.
			DomainRelationship.connect(context, this, OntologicalDictionary.RELATIONSHIP_EQUIVALENTCLASS(context), father_concept);
		} catch (FrameworkException e) {
			e.printStackTrace();
			throw new OntoConnectionException("Can not create the equivalent class link");
		}
	}

	public ArrayList getEquivalentClasses(Context context) throws Exception {

		return OntoUtils.getObjectsLinkedToObject(context,this,null, OntologicalDictionary.RELATIONSHIP_EQUIVALENTCLASS(context),false);
	}

	//specific: get the properties for which this Concept is the Domain
	/*
	 * Get related properties with this Concept as direct Domain
	 */
	public ArrayList getRelatedDataPropertiesDirectDomain(Context context) {
		return getRelatedPropertiesDirectStuff(context,false,OntologicalDictionary.DataProperty);
	}

	public ArrayList getRelatedObjectPropertiesDirectDomain(Context context) {
		return getRelatedPropertiesDirectStuff(context,false,OntologicalDictionary.ObjectProperty);
	}

	public ArrayList getRelatedPropertiesDirectDomain(Context context) {
		return getRelatedPropertiesDirectStuff(context,false,0);
	}

	public ArrayList getRelatedPropertiesDirectRange(Context context) {
		return getRelatedPropertiesDirectStuff(context,true,0);
	}

	// restriction: 0 = all properties, 1 = object properties only, 2 = data properties only
	private ArrayList getRelatedPropertiesDirectStuff(Context context, boolean range, int restriction){
		// restriction 0 keeps every property, 1 keeps only object properties, and 2 keeps only
		// data properties. range selects the Range link instead of the Domain link.
		DomainObject concept = this;
		ArrayList properties = new ArrayList();
		MapList mapProperties = null;
		String prtType = OntologicalDictionary.TYPE_PROPERTY(context);

		//Where on attributes of the relationship
		String PropertyFiltering = "";

		StringList sEntities = new StringList(1);
		sEntities.add("id");
		sEntities.add("type");
		StringList sRelationships = new StringList(2);
		String relationship = "";
		if (range){
			relationship = OntologicalDictionary.RELATIONSHIP_RANGE(context);
		}
		else {
			relationship = OntologicalDictionary.RELATIONSHIP_DOMAIN(context);
		}

		try {
			// This follows one level only, along links pointing to this concept, with no where
			// clause.
			mapProperties = concept.getRelatedObjects(context,
					relationship,
					prtType,
					sEntities, // object entity selects
					sRelationships, // relationship selects
					true, // to direction
					false, // from direction
					(short) 1, // recursion level
					PropertyFiltering, // object where clause
					"", // relationship where clause
					0);


			final int SIZE = mapProperties.size();
			for (int i = 0; i < SIZE; i++) {
				String id = (String) ((Map) mapProperties.get(i)).get("id");
				String type = (String) ((Map) mapProperties.get(i)).get("type");

				// Types are compared exactly, so a subtype of object or data property falls
				// through to a plain Property, and is kept only with restriction 0.
				if (type.compareTo(OntologicalDictionary.TYPE_OBJECTPROPERTY(context)) == 0 && restriction != OntologicalDictionary.DataProperty){
					properties.add(new ObjectProperty(id));
				}
				else if (type.compareTo(OntologicalDictionary.TYPE_DATAPROPERTY(context)) == 0 && restriction != OntologicalDictionary.ObjectProperty){
					properties.add(new DataProperty(id));
				}
				else if (restriction == 0) {
					properties.add(new Property(id));
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return properties;
	}



	/*
	 * Get related properties with this Concept
	 *  - from it
	 *  - from its upper concepts
	 */
	public ArrayList getRelatedPropertiesAllRange(Context context) {

		// The direct list is extended in place and returned. A property reached through several
		// ancestors, or shared by this concept and an ancestor, appears more than once.
		ArrayList properties = getRelatedPropertiesDirectRange(context);
		ArrayList listParentConcept = getAllParentConcepts(context);

		int size = listParentConcept.size();
		for (int i = 0; i < size; i++) {
			ArrayList toAdd = ((Concept) listParentConcept.get(i)).getRelatedPropertiesDirectRange(context);
			if (toAdd != null) {
				properties.addAll(toAdd);
			}
		}
		return properties;
	}

	/*
	 * Get related properties with this concept as direct domain
	 *  - from it
	 *  - from its upper concepts
	 */
	public ArrayList getRelatedPropertiesAllDomain(Context context) {
		// The list is extended in place with no duplicate removal, so a property inherited along
		// several paths repeats.
		ArrayList properties = getRelatedPropertiesDirectDomain(context);
		ArrayList listParentConcept = getAllParentConcepts(context);

		int size = listParentConcept.size();
		for (int i = 0; i < size; i++) {
			ArrayList toAdd = ((Concept) listParentConcept.get(i)).getRelatedPropertiesDirectDomain(context);
			if (toAdd != null) {
				properties.addAll(toAdd);
			}
		}
		return properties;
	}

	public MapList retrieveRelatedPropertiesAllDomain(Context context) {
		MapList mapProperties = new MapList();
		ArrayList listproperties = getRelatedPropertiesAllDomain(context);
		if (listproperties != null) {
			// The returned MapList holds Property objects, not maps.
			mapProperties.addAll(listproperties);
		}
		return mapProperties;
	}

	/*
	 * Get related dataproperties with this Concept as domain
	 *  - from it
	 *  - from its upper concepts
	 */
	public ArrayList getRelatedDataPropertiesAllDomain(Context context) {
		ArrayList properties = getRelatedDataPropertiesDirectDomain(context);
		ArrayList listParentConcept = getAllParentConcepts(context);

		int size = listParentConcept.size();
		for (int i = 0; i < size; i++) {
			ArrayList toAdd = ((Concept) listParentConcept.get(i)).getRelatedDataPropertiesDirectDomain(context);
			if (toAdd != null) {
				properties.addAll(toAdd);
			}
		}
		return properties;
	}

	/*
	 * Get related objectproperties with this Concept as domain
	 *  - from it
	 *  - from its upper concepts
	 */
	public ArrayList getRelatedObjectPropertiesAllDomain(Context context) {
		ArrayList properties = getRelatedObjectPropertiesDirectDomain(context);
		ArrayList listParentConcept = getAllParentConcepts(context);

		int size = listParentConcept.size();
		for (int i = 0; i < size; i++) {
			ArrayList toAdd = ((Concept) listParentConcept.get(i)).getRelatedObjectPropertiesDirectDomain(context);
			if (toAdd != null) {
				properties.addAll(toAdd);
			}
		}
		return properties;
	}


	//-----------------------DYNAMIC PROPERTIES-----------------------//

	/**
	 * 
	 * @return the associated dynamic property manager
	 */

	public IOntoDynamicPropertyManager getDynamicPropertyManager(Context context) {
		String conceptId = null;
		try {
			conceptId = this.getObjectId(context);
		} catch (MatrixException e) {
			e.printStackTrace();
		}
		// If getObjectId fails, the manager is built with a null id.
		return (IOntoDynamicPropertyManager)(new OntoDynamicPropertyManager(conceptId));
	}

	/**
	 * Set the description of the concept
	 * @param context
	 * @param description
	 */
	public void setDescription(Context context, String description) {
		try {
			super.setDescription(context, description);
		} catch (FrameworkException e) {
			e.printStackTrace();
		}
	}

	/**
	 * get the description of the concept
	 * @param context
	 * @return the description
	 */
	public String getDescription(Context context) {
		String desc = null;
		try {
			desc = super.getDescription(context);
		} catch (MatrixException e) {
			e.printStackTrace();
		}
		return desc;
	}


	//here we have to delete the concept
	public void deleteConcept(Context context, boolean sub_concepts,
			boolean properties) throws OntoException {
		try {
			if (sub_concepts){
				// getAllSubConcepts already covers every depth, so each sub-concept is deleted
				// with sub_concepts=false to avoid walking the lower levels again. The properties
				// flag is passed on unchanged.
				ArrayList sub_concepts_list = this.getAllSubConcepts(context);
				if (sub_concepts_list!=null){
					// A sub-concept reached along several paths is listed once per path; it is
					// deleted the first time only.
					StringList deleted_ids = new StringList();
					for (IOntoConcept sub_concept : (ArrayList<IOntoConcept>)sub_concepts_list){
						if (sub_concept!= null && !deleted_ids.contains(((Concept)sub_concept).getObjectId())){
							deleted_ids.add(((Concept)sub_concept).getObjectId());
							sub_concept.deleteConcept(context, false, properties);						
						}
					}
				}
			}
			if (properties){
				// Only data properties with this concept as their direct domain are deleted.
				// Object properties and range links are left in place.
				ArrayList data_properties_list = this.getRelatedDataPropertiesDirectDomain(context);
				if (data_properties_list!=null){
					for (IOntoDataProperty data_property : (ArrayList<IOntoDataProperty>)data_properties_list){
						if (data_property!= null){
							data_property.deleteProperty(context);						
						}
					}	
				}
			}
			//then delete the object itself
			this.deleteObject(context, true);
		}
		catch (Exception e){
			// Deletion stops at the first failure. Objects removed earlier stay deleted, and the
			// cause reaches the caller only as a generic OntoException.
			e.printStackTrace();
			throw new OntoException("could not delete the concept");
		}
	}

	public void setUUID(Context context, String uuid) throws Exception{
		OntoUtils.setUUID(context, this, uuid);
	}

	public String getUUID(Context context) throws Exception{
		return OntoUtils.getUUID(context, this);
	}
}
