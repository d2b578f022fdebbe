/*
 * Models an exact-cardinality restriction whose count is kept as text in an attribute of the
 * business object. The getter first checks that the inherited cardinality type is
 * "exactCardinality" and then parses the attribute as an int. The setter writes the decimal text
 * without that check. getValue and setValue wrap both for the ontology interface on the shared
 * OntoUtils._ctx, and the property methods delegate to inherited helpers.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoObjectExactCardinality;
import com.lanvebex.ontology_itfs.IOntoProperty;
import com.lanvebex.ontology_itfs.IOntoPropertyExpression;
import com.lanvebex.ontologyitf.model.IOntObjectExactCardinality;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

import matrix.db.Context;

public class ObjectExactCardinality extends Cardinality implements
		IOntoObjectExactCardinality, IOntObjectExactCardinality {

	public ObjectExactCardinality(String bus_id) throws Exception {
		super(bus_id);
	}

	/**
	 * Gets the actual value of the cardinality exact value
	 * @param ctx Matrix context object
	 * @return the actual attribute value
	 * @throws Exception
	 */
	public int getCardinalityExactValue(Context ctx) throws Exception {
		// On any other cardinality type the read throws, so getValue prints the error and returns
		// 0.
		if (!this.getCardinalityType(ctx).equals(
				"exactCardinality")) {
			throw new Exception(
					"attribute is meaningless for this type of cardinality");
		}
		// Integer.parseInt throws NumberFormatException for text that is not a whole number, such
		// as "3.0", while "3" gives 3.
		int value = Integer.parseInt(this.getAttributeValue(ctx,
				OntologicalDictionary.ATTRIBUTE_CARDINALITYEXACTVALUE(ctx)));
		return value;
	}

	/**
	 *  Sets the value of the "Exact Value" attribute
	 * @param value the new value of the attribute
	 * @throws Exception
	 */
	public void setCardinalityExactValue(Context ctx, int value)
			throws Exception {
		// For example, 5 is stored as "5" and -1 as "-1", with no range check here.
		String value_text = Integer.toString(value);
		this.setAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_CARDINALITYEXACTVALUE(ctx),
				value_text);
	}

	/**
	 * IOntoObject interface overrides
	 */
	@Override
	public String getObjectId(Context ctx) {
		// No catch is needed because the inherited getObjectId declares no checked exception.
		return super.getObjectId(ctx);
	}

	@Override
	public boolean isClass() {
		return false;
	}

	@Override
	public boolean isAnonymous() {
		return true;
	}

	/**
	 * IOntObjectExactCardinality interface overrides
	 */
	public int getValue() {
		// 0 is the fallback on any failure, so a failed read looks the same as a stored 0.
		int val = 0;
		try {
			val = this.getCardinalityExactValue(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return val;
	}

	public void setValue(int value) {
		try {
			this.setCardinalityExactValue(OntoUtils._ctx, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public boolean isQualified() {
		System.out.println("IOntCardinality#isQualified not supported yet");
		return false;
	}

	public void setQualified(boolean q) {
		System.out.println("IOntCardinality#setQualified not supported yet");
	}

	@Override
	public IOntClassExpression getFiller() {
		System.out.println("IOntCardinality#getFiller not supported yet");
		return null;
	}

	@Override
	public void setFiller(IOntClassExpression ce) {
		System.out.println("IOntCardinality#setFiller not supported yet");
		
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
		// When the lookup fails, null is returned.
		return (IOntObjectPropertyExpression)prop;
	}
}
