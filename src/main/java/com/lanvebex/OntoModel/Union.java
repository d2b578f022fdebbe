package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoUnion;
import com.lanvebex.ontologyitf.model.IOntObjectUnionOf;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * This class represents an Object Union Of inside [PSS] Ontology TBOX
 * models
 * 
 */

public class Union extends AnonymousConcept implements IOntoUnion, IOntObjectUnionOf {

	/**
	 * Constructs an Object UnionOf
	 * 
	 * @param id
	 *            Id of the object being constructed.
	 * @exception Exception
	 *                Thrown if id is invalid
	 */

	public Union(String id) throws Exception {
		super(id);
	}

	/**
	 * get the list of the concepts being the union members
	 * 
	 * @return the list of the members
	 */
	@Override
	public ArrayList getObjectMembers(Context ctx) throws Exception {
		// A null type filter returns linked objects of any type.
		String objectTypeToReturn = null;
		return OntoUtils.getObjectsLinkedToObject(ctx, this, objectTypeToReturn,
				OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx), false);
	}

	/**
	 * add one member to the union
	 * 
	 * @param concept
	 *            the member to add to the union
	 */
	@Override
	public void addObjectMember(Context ctx, IOntoConcept concept) throws Exception {

		// The concept must be a Concept instance. Each call adds one member link.
		boolean disconnect = true;
		String connectionToAdd = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx);
		OntoUtils.addObjectLinkedToObject(ctx, this, (Concept) concept, null, connectionToAdd, disconnect);
	}

	/**
	 * add multiple members to the union
	 * 
	 * @param arrayOfConcepts
	 *            a list concepts (or sub concepts) being the new members of the Union
	 */
	@Override
	public void addObjectMembers(Context ctx, ArrayList arrayOfConcepts) throws Exception {
		// A null list does nothing, and null entries are skipped. Other entries must implement
		// IOntoConcept.
		if (null != arrayOfConcepts) {
			for (Iterator i = arrayOfConcepts.iterator(); i.hasNext();) {
				IOntoConcept c = (IOntoConcept) i.next();
				if (null != c) {
					addObjectMember(ctx, c);
				}
			}
		}
	}

	/**
	 * Remove a member from the union
	 * 
	 * @param concept
	 *            the member to remove
	 */
	@Override
	public void removeObjectMember(Context ctx, IOntoConcept concept) throws Exception {
		boolean disconnect = true;
		String connectionToRemove = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx);
		OntoUtils.removeObjectLinkedToObject(ctx, this, (Concept) concept, connectionToRemove, disconnect);
	}

	/**
	 * get the id of the object
	 * 
	 * @return the object id, or null if it could not be read
	 */
	@Override
	public String getObjectId(Context ctx) {
		// A read failure is printed and null is returned, so callers of this override never see
		// MatrixException.
		String ret = null;
		try {
			ret = super.getObjectId(ctx);
		} catch (MatrixException e) {
			e.printStackTrace();
		}
		return ret;

	}

	/**
	 * A union is always reported as anonymous and never as a class.
	 */
	@Override
	public boolean isAnonymous() {
		return true;
	}

	@Override
	public boolean isClass() {
		return false;
	}

	/**
	 * These methods take no Context, so they use the shared OntoUtils._ctx. Failures are only
	 * printed, and the member must also be an IOntoConcept.
	 */
	@Override
	public void addMember(IOntClassExpression member) {
		IOntoConcept newC = (IOntoConcept) member;
		try {
			addObjectMember(OntoUtils._ctx, newC);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void addMembers(Collection<IOntClassExpression> members) {
		// The collection must not be null. Each member is added on its own, so one failure does
		// not stop the rest.
		for (IOntClassExpression c : members) {
			addMember(c);
		}
	}

	@Override
	public Set<IOntClassExpression> getMembers() {
		ArrayList aTmp = null;
		try {
			aTmp = getObjectMembers(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The Set drops duplicate members. If the read fails the set is empty, never null.
		Set<IOntClassExpression> all = new HashSet();
		if (aTmp != null) {
			all.addAll(aTmp);
		}
		return all;
	}
}
