package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MqlUtil;

import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * Literal stored as a database object with value, type and language attributes. Methods taking a
 * Context throw, while the no-argument IOntLiteral methods use OntoUtils._ctx, print errors and
 * return null.
 */
public class Literal extends DomainObject implements IOntoLiteral, IOntLiteral {

    public Literal(String bus_id) throws Exception {
        super(bus_id);
    }

    /**
     * Gets the value of the "Literal Lang" attribute
     * @param ctx Matrix context object
     * @return the actual attribute value
     * @throws FrameworkException
     */
    @Override
    public String getLiteralLang(Context ctx) throws FrameworkException {
        return this.getAttributeValue(ctx,
                OntologicalDictionary.ATTRIBUTE_LITERALLANG(ctx));
    }

    /**
     * Gets the value of the "Value" attribute
     * @param ctx Matrix context object
     * @return the actual attribute value
     * @throws FrameworkException
     */
    @Override
    public String getLiteralValue(Context ctx) throws FrameworkException {
        return this.getAttributeValue(ctx,
                OntologicalDictionary.ATTRIBUTE_LITERALVALUE(ctx));
    }

    /**
     * Gets the value of the "Type" attribute
     * @param ctx Matrix context object
     * @return the actual attribute value
     * @throws FrameworkException
     */
    @Override
    public String getLiteralType(Context ctx) throws FrameworkException {
        return this.getAttributeValue(ctx,
                OntologicalDictionary.ATTRIBUTE_LITERALTYPE(ctx));
    }

    /**
     * Sets the value of the "Literal Lang" attribute
     * @param lang the new attribute value
     * @throws Exception
     */
    public void setLiteralLang(Context ctx, String lang) throws Exception {
        // A null language leaves the object unchanged.
        if (lang != null) {
            String busid = this.getObjectId(ctx);
            String interface_name = OntologicalDictionary.INTERFACE_LITERALLANG(ctx);
            // The language attribute comes with an interface, so the first language is written by
            // adding that interface together with the attribute value in one MQL command. $1 to $4
            // are filled from the array in order. Once the interface is there, the attribute is
            // written directly.
            if (OntoUtils.isItfOnObject(ctx, interface_name, this))
                this.setAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_LITERALLANG(ctx), lang);
            else
                MqlUtil.mqlCommand(ctx, "modify bus $1 add interface $2 $3 $4",
                        true, new String[]{busid, interface_name,
                                OntologicalDictionary.ATTRIBUTE_LITERALLANG(ctx),
                                lang});
        }
    }

    /**
     * Sets the value of the "Type" attribute
     * @param type the new attribute value
     * @throws FrameworkException
     */
    public void setLiteralType(Context ctx, String type) throws FrameworkException {
        // A null type leaves the stored attribute unchanged.
        if (type != null) this.setAttributeValue(ctx,
                OntologicalDictionary.ATTRIBUTE_LITERALTYPE(ctx), type);
    }

    /**
     * Sets the value of the "Value" attribute
     * @param value the new attribute value
     * @throws FrameworkException
     */
    public void setLiteralValue(Context ctx, String value) throws FrameworkException {
        // A null value leaves the stored attribute unchanged.
        if (value != null) this.setAttributeValue(ctx,
                OntologicalDictionary.ATTRIBUTE_LITERALVALUE(ctx), value);
    }

    /**
     * IOntoObject interface overrides
     */
    @Override
    public String getObjectId(Context ctx) {
        // Returns null when the id cannot be read.
        String str = null;
        try {
            str = super.getObjectId(ctx);
        } catch (MatrixException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * IOntLiteral overrides
     */
    public String getLang() {
        // Null here may mean the read failed, so check the printed trace.
        String lit = null;
        try {
            lit = this.getLiteralLang(OntoUtils._ctx);
        } catch (FrameworkException e) {
            e.printStackTrace();
        }
        return lit;
    }

    public String getValue() {
        String lit = null;
        try {
            lit = this.getLiteralValue(OntoUtils._ctx);
        } catch (FrameworkException e) {
            e.printStackTrace();
        }
        return lit;
    }

    public String getType() {
        String lit = null;
        try {
            lit = this.getLiteralType(OntoUtils._ctx);
        } catch (FrameworkException e) {
            e.printStackTrace();
        }
        return lit;
    }

    /**
     * Setters swallow every exception, and a null argument writes nothing.
     */
    public void setLang(String lang) {
        try {
            this.setLiteralLang(OntoUtils._ctx, lang);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setValue(String value) {
        try {
            this.setLiteralValue(OntoUtils._ctx, value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setType(String type) {
        try {
            this.setLiteralType(OntoUtils._ctx, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
