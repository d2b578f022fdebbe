package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoPropertyExpression;
import com.lanvebex.ontology_itfs.IOntoRestriction;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * This class represents a restriction being editable in [PSS] Ontology.
 *
 */

public abstract class Restriction extends AnonymousConcept
        implements IOntoRestriction {

    /**
     * Constructs a Restriction
     * @param id Id of the object being constructed.
     * @exception Exception Thrown if id is invalid
     */
    public Restriction(String id) throws Exception
    {
        super(id);
    }

    /**
     * Sets the associated property
     */
    @Override
	public void setAssociatedProperty(Context ctx, IOntoPropertyExpression property) throws Exception {
        // A null property is ignored. No link is added and no existing link is touched.
        if (property != null)
        {
        	boolean propagate = false;
			String connectionToAdd = OntologicalDictionary.RELATIONSHIP_ONPROPERTY(ctx);
			// The property must be a Property instance. The last argument is false here, while
			// Union passes true when adding members.
			OntoUtils.addObjectLinkedToObject(ctx,this, (Property)property, null,connectionToAdd, propagate);
        }
    }

    /**
     * Return the associated property
     */
    @Override
	public IOntoPropertyExpression getAssociatedProperty(Context ctx) throws Exception {
    	IOntoPropertyExpression thePr = null;

    	String objectTypeToReturn = null;
		ArrayList arr = OntoUtils.getObjectsLinkedToObject(ctx,this, objectTypeToReturn, OntologicalDictionary.RELATIONSHIP_ONPROPERTY(ctx), false);

		// Only the first linked object is returned. The result is null when no property is linked.
		if (arr != null && arr.size()>0)
		{
			thePr = (IOntoPropertyExpression) arr.get(0);
		}

		return thePr;
    }

}
