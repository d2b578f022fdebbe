/*
 * Models an anonymous intersection class expression held as a business object, whose members are
 * concepts linked to it through the has-object-member relationship. The methods that take a
 * Context do the database work through OntoUtils. The interface methods without a Context wrap
 * them, using the shared OntoUtils._ctx, and print any exception instead of throwing it. Members
 * are linked with this object on the from side, and read back with the direction flag false.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoIntersection;
import com.lanvebex.ontologyitf.model.IOntObjectIntersectionOf;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import matrix.db.Context;
import matrix.util.MatrixException;

public class Intersection extends AnonymousConcept implements IOntoIntersection, IOntObjectIntersectionOf {

	public Intersection(String bus_id) throws Exception {
		super(bus_id);
	}

	public ArrayList getObjectMembers(Context ctx) throws Exception {
		// No object type name is passed here, unlike the enumeration model, which passes
		// "Individual".
		String object_type_name = null;
		return OntoUtils.getObjectsLinkedToObject(ctx, this,
				object_type_name, OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx),
				false);
	}

	public void addObjectMember(Context ctx, IOntoConcept onto_concept)
			throws Exception {
		boolean isFrom = true;
		String relationship_name = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx);
		// Any IOntoConcept that is not a Concept fails here with ClassCastException before a link
		// is made.
		Concept associated_concept = (Concept)onto_concept;
		OntoUtils.addObjectLinkedToObject(ctx, this, associated_concept,
				null, 
				relationship_name, isFrom);

	}

	@SuppressWarnings("unchecked")
	@Override
    public void addObjectMembers(Context ctx, ArrayList concept_list)
            throws Exception {
        // A null list is ignored and null entries are skipped, so [a, null, b] adds two links in
        // list order. An entry that is not an IOntoConcept throws during iteration, after the
        // earlier entries are already linked.
        if (concept_list != null) {

            for (IOntoConcept concept : (ArrayList<IOntoConcept>) concept_list) {
                if (null != concept) {
                    this.addObjectMember(ctx, concept);
                }
            }
        }
    }

	public void removeObjectMember(Context ctx, IOntoConcept onto_concept)
			throws Exception {
		boolean isFrom = true;
		String relationship_name = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx);
		// Removal uses the same relationship and direction flag as addObjectMember, and the same
		// cast rule applies.
		Concept associated_concept = (Concept)onto_concept;
		OntoUtils.removeObjectLinkedToObject(ctx, this, associated_concept, 
				relationship_name, isFrom);

	}

	/**
	 * IOntoObject overrides
	 */

	@Override
	public String getObjectId(Context ctx) {
		String str = null;
		try {
			// A MatrixException is printed and swallowed, so callers get null rather than an
			// exception.
			str = super.getObjectId(ctx);
		} catch (MatrixException e) {
			e.printStackTrace();
		}
		return str;
	}

	public boolean isClass() {
		return false;
	}

	/**
	 * IOntIntersection overrides
	 */

	@Override
	public boolean isAnonymous() {
		return true;
	}

	/**
	 * Specifies the given class expression as a new member of this intersection
	 * @param ce The class expression.
	 */
	@Override
	public void addMember(IOntClassExpression ce) {
		// The cast is outside the try, so a class expression that is not an IOntoConcept throws to
		// the caller, while database errors are only printed.
		IOntoConcept concept = (IOntoConcept) ce;
		try {
			addObjectMember(OntoUtils._ctx, concept);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Specifies the given class expressions as new (additional) members of this intersection
	 * @param ces Class expressions.
	 */
	public void addMembers(Collection<IOntClassExpression> ces) {
		// Each member is added on its own, so a failure on one is printed by addMember and the
		// loop goes on. A null collection throws NullPointerException.
		for (IOntClassExpression ce : ces) {
			addMember(ce);
		}
	}

	/**
	 * @return The set of members of this intersection
	 */
	public Set<IOntClassExpression> getMembers() {
		ArrayList list = null;
		try {
			list = getObjectMembers(OntoUtils._ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Duplicates from the lookup collapse in the set, and a failed lookup gives an empty set
		// rather than null.
		Set<IOntClassExpression> set = new HashSet<IOntClassExpression>();
		if (list != null)
			set.addAll(list);
		return set;
	}

}
