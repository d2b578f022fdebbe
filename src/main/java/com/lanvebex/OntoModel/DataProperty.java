package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoDataEnumeration;
import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoException;
import com.lanvebex.ontology_itfs.OntoIdTypeMismatchException;
import com.lanvebex.ontologyitf.model.IOntAnnotationProperty;
import com.lanvebex.ontologyitf.model.IOntDataProperty;
import com.lanvebex.ontologyitf.model.IOntDatatype;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntDataPropertyExpression;
import com.lanvebex.ontologyitf.model.meta.IOntDataRange;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Class that represents a data property.
 */
public class DataProperty extends Property implements IOntoDataProperty, IOntDataProperty, IOntDataPropertyExpression {
	
	/**
	 * Constructor for a DataProperty with URI in input.
	 * @param URI String : the DataProperty URI.
	 * @exception Exception thrown by the constructor of Property and of its 
	 *                      ancestors
	 */
	public DataProperty( String URI ) throws Exception {
		super( URI );
	}
	
	/**
	 * Returns a list of DataProperty corresponding to the input unique name 
	 * of the property (which correspond to the attribute PropertyName).
	 * @param context Context : the context in use.
	 * @param propertyName String : the name of the DataProperty, i.e. the 
	 *                              value of the attribute PropertyName.
	 * @param revision String : the revision pattern, or null to have only 
	 *                          the last revision.
	 * @param vault String : null or "*" to get the DataProperty instances 
	 *                        of the vaults chosen for the query, a vault 
	 *                        name to get the DataProperty instances of 
	 *                        that distinguished vault.
	 * @return ArrayList : the list of DataProperty instances corresponding 
	 *                     to the input criteria.
	 */
	public static ArrayList retrieveDataProperties( Context context, String propertyName, 		
	String revision, String vault ) {
		// Any exception is printed and ends the search. The list built so far is returned and is
		// never null.
		ArrayList dataProperties = new ArrayList();				
		try {
			StringList strListSelectables = new StringList();		
			strListSelectables.add("id");			
			String attType      = OntologicalDictionary.ATTRIBUTE_PROPERTYNAME( context );
			String attSelect    = "attribute[" + attType + "].value";
			strListSelectables.add( attSelect );
			// String.valueOf turns a null name into the text "null", so a null argument matches
			// only a property whose PropertyName is literally "null".
			String expectedName = String.valueOf( propertyName );
			String where        = ""; 			
			// A null revision restricts the search to latest revisions. A non-null revision is
			// passed as the revision pattern and adds no where clause.
			if ( revision == null )
				where = "revision == last";				
			String vaultPattern = null;			
			String dataPropType = OntologicalDictionary.TYPE_DATAPROPERTY( context );			
			// An explicit vault other than "*" becomes the vault pattern. For null or "*", the
			// chosen vaults are turned into a where clause and joined with " && ". For example, a
			// null revision gives "revision == last && " followed by that vault clause.
			if ( vault != null && vault.compareTo( "*" ) != 0 )
				vaultPattern = vault;			
			else {	
				String vaultsClause = OntoUtils.FromVaultListToWhereClause( OntoUtils.getVaultsChoiceForQuery( context, dataPropType, vault ) );
				if ( vaultsClause != null )
					where += ( where.isEmpty() ? "" : " && " ) + vaultsClause;	
			}					
			// An empty clause is passed as null rather than "".
			if ( where.isEmpty() )
				where = null;
			// The name pattern is "*" because the property name is the PropertyName attribute, not
			// the object name. The match on it is done below. Subtypes of DataProperty are
			// excluded.
			MapList objectsList = DomainObject.findObjects( context,
			        dataPropType, // type patterns
			        "*", // name pattern
			        revision, // revision pattern
			        null, // owner pattern
			        vaultPattern, // vault pattern					
			        where,
			        false, // expand type hierarchy ?
			        strListSelectables	// object properties you want to get
		   	); 		
			int nbObjects = objectsList.size();
			for ( int i = 0; i < nbObjects; i++ ) {
				Map objectMap   = (Map) objectsList.get( i );
				Object nameValue = objectMap.get( attSelect );
				// The comparison is exact and case-sensitive. An object with no PropertyName value
				// never matches.
				if ( ! expectedName.equals( nameValue ) )
					continue;
				String objectId = (String) objectMap.get( "id" );
				DataProperty dataProperty = new DataProperty( objectId );
				if ( null != dataProperty )
					dataProperties.add( dataProperty );				
			}						
		} 
		catch ( Exception e ) {
			e.printStackTrace();		
		}	
		return dataProperties;
	}
	
