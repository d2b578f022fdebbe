/*
 * Declares how an intersection keeps its IOntoConcept members: read as a raw list, added singly or
 * from a list, and removed singly, with no synchronization flag.
 */
package com.lanvebex.ontology_itfs;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * The intersection of concepts.
 */
public interface IOntoIntersection {

	ArrayList getObjectMembers(Context ctx) throws Exception;
	void addObjectMember(Context ctx, IOntoConcept onto_concept) throws Exception;
	void addObjectMembers(Context ctx, ArrayList concept_list) throws Exception;
	void removeObjectMember(Context ctx, IOntoConcept onto_concept) throws Exception;

}
