package com.lanvebex.OntoModel;

import com.lanvebex.ontologyitf.model.IOntAnnotationProperty;
import com.lanvebex.ontologyitf.model.IOntDatatype;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.lanvebex.ontologyitf.model.meta.IOntDataRange;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Set;

/**
 * Implementation of the class that defines a Datatype object.
 */
public class Datatype implements IOntDatatype {

    /**
     * The iri is the only state. Since equals is not overridden, two Datatype objects with the
     * same iri are distinct in a set.
     */
    private String iri;

    /**
     * Constructor using the input String as the iri of the Datatype.
     * @param iri String : the Datatype iri.
     */
    public Datatype(String iri)
    {
        // The iri is stored as given, with no check for null or blank.
        this.iri = iri;
    }

    /**
     * Returns the URI of the datatype as String.
     * @return String : the URI of the Datatype.
     */
    @Override
    public String getURI()
    {
        return iri;
    }

    /**
     * Sets the iri of the Datatype equals to the input String.
     *
     @param newURI String : the new iri for the Datatype.
     */
    public void setURI(String newURI)
    {
        iri = newURI;
    }

    /**
     * Datatype holds no labels, comments or annotations. These getters return null rather than
     * empty sets, and the add methods below ignore their input.
     */
    public Set<IOntLiteral> getLabels() {
        return null;
    }

    public Set<IOntLiteral> getComments() {
        return null;
    }

    public Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues() {
        return null;
    }

    public Set<IOntAnnotationValue> getAnnotationPropertyValue(String iri) {
        return null;
    }

    public void addLabel(IOntLiteral newLabel) {

    }

    public void addComment(IOntLiteral newComment) {

    }

    public void addAnnotation(IOntAnnotationProperty property, IOntAnnotationValue value) {

    }

    public void removeAllLabels() {

    }

    public void removeAllComments() {

    }

    public void addSuperDataRange(IOntDataRange superRange) {

    }

    public void addEquivalentDataRange(IOntDataRange equivalentRange) {

    }

    /**
     * Callers receive null, not an empty collection, and must check for it.
     */
    public Collection<IOntDataRange> getSuperDataRanges() {
        return null;
    }

    public Collection<IOntDataRange> getEquivalentDataRanges() {
        return null;
    }
}