	/**
	 * Returns the DataType of the data property, identified by the value 
	 * of the associated attribute DTPType.
	 * @param context Context : the context in use.
	 * @return String : the DataType of the DataProperty.
	 * @exception OntoException when getting the attribute value associated to the 
	 *                          DataProperty fails.
	 */
	public String getDataPropertyType( Context context ) throws OntoException {	
		// A FrameworkException is wrapped into an OntoException that carries this property's URI.
		String dptVal = null;		
		try {			
			dptVal = this.getAttributeValue( context, OntologicalDictionary.ATTRIBUTE_DTPTYPE( context ) );
		} 
		catch ( FrameworkException e ) {
			throw new OntoException( "Could not get Datatype for DataProperty " + this.getURI() + ": " + e );
		}	
		return dptVal;
	}
	
    /** 
     * Returns the name of the equivalent attribute.
     *
     * @param context Context : the context in use.
     * @return String : the name of the equivalent attribute.
     */    
    public String getEquivalentAttributeName( Context context ) throws OntoException {
        String attName = null;
        try {
            attName = this.getAttributeValue( context, OntologicalDictionary.ATTRIBUTE_EQINTERFACE( context ) );
        }
        catch ( FrameworkException e ) {
            // The message uses the PropertyName attribute value to identify the property.
            throw new OntoException( "Could not get equivalent attribute name for Property " + this.getPropertyName( context ) + ": " + e );
        }	 
        return attName;
    }
    
    /** 
     * Sets the string attName as the name of the equivalent attribute.
     *
     * @param context Context : the context in use.
     * @param attName String : the name of the equivalent attribute.
     */	
    public void setEquivalentAttributeName( Context context, String attName ) throws OntoException {
        try{
            String attRel = OntologicalDictionary.ATTRIBUTE_EQINTERFACE( context );
            this.setAttributeValue( context, attRel, attName );
        } 
        catch ( FrameworkException e ) {
            // A FrameworkException is rethrown as an OntoException, and no partial state is kept
            // by this method.
            throw new OntoException( "Could not set equivalent attribute name for Property " + this.getPropertyName( context ) + ": " + e );
        }
    }
	
	/**
	 * Static Method that allows to get a corresponding ontological DataProperty given 
	 * the corresponding object Id.
	 * @param context Context : the context in use.
	 * @param id String : the associated instance id.
	 * @return IOntoDataProperty : the DataProperty instance resulting from the search.
	 * @exception OntoIdTypeMismatchException
	 *                 Raised when the specified id corresponds to an object which is not 
	 *                 of type DataProperty.
	 */
	public static IOntoDataProperty retrieveDataPropertyFromId( Context context, String id ) throws OntoIdTypeMismatchException {
	    DataProperty dataProperty = null;
	    try {
	        // If construction throws, dataProperty stays null and null is returned without a type
	        // check.
	        dataProperty = new DataProperty( id );
	        dataProperty.open( context );
	    } 
	    catch ( Exception e ) {
	        e.printStackTrace();   
	    }
	    IOntoDataProperty retVal = dataProperty;
        if ( null != retVal ) {        
            String typeName = dataProperty.getTypeName();
            // The type must equal the DataProperty type exactly, so an object of any other type,
            // subtypes included, is rejected.
            if ( ! typeName.equals( OntologicalDictionary.TYPE_DATAPROPERTY( context ) ) )
                throw new OntoIdTypeMismatchException( "the id " + id + " is not the one of a data property" );    
        }           
		return retVal;
	}

	/**
	 * Returns the Object Id of DataProperty.
	 * @param context Context : the context in use.
	 * @return String : the Object Id of the DataProperty.
	 */
	@Override
	public String getObjectId( Context context ) {
		// A MatrixException is only printed, and null is returned in its place.
		String objectId = null;			
		try {			
			objectId = super.getObjectId( context );			
		}
		catch ( MatrixException e ) {
			e.printStackTrace();
		}		
		return objectId;
	}
	
