package com.lanvebex.ontologyitf.model;

import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;

/**
 * A literal: a value with a type and a language.
 */
public interface IOntLiteral extends IOntAnnotationValue {

	String getLang();
	String getValue();
	String getType();
	void setLang(String lang);
	void setValue(String value);
	void setType(String type);

}
