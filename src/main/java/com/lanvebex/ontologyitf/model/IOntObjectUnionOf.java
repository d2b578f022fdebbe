/*
 * Declares an anonymous class formed by the union of class expressions. Members are added singly
 * or from a collection and read back as a Set.
 */
package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;

import java.util.Collection;
import java.util.Set;

/**
 * The union of class expressions.
 */
public interface IOntObjectUnionOf extends IOntAnonymousClass {

	void addMember(IOntClassExpression member);
	void addMembers(Collection<IOntClassExpression> members);
	Set<IOntClassExpression> getMembers();

}
