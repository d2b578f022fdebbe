/*
 * Declares how an enumeration holds its IOntoIndividual members: read as a raw list, added singly
 * or from a list, and removed singly, with an isFrom flag passed on each change.
 */
package com.lanvebex.ontology_itfs;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * A concept given by an enumeration of individuals.
 */
public interface IOntoObjectEnumeration {

	ArrayList getObjectMembers(Context ctx) throws Exception;
	void addObjectMember(Context ctx, IOntoIndividual onto_individual, boolean isFrom) throws Exception;
	void addObjectMembers(Context ctx, ArrayList individual_list, boolean isFrom) throws Exception;
	void removeObjectMember(Context ctx, IOntoIndividual onto_individual, boolean isFrom) throws Exception;

}
