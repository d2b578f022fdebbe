/*
 * Represents a maximum-cardinality restriction kept as a database object, with the bound stored as
 * string text and read back as an int only when the stored cardinality type is "maxCardinality".
 * Methods that take a Context do the storage work. The context-free interface methods call them
 * with the shared OntoUtils._ctx, so that context must be set first. On failure, getValue and
 * getProperty print the error and return 0 or null, setValue throws a RuntimeException, and
 * setProperty prints the error and returns.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoObjectMaxCardinality;
import com.lanvebex.ontology_itfs.IOntoProperty;
import com.lanvebex.ontology_itfs.IOntoPropertyExpression;
import com.lanvebex.ontologyitf.model.IOntObjectMaxCardinality;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntObjectPropertyExpression;

import matrix.db.Context;

public class ObjectMaxCardinality extends Cardinality implements IOntoObjectMaxCardinality, IOntObjectMaxCardinality {

	public ObjectMaxCardinality(String id) throws Exception {
		super(id);
	}

	@Override// get the type of the cardinality
	public String getCardinalityType(Context ctx) throws Exception {
		// The attribute name is resolved through the dictionary for this context, and the returned
		// text is what the max-value guard compares against.
		return getAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_CARDINALITYTYPE(ctx));
	}

	public int getCardinalityMaxValue(Context ctx) throws Exception {
		String type = this.getCardinalityType(ctx);
		// The bound is only read for the exact type "maxCardinality"; an object typed
		// "minCardinality" throws here rather than returning a number, and a null type would throw
		// a NullPointerException.
		if (!type.equals("maxCardinality")) {
			throw new Exception("attribute is meaningless for this type of cardinality");
		}
		// Integer.parseInt throws NumberFormatException when the stored text is empty or not a
		// whole number.
		return Integer.parseInt(this.getAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_CARDINALITYMAXVALUE(ctx)));
	}

	public void setCardinalityMaxValue(Context ctx, int maxValue) throws Exception {
		// The write skips the type guard, so any object can take a value; 7 is stored as the text
		// "7".
		String maxValueChar = Integer.toString(maxValue);
		this.setAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_CARDINALITYMAXVALUE(ctx), maxValueChar);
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
		// A stored 0 and any failure, including the type guard or a parse error, both come back as
		// 0.
		try {
			value = getCardinalityMaxValue(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	public void setValue(int value) {
		try {
			setCardinalityMaxValue(OntoUtils._ctx, value);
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
		// The cast sits outside the try, so a property that is not an IOntoProperty throws
		// ClassCastException to the caller.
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
