package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;

import java.util.Collection;
import java.util.Set;

/**
 * A class given by an enumeration of individuals.
 */
public interface IOntObjectOneOf extends IOntAnonymousClass {

	void addMember(IOntNamedIndividual member);
	void addMembers(Collection<IOntNamedIndividual> members);
	Set<IOntNamedIndividual> getMembers();

}
