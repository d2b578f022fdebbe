/*
 * Mirrors the maximum-cardinality object for a lower bound: the min value lives in its own string
 * attribute and is read as an int only when the stored cardinality type is "minCardinality".
 * Context-taking methods do the storage work, while the interface methods reach it through the
 * shared OntoUtils._ctx. Failures on reads are printed and give 0 or null, and setValue wraps them
 * in a RuntimeException.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoObjectMinCardinality;
import com.lanvebex.ontology_itfs.IOntoProperty;
import com.lanvebex.ontology_itfs.IOntoPropertyExpression;
import com.lanvebex.ontologyitf.model.IOntObjectMinCardinality;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

import matrix.db.Context;

public class ObjectMinCardinality extends Cardinality implements IOntoObjectMinCardinality, IOntObjectMinCardinality {

	public ObjectMinCardinality(String id) throws Exception {
		super(id);
	}

	public int getCardinalityMinValue(Context ctx) throws Exception {
		String type = this.getCardinalityType(ctx);
		// The type comes from the inherited getCardinalityType; an object typed "maxCardinality"
		// refuses to give a min value and throws.
		if (!type.equals("minCardinality")) {
			throw new Exception("attribute is meaningless for this type of cardinality");
		}
		// Empty or non-numeric stored text makes Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(this.getAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_CARDINALITYMINVALUE(ctx)));
	}

	public void setCardinalityMinValue(Context ctx, int minValue) throws Exception {
		// No type check on write; 2 is stored as the text "2" whatever the cardinality type is.
		String minValueChar = Integer.toString(minValue);
		this.setAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_CARDINALITYMINVALUE(ctx), minValueChar);
	}
	@Override
	public String getObjectId(Context context) {
		return super.getObjectId(context);
	}
	@Override
	public boolean isClass() {
		return false;
	}

	@Override
	public boolean isAnonymous() {
		return true;
	}

	public int getValue() {
		int value = 0;
		try {
			// 0 is returned both for a stored 0 and for any failure, such as a wrong type.
			value = getCardinalityMinValue(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	public void setValue(int value) {
		try {
			setCardinalityMinValue(OntoUtils._ctx, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public boolean isQualified() {
		System.out.println("IOntCardinality#isQualified not supported yet");
		return false;
	}

	public void setQualified(boolean qualified) {
		System.out.println("IOntCardinality#setQualified not supported yet");

	}

	@Override
	public IOntClassExpression getFiller() {
		System.out.println("IOntCardinality#getFiller not supported yet");
		return null;
	}

	@Override
	public void setFiller(IOntClassExpression filler) {
		System.out.println("IOntCardinality#setFiller not supported yet");
	}
	@Override
	public void setProperty(IOntObjectPropertyExpression property) {
		// The cast happens before the try, so a non-IOntoProperty argument throws
		// ClassCastException instead of being printed.
		IOntoProperty associatedProperty = (IOntoProperty) property;
		try {
			setAssociatedProperty(OntoUtils._ctx, associatedProperty);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public IOntObjectPropertyExpression getProperty() {
		IOntoPropertyExpression associatedProperty =null;
		try {
			associatedProperty = getAssociatedProperty(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (IOntObjectPropertyExpression) associatedProperty;
	}
}
