/*
 * Represents an all-different axiom as a database object whose members are Individual objects
 * linked over the RELATIONSHIP_HASOBJECTMEMBER relationship. The Context-taking methods do the
 * linking and lookup through OntoUtils. The IOntAllDifferentAxiom methods wrap them using the
 * shared static OntoUtils._ctx, which must already be set, for example by constructing the
 * connector factory or manager. Null inputs are printed to standard output and ignored rather than
 * thrown.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoAllDifferent;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontologyitf.model.IOntAllDifferentAxiom;
import com.lanvebex.ontologyitf.model.IOntNamedIndividual;
import com.matrixone.apps.domain.DomainObject;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import matrix.db.Context;
import matrix.util.MatrixException;

public class AllDifferent extends DomainObject implements IOntoAllDifferent,IOntAllDifferentAxiom
{
	//***************************************************************
	// Constructors

	public AllDifferent(final String strObjectId) throws Exception
	{
		super(strObjectId);
	}

	//***************************************************************
	// get/set/add/remove Methods

	// Individual Members
	public java.util.ArrayList getIndividualMembers(Context context)
			throws Exception
			{
		String busObjectType = "Individual"; 
		String relationshipPattern = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(context);
		// Returns the linked objects of type Individual found over that relationship, as a raw
		// list.
		return OntoUtils.getObjectsLinkedToObject(context,this,busObjectType,relationshipPattern,false);
			}
	public void addIndividualMember(Context context, IOntoIndividual individualParam, boolean broadcastParam)
			throws Exception
			{
		// A null individual is only printed and skipped, so the caller gets no error.
		if (individualParam == null)
		{
			System.out.println("Invalid input Individual");
			return;
		}
		String relationshipPattern = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(context);
		// The cast requires the concrete Individual class; any other IOntoIndividual
		// implementation fails with ClassCastException.
		Individual individualParamDomainObject = (Individual) individualParam;
		String busObjectType = "Individual"; 
		OntoUtils.addObjectLinkedToObject(context, this, individualParamDomainObject, busObjectType, relationshipPattern, broadcastParam);
			}
	public void addIndividualMembers(Context context, java.util.ArrayList individualsParam, boolean broadcastParam)
			throws Exception
			{
		if (individualsParam == null)
		{
			System.out.println("Invalid input list");
			return;
		}
		// Null elements are skipped. A failure on one element aborts the loop, and links already
		// made for earlier elements remain.
		int size = individualsParam.size();
		for (int i=0; i<size; i++)
		{
			IOntoIndividual individualParam = (IOntoIndividual) individualsParam.get(i);
			if (individualParam != null)
			{
				this.addIndividualMember(context, individualParam, broadcastParam);
			}
		}
			}
	public void removeIndividualMember(Context context, IOntoIndividual individualParam, boolean broadcastParam)
			throws Exception
			{
		if (individualParam == null)
		{
			System.out.println("Invalid input Individual");
			return;
		}
		String relationshipPattern = OntologicalDictionary.RELATIONSHIP_HASOBJECTMEMBER(context);
		Individual individualParamDomainObject = (Individual) individualParam;
		// Unlike adding, removal passes no type filter, only the relationship.
		OntoUtils.removeObjectLinkedToObject(context, this, individualParamDomainObject, relationshipPattern, broadcastParam);	
			}

	//***************************************************************
	// Others methods

	public String getObjectId(Context context)
	{
		String objectId = null;
		try
		{
			// Any MatrixException is printed and null is returned instead of an id.
			objectId = super.getObjectId(context);
		}
		catch (MatrixException e)
		{
			e.printStackTrace();
		}
		return objectId;
	}

	@Override
	public void addMember(IOntNamedIndividual vInd) {
		IOntoIndividual member = (IOntoIndividual) vInd;
		try {
			// Uses the shared OntoUtils._ctx and always broadcasts. Failures reach the caller.
			this.addIndividualMember(OntoUtils._ctx, member, true);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}



	@Override
	public void addMembers(Collection<IOntNamedIndividual> vMembers) {
		// A null collection throws NullPointerException. The first member that fails stops the
		// loop with a RuntimeException, and earlier members stay linked.
		Iterator<IOntNamedIndividual> allIter = vMembers.iterator();
		while (allIter.hasNext())
		{
			IOntNamedIndividual individual = allIter.next();
			this.addMember(individual);
		}
	}
	@Override
	public Set<IOntNamedIndividual> getMembers() {
		Set<IOntNamedIndividual> result = new HashSet<IOntNamedIndividual>();
		java.util.ArrayList individuals = null;
		try {
			individuals = this.getIndividualMembers(OntoUtils._ctx);
		} catch (Exception e) {
			// Lookup failures are printed and produce an empty set, so an error looks the same as
			// an axiom with no members.
			e.printStackTrace();
		}
		if (individuals != null)
			result.addAll(individuals);
		return result;
	}
}