	/**
	 * Adds a DataEnumeration to be linked to the DataProperty by means of a relationship 
     * of type DataRange as a "range of possible values" for the data-property.
	 * @param context Context : the context in use.
	 * @param range IOntoDataEnumeration : the DataEnumeration to be linked as a "range of 
	 *                                     values" for the DataProperty by means of a relationship 
	 *                                     of type DataRange.
	 * @exception Exception thrown by addObjectLinkedToObject().
	 */
	public void addDataRange( Context context, IOntoDataEnumeration range ) throws Exception {	
		boolean checkTypesConsistency = true;
		
		String linkType = OntologicalDictionary.RELATIONSHIP_DATARANGE( context ) ;
		// The range must be a DataEnumeration instance. It is linked through DataRange with node
		// type "DataEnumeration".
		OntoUtils.addObjectLinkedToObject( context, this, (DataEnumeration) range, "DataEnumeration", linkType, checkTypesConsistency );
	}
	
	/**
	 * Removes a DataEnumeration from the "range of possible values" for the DataProperty, 
	 * i.e. removes the relationship of type DataRange between them.
	 * @param context Context : the context in use.
	 * @param range IOntoDataEnumeration : the DataEnumeration to be removed from the "range of 
	 *                                     possible values" for the DataProperty.
	 * @exception Exception thrown by removeObjectLinkedToObject().
	 */
	public void removeDataRange( Context context, IOntoDataEnumeration range ) throws Exception {	
		boolean checkTypesConsistency = true;			
		
		String linkType = OntologicalDictionary.RELATIONSHIP_DATARANGE( context ) ;
		OntoUtils.removeObjectLinkedToObject( context, this, (DataEnumeration) range, linkType, checkTypesConsistency );
	}
	
	/**
	 * Returns the DataEnumerations associated to the DataProperty by means of a 
	 * relationship of type DataRange.
     *
	 * @param context Context : the context in use.
	 * @return ArrayList : the list of DataEnumeration linked to the DataProperty by means of 
	 *                     a relationship of type DataRange.
	 * @exception Exception thrown by getObjectsLinkedToObject().
	 */
	@Override
	public ArrayList getDataRanges( Context context ) throws Exception {
		String linkType = OntologicalDictionary.RELATIONSHIP_DATARANGE( context );
		String nodeType	= "DataEnumeration";		
		// Only forward DataRange links to DataEnumeration nodes are returned.
		return OntoUtils.getObjectsLinkedToObject( context, this, nodeType, linkType, false );		
	}

	/**
	 * Sets the attribute DTPType to the ontological DataType string.
	 * @param context Context : the context in use.
	 * @param dtpType String : the string DataType.
	 */
	protected void setDTPType( Context context, String dtpType ) {
		// A null dtpType leaves the attribute unchanged. A write failure is only printed.
		try {
			if ( dtpType != null )
				this.setAttributeValue( context, OntologicalDictionary.ATTRIBUTE_DTPTYPE( context ), dtpType );	
		}
		catch ( FrameworkException e ) {
			e.printStackTrace();
		}
	}

    /**
     * Implementation of method defined in interface IOntProperty.
     * Returns all the direct sub-properties of the property.
     *
     * @return Set : the collection of properties that are sub-properties of the
     *               property.
     */
    public Set<IOntDataPropertyExpression> getSubProperties() {
        // Only direct sub-properties are returned, and a null list gives an empty set.
        Set set = new HashSet();
        ArrayList list = this.getDirectSubProperties( OntoUtils._ctx );
        if ( list != null )
            set.addAll( list );
        return set;
    }

    /**
     * Implementation of method defined in interface IOntProperty.
     * Returns all the direct super-properties of the property.
     *
     * @return Set : the collection of direct super-properties of the property.
     */
    public Set<IOntDataPropertyExpression> getSuperProperties() {
        Set set = new HashSet();
        ArrayList list = this.getDirectSuperProperties( OntoUtils._ctx );
        if ( list != null )
            set.addAll( list );
        return set;
    }

