/*
 * Declares getters and setters for a literal's language, value and type; all of them declare
 * FrameworkException except setLiteralLang, which declares the broader Exception.
 */
package com.lanvebex.ontology_itfs;

import com.matrixone.apps.domain.util.FrameworkException;

import matrix.db.Context;

/**
 * A literal: a value with a type and a language.
 */
public interface IOntoLiteral {

	String getLiteralLang(Context ctx) throws FrameworkException;
	String getLiteralValue(Context ctx) throws FrameworkException;
	String getLiteralType(Context ctx) throws FrameworkException;
	void setLiteralLang(Context ctx, String lang) throws Exception;
	void setLiteralType(Context ctx, String type) throws FrameworkException;
	void setLiteralValue(Context ctx, String value) throws FrameworkException;

}
