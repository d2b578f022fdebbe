/*
 * Wraps a database business object whose member concepts are linked to it through the
 * has-object-member relationship, whose name comes from OntologicalDictionary for the given
 * context. The context-taking methods hand the link work to OntoUtils. The interface methods
 * without a context (addMember, addMembers, getMembers) pass the shared OntoUtils._ctx and route
 * through them. A null concept or list is reported on standard output and ignored rather than
 * thrown.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoDisjointClasses;
import com.lanvebex.ontologyitf.model.IOntDisjointClassesAxiom;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.matrixone.apps.domain.DomainObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import matrix.db.Context;
import matrix.util.MatrixException;

public class DisjointClasses extends DomainObject implements IOntoDisjointClasses,IOntDisjointClassesAxiom 
{

  //Constructor
	public DisjointClasses (String iDBObjectId) throws Exception 
	{
		super(iDBObjectId);
	}

	public ArrayList getObjectMembers(Context ctx) throws Exception 
	{
    String mqlRel = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx);
    // getMembers checks this result for null before copying it, so callers of the no-context API
    // never see a null.
    return (OntoUtils.getObjectsLinkedToObject(ctx,this,null,mqlRel,false));
	}

	public void addObjectMember(Context ctx,IOntoConcept iClass,boolean iToBeSynchronized) throws Exception
	{
  	if (iClass == null)
  	{
  		System.out.println("Invalid input Concept");
  		return;
  	}
  	String mqlRel = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx);
  	// The concept is cast to Concept, so an IOntoConcept implemented by any other class fails here
  	// with ClassCastException.
  	OntoUtils.addObjectLinkedToObject(ctx,this,(Concept) iClass,null,mqlRel,iToBeSynchronized);
	}
	
	public void addObjectMembers(Context ctx,ArrayList iClassesList,boolean iToBeSynchronized) throws Exception
	{
  	if (iClassesList == null)
  	{
  		System.out.println("Invalid input list");
  		return;
  	}
  	Iterator it = iClassesList.iterator();
  	IOntoConcept currentConcept = null;
  	while (it.hasNext())
  	{
  		currentConcept = (IOntoConcept) it.next();
  		// Null entries are skipped silently, while a null list is reported and ignored above.
  		if (currentConcept != null)
  			addObjectMember(ctx,currentConcept,iToBeSynchronized);
  	}
	}

	public void removeObjectMember(Context ctx,IOntoConcept iClass,boolean iToBeSynchronized) throws Exception
	{
  	if (iClass == null)
  	{
  		System.out.println("Invalid input Concept");
  		return;
  	}
  	String mqlRel = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(ctx);
  	// Same cast to Concept as in addObjectMember, with the same ClassCastException for other
  	// implementations.
  	OntoUtils.removeObjectLinkedToObject(ctx,this,(Concept)iClass,mqlRel,iToBeSynchronized);
	}
	
  /**
   * getObjectId
   */

  public String getObjectId(Context ctx)
  {
    String objRetour = null;
    try
    {
      // A MatrixException is printed and null is returned instead of being thrown.
      objRetour = super.getObjectId(ctx);
    }
    catch (MatrixException ex)
    {
      ex.printStackTrace();
    }
    return objRetour;
  }
  
 /**
  * Uses the shared OntoUtils context and always asks for synchronization. Failures reach the
  * caller.
  */
 public void addMember(IOntClassExpression classExpression) {
    // An expression that does not implement IOntoConcept throws ClassCastException here, before
    // the try block.
    IOntoConcept member = (IOntoConcept)classExpression;
    try {
      this.addObjectMember(OntoUtils._ctx,member , true);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    
}

public void addMembers(Collection<IOntClassExpression> classExpressions) {
    Iterator<IOntClassExpression> iter = classExpressions.iterator();
    // A null collection throws NullPointerException. A failure on one element stops the loop, and
    // members added before it stay linked.
    while (iter.hasNext()) {
        IOntClassExpression currentOCE = iter.next();
        this.addMember(currentOCE);
    }
    
}

public Set<IOntClassExpression> getMembers() {
    // The result is a new set on every call. Entries are collapsed according to the elements'
    // equals, and any lookup failure is printed, leaving the set empty.
    Set<IOntClassExpression> members = new HashSet<IOntClassExpression>();
    ArrayList concepts = null;
    try {
      concepts = this.getObjectMembers(OntoUtils._ctx);
      if (concepts!=null)
        members.addAll(concepts);
      
    } catch (Exception e) {
      e.printStackTrace();
    }
    return members;
}

}
