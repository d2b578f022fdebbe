/*
 * Models an existential restriction: a value-constraint object linked to at most one concept
 * through the some-values-from relationship, together with an associated property.
 * setObjectSomeValuesFrom refuses to link unless getConnectionType reports "Unset".
 * getObjectSomeValuesFrom treats no link as null and more than one as an error. The filler and
 * property interface methods wrap these with the shared OntoUtils._ctx. Reads print failures and
 * return null, setFiller prints them, and setProperty rethrows them unchecked.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoObjectSomeValuesFrom;
import com.lanvebex.ontology_itfs.IOntoPropertyExpression;
import com.lanvebex.ontologyitf.model.IOntObjectSomeValuesFrom;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

import java.util.ArrayList;

import matrix.db.Context;

public class ObjectSomeValuesFrom extends ValueConstraint implements IOntoObjectSomeValuesFrom, IOntObjectSomeValuesFrom {

	public ObjectSomeValuesFrom(String id) throws Exception {
		super(id);
	}

	/**
	 * connect one concept to value constraint
	 * The value constraint must not be connected to a concept yet.
	 *
	 * @param ctx      - Context
	 * @param newObject Ontological object
	 * @throws Exception  value constraint already connected, or error connecting the concepts
	 */
	public void setObjectSomeValuesFrom(
			Context ctx,
			IOntoConcept newObject
			) throws Exception {
		String currentConnectionType = getConnectionType(ctx);
		// Only an "Unset" connection type lets the link be made, so a constraint already tied to a
		// concept is rejected before any database change.
		if (!currentConnectionType.equals("Unset")) {
			throw new Exception("the ValueConstraint is already involved in a connection to a concept");
		}
		boolean isFromSideToToSide = true;
		String relationshipName = OntologicalDictionary.RELATIONSHIP_SOMEVALUESFROM(ctx);
		// The concept is cast to Concept, so an IOntoConcept of another class fails with
		// ClassCastException before anything is linked.
		OntoUtils.addObjectLinkedToObject(ctx, this, (Concept)newObject, null, relationshipName,isFromSideToToSide);
	}

	public IOntoConcept getObjectSomeValuesFrom(Context ctx) throws Exception{
		IOntoConcept connectedConcept = null;
		
		String relationshipName = OntologicalDictionary.RELATIONSHIP_SOMEVALUESFROM(ctx);
		
		// A null or empty result gives null, one linked object is returned as the concept, and two
		// or more throw.
		ArrayList result = OntoUtils.getObjectsLinkedToObject(ctx, this, null, relationshipName, false);
		if (null != result) {
			if (result.size() > 1) {
				throw new Exception("more than one someValueFrom connection from this ValueConstraint");
			} else if (result.size() == 1) {
				connectedConcept = (IOntoConcept) result.get(0);
			}
		}
		return connectedConcept;
	}

	@Override
	public IOntClassExpression getFiller() {
		try {
			IOntoConcept connectedConcept = getObjectSomeValuesFrom(OntoUtils._ctx);
			// A concept that is not also a class expression yields null rather than a cast
			// failure, and instanceof also turns a null concept into null.
			if (!(connectedConcept instanceof IOntClassExpression)) {
				return null;
			}
			return (IOntClassExpression) connectedConcept;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void setFiller(IOntClassExpression filler) {
		// Fillers that are not Concept objects are ignored without notice, and a failure such as
		// an existing link is only printed.
		if (filler instanceof Concept) {
			try {
				setObjectSomeValuesFrom(OntoUtils._ctx, (Concept) filler);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void setProperty(IOntObjectPropertyExpression property) {
		// A property that is not an IOntoPropertyExpression fails the cast inside the try and
		// surfaces as a RuntimeException.
		IOntoPropertyExpression associatedProperty = (IOntoPropertyExpression) property;
		try {
			setAssociatedProperty(OntoUtils._ctx, associatedProperty);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public IOntObjectPropertyExpression getProperty() {
		IOntoPropertyExpression associatedProperty = null;
		try {
			associatedProperty = getAssociatedProperty(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (IOntObjectPropertyExpression) associatedProperty;
	}

}
