package com.lanvebex.ontology_itfs;

import com.matrixone.apps.domain.DomainObject;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * A data range given by an enumeration of literals.
 */
public interface IOntoDataEnumeration {

	void addLiteralMember(Context context, IOntoLiteral literal, boolean checkUnique) throws Exception;
	ArrayList getDataMembers(Context context) throws Exception;
	void removeDataMember(Context context, DomainObject literal) throws Exception;

}
