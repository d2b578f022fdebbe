/*
 * Declares how a disjoint-classes axiom holds its IOntoConcept members: read as a raw list, added
 * singly or from a list, and removed singly, with iToBeSynchronized passed on each change.
 */
package com.lanvebex.ontology_itfs;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * An axiom stating that concepts are disjoint.
 */
public interface IOntoDisjointClasses {

	ArrayList getObjectMembers(Context ctx) throws Exception;
	void addObjectMember(Context ctx, IOntoConcept iClass, boolean iToBeSynchronized) throws Exception;
	void addObjectMembers(Context ctx, ArrayList iClassesList, boolean iToBeSynchronized) throws Exception;
	void removeObjectMember(Context ctx, IOntoConcept iClass, boolean iToBeSynchronized) throws Exception;

}
