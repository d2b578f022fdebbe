package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoDataEnumeration;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontologyitf.model.IOntDataOneOf;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.matrixone.apps.domain.DomainObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * Class that represents an enumeration of data.
 */
public class DataEnumeration extends DomainObject 
		implements IOntoDataEnumeration, IOntDataOneOf {
	
	/**
	 * @param URI String : the URI of DataEnumeration.
	 * @exception Exception thrown by the constructor of DomainObject and of its 
	 *                      ancestors
	 */
	public DataEnumeration( String URI ) throws Exception {
		super( URI );
	}
	
	/**
	 * Returns the Object Id of DataEnumeration.
	 * 
	 * @param context Context : the context in use.
	 * @return String : the Object Id of the DataEnumeration.
	 */			
	@Override
	public String getObjectId( Context context ) {	
		// A MatrixException is only printed here, so callers get null instead of an exception and
		// must accept a null id.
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
	 * Adds the input Literal as a member of this DataEnumeration.
	 * Before adding the input Literal, its uniqueness (among Literals that are members 
	 * of the same DataEnumeration) can be checked thanks to the parameter checkUnique. 
	 * The uniqueness of a Literal is based on the triple: <lang, type, value>.
	 * If checkUnique is false, an Enumeration can contain several members for values 
	 * that are identical.
	 * @param context Context : the context in use.
	 * @param literal IOntoLiteral : the Literal to be added as a member of the DataEnumeration.
	 * @param checkUnique boolean : if true the uniqueness of the input Literal 
	 *                              (with respect to the values of the triple <lang, type, value>) 
	 *                              is checked before adding it as a member of the enumeration.
	 * @exception Exception 
	 * 			- OntoDuplicateObjectException if checkUnique is true and if the input Literal 
	 * 			  is a duplicate of a Literal that is already a member of the Enumeration, 
	 * 			  i.e. if the Enumeration already contains a Literal with same triple of 
	 * 			  values;
	 * 			- Exception thrown by the getters of the Literals or by 
	 * 			  addObjectLinkedToObject().
	 */
	public void addLiteralMember( Context context, IOntoLiteral literal, boolean checkUnique )
	throws Exception {			
		// A null Literal is a no-op. It prints a message and returns without throwing and without
		// linking anything.
		if ( literal == null ) {
			System.out.println("Invalid input Literal");
			return;
		}
		
		// The duplicate check runs before any link is created. A match on all three of lang, type
		// and value aborts the add, so the enumeration is left unchanged.
		if ( checkUnique ) {			
			boolean condCaseDuplicate = false;	
			String literalLang  = literal.getLiteralLang( context );
			String literalType  = literal.getLiteralType( context );
			String literalValue = literal.getLiteralValue( context );						
			ArrayList dataMembers = getDataMembers( context );			
			if ( dataMembers != null ) {						
				for ( Object oDataMember : dataMembers ) {
					// Null members and members that are not Literal instances are skipped, so they
					// can never count as duplicates.
					if ( oDataMember == null )
						continue;
					else if ( oDataMember instanceof Literal ) {
						Literal currDataMember = (Literal)oDataMember;
						if ( currDataMember != null ) {
							String currLang  = currDataMember.getLiteralLang( context );
							String currType  = currDataMember.getLiteralType( context );
							String currValue = currDataMember.getLiteralValue( context );
							// The stored member's lang, type and value are dereferenced here, so
							// they are expected to be non-null. A null value on the input Literal
							// simply never matches.
							if ( currLang.equals( literalLang ) 
							&&   currType.equals( literalType ) 
							&&   currValue.equals( literalValue ) ) {
								condCaseDuplicate = true;
								break;
							}				
						}	
					}				
				}			
			}		
			if ( condCaseDuplicate )
				throw new OntoDuplicateObjectException( "Uniqueness failure: values of the input Literal " 
						+ "are already taken by another Literal of the enumeration" );
		}	
		
		boolean checkTypesConsistency = true;	
		String linkType = OntologicalDictionary.RELATIONSHIP_HASDATAMEMBER( context ); 	
		// The input must be a Literal instance, because the cast fails otherwise. The member is
		// linked through HasDataMember, with node type "Literal" and the type check enabled.
		OntoUtils.addObjectLinkedToObject( context, this, (Literal) literal, "Literal", linkType, checkTypesConsistency );
	}
	
	/**
	 * Returns the DataMembers currently linked to the DataEnumeration.
	 * @param context Context : the context in use.
	 * @return ArrayList : the list of Literals linked to the DataEnumeration.
	 * @exception Exception thrown by getObjectsLinkedToObject().
	 */
	public ArrayList getDataMembers( Context context ) throws Exception { 		
		String linkType = OntologicalDictionary.RELATIONSHIP_HASDATAMEMBER( context );			
		boolean checkInverseDirection = false; 
		// Only forward HasDataMember links are followed, from this enumeration to its members.
		return OntoUtils.getObjectsLinkedToObject( context, this, null, linkType, checkInverseDirection );       
	}

	/**
	 * Disconnects the DataEnumeration from the input DomainObject.
	 * @param context Context : the context in use.
	 * @param literal DomainObject : the object to be disconnected from the DataEnumeration. 
	 *                               It is a Literal that is linked to the DataEnumeration 
	 *                               through a to-relationship of type HasDataMember.
	 * @exception Exception thrown by removeObjectLinkedToObject().
	 */
	public void removeDataMember( Context context, DomainObject literal ) throws Exception {			
		boolean checkTypesConsistency = true;			
		String linkType = OntologicalDictionary.RELATIONSHIP_HASDATAMEMBER( context );			
		OntoUtils.removeObjectLinkedToObject( context, this, literal, linkType, checkTypesConsistency );
	}

	/**
	 * Implementation of method defined in interface IOntDataOneOf.
	 * Adds the input member to the enumeration, without checking its uniqueness.
	 * @param member IOntLiteral : the member to be added to the enumeration.
	 */
	@Override
	public void addMember(IOntLiteral member) {
		// Members are added with checkUnique false, so equal literals can be stored twice. Any
		// failure is only printed, and the caller gets no signal.
		IOntoLiteral literal = (IOntoLiteral)member;
		if ( literal != null ) {
			try {
				boolean checkUnique = false;
				addLiteralMember( OntoUtils._ctx, literal, checkUnique );          
			} catch (Exception e) {                          
				e.printStackTrace();
			}
		}		
	}

	/**
	 * Adds all the members contained in the input Collection.
     *
	 * @param members Collection : the Collection of members to be added to the enumeration.
	 */
	public void addMembers(Collection<IOntLiteral> members) {
		// Each element goes through addMember, which catches its own exceptions. One failing
		// element therefore does not stop the rest. The collection itself must be non-null.
		for (IOntLiteral e : members) {
		    addMember(e);
		}		
	}

	/**
	 * Returns the DataMembers currently linked to the DataEnumeration.
	 * @return Set : the list of Literals linked to the DataEnumeration.
	 */
	public Set<IOntLiteral> getMembers() {
		// Never returns null. A failed lookup or a null list yields an empty set.
		Set set = new HashSet();
		try {
			ArrayList list = getDataMembers( OntoUtils._ctx );
			if ( list != null )
				set.addAll( list );
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		return set;
	}

}
