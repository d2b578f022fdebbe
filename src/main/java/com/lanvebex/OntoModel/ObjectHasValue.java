/*
 * Models a has-value restriction: a value constraint linked to one individual through the
 * has-value relationship, plus a property held through inherited helpers. setObjectHasValue links
 * only while the connection type reads "Unset", and getObjectHasValue reads the link back,
 * rejecting more than one. The setters wrap failures in RuntimeException so that callers see them,
 * while the getters print errors and return null.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontology_itfs.IOntoObjectHasValue;
import com.lanvebex.ontology_itfs.IOntoProperty;
import com.lanvebex.ontology_itfs.IOntoPropertyExpression;
import com.lanvebex.ontologyitf.model.IOntObjectHasValue;
import com.lanvebex.ontologyitf.model.meta.IOntIndividual;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

import java.util.ArrayList;

import matrix.db.Context;

public class ObjectHasValue extends ValueConstraint implements
		IOntoObjectHasValue, IOntObjectHasValue {

	public ObjectHasValue(String bus_id) throws Exception {
		super(bus_id);
	}

	public void setObjectHasValue(Context ctx, IOntoIndividual onto_individual)
			throws Exception {
		// Any connection type other than "Unset" throws before a link is made.
		if (!this.getConnectionType(ctx).equals("Unset")) {
			throw new Exception(
					"the ValueConstraint is already involved in a connection to a concept");
		}
		boolean isFrom = true;
		String relationship_name = OntologicalDictionary.RELATIONSHIP_HASVALUE(ctx);
		String object_type_name = "Individual";
		// A null individual passes the cast, and an IOntoIndividual that is not an Individual
		// throws ClassCastException.
		Individual associated_individual = (Individual) onto_individual;
		OntoUtils.addObjectLinkedToObject(ctx, this, associated_individual,
				object_type_name, relationship_name, isFrom);
	}

	public IOntoIndividual getObjectHasValue(Context ctx) throws Exception {
		IOntoIndividual hasvalue = null;
		ArrayList potential_hasvalue = null;
		String object_type_name =  "Individual";
		boolean isFrom = false;
		String relationship_name = OntologicalDictionary.RELATIONSHIP_HASVALUE(ctx);
		potential_hasvalue = OntoUtils.getObjectsLinkedToObject(ctx, this,
				object_type_name, relationship_name, isFrom);
		if (null != potential_hasvalue) {
			int size = potential_hasvalue.size();
			// No link gives null, one gives that individual, and two or more throw.
			if (size > 1) {
				throw new Exception(
						"more than one hasValue connection from this ValueConstraint");
			} else if (size == 1) {
				hasvalue = (IOntoIndividual) potential_hasvalue.get(0);
			}
		}
		return hasvalue;
	}

	/**
	 * IOntObjectHasValue overrides
	 */

	@Override
	public IOntIndividual getValue() {
		IOntoIndividual value = null;
		try {
			value = this.getObjectHasValue(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is null when there is no link or when the lookup failed.
		return (IOntIndividual) value;
	}

	/**
	 * update the value relationship between this object and the given individual.
	 * @param ind the individual as value
	 */
	@Override
	public void setValue(IOntIndividual ind) {
		// This cast is outside the try, so a non-IOntoIndividual argument throws to the caller.
		// Later errors, such as an already connected constraint, reach the caller too.
		IOntoIndividual individual = (IOntoIndividual) ind;
		try {
			this.setObjectHasValue(OntoUtils._ctx, individual);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void setProperty(IOntObjectPropertyExpression ope) {
		// Both a failed cast and any failure of setAssociatedProperty reach the caller, the latter
		// wrapped in RuntimeException.
		IOntoProperty prop = (IOntoProperty)ope;
		try {
			setAssociatedProperty(OntoUtils._ctx, prop);
		} catch (Exception e) {
			throw new RuntimeException(e);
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
		// When the lookup fails, prop stays null and null is returned.
		return (IOntObjectPropertyExpression)prop;
	}
}
