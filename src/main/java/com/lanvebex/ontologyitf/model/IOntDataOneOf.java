package com.lanvebex.ontologyitf.model;

import java.util.Collection;
import java.util.Set;

/**
 * A data range given by an enumeration of literals.
 */
public interface IOntDataOneOf {

	void addMember(IOntLiteral member);
	void addMembers(Collection<IOntLiteral> members);
	Set<IOntLiteral> getMembers();

}
