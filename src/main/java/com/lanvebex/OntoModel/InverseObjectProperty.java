package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoPropertyExpression;
import com.lanvebex.ontologyitf.model.IOntInverseObjectProperty;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;
import com.matrixone.apps.domain.DomainObject;

import java.util.ArrayList;

/**
 * Stored object that names, through the has-property-member relationship, the ObjectProperty it is
 * the inverse of. Both accessors run on OntoUtils._ctx.
 */
public class InverseObjectProperty extends DomainObject implements
		IOntInverseObjectProperty, IOntoPropertyExpression {

	/**
	 * Constructs a new InverseObjectProperty object given the bus id
	 * @param bus_id the bus id
	 * @throws Exception
	 */
	public InverseObjectProperty(String bus_id) throws Exception {
		super(bus_id);
	}

	/**
	 * Gets the Object Property for which this expression is the inverse
	 * @return the object property expression
	 */
	public IOntObjectPropertyExpression getObjectPropertyExpression() {
		IOntObjectPropertyExpression inverseOf = null;
		String relationship_name = OntologicalDictionary.RELATIONSHIP_HASPROPERTYMEMBER(OntoUtils._ctx);
		String object_type_name = "ObjectProperty";
		try {
			ArrayList potential_inverses = OntoUtils.getObjectsLinkedToObject(OntoUtils._ctx, this,
					object_type_name, relationship_name, 
					false);
			// Zero links and more than one link both yield null. The second case is also reported
			// on standard output.
			int size = potential_inverses.size();
			if (size > 1) {
				System.out
				.println("Error: more than one object property linked to the InverseObjectProperty.");
			} else if (size == 1) {	
				inverseOf = (IOntObjectPropertyExpression) potential_inverses.get(0);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inverseOf;
	}

	/**
	 * Set up the given object property to be the inverse 
	 * @param opex the object property expression
	 */
	@Override
	public void setObjectPropertyExpression(IOntObjectPropertyExpression opex) {
		// Null is a no-op and leaves any existing link in place.
		if (opex == null) {
			return;
		}
		String relationship_name = OntologicalDictionary.RELATIONSHIP_HASPROPERTYMEMBER(OntoUtils._ctx);
		boolean isFrom = true;
		// This cast is outside the try, so a non-ObjectProperty argument throws to the caller.
		ObjectProperty associated_property = (ObjectProperty)opex;
		String object_type_name = "ObjectProperty";
		try {
			// This adds a link and removes none. Calling it twice leaves two links, and the getter
			// then returns null.
			OntoUtils.addObjectLinkedToObject(OntoUtils._ctx, this, associated_property,
					object_type_name, relationship_name, isFrom);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
