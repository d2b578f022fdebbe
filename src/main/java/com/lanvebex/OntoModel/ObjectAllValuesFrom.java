/*
 * Models an all-values-from restriction: a value constraint linked to one concept through the
 * all-values-from relationship, and to a property through inherited helpers.
 * setObjectAllValuesFrom makes the link only while the inherited connection type reads "Unset".
 * getObjectAllValuesFrom reads the link back and treats more than one as an error. The filler and
 * property methods adapt these to the ontology interface on the shared OntoUtils._ctx, printing
 * exceptions instead of throwing them.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoObjectAllValuesFrom;
import com.lanvebex.ontology_itfs.IOntoProperty;
import com.lanvebex.ontology_itfs.IOntoPropertyExpression;
import com.lanvebex.ontologyitf.model.IOntObjectAllValuesFrom;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

import java.util.ArrayList;

import matrix.db.Context;

public class ObjectAllValuesFrom extends ValueConstraint implements
		IOntoObjectAllValuesFrom, IOntObjectAllValuesFrom {

	public ObjectAllValuesFrom(String bus_id) throws Exception {
		super(bus_id);
	}

	public void setObjectAllValuesFrom(Context ctx, IOntoConcept onto_concept)
			throws Exception {
		// Any connection type other than "Unset" rejects the call, so no link is made.
		if (!this.getConnectionType(ctx).equals("Unset")) {
			throw new Exception(
					"the ValueConstraint is already involved in a connection to a concept");
		}
		boolean isFrom = true;
		String relationship_name = OntologicalDictionary
				.RELATIONSHIP_ALLVALUESFROM(ctx);
		String object_name = null;
		// An IOntoConcept that is not a Concept throws ClassCastException here.
		Concept associated_concept = (Concept) onto_concept;
		OntoUtils.addObjectLinkedToObject(ctx, this, associated_concept,
				object_name, relationship_name, isFrom);
	}

	public IOntoConcept getObjectAllValuesFrom(Context ctx) throws Exception {
		IOntoConcept allvaluesfrom = null;
		ArrayList potential_allvaluesfrom = null;
		String object_type_name = null;
		boolean isFrom = false;
		String relationship_name = OntologicalDictionary
				.RELATIONSHIP_ALLVALUESFROM(ctx);
		potential_allvaluesfrom = OntoUtils.getObjectsLinkedToObject(ctx, this,
				object_type_name, relationship_name, isFrom);
		if (null != potential_allvaluesfrom) {
			int size = potential_allvaluesfrom.size();
			// Zero links give null, one gives that concept, and two or more throw.
			if (size > 1) {
				throw new Exception(
						"more than one allValueFrom connection from this ValueConstraint");
			} else if (size == 1) {
				allvaluesfrom = (IOntoConcept) potential_allvaluesfrom.get(0);
			}
		}
		return allvaluesfrom;
	}

	/**
	 * IOntObjectAllValuesFrom overrides
	 */

	@Override
	public IOntClassExpression getFiller() {
		IOntClassExpression filler = null;
		try {
			IOntoConcept object_filler = this.getObjectAllValuesFrom(OntoUtils._ctx);
			// Both a missing link (null) and a filler that is not an IOntClassExpression give
			// null.
			if(! (object_filler instanceof IOntClassExpression)){
				filler = null;
			}else{
				filler = (IOntClassExpression) object_filler;
			}
		} catch (Exception e) {
			e.printStackTrace();
			filler = null;
		}
		return filler;
	}

	/**
	 * update the value_from relationship between this object and the given class expression.
	 * Only class expressions that are concepts are taken into account.
	 * @param ce the Class expression as value filler
	 */
	@Override
	public void setFiller(IOntClassExpression ce) {
		// Class expressions that are not Concept instances, including null, are ignored without
		// any message.
		if(ce instanceof Concept){
			try {
				setObjectAllValuesFrom(OntoUtils._ctx, (Concept)ce);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void setProperty(IOntObjectPropertyExpression ope) {
		// The cast is outside the try, so a property expression that is not an IOntoProperty
		// throws ClassCastException to the caller.
		IOntoProperty prop = (IOntoProperty)ope;
		try {
			setAssociatedProperty(OntoUtils._ctx, prop);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public IOntObjectPropertyExpression getProperty() {
		IOntoPropertyExpression prop = null;
		try {
			prop = getAssociatedProperty(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When the lookup fails, prop stays null and null is returned. A property that is not an
		// IOntObjectPropertyExpression throws ClassCastException here.
		return (IOntObjectPropertyExpression)prop;
	}
}
