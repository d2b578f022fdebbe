package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;

import java.util.Collection;
import java.util.Set;

/**
 * An axiom stating that class expressions are disjoint.
 */
public interface IOntDisjointClassesAxiom {

	void addMember(IOntClassExpression arg0);
	void addMembers(Collection<IOntClassExpression> arg0);
	Set<IOntClassExpression> getMembers();

}
