package com.lanvebex.ontologyitf.model;

import java.util.List;

/**
 * A chain of object properties.
 */
public interface IOntObjectPropertyChain {

	void addProperty(IOntObjectProperty property);
	List<IOntObjectProperty> getChain();

}
