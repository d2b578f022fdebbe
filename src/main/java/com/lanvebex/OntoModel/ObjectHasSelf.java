/*
 * Models a has-self restriction whose only data is its property. The property is set and read
 * through the inherited associated-property helpers on the shared OntoUtils._ctx, with exceptions
 * printed rather than thrown.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoProperty;
import com.lanvebex.ontology_itfs.IOntoPropertyExpression;
import com.lanvebex.ontologyitf.model.IOntObjectHasSelf;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

public class ObjectHasSelf extends ValueConstraint implements IOntObjectHasSelf {

	public ObjectHasSelf(String bus_id) throws Exception {
		super(bus_id);
	}

	@Override
	public void setProperty(IOntObjectPropertyExpression ope) {
		// The cast is outside the try, so an argument that is not an IOntoProperty throws
		// ClassCastException to the caller.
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
		// When the lookup fails, null is returned.
		return (IOntObjectPropertyExpression)prop;
	}
}
