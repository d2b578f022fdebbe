package com.lanvebex.ontologyitf.model;

import java.util.Collection;
import java.util.Set;

/**
 * An axiom stating that individuals are all different.
 */
public interface IOntAllDifferentAxiom {

	void addMember(IOntNamedIndividual vInd);
	void addMembers(Collection<IOntNamedIndividual> vMembers);
	Set<IOntNamedIndividual> getMembers();

}