    /**
     * Returns all the properties declared to be equivalent to the property.
     *
     * @return Set : the collection of other properties that are equivalent to
     *               the property.
     */
    public Set<IOntDataPropertyExpression> getEquivalentProperties() {
        Set set = new HashSet();
        ArrayList list = null;
        try {
            list = this.getEquivalentProperties( OntoUtils._ctx );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        if ( list != null )
            set.addAll( list );
        return set;
    }

    /**
     * Returns all the properties that are declared to be disjoint with the
     * property.
     *
     * @return Set : the collection of other properties that are disjoint with
     *               the property.
     */
    public Set<IOntDataPropertyExpression> getDisjointProperties() {
        // A disjointness link is stored in one direction only. Both outgoing and incoming links
        // are collected, so the result is the same whichever side declared it.
        Set set = new HashSet();
        ArrayList list = null;
        String  linkType = OntologicalDictionary.RELATIONSHIP_DISJOINTPROPERTYWITH( OntoUtils._ctx );
        String  nodeType = "DataProperty";
        try {
            list = OntoUtils.getObjectsLinkedToObject( OntoUtils._ctx, this, nodeType, linkType, false );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        if ( list != null )
            set.addAll( list );
        list = null;
        // The incoming lookup still runs if the outgoing one failed, so a partial result can be
        // returned.
        try {
            list = OntoUtils.getObjectsLinkedFromObject( OntoUtils._ctx, this, nodeType, linkType );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        if ( list != null )
            set.addAll( list );
        return set;
    }

    /**
     * Implementation of method defined in interface IOntProperty.
     * Returns all the direct domains of the property.
     *
     * @return Set : the collection of direct domains of the property.
     */
    public Set<IOntClassExpression> getDomains() {
        // Only direct domains are returned, and a null list gives an empty set.
        Set set = new HashSet();
        ArrayList list = getDirectDomain( OntoUtils._ctx );
        if ( list != null )
            set.addAll( list );
        return set;
    }

    /**
     * Returns the Datatype corresponding to the range of this DataProperty.
     *
     * @return Set : the collection of data ranges that are the range of
     *               this DataProperty, at most one Datatype.
     */
    public Set<IOntDataRange> getRanges() {
        // An empty or blank DTPType yields an empty set. Otherwise the set holds exactly one
        // Datatype built from the stored string.
        Set set = new HashSet();
        try {
            String dtpType = this.getDataPropertyType( OntoUtils._ctx );
            if ( dtpType != null && ! dtpType.trim().equals( "" ) )
                set.add( new Datatype( dtpType ) );
        } catch ( OntoException e ) {
            e.printStackTrace();
        }
        return set;
    }

    /**
     * Returns whether the property is functional or not.
     *
     * @return boolean : true if the property is functional, false otherwise.
     */
    public boolean isFunctional() {
        boolean result = false;
        try {
            // A lookup failure is reported as not functional.
            result = this.isFunctional( OntoUtils._ctx );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Implementation of method defined in interface IOntProperty.
     * Returns whether the property is deprecated or not.
     *
     * @return boolean : true if ths property is deprecated, false otherwise.
     */
    public boolean isDeprecated() {
        boolean result = false;
        // Deprecation is recorded only as the presence of the Deprecated interface on the object.
        String  itfName = OntologicalDictionary.INTERFACE_DEPRECATED( OntoUtils._ctx );
        boolean checkItfName = OntoUtils.isItfOnObject( OntoUtils._ctx, itfName, this );
        if ( checkItfName )
            result = true;
        return result;
    }

    /**
     * Implementation of method defined in interface IOntProperty.
     * Sets the property deprecation status.
     *
     * @param b boolean : the boolean value to be set for the deprecation
     *                    status.
     */
    public void setDeprecated( boolean b ) {
        String itfName = OntologicalDictionary.INTERFACE_DEPRECATED( OntoUtils._ctx );
        if ( b ) {
            try {
                // The object id and interface name are passed as $1 and $2 arguments rather than
                // spliced into the MQL text.
                String [] args = new String[ 2 ];
                args[ 0 ] = getObjectId( OntoUtils._ctx );
                args[ 1 ] = itfName;
                MqlUtil.mqlCommand( OntoUtils._ctx, "modify bus $1 add interface $2;", true, args );
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
        else {
            try {
                String [] args = new String[ 2 ];
                args[ 0 ] = getObjectId( OntoUtils._ctx );
                args[ 1 ] = itfName;
                MqlUtil.mqlCommand( OntoUtils._ctx, "modify bus $1 remove interface $2;", true, args );
            } catch ( FrameworkException e ) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The domain must implement IOntoConcept. A connection failure is only printed.
     */
    public void addDomain( IOntClassExpression domain ) {
        IOntoConcept oConcept = (IOntoConcept) domain;
        if ( oConcept != null ) {
            try {
                addConceptAsDomain( OntoUtils._ctx, oConcept );
            } catch ( OntoConnectionException e ) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addRange(IOntDataRange range) {
        // Only IOntDatatype ranges are recorded, and any other kind of range is ignored. The URI
        // is stored in the single DTPType attribute, so a later call replaces an earlier one.
        IOntDatatype dTR = null;
        if (range instanceof IOntDatatype)
        {
            dTR = (IOntDatatype)range;
            String iri = dTR.getURI();
            setDTPType( OntoUtils._ctx, iri );
        }
    }

    /**
     * Implementation of method defined in interface IOntProperty.
     * Sets the input property as a sub-property of the property (which
     * translates into the input property being an owl:subPropertyOf the
     * property in the final OWL file).
     *
     @param subProperty IOntDataPropertyExpression : the property that is asserted as a sub-property of the property ..
     */
    @Override
    public void addSubProperty(IOntDataPropertyExpression subProperty) {
        // The link is created from the input's side, so the input becomes the sub-property of this
        // property.
        IOntoDataProperty dP = (IOntoDataProperty) subProperty;
        try
        {
            dP.addSubPropertyOf(OntoUtils._ctx, this);
        } catch (OntoConnectionException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Implementation of method defined in interface IOntProperty.
     * Sets the input property as a super-property of the property (which
     * translates into the property being an owl:subPropertyOf the input
     * property in the final OWL file).
     *
     @param superProperty IOntDataPropertyExpression : the property that it is asserted as a super-property of the property.
     */
    @Override
    public void addSuperProperty(IOntDataPropertyExpression superProperty) {
        IOntoDataProperty dP = (IOntoDataProperty) superProperty;
        try
        {
            // The mirror of addSubProperty: this property becomes the sub-property of the input.
            this.addSubPropertyOf(OntoUtils._ctx, dP);
        } catch (OntoConnectionException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Implementation of method defined in interface IOntProperty.
     * Sets the input property as an equivalent property of the property
     * (which translates into the property being an owl:equivalentProperty
     * to the input property in the final OWL file).
     *
     @param equivalentProperty IOntDataPropertyExpression : the property that is asserted as an equivalent property of the property.
     */
    @Override
    public void addEquivalentProperty(IOntDataPropertyExpression equivalentProperty) {
        IOntoDataProperty dP = (IOntoDataProperty) equivalentProperty;
        try
        {
            // Dispatches to the context-taking overload, and any failure is only printed.
            addEquivalentProperty(OntoUtils._ctx, dP);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Implementation of method defined in interface IOntProperty.
     * Sets the input property as a disjoint property with the property (which
     * translates into the declaration of a owl:propertyDisjointWith relation
     * between the property and the input property in the final OWL file).
     *
     @param disjointProperty IOntDataPropertyExpression : the property that is asserted as a disjoint property of the property.
     */
    @Override
    public void addDisjointProperty(IOntDataPropertyExpression disjointProperty) {
        if (disjointProperty == null) {
            System.out.println("Input parameter is null");
        }
        DataProperty myObject     = this;
        // The input must be a DataProperty instance, or the cast fails.
        DataProperty cObjectToCon = (DataProperty)disjointProperty;
        // Despite the variable name, this value fills the node-type position, as "Literal" does in
        // the other link calls.
        String linkType	= "DataProperty";
        String relType	= OntologicalDictionary.RELATIONSHIP_DISJOINTPROPERTYWITH( OntoUtils._ctx );
        boolean checkTypesConsistency = true;
        try {
            // The link is stored from this property to the input only. getDisjointProperties reads
            // both directions.
            OntoUtils.addObjectLinkedToObject( OntoUtils._ctx, myObject, cObjectToCon, linkType, relType, checkTypesConsistency );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Implementation of method defined in interface IOntProperty.
     * Sets the property functional status.
     *
     * @param b boolean : the boolean value to be set for the functionality
     *                    status.
     */
    public void setFunctional(boolean b) {
        // True adds the functional status and false removes it. Failures are only printed.
        if (b) {
            try {
                defineAsFunctional( OntoUtils._ctx );
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
        else {
            try {
                removeFunctionalStatus( OntoUtils._ctx );
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns all the labels associated to the property.
     *
     * @return Set : the set of all labels associated to the property.
	 */
    public Set<IOntLiteral> getLabels() {
        return OntoUtils.getLabels( OntoUtils._ctx, this);
    }

    /**
     * Returns all the comments associated to the property.
	 *
	 * @return Set : the set of all comments associated to the property.
	 */
    public Set<IOntLiteral> getComments() {
        return OntoUtils.getComments( OntoUtils._ctx, this );
	}

    /**
     * Returns the annotation values associated to the property.
     * It is constituted by a map with 
     * key the URI String of the annotation property 
     * corresponding to the annotation value contained in the Set.
	 * 
	 * @return Hashtable : the Hashtable containing for each entry the annotation value (a set of IOntoAnnotationValues)
	 *                     associated to a specific annotation property (the key of the Hastable).
	 */
    public Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues() {
         Hashtable<String, Set<IOntAnnotationValue>> result = new Hashtable<>();
        result = OntoUtils.getAnnotationPropertyValues(OntoUtils._ctx, this);
         return result;
	}

    /**
     * Returns the annotation values associated to the property and to the annotation property corresponding to the URI in input.
     *
     * @param iri String : the URI of the Annotation Property for which the annotation values are made available.
     * @return Set : the Set of IOntoAnnotationValues associated to the input URI.
     */
    public Set<IOntAnnotationValue> getAnnotationPropertyValue(String iri) {
        Set<IOntAnnotationValue> result = new HashSet<>();
        result = OntoUtils.getAnnotationPropertyValue(OntoUtils._ctx, this, iri);
        return result;
    }

    /**
     * Adds the input Literal as a label associated to the property.
     *
     * @param newLabel IOntLiteral : the newLabel to be associated to the property.
     */
    public void addLabel(IOntLiteral newLabel) {
        OntoUtils.addLabel(OntoUtils._ctx, this, newLabel);
    }

    /**
     * Adds the input Literal as a comment associated to the property.
     *
     @param newComment IOntLiteral : the coment to be associated to the property.

     */
    public void addComment(IOntLiteral newComment) {
        OntoUtils.addComment(OntoUtils._ctx, this, newComment);
    }

    /**
     * Adds the input IOntAnnotationValue.
     *
     @param property IOntAnnotationProperty : the annotation property.
     @param value IOntAnnotationValue : the annotation value.
     */
    public void addAnnotation(IOntAnnotationProperty property, IOntAnnotationValue value) {
        OntoUtils.addAnnotation(OntoUtils._ctx, this, property, value);
    }

    /**
     * Returns the URI of the DataProperty, i.e. its property name.
     *
     * @return URI of DataProperty.
     */
    public String getURI() {
        // The URI is the PropertyName attribute, not the object name.
        return getPropertyName(OntoUtils._ctx);
    }

    /**
     * Sets the URI of the DataProperty, i.e. its property name.
     *
     * @param newIri String : The new URI for DataProperty.
     */
    public void setURI(String newIri) {
        try
        {
            // A duplicate name is reported only by a printed trace, and the caller gets no
            // exception.
            setPropertyName(OntoUtils._ctx, newIri);
        } catch (OntoDuplicateObjectException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Not implemented: does nothing.
     *
     @param superProperty IOntDataPropertyExpression : the property to be removed as super-property.
     */
    @Override
    public void removeSuperProperty(IOntDataPropertyExpression superProperty) {

    }

    /**
     * Not implemented: does nothing.
     *
     @param domain IOntClassExpression : the class expression to be removed as domain.
     */
    public void removeDomain(IOntClassExpression domain) {

    }

    /**
     * Not implemented: does nothing.
     * @param range IOntDataRange : the data range to be removed as range of the property.
     */
    @Override
    public void removeRange(IOntDataRange range) {

    }

    public void removeAllLabels() {

    }

    public void removeAllComments() {

    }

}
