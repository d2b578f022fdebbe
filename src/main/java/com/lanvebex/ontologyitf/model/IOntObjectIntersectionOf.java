/*
 * Declares an anonymous class formed by intersecting class expressions. Members are added one by
 * one or from a collection and read back as a Set.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;

import java.util.Collection;
import java.util.Set;

/**
 * The intersection of class expressions.
 */
public interface IOntObjectIntersectionOf extends IOntAnonymousClass {

	void addMember(IOntClassExpression ce);
	void addMembers(Collection<IOntClassExpression> ces);
	Set<IOntClassExpression> getMembers();

}
