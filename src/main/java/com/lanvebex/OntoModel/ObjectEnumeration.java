/*
 * Models an enumeration (one-of) class expression whose members are individuals linked to it
 * through the has-object-member relationship, with "Individual" as the object type name. Unlike
 * the intersection model, the add and remove methods take the direction flag from the caller. The
 * interface method addMember passes false, the same flag getObjectMembers queries with. Interface
 * methods run on the shared OntoUtils._ctx and print exceptions rather than throwing them.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontology_itfs.IOntoObjectEnumeration;
import com.lanvebex.ontologyitf.model.IOntNamedIndividual;
import com.lanvebex.ontologyitf.model.IOntObjectOneOf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import matrix.db.Context;
import matrix.util.MatrixException;

public class ObjectEnumeration extends AnonymousConcept implements
        IOntoObjectEnumeration, IOntObjectOneOf {

    public ObjectEnumeration(String bus_id) throws Exception {
        super(bus_id);
    }

    public ArrayList getObjectMembers(Context ctx) throws Exception {
        // Passes "Individual" as the object type name, the same name addObjectMember links with.
        String object_type_name = "Individual";
        return OntoUtils.getObjectsLinkedToObject(ctx, this,
                object_type_name, OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx),
                false);
    }

    public void addObjectMember(Context ctx, IOntoIndividual onto_individual, boolean isFrom)
            throws Exception {
        // A null individual is reported on standard output and nothing is linked; no exception is
        // raised.
        if (onto_individual == null) {
            System.out.println("Invalid input Individual");
            return;
        }
        String relationship_name = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx);
        // Any non-null IOntoIndividual that is not an Individual fails with ClassCastException.
        Individual individual = (Individual) onto_individual;
        String object_type_name = "Individual";
        OntoUtils.addObjectLinkedToObject(ctx, this, individual,
                object_type_name,  // the object type name
                relationship_name, isFrom);

    }

    @SuppressWarnings("unchecked")
    @Override
    public void addObjectMembers(Context ctx, ArrayList individual_list, boolean isFrom)
            throws Exception {
        // A null list prints a message and returns. Null entries are skipped, and every other
        // entry is linked in list order with the same direction flag.
        if (individual_list == null) {
            System.out.println("Invalid input list");
            return;
        }
        for (IOntoIndividual individual : (ArrayList<IOntoIndividual>) individual_list) {
            if (individual != null) {
                this.addObjectMember(ctx, individual, isFrom);
            }
        }
    }

    public void removeObjectMember(Context ctx, IOntoIndividual onto_individual, boolean isFrom)
            throws Exception {
        // As in addObjectMember, null is reported on standard output and nothing is removed.
        if (onto_individual == null) {
            System.out.println("Invalid input Individual");
            return;
        }
        String relationship_name = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx);
        Individual individual = (Individual) onto_individual;
        // Removal passes no object type name, unlike addObjectMember.
        OntoUtils.removeObjectLinkedToObject(ctx, this, individual,
                relationship_name, isFrom);

    }

    /**
     * IOntoObject overrides
     */
    @Override
    public String getObjectId(Context ctx) {
        String str = null;
        try {
            // A MatrixException is printed and swallowed, so callers get null rather than an
            // exception.
            str = super.getObjectId(ctx);
        } catch (MatrixException e) {
            e.printStackTrace();
        }
        return str;
    }

    public boolean isClass() {
        return false;
    }

    /**
     * IOntObjectOneOf overrides
     */
    @Override
    public boolean isAnonymous() {
        return true;
    }

    /**
     * Specifies the given (named) individual as a new member of this
     * enumeration.
     * @param member The individual to make a member
     */
    @Override
    public void addMember(IOntNamedIndividual member) {
        // The cast is outside the try, so a member that is not an IOntoIndividual throws
        // ClassCastException to the caller. A null member passes the cast and is then reported and
        // skipped by addObjectMember.
        IOntoIndividual individual = (IOntoIndividual) member;
        try {
            this.addObjectMember(OntoUtils._ctx, individual, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Specifies the given named individuals as new members of this enumeration.
     * @param members Set of (named) individuals
     */
    public void addMembers(Collection<IOntNamedIndividual> members) {
        // Members are added one at a time, so a failure on one is printed and the rest are still
        // added. A null collection throws NullPointerException.
        for (IOntNamedIndividual individual : members) {
            this.addMember(individual);
        }

    }

    /**
     * Returns the list of members of this enumeration
     * @return the set of member individuals
     */
    public Set<IOntNamedIndividual> getMembers() {
        ArrayList list = null;
        try {
            list = this.getObjectMembers(OntoUtils._ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Duplicates collapse in the set, and a failed lookup gives an empty set rather than null.
        Set<IOntNamedIndividual> set = new HashSet<IOntNamedIndividual>();
        if (list != null) set.addAll(list);
        return set;
    }

}
