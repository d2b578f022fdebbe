package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;

import java.util.Collection;
import java.util.Set;

/**
 * An axiom stating that class expressions are disjoint.
 */
public interface IOntDisjointClassesAxiom {

	void addMember(IOntClassExpression classExpression);
	void addMembers(Collection<IOntClassExpression> classExpressions);
	Set<IOntClassExpression> getMembers();

}
