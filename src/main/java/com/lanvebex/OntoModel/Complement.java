/*
 * Models an anonymous complement concept whose data lives in linked objects. getComplement and
 * setComplement read and write the concept joined by the has-object-member relationship.
 * getComplementedConcept finds the concept that links to this one by equivalent-class. The
 * IOntObjectComplementOf methods call getComplement and setComplement with the shared
 * OntoUtils._ctx context. Lookups return null when nothing is linked and throw when more than one
 * object is found.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoComplement;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontologyitf.model.IOntObjectComplementOf;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;

import java.util.ArrayList;

import matrix.db.Context;
import matrix.util.MatrixException;

public class Complement extends AnonymousConcept implements IOntoComplement, IOntObjectComplementOf{

	public Complement (String name) throws Exception{
		// create the anonymous concept
		super(name);
	}
	
	/**
	 * Returns null when the lookup yields null or an empty list; with two or more linked objects
	 * it throws rather than picking one.
	 */
	public IOntoConcept getComplement(Context ctx) throws Exception{
		IOntoConcept complement = null ;
		// get all objects linked to this object with the "has object member relationship"
		ArrayList objects = OntoUtils.getObjectsLinkedToObject(ctx, this, null,OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx), false);
		if (objects != null){
			// the list returned should have only one element
			int size = objects.size();
			if (size==1)
				complement = (IOntoConcept)objects.get(0);
			else if (size>1){
				throw new Exception("more than one object as complement");
			}
		}
		return complement;
	}
	
	public void setComplement(Context ctx, IOntoConcept cpt) throws Exception{
		boolean isFrom = false;
		String relationship = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx);
		// cpt must be a Concept, or the cast throws ClassCastException before any link is made.
		OntoUtils.addObjectLinkedToObject(ctx, this, (Concept)cpt, null, relationship,isFrom);
	}
	
	
	
	/**
	 * Searches in the opposite direction from getComplement, for objects linking to this one
	 * through equivalent-class, with the same null and size rules.
	 */
	public IOntoConcept getComplementedConcept(Context ctx)
			throws Exception {
		IOntoConcept complementedObject = null ;
		// get all objects this object is linked from with the "equivalent class" relationship
		ArrayList objects = OntoUtils.getObjectsLinkedFromObject(ctx, this, null,OntologicalDictionary.RELATIONSHIP_EQUIVALENTCLASS(ctx));
		if (objects != null){
			// the list returned should have only one element
			int size = objects.size();
			if (size==1)
				complementedObject = (IOntoConcept)objects.get(0);
			else if (size>1){
				throw new Exception("more than one concept is linked as a complement");
			}
		}
		return complementedObject;
	}
	
	
	/**
	 * A MatrixException is printed and swallowed, so callers get null instead of an exception.
	 */
	@Override
	public String getObjectId(Context ctx){
		String id = null;
		try{
			id = super.getObjectId(ctx);
		}catch(MatrixException ex){
			ex.printStackTrace();
		}
		return id;
	}

	public boolean isClass() {
		return false;
	}
	
	@Override
	public boolean isAnonymous() {
		return true;
	}

	/**
	 * Any failure in getComplement is printed and gives a null result; a found concept must also
	 * implement IOntClassExpression or the cast throws.
	 */
	public IOntClassExpression getComplementClass() {
		IOntoConcept concept = null;
		try {
			concept = this.getComplement(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (IOntClassExpression)concept;
	}

	/**
	 * Unlike getComplementClass, errors here are rethrown as unchecked exceptions.
	 */
	public void setComplementClass(IOntClassExpression complementClass) {
		IOntoConcept concept = (IOntoConcept)complementClass;
		try {
			// Failures while linking reach the caller.
			this.setComplement(OntoUtils._ctx, concept);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
