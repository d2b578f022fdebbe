package com.lanvebex.ontologyitf.model.meta;

/**
 * A class expression: a named class or an anonymous one.
 */
public interface IOntClassExpression {

	boolean isAnonymous();
	boolean isClass();

}
