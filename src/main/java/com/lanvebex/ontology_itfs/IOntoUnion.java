/*
 * Declares reading, adding and removing the member concepts of a stored union, each within the
 * caller's Context. Members can be added singly or from a raw list.
 */
package com.lanvebex.ontology_itfs;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * The union of concepts.
 */
public interface IOntoUnion {

	ArrayList getObjectMembers(Context ctx) throws Exception;
	void addObjectMember(Context ctx, IOntoConcept concept) throws Exception;
	void addObjectMembers(Context ctx, ArrayList arrayOfConcepts) throws Exception;
	void removeObjectMember(Context ctx, IOntoConcept concept) throws Exception;

}
