/*
 * Declares the operations on an all-different axiom: reading its individual members as a raw list,
 * and adding them singly or from a list or removing them singly. Each change passes a broadcast
 * flag, and every call takes a Context and declares Exception.
 */
package com.lanvebex.ontology_itfs;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * An axiom stating that individuals are all different.
 */
public interface IOntoAllDifferent {

	ArrayList getIndividualMembers(Context context) throws Exception;
	void addIndividualMember(Context context, IOntoIndividual individualParam, boolean broadcastParam) throws Exception;
	void addIndividualMembers(Context context, ArrayList individualsParam, boolean broadcastParam) throws Exception;
	void removeIndividualMember(Context context, IOntoIndividual individualParam, boolean broadcastParam) throws Exception;

}
