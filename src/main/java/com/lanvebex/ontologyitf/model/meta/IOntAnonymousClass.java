package com.lanvebex.ontologyitf.model.meta;

/**
 * An anonymous class expression.
 */
public interface IOntAnonymousClass extends IOntClassExpression {

}
