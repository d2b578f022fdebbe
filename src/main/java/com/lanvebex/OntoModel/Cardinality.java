/*
 * A restriction that reads its cardinality type from an attribute using an explicit Context. It
 * reports itself as anonymous and not a class.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.ontology_itfs.IOntoCardinality;

import matrix.db.Context;
import matrix.util.MatrixException;

public class Cardinality extends Restriction implements IOntoCardinality
{
	//***************************************************************
	// Constructors

	public Cardinality(final String strObjectId) throws Exception
	{
		super(strObjectId);
	}

	//***************************************************************
	// get/set/add/remove Methods

	public String getCardinalityType(Context context) throws Exception 
	{
		// Read errors propagate to the caller as exceptions.
		return getAttributeValue(context,OntologicalDictionary.ATTRIBUTE_CARDINALITYTYPE(context));
	}

	// ************************************************************
	// Others methods

	@Override
	public boolean isClass() {

		// Always false, whatever the stored data.
		return false;
	}

	@Override
	public String getObjectId(Context context)
	{
		String objectId = null;
		try
		{
			// A MatrixException is printed and null is returned instead of an id.
			objectId = super.getObjectId(context);
		}
		catch (MatrixException e)
		{
			e.printStackTrace();
		}
		return objectId;
	}
	
	@Override
	public boolean isAnonymous() {
		return true;
	}


}
