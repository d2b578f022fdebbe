package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoDataHasValue;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontology_itfs.IOntoProperty;
import com.lanvebex.ontology_itfs.IOntoPropertyExpression;
import com.lanvebex.ontologyitf.model.IOntDataHasValue;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.meta.IOntDataPropertyExpression;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * Class that represents a DataHasValue constraint on a data property.
 */

public class DataHasValue extends ValueConstraint	
	implements IOntoDataHasValue, IOntDataHasValue {
	
	/**
	 * Constructor for a DataHasValue corresponding to the String in input.
	 * @param URI String : the URI (equivalently the name) of the DataHasValue.
	 * @exception Exception thrown by the constructor of DomainObject and its ancestors.
	 */
	public DataHasValue( String URI ) throws Exception {
		super( URI );
	}

	/**
	 * Connects this DataHasValue through a to-relationship of type HasValue 
	 * with the input Literal. This denotes that the property associated to 
	 * the DataHasValue has distinguished value the Literal to which it points 
	 * at through this relationship.
	 * @param context Context : the context in use.
	 * @param hasValue IOntoLiteral : the Literal to which the DataHasValue shall be 
	 *                                connected through a hasValue relationship.
	 * @exception Exception 
	 * 			- thrown if the ValueConstraint is already involved in a connection;
	 * 			- Exception thrown by addObjectLinkedToObject().
	 */
	public void setDataHasValue( Context context, IOntoLiteral hasValue ) throws Exception {
		// Only a constraint whose connection type reads "Unset" may be given a value. Any other
		// value throws before a link is made.
		String objectType = getConnectionType( context );
		if ( ! objectType.equals( "Unset" ) )
			throw new Exception( "the ValueConstraint is already involved in a connection to a concept" );
		boolean checkTypeCompatibility = true;	
		
		String linkType = OntologicalDictionary.RELATIONSHIP_HASVALUE( context ); 
		// The input must be a Literal instance. The HasValue link is created with node type
		// "Literal" and the type check enabled.
		OntoUtils.addObjectLinkedToObject( context, this, (Literal) hasValue, "Literal", linkType, checkTypeCompatibility );							
	}

	/**
	 * Returns the Literal to which the DataHasValue is connected through a 
	 * to-relationship of type HasValue (if any, otherwise returns null).
	 * @param context Context : the context in use.
	 * @return IOntoLiteral : the Literal to which the DataHasValue is connected 
	 *                        through a to-relationship of type HasValue.
	 * @exception Exception Throws Exception if there is more than one Literal connected 
	 *                      by a to-relationship of type HasValue.
	 */
	public IOntoLiteral getDataHasValue( Context context ) throws Exception { 
		IOntoLiteral literal = null;
		Object iObj = null;
		boolean checkInverseDirection = false; 
		String linkType = OntologicalDictionary.RELATIONSHIP_HASVALUE( context );
		// Only forward HasValue links to "Literal" nodes are considered.
		ArrayList hasValue = OntoUtils.getObjectsLinkedToObject( context, this, "Literal", linkType, checkInverseDirection );
		if ( hasValue != null ) {
			// At most one HasValue link is allowed. Two or more throw, while zero links or a null
			// list return null.
			if ( hasValue.size() > 1 )
				throw new Exception( "more than one hasValue connection from this ValueConstraint" );	
			else if ( hasValue.size() == 1 ) {
				iObj = hasValue.get( 0 );
				literal = (IOntoLiteral) iObj;
			}
		}	
		return literal;		
	}

	/**
     * Implementation of method defined in interface IOntDataHasValue.
	 * Returns the distinguished Literal to which this DataHasValue points at
	 * through a to-relationship of type HasValue.
     *
	 * @return IOntLiteral : the Literal to which the DataHasValue is connected through 
	 *                       a to-relationship of type HasValue.
	 */
	@Override
	public IOntLiteral getValue() {
		IOntoLiteral dataValue = null;		
		try {			
			// Any failure, including more than one HasValue link, is printed and reported as null.
			dataValue = getDataHasValue( OntoUtils._ctx );
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return (IOntLiteral) dataValue;
	}

	/**
	 * Implementation of method defined in interface IOntDataHasValue.
	 * Connects this DataHasValue through a to-relationship of type HasValue 
	 * with the input Literal. This denotes that the property associated to 
	 * the DataHasValue has distinguished value the Literal to which it points 
	 * at through this relationship.
     *
	 * @param value IOntLiteral : the Literal to which the DataHasValue shall be 
	 *                            connected through a hasValue relationship.
	 */
	@Override
	public void setValue(IOntLiteral value) {
		IOntoLiteral dataValue = (IOntoLiteral) value;		
		try {			
			// Failures, including a constraint that is already connected, are only printed. The
			// caller cannot tell whether the value was set.
			setDataHasValue( OntoUtils._ctx, dataValue );
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
     * Implementation of method defined in interface IOntDataHasValue.
	 * Sets the input data property as the property associated to this DataHasValue.
	 *
	 * @param prop IOntDataPropertyExpression : the data property to be associated 
	 *                                          to the DataHasValue.
	 */
	@Override
	public void setProperty(IOntDataPropertyExpression prop) {
		// The input must implement IOntoProperty, or the cast fails.
		IOntoProperty associatedProp = (IOntoProperty) prop;		
		try {			
			setAssociatedProperty( OntoUtils._ctx, associatedProp );
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
     * Implementation of method defined in interface IOntDataHasValue.
	 * Returns the data property associated to the DataHasValue.
	 *
	 * @return IOntDataPropertyExpression : the data property associated to the DataHasValue.
	 */
	@Override
	public IOntDataPropertyExpression getProperty() {
		IOntoPropertyExpression associatedProp = null;
		try {			
			associatedProp = getAssociatedProperty( OntoUtils._ctx );
		} catch (Exception e) {
			e.printStackTrace();
		}		
		// A null result passes through the cast unchanged.
		return (IOntDataPropertyExpression) associatedProp;
	}

}
