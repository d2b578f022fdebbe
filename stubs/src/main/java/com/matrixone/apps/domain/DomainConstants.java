// Stands in for the host API (in-memory): written from the callers in this tree, not from the real product.
package com.matrixone.apps.domain;

import matrix.util.StringList;

public interface DomainConstants {
	String SELECT_ID = "id";
	String SELECT_TYPE = "type";
	String QUERY_WILDCARD = "*";
	StringList EMPTY_STRINGLIST = new StringList(0);
}
