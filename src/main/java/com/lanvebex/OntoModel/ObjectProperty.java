package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoIdTypeMismatchException;
import com.lanvebex.ontologyitf.model.IOntAnnotationProperty;
import com.lanvebex.ontologyitf.model.IOntInverseObjectProperty;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.IOntObjectProperty;
import com.lanvebex.ontologyitf.model.IOntObjectPropertyChain;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.DomainRelationship;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Wrapper around an object property business object. The methods taking a Context use the one
 * passed in, while the IOnt* methods take none and all run against the shared OntoUtils._ctx, so
 * that context must be set before they are called.
 */
public class ObjectProperty extends Property implements IOntoObjectProperty, IOntObjectProperty,
								IOntObjectPropertyExpression, IOntInverseObjectProperty {

	public ObjectProperty(String objectId) throws Exception {
		super(objectId);	
	}
	
	/**
	 * Retrieve the object properties having the given name
	 * @param propertyName
	 * @param revision :  revision of properties to retrieve, null to retrieve only the last revision
	 * @return the list of matching object properties
	 */
	static public ArrayList retrieveObjectProperties(Context ctx, String propertyName, String revision, String vaults) {
		
		ArrayList objectProperties = new ArrayList();
	    try {
			StringList selectable  = new StringList();
			selectable.add("id");
			String nameSelectable = "attribute[" + OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(ctx) + "].value";
			selectable.add(nameSelectable);
			String where = "";
			// With no revision, only the last revision of each property is kept; a given revision
			// is passed to the query instead, and the where clause stays empty.
			if(revision == null) {
				where = "revision == last" ;
			}
			String requestedVaults = null;
			String type = OntologicalDictionary.TYPE_OBJECTPROPERTY(ctx);
			// An explicit vault list goes straight to the query; null or "*" instead adds a where
			// clause limited to the vaults the context may search. If that clause comes back null,
			// no vault restriction is applied.
			if((vaults != null) && (vaults.compareTo("*") != 0)) {	
				requestedVaults = vaults;
			}else {
				/* take only the vaults authorized to the context */
				String vaultClause = OntoUtils.FromVaultListToWhereClause(OntoUtils.getVaultsChoiceForQuery(ctx,type,vaults));
				 if(vaultClause != null) {
					 where += (where.length() > 0 ? " && " : "") + vaultClause ;
				 }
			}
	        // The name pattern is "*", so every object property in the selected vaults and
	        // revisions is fetched and the name is matched below, row by row.
	        MapList ontologyList  = DomainObject.findObjects(ctx, type, "*", revision, null, requestedVaults, where, false, selectable);
	        int size = ontologyList.size();
			for (int i = 0 ; i < size ; i++) {
				Map map = (Map)ontologyList.get(i);
				Object foundName = map.get(nameSelectable);
				// Exact, case-sensitive match on the name attribute; a null name matches nothing
				// and yields an empty list.
				if(propertyName == null || !propertyName.equals(foundName)) {
					continue;
				}
				String objectProperty_id = (String)map.get("id");
				
				ObjectProperty propertyWrapper = new ObjectProperty(objectProperty_id); 
				if(null != propertyWrapper)
					objectProperties .add(propertyWrapper );
			}
	    } catch(Exception ex) {
	        ex.printStackTrace();  
	    }	  		
		return objectProperties ;
	}
	
	/**
	 * Create a relationship between the object property instance and a concept for which this object property may be in range
	 * @param ctx
	 * @param range : a concept which is in range
	 * @throws OntoConnectionException
	 */
	public void addConceptAsRange(Context ctx, IOntoConcept range) throws OntoConnectionException {
		try { 	
			// The concept must be a Concept instance; a ClassCastException is not caught here and
			// reaches the caller.
			Concept conceptRange = (Concept) range;			
			// This property is the from end of the link and the concept the to end, which is the
			// direction getDirectRange reads.
			DomainRelationship.connect(ctx, this,  OntologicalDictionary.RELATIONSHIP_OBJECTRANGE(ctx), conceptRange);
		} catch (FrameworkException e) {
			e.printStackTrace();
			// Only the framework failure is converted, and its message is not carried into the new
			// exception.
			throw new OntoConnectionException("Matrix Exception while adding a concept as range");
		}
	}
	
	/**
	 * Tells whether one of the concepts qualifying the individual is in the whole range of the property
	 * @param ctx
	 * @param indiv
	 * @return true if the individual fits in the range
	 */
	public boolean fitsInRange(Context ctx, DomainObject indiv) {	
		
		boolean fits = false;
		try  {
			// The whole range includes sub concepts, so an individual qualified by a sub concept
			// of a declared range fits. For example, with range {Vehicle} and sub concept Car, an
			// individual qualified as Car fits.
			ArrayList rangeConcepts = this.getAllRange(ctx);
			ArrayList indivConcepts = NamedConcept.getConceptsQualifyingIndividual(ctx, indiv);
			
			for(int i=0; i<rangeConcepts.size(); i++) {
				for(int j=0; j<indivConcepts.size(); j++) {
					NamedConcept rangeConcept = ((NamedConcept)rangeConcepts.get(i));
					NamedConcept indivConcept = ((NamedConcept)indivConcepts.get(j));
					// Both concepts are opened on every inner iteration, so a range of 3 concepts
					// and an individual with 2 concepts cost 12 open calls when nothing matches.
					rangeConcept.open(ctx);
					indivConcept.open(ctx);
					// The first match returns true; an empty range, an individual with no
					// qualifying concept or a MatrixException all give false.
					if(rangeConcept.getObjectId(ctx).equals(indivConcept.getObjectId(ctx))) {
						fits = true;
						return fits;
					}
				}
			}
		}catch(MatrixException e) {
			e.printStackTrace();
		}
		return fits;
	}

	/**
	 * Retrieve direct range of an object property
	 * @param ctx
	 * @return the concepts directly in range
	 */
	public ArrayList getDirectRange(Context ctx) {
		
		ArrayList listRange = new ArrayList();
		
		StringList businessSelectables = new StringList(1);
	    businessSelectables.add("id");
	    businessSelectables.add("type");
	          
	    StringList relationshipSelectables = new StringList(1);
	            
	    MapList relatedObjects  = new MapList();
	    ObjectProperty objectProperty = this ;
	    
	    
        try {
			// Follows object range links outward from this property, one level deep, which is the
			// direction addConceptAsRange creates; concepts linking to this property are not
			// returned.
			relatedObjects = objectProperty.getRelatedObjects(
			        ctx,
			        OntologicalDictionary.RELATIONSHIP_OBJECTRANGE(ctx),                     
			        OntologicalDictionary.TYPE_CONCEPT(ctx),                              
			        businessSelectables,                       
			        relationshipSelectables,                       
			        false,                      
			        true,                       
			        (short) 1,                         
			        "",      // object where clause
			        "",      // relationship where clause
			        0);
	        
			int size = relatedObjects.size();
			for (int i = 0 ; i < size ; i++) {
				String val = (String)((Map)relatedObjects.get(i)).get("id");
				String type = (String)((Map)relatedObjects.get(i)).get("type");
				// The wrapper class is picked from the business type, loaded from this package by
				// its simple name, and must have a public constructor taking the id string. Any
				// failure here ends the loop, and the concepts already built are returned.
				String wrapper = OntoUtils.FromTypeToClassName(ctx,type,val);

				Object[] argFields = new Object[1];
	            argFields[0] = val;

	            Constructor constructor = OntoUtils.class.getClassLoader().loadClass( 
	            		"com.lanvebex.OntoModel." + wrapper).getConstructor(String.class);
	            
	            Object obj = constructor.newInstance(argFields);
				
				listRange.add(obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return listRange;
	}
	
	/**
	 * @param ctx
	 * @return all the concepts in range, including the sub concepts
	 * of the concepts directly in range
	 */
	public ArrayList getAllRange(Context ctx) {

		// Each direct range concept is followed immediately by its sub concepts. Duplicates are
		// kept, so a concept reachable from two direct ranges appears twice.
		ArrayList DirectConcepts = getDirectRange(ctx) ;
		ArrayList ListRange = new ArrayList();

		int size = DirectConcepts.size();
		for (int i = 0 ; i < size ; i++){
			// Elements must be NamedConcept instances; any other wrapper type built by
			// getDirectRange raises a ClassCastException, which is not caught here.
			NamedConcept c = ((NamedConcept)DirectConcepts.get(i));
			/* if the object is not qualified as concept it is not added */
			if(null != c){
				ListRange.add(c);
				ArrayList SubConcepts = (c).getAllSubConcepts(ctx);
				if(SubConcepts != null) {
					ListRange.addAll(SubConcepts);
				}
			}	
		}
		return ListRange;

	}
	
	/**
	 * Tells whether the concept is directly in range of the property
	 * @param ctx
	 * @param concept
	 * @return true if the concept is in the direct range
	 */
	public boolean isConceptInDirectRange(Context ctx, IOntoNamedConcept concept) {
		boolean isInDirectRange = false;

		// A null concept is never in range, and the database is not queried.
		if(concept == null) {
			return isInDirectRange;			
		}	
		try {
			ArrayList ListDirectConcept = getDirectRange(ctx);
			int size = ListDirectConcept.size();
			for (int i = 0 ; i < size ; i++){
				NamedConcept o = ((NamedConcept)ListDirectConcept.get(i));
				// The concept is reopened on each iteration. Any exception, including a failed cast, is
				// printed and reported as false.
				o.open(ctx);
				((NamedConcept)concept).open(ctx);
				if(o.getObjectId(ctx).equals(((NamedConcept)concept).getObjectId(ctx))){
					isInDirectRange = true;
					break;
				}
			}
		}catch(Exception e) {			
			e.printStackTrace();
		}
	    return isInDirectRange;
	}

	/**
	 * Tells whether the concept is in the whole range of the property
	 * @param ctx
	 * @param concept
	 * @return true if the concept is in the whole range
	 */
	public boolean isConceptInAllRange(Context ctx, IOntoNamedConcept concept) {
		boolean isInAllRange = false;
		
		try {
			if(concept == null) {
				return isInAllRange;				
			}			
			ArrayList ListAllRangeConcept = getAllRange(ctx);
			int size = ListAllRangeConcept.size();
			for (int i = 0 ; i < size ; i++){
				NamedConcept o = ((NamedConcept)ListAllRangeConcept.get(i));
				o.open(ctx);
				((NamedConcept)concept).open(ctx);
				if(o.getObjectId(ctx).equals(((NamedConcept)concept).getObjectId(ctx))){
					isInAllRange = true;
					break;
				}
			}
		}catch(MatrixException e){
			e.printStackTrace();
		}
		return isInAllRange;
	}
	
	/**
	 * Open the object property with the given id
	 * @param ctx
	 * @param id
	 * @return the object property
	 * @throws OntoIdTypeMismatchException if the id is not the one of an object property
	 */
	static public IOntoObjectProperty retrieveObjectPropertyFromId(Context ctx, String id) throws OntoIdTypeMismatchException {

		ObjectProperty wrapper = null;
		try {
			// If the constructor throws, wrapper stays null and null is returned without a type
			// check.
			wrapper = new ObjectProperty(id);
			wrapper.open(ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The type name must equal the object property type exactly; any other type, subtypes
		// included, raises the mismatch exception.
		if ((wrapper != null) && (!wrapper.getTypeName().equals(OntologicalDictionary.TYPE_OBJECTPROPERTY(ctx)))) {
			throw new OntoIdTypeMismatchException("the id " + id + " is not the one of an object property");
		}

		return (IOntoObjectProperty) wrapper;
	}

	/**
	 * @param ctx
	 * @return the id (as a string) of the object which uniquely identifies it
	 */
	public String getObjectId(Context ctx) {
		
		String objId = null;

		try {
			// A MatrixException is printed and null is returned.
			objId = super.getObjectId(ctx);
		} catch (MatrixException e) {
			e.printStackTrace();
		}
		return objId;
	}
	
/**=======================================================================================================
 *     PART OF THE INTERFACE IMPLEMENTATION SPECIFIC TO OWL OBJECT PROPERTIES    
========================================================================================================= */
	
	/**
	 * define the object property as inverse functional for the context.
	 * @param ctx - the context to define the object property in.
	 * @throws Exception 
	 */
	public void defineAsInverseFunctional(Context ctx) throws Exception {
		// Each OWL characteristic is stored as the presence of an interface on the business
		// object. The id and interface name are bound to $1 and $2 rather than concatenated into
		// the command text.
		String itfName = OntologicalDictionary.INTERFACE_INVERSEFUNCTIONALPROP(ctx);
		String mqlCommand = "modify bus $1 add interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}
	
	/**
	 * define the object property as NOT inverse functional for the context.
	 * @param ctx - the context to define the object property in.
	 * @throws Exception 
	 */
	public void removeInverseFunctionalStatus(Context ctx) throws Exception {
		String itfName = OntologicalDictionary.INTERFACE_INVERSEFUNCTIONALPROP(ctx);
		String mqlCommand = "modify bus $1 remove interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}
	
	/**     
	 * Tells whether the property is inverse functional in the context.
	 * @param ctx - the context to check the functionality status in.
	 * @return true if the property refers to the interface "inverse functional", for the considered context.
	 * @throws Exception 
	 */
	public boolean isInverseFunctional(Context ctx) throws Exception {
		// The property counts as inverse functional exactly when the interface is found on the
		// object; the other characteristic checks below follow the same rule.
		boolean isInvFunc = false;
		String itfName = OntologicalDictionary.INTERFACE_INVERSEFUNCTIONALPROP(ctx);
		if(OntoUtils.isItfOnObject(ctx, itfName , this)) {
			isInvFunc = true;
		}
		return isInvFunc;
	}
	
	/**
	 * define the object property as transitive for the context.
	 * @param ctx - the context to define the object property in.
	 * @throws Exception 
	 */
	public void defineAsTransitive(Context ctx) throws Exception {
		String itfName = OntologicalDictionary.INTERFACE_TRANSITIVEPROP(ctx);
		String mqlCommand = "modify bus $1 add interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}
	
	/**
	 * define the object property as NOT transitive for the context.
	 * @param ctx - the context to define the object property in.
	 * @throws Exception 
	 */
	public void removeTransitiveStatus(Context ctx) throws Exception {
		String itfName = OntologicalDictionary.INTERFACE_TRANSITIVEPROP(ctx);
		String mqlCommand = "modify bus $1 remove interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}
	
	/**     
	 * Tells whether the property is transitive in the context.
	 * @param ctx - the context to check this property in.
	 * @return true if the property refers to the interface "transitive", for the considered context.
	 * @throws Exception 
	 */
	public boolean isTransitive(Context ctx) throws Exception {
		boolean isTrans = false;
		String itfName = OntologicalDictionary.INTERFACE_TRANSITIVEPROP(ctx);
		if(OntoUtils.isItfOnObject(ctx, itfName , this)) {
			isTrans = true;
		}
		return isTrans;
	}
		
	/**     
	 * define the property as symmetric in the context
	 * @param ctx - the context to define the symmetry in.
	 * @throws Exception 
	 */
	public void defineAsSymmetric(Context ctx) throws Exception {
		String itfName = OntologicalDictionary.INTERFACE_SYMMETRICPROP(ctx);
		String mqlCommand = "modify bus $1 add interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}

	/**
	 * define the object property as NOT symmetric for the context.
	 * @param ctx - the context to define the object property in.
	 * @throws Exception 
	 */
	public void removeSymmetricStatus(Context ctx) throws Exception {
		String itfName = OntologicalDictionary.INTERFACE_SYMMETRICPROP(ctx);
		String mqlCommand = "modify bus $1 remove interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}
	
	/**     
	 * Tells whether the property is symmetric in the context.
	 * @param ctx - the context to check this property in.
	 * @return true if the property refers to the interface "symmetric", for the considered context.
	 * @throws Exception 
	 */
	public boolean isSymmetric(Context ctx) throws Exception {
		boolean isSymmetric = false;
		String itfName = OntologicalDictionary.INTERFACE_SYMMETRICPROP(ctx);
		if(OntoUtils.isItfOnObject(ctx, itfName , this)) {
			isSymmetric = true;
		}
		return isSymmetric;
	}
	/**     
	 * define the property as asymmetric in the context
	 * @param ctx - the context to define the asymmetry in.
	 * @throws Exception 
	 */
	public void defineAsAsymmetric(Context ctx) throws Exception {
		String itfName = OntologicalDictionary.INTERFACE_ASYMMETRICPROP(ctx);
		String mqlCommand = "modify bus $1 add interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}

	/**
	 * define the object property as NOT asymmetric for the context.
	 * @param ctx - the context to define the object property in.
	 * @throws Exception 
	 */
	public void removeAsymmetricStatus(Context ctx) throws Exception {
		String itfName = OntologicalDictionary.INTERFACE_ASYMMETRICPROP(ctx);
		String mqlCommand = "modify bus $1 remove interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}
	
	/**     
	 * Tells whether the property is asymmetric in the context.
	 * @param ctx - the context to check this property in.
	 * @return true if the property refers to the interface "asymmetric", for the considered context.
	 * @throws Exception 
	 */
	public boolean isAsymmetric(Context ctx) throws Exception {
		boolean isAsymmetric = false;
		String itfName = OntologicalDictionary.INTERFACE_ASYMMETRICPROP(ctx);
		if(OntoUtils.isItfOnObject(ctx, itfName , this)) {
			isAsymmetric = true;
		}
		return isAsymmetric;
	}
	
	/**     
	 * define the property as reflexive in the context
	 * @param ctx - the context to define the reflexivity in.
	 * @throws Exception 
	 */
	public void defineAsReflexive(Context ctx) throws Exception {
		String itfName = OntologicalDictionary.INTERFACE_REFLEXIVEPROP(ctx);
		String mqlCommand = "modify bus $1 add interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}

	/**
	 * define the object property as NOT reflexive for the context.
	 * @param ctx - the context to define the object property in.
	 * @throws Exception 
	 */
	public void removeReflexiveStatus(Context ctx) throws Exception {
		String itfName = OntologicalDictionary.INTERFACE_REFLEXIVEPROP(ctx);
		String mqlCommand = "modify bus $1 remove interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}
	
	/**     
	 * Tells whether the property is reflexive in the context.
	 * @param ctx - the context to check this property in.
	 * @return true if the property refers to the interface "reflexive", for the considered context.
	 * @throws Exception 
	 */
	public boolean isReflexive(Context ctx) throws Exception {
		boolean isReflexive = false;
		String itfName = OntologicalDictionary.INTERFACE_REFLEXIVEPROP(ctx);
		if(OntoUtils.isItfOnObject(ctx, itfName , this)) {
			isReflexive = true;
		}
		return isReflexive;
	}
	
	/**     
	 * define the property as irreflexive in the context
	 * @param ctx - the context to define the irreflexivity in.
	 * @throws Exception 
	 */
	public void defineAsIrreflexive(Context ctx) throws Exception {
		String itfName = OntologicalDictionary.INTERFACE_IRREFLEXIVEPROP(ctx);
		String mqlCommand = "modify bus $1 add interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}

	/**
	 * define the object property as NOT irreflexive for the context.
	 * @param ctx - the context to define the object property in.
	 * @throws Exception 
	 */
	public void removeIrreflexiveStatus(Context ctx) throws Exception {
		String itfName = OntologicalDictionary.INTERFACE_IRREFLEXIVEPROP(ctx);
		String mqlCommand = "modify bus $1 remove interface $2;";
		MqlUtil.mqlCommand(ctx, mqlCommand, true, new String[] { this.getObjectId(ctx), itfName });
	}
	
	/**     
	 * Tells whether the property is irreflexive in the context.
	 * @param ctx - the context to check this property in.
	 * @return true if the property refers to the interface "irreflexive", for the considered context.
	 * @throws Exception 
	 */
	public boolean isIrreflexive(Context ctx) throws Exception {
		boolean isIrreflexive = false;
		String itfName = OntologicalDictionary.INTERFACE_IRREFLEXIVEPROP(ctx);
		if(OntoUtils.isItfOnObject(ctx, itfName , this)) {
			isIrreflexive = true;
		}
		return isIrreflexive;
	}
	

	
	/**     
	 * Retrieve the object properties that are declared as inverse of the considered property
	 * @param ctx - the context to check this property in.
	 * @return the list of matching property wrapper.
	 * @throws Exception 
	 */
	public ArrayList getInverseProperties(Context ctx) throws Exception {
		
		// The object type is given by its literal name rather than through the dictionary, and
		// false is passed where addInverseOf passes true.
		String objType = "ObjectProperty";
		String relType = OntologicalDictionary.RELATIONSHIP_INVERSEOF(ctx);
		boolean bidir = false;
		return OntoUtils.getObjectsLinkedToObject(ctx, this, objType, relType, bidir);
		
	}
	
	/**     
	 * Add an object property as inverse of the considered property
	 * @param ctx - the context to add this property towards.
	 * @throws Exception 
	 */
	public void addInverseOf(Context ctx, 
							IOntoObjectProperty inverse) throws Exception {
		
		String relType = OntologicalDictionary.RELATIONSHIP_INVERSEOF(ctx);
		String myType = "ObjectProperty";
		
		// The inverse must be an ObjectProperty; the link is created with the bidirectional flag set.
		OntoUtils.addObjectLinkedToObject(ctx, this, (ObjectProperty)inverse, myType, relType, true);		
	}


	/**
	 * Only direct sub properties are returned, and duplicates collapse in the set.
	 */
	public Set<IOntObjectPropertyExpression> getSubProperties() {
		
		Set<IOntObjectPropertyExpression> propSet = new HashSet();
		ArrayList<IOntObjectPropertyExpression> list  = getDirectSubProperties(OntoUtils._ctx);
		
		if(list!= null) {
			propSet.addAll(list);
		}
		
		return  propSet;
	}

	public Set<IOntObjectPropertyExpression> getSuperProperties() {

		Set<IOntObjectPropertyExpression> propSet = new HashSet();
		ArrayList<IOntObjectPropertyExpression> list  = getDirectSuperProperties(OntoUtils._ctx);

		if(list!= null) {
			propSet.addAll(list);
		}

		return  propSet;
	}

	
	public Set<IOntObjectPropertyExpression> getEquivalentProperties() {

		Set<IOntObjectPropertyExpression> set = new HashSet();
		ArrayList<IOntObjectPropertyExpression> list = null;
		try {
			list = getEquivalentProperties(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(list != null) {
			set.addAll(list);
		}

		return  set;
	}
	
	/**
	 * @return the properties declared disjoint with this one, in both link directions
	 */
	public Set<IOntObjectPropertyExpression> getDisjointProperties() {

		// Disjointness links are read both from and to this property, so a link created from
		// either side is found. A failure in one direction still returns the results of the other.
		Set<IOntObjectPropertyExpression> set = new HashSet();
		
		ArrayList<IOntObjectPropertyExpression> list = null;
		String linkType = OntologicalDictionary.RELATIONSHIP_DISJOINTPROPERTYWITH(OntoUtils._ctx);
		String objectsType = "ObjectProperty";
		boolean bidilink = false;
		
		try {
			list = OntoUtils.getObjectsLinkedToObject(OntoUtils._ctx, this, objectsType, linkType, bidilink);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(list != null) {
			set.addAll(list);
		}
		
		list = null;		
		try {
			list = OntoUtils.getObjectsLinkedFromObject(OntoUtils._ctx, this, objectsType, linkType);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(list != null) {
			set.addAll(list);
		}

		return  set;
	}

	public Set<IOntClassExpression> getDomains() {
		
		Set<IOntClassExpression> domainSet = new HashSet();
		ArrayList<IOntClassExpression> domains = getDirectDomain(OntoUtils._ctx);
		if(domains != null) {
			domainSet.addAll(domains);
		}
		
		return domainSet;
	}

	public Set<IOntClassExpression> getRanges() {
		Set<IOntClassExpression> rangeSet = new HashSet();
		// getDirectRange returns wrapper objects built by reflection; they are copied into the set
		// as class expressions without any check.
		ArrayList<IOntClassExpression> ranges = getDirectRange(OntoUtils._ctx);
		if(ranges != null) {
			rangeSet.addAll(ranges);
		}
		
		return rangeSet;
	}

	public boolean isFunctional() {
		boolean isFunctional = false;
        try{
            isFunctional = isFunctional(OntoUtils._ctx);
        }catch (Exception e){
            e.printStackTrace();
        }
        return isFunctional;
	}

	public boolean isDeprecated() {
		boolean isDep = false;
		String itfName = OntologicalDictionary.INTERFACE_DEPRECATED(OntoUtils._ctx);
		if(OntoUtils.isItfOnObject(OntoUtils._ctx, itfName , this)) {
			isDep = true;
		}
		return isDep;
	}

	/**
	 * Failures while adding are printed whatever their kind; the removal branch catches only
	 * FrameworkException, so runtime exceptions from it reach the caller.
	 */
	public void setDeprecated(boolean b) {
		String itfName = OntologicalDictionary.INTERFACE_DEPRECATED(OntoUtils._ctx);
		if(b) {
			try {
				String mqlCommand = "modify bus $1 add interface $2;";
				MqlUtil.mqlCommand(OntoUtils._ctx, mqlCommand, true, new String[] { this.getObjectId(OntoUtils._ctx), itfName });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			// remove the deprecated interface
			try {
				String mqlCommand = "modify bus $1 remove interface $2;";
				MqlUtil.mqlCommand(OntoUtils._ctx, mqlCommand, true, new String[] { this.getObjectId(OntoUtils._ctx), itfName });
			} catch (FrameworkException e) {
				e.printStackTrace();
			}
		}
	}

	
	public void addDomain(IOntClassExpression domain) {
	    IOntoConcept conc = (IOntoConcept)domain;
	    // A null domain is ignored; an argument that is not an IOntoConcept fails in the cast
	    // above.
	    if(conc != null) {
		    try {
		    	addConceptAsDomain(OntoUtils._ctx,conc);
		    } catch (OntoConnectionException e) {
		    	e.printStackTrace();
		    }  
	    }
	}

	
	public void addRange(IOntClassExpression range) {
	    IOntoConcept conc = (IOntoConcept)range;
	    if(conc != null) {
		    try {
				addConceptAsRange(OntoUtils._ctx,conc);
			} catch (OntoConnectionException e) {
				e.printStackTrace();
			}   
	    }
	}

	public void addSubProperty(IOntObjectPropertyExpression prop) {
		// The argument becomes the sub property, so the link is made from its side with this
		// property as the parent.
		IOntoObjectProperty pw = (IOntoObjectProperty) prop;
		try {
			pw.addSubPropertyOf(OntoUtils._ctx, this);
		} catch (OntoConnectionException e) {
			e.printStackTrace();
		}
	}
	
	public void addSuperProperty(IOntObjectPropertyExpression superProp) {
		IOntoObjectProperty pw = (IOntoObjectProperty) superProp;
		try {
			// This property becomes the sub property of superProp.
			this.addSubPropertyOf(OntoUtils._ctx, pw);
		} catch (OntoConnectionException e) {
			e.printStackTrace();
		}
	}

	public void addEquivalentProperty(IOntObjectPropertyExpression equivProp) {
		IOntoObjectProperty pw = (IOntoObjectProperty) equivProp;
		try {
			this.addEquivalentProperty(OntoUtils._ctx, pw);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void addDisjointProperty(IOntObjectPropertyExpression disjProp) {
		if(disjProp == null) {
			System.out.println("Input parameter is null");
		}
		ObjectProperty olObj = this;
		ObjectProperty olObj2= (ObjectProperty) disjProp;
		
		String firstObjectType = "ObjectProperty";
		String linkType = OntologicalDictionary.RELATIONSHIP_DISJOINTPROPERTYWITH(OntoUtils._ctx);
		boolean bidirMode = true;
		
		try {
			// Created with bidirMode true; getDisjointProperties reads both directions.
			OntoUtils.addObjectLinkedToObject(OntoUtils._ctx, olObj, olObj2, firstObjectType, linkType, bidirMode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public void setFunctional(boolean val) {
		boolean newStatus = val;

        try {
        if(newStatus) defineAsFunctional(OntoUtils._ctx);
        else removeFunctionalStatus(OntoUtils._ctx);
        } catch (Exception e) {
			e.printStackTrace();
		}
        
	}


	

	public Set<IOntLiteral> getLabels() {
		return OntoUtils.getLabels(OntoUtils._ctx, this);
	}


	public Set<IOntLiteral> getComments() {
		return OntoUtils.getComments(OntoUtils._ctx, this);
	}


	public Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues() {
		return OntoUtils.getAnnotationPropertyValues(OntoUtils._ctx, this);
		
	}


	public Set<IOntAnnotationValue> getAnnotationPropertyValue(String iri_prop) {
		return OntoUtils.getAnnotationPropertyValue(OntoUtils._ctx, this, iri_prop);
	}


	public void addLabel(IOntLiteral label) {
		OntoUtils.addLabel(OntoUtils._ctx, this, label);
	}


	public void addComment(IOntLiteral comment) {
		OntoUtils.addComment(OntoUtils._ctx, this, comment );		
	}


	
	public void addAnnotation(IOntAnnotationProperty property, IOntAnnotationValue value) {
		OntoUtils.addAnnotation(OntoUtils._ctx, this, property, value);
	}

	
	public void removeAllLabels() {
		
	}


	
	public void removeAllComments() {
		
	}


	public void removeDomain(IOntClassExpression domainToBeDeleted) {
		
	}


	
	public void removeRange(IOntClassExpression rangeToBeDeleted) {
		
	}


	
	public void removeSuperProperty(IOntObjectPropertyExpression superPropertyToBeRemoved) {
		
	}

	
	public Collection<IOntObjectPropertyExpression> getInverseProperties() {
		
		Collection<IOntObjectPropertyExpression> inverseProperties = new HashSet();
		try {
			ArrayList<IOntObjectPropertyExpression> list = getInverseProperties(OntoUtils._ctx);
			if(list!= null) {
				inverseProperties.addAll(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  inverseProperties;
	}

	
	/**
	 * Returns null, not an empty collection, so callers must check for null.
	 */
	public Collection<IOntObjectPropertyChain> getPropertyChainAxioms() {
		System.out.println("PropertyChain not supported yet");
		return null;
		
	}

	
	/**
	 * Any failure while checking is printed and reported as false; the other no-argument checks
	 * behave the same way.
	 */
	public boolean isTransitive() {
        boolean isTransitive = false;
        try {
        	isTransitive = isTransitive(OntoUtils._ctx);
        	}catch (Exception e){
        	e.printStackTrace();
        }
        return isTransitive;		
	}

	
	public boolean isSymmetric() {
        boolean isSymmetric= false;
        try {
        	isSymmetric = isSymmetric(OntoUtils._ctx);
        	}catch (Exception e){
        	e.printStackTrace();
        }
        return isSymmetric;
		
	}

	
	public boolean isAsymmetric() {
        boolean isAsymmetric= false;
        try {
        	isAsymmetric= isAsymmetric(OntoUtils._ctx);
        	}catch (Exception e){
        	e.printStackTrace();
        }
        return isAsymmetric;
		
	}

	
	
	public boolean isInverseFunctional() {
		boolean isInverseFunc = false;
        try {
        	isInverseFunc = isInverseFunctional(OntoUtils._ctx);
        	}catch (Exception e){
        	e.printStackTrace();
        }
        return isInverseFunc;
		
	}


	
	public boolean isReflexive() {
		boolean isReflexive = false;
        try {
        	isReflexive= isReflexive(OntoUtils._ctx);
        	}catch (Exception e){
        	e.printStackTrace();
        }
        return isReflexive;
		
	}


	
	public boolean isIrreflexive() {
		boolean isIrreflexive = false;
        try {
        	isIrreflexive= isIrreflexive(OntoUtils._ctx);
        	}catch (Exception e){
        	e.printStackTrace();
        }
        return isIrreflexive;

	}


	
	public void addInverseProperty(IOntObjectPropertyExpression inverse) {
		IOntoObjectProperty pw = (IOntoObjectProperty) inverse;		
		try {
			addInverseOf(OntoUtils._ctx,pw);
			} catch (Exception e) {
			e.printStackTrace();
			}		
	}

	
	public void addPropertyChainAxiom(IOntObjectPropertyChain chain) {
		System.out.println("PropertyChain not supported yet");		
	}


	
	/**
	 * Each setter adds or removes the matching interface; failures are printed and not rethrown.
	 */
	public void setTransitive(boolean newStatus) {
		try {
			if(newStatus) defineAsTransitive(OntoUtils._ctx);
			else removeTransitiveStatus(OntoUtils._ctx);
			}catch (Exception e){
			e.printStackTrace();
		}		
	}


	public void setSymmetric(boolean newStatus) {
        try {
            if(newStatus) 
            	defineAsSymmetric(OntoUtils._ctx);
            else 
            	removeSymmetricStatus(OntoUtils._ctx);
        }catch (Exception e){
            e.printStackTrace();
        }
		
	}


	/**
	 * set the new asymmetric status
	 * @param newStatus - new status for the asymmetric status
	 */	
	public void setAsymmetric(boolean newStatus) {
        try {
        	if(newStatus) 
            	defineAsAsymmetric(OntoUtils._ctx);
            else 
            	removeAsymmetricStatus(OntoUtils._ctx);
        }catch (Exception e){
            e.printStackTrace();
        }		
	}


	/**
	 * set the new inverse functional status
	 * @param newStatus
	 */
	public void setInverseFunctional(boolean newStatus) {
		try {
			if(newStatus) defineAsInverseFunctional(OntoUtils._ctx);
			else removeInverseFunctionalStatus(OntoUtils._ctx);
			}catch (Exception e){
			e.printStackTrace();
		}
	}

	
	
	public void setReflexive(boolean newStatus) {
		try {
			if(newStatus) defineAsReflexive(OntoUtils._ctx);
			else removeReflexiveStatus(OntoUtils._ctx);
			} catch (Exception e) {
			e.printStackTrace();
			}	
		}
	

	public void setIrreflexive(boolean newStatus) {
		try {
		if(newStatus) defineAsIrreflexive(OntoUtils._ctx);
		else removeIrreflexiveStatus(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * return the inverse of the  property expression if defined for the property.
	 * Only the first defined inverse is retrieved
	 * @return the objectPropertyExpression that is the inverse of the property 
	 * 
	 */
	public IOntObjectPropertyExpression getObjectPropertyExpression() {
		// Only the first inverse is returned, in the order getInverseProperties gives.
		IOntObjectPropertyExpression p = null;
		ArrayList<IOntObjectPropertyExpression> l = null;
		try {
			l = getInverseProperties(OntoUtils._ctx);
			} catch (Exception e) {
			e.printStackTrace();
			}
		if(l != null && l.size()>0) p = l.get(0);
		return p;
	}


	/**
	 * assign the objectPropertyExpression as inverse of the property
	 * @param pExpression - the property expression to assign as inverse
	 * 
	 */	
	public void setObjectPropertyExpression(IOntObjectPropertyExpression pExpression) {
		IOntoObjectProperty pw = (IOntoObjectProperty) pExpression;
		try{
			// Adds another inverse link; existing inverse links are left in place.
			addInverseOf(OntoUtils._ctx,pw);
			}catch(Exception e){
			e.printStackTrace();
			}		
	}


	public String getURI() {
		// The URI is the property name attribute, the same value retrieveObjectProperties matches
		// on.
		return getPropertyName(OntoUtils._ctx);
	}


	
	public void setURI(String u) {
		try {
			// A duplicate name is printed and not rethrown, so the caller sees no failure.
			setPropertyName(OntoUtils._ctx, u);
		} catch (OntoDuplicateObjectException e) {
			e.printStackTrace();
		}
	}

}
