package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoAnonymousConcept;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoOntology;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoException;
import com.lanvebex.ontology_itfs.OntoIdTypeMismatchException;
import com.lanvebex.ontologyitf.model.IOntAnnotationProperty;
import com.lanvebex.ontologyitf.model.IOntClass;
import com.lanvebex.ontologyitf.model.IOntDisjointClassesAxiom;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.IOntology;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotable;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.lanvebex.ontologyitf.model.meta.IOntAnonymousClass;
import com.lanvebex.ontologyitf.model.meta.IOntClassExpression;
import com.lanvebex.ontologyitf.model.meta.IOntIndividual;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.DomainRelationship;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import matrix.db.BusinessInterface;
import matrix.db.BusinessInterfaceItr;
import matrix.db.BusinessInterfaceList;
import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class NamedConcept extends Concept implements IOntoNamedConcept, IOntClass, IOntAnnotable
{
	private Boolean _checkUsage = true;
	
	public NamedConcept(String id_a) throws Exception
	{
		super(id_a);
	}
	
	/** Static method
	 * 
	 * @param context_a
	 * @param name_a
	 * @param revision_a
	 * @param vault_a
	 * @return
	 */
	public static NamedConcept retrieveNamedConcept(Context context_a, String name_a, String revision_a, String vault_a)
	{
		NamedConcept equivalentNamedConcept = null;
		
		try
		{
			StringList slObjectSelects= new StringList();
			slObjectSelects.add("id");
			
			String whereClause = "attribute["
				+ OntologicalDictionary.ATTRIBUTE_CONCEPTNAME(context_a) + "].value==const "
				+ "\"" + name_a + "\"";
			
			if (revision_a==null)
				whereClause += " && revision == last";
			
			String vault = null;
			String queryWithList = OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a);
			if (vault_a!=null && vault_a.compareTo("*")!=0)
				vault = vault_a;
			else
			{
				//get the list of all the vaults and create the where clause
				String[] vaultsList = OntoUtils.getVaultsChoiceForQuery(context_a, queryWithList, vault_a);
				String clauseList = OntoUtils.FromVaultListToWhereClause(vaultsList);
				if(clauseList!=null)
				{
					whereClause += " && " + clauseList;
				}
			}
			
			MapList foundNamedConcept = DomainObject.findObjects(context_a, queryWithList,
				"*", 
				revision_a, 
				null, 
				vault, 
				whereClause, 
				false, 
				slObjectSelects);
			
			if (foundNamedConcept.size()>0)
			{
				Map mapFound = (Map) (foundNamedConcept.get(0));			
				String newID = (String) mapFound.get("id");
				equivalentNamedConcept = new NamedConcept(newID);
			}		
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return equivalentNamedConcept; 
	}

	/** Static method: return the list of named concept matching the input name
	 * 
	 * @param context_a
	 * @param name_a : name of the concept to look for
	 * @param revision_a : name of the revision to look for (one may set it to * to get all revisions available) 
	 * @param vault_a : name of the vault 
	 * @return
	 */
	public static ArrayList<IOntoNamedConcept> retrieveNamedConcepts(Context context_a, String name_a, String revision_a, String vault_a)
	{
		ArrayList<IOntoNamedConcept> foundList = new ArrayList<IOntoNamedConcept>();
		
		try
		{
			StringList slObjectSelects= new StringList();
			slObjectSelects.add("id");
			
			String whereClause = "attribute["
				+ OntologicalDictionary.ATTRIBUTE_CONCEPTNAME(context_a) + "].value==const "
				+ "\"" + name_a + "\"";
			
			if (revision_a==null)
				whereClause += " && revision == last";
			
			String vault = null;
			String queryWithList = OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a);
			if (vault_a!=null && vault_a.compareTo("*")!=0)
				vault = vault_a;
			else
			{
				//get the list of all the vaults and create the where clause
				String[] vaultsList = OntoUtils.getVaultsChoiceForQuery(context_a, queryWithList, vault_a);
				String clauseList = OntoUtils.FromVaultListToWhereClause(vaultsList);
				if(clauseList!=null)
				{
					whereClause += " && " + clauseList;
				}
			}		
			
			MapList foundNamedConcept = DomainObject.findObjects(context_a, queryWithList,
				"*", 
				revision_a, 
				null, 
				vault, 
				whereClause, 
				false, 
				slObjectSelects);
			
			for (int i=0; i< foundNamedConcept.size(); i++)
			{
				Map mapFound = (Map) (foundNamedConcept.get(i));			
				String newID = (String) mapFound.get("id");
				if (newID!=null && !newID.isEmpty())
				{
					NamedConcept equivalentNamedConcept = new NamedConcept(newID);
					foundList.add(equivalentNamedConcept);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return foundList; 
	}
	

	/** method to retrieve the name of the concept
	 * 
	 * @param context_a
	 * @return String
	 */
	@Override
	public String getConceptName(Context context_a)
	{
		String name = null;
		
		NamedConcept current = this;
		
		try
		{
			name = current.getAttributeValue(context_a, OntologicalDictionary.ATTRIBUTE_CONCEPTNAME(context_a));
		}
		catch (FrameworkException e)
		{
			e.printStackTrace();
		}
		return name;
	}	
	
	/** method to set the name of the concept - if the name has changed
	 * 
	 * @param context_a
	 * @param newName_a
	 */
	public void setConceptName(Context context_a, String newName_a) throws OntoDuplicateObjectException
	{
	
		if(this.getConceptName(context_a).equals(newName_a))
		{
			System.out.println("Concept name is already set to the specified value: "+newName_a);
		}
		else
		{	
			//check if there is any duplicate exists in Database or not.
			boolean conceptStatus=OntoUtils.IsExistingConcept(context_a, newName_a,null);
			if(!conceptStatus)
			{						
				NamedConcept current = this;
				try
				{					
					//rename the conceptName attribute with the new name
					current.setAttributeValue(context_a, OntologicalDictionary.ATTRIBUTE_CONCEPTNAME(context_a), newName_a);
				}
				catch (FrameworkException e)
				{
					throw new RuntimeException(e);
				}				
			}
			else
				throw new OntoDuplicateObjectException("Concept "+newName_a+" already exists.");
		}

	}	
	
	/** static method to retrieve all concepts with a given conceptName
	 * 
	 * @param context_a
	 * @param conceptName_a
	 * @param latestRevisionOnly_a
	 * @param vaultName_a
	 * @return array list of concepts with the same concept name
	 */
	public static ArrayList getConceptsByName(Context context_a, String conceptName_a,
			boolean latestRevisionOnly_a, String vaultName_a)
	{
		ArrayList conceptsList = new ArrayList();
		
		StringList slObjectSelects= new StringList();
	    slObjectSelects.add("id");
		try
		{
			String whereClause = "attribute["
				 + OntologicalDictionary.ATTRIBUTE_CONCEPTNAME(context_a) + "].value==const "
				 + "\"" + conceptName_a + "\"";
			
			if (latestRevisionOnly_a)
				whereClause += " && revision == last";
	

			MapList foundConcepts = DomainObject.findObjects(context_a, 
					OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a),
					null,
					null,
					null,
					vaultName_a, 
					whereClause, 
					false,
					slObjectSelects);
			
			for(int i = 0; i< foundConcepts.size(); i++){
				Map mapObjectInfo =  (Map) (foundConcepts.get(i));
				String id = (String) mapObjectInfo.get("id");
				NamedConcept foundConcept  = new NamedConcept(id);
				conceptsList.add(foundConcept);
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return conceptsList;
	}

	// NamedConcept specific methods
	/** method to create a link in the definition of the concept hierarchy. This may be called
	 * from a NamedConcept or from an AnonymousConcept to set the concept as the parent node.
	 * 
	 * @param context_a
	 * @param parentNamedConcept_a
	 * @param checkReferences_a
	 * @throws OntoConnectionException 
	 */
	@Override
	public void addSubNamedConceptOf(Context context_a, IOntoNamedConcept parentNamedConcept_a, boolean checkReferences_a) throws OntoConnectionException
	{
		IOntoOntology ontology = null;
		IOntoOntology parentOntology = null;
		IOntoNamedConcept parentNamedConcept = parentNamedConcept_a;
		String currentOntologyId, parentOntologyId;
		
		if (_checkUsage==true)
		{
			ontology = this.getOntology(context_a);
			currentOntologyId = ontology.getObjectId(context_a);
			
			if(parentNamedConcept!=null)
			{
				parentOntology = parentNamedConcept.getOntology(context_a);
				if(parentOntology==null){
					throw new OntoConnectionException("father concept ("+parentNamedConcept.getConceptName(context_a)+")'s ontology is not retrieved");
				}
				
				//check the nature usage: if the father usage is 8, this concept can not be a sub concept
				int parentUsage = parentOntology.getUsage(context_a);
				if (parentUsage==8)
				{
					OntoConnectionException exception = new OntoConnectionException("Can not create a sub named concept of "
							+parentNamedConcept.getConceptName(context_a)+ " because of the ontology usage");
					exception.setErrorCode(3);
					throw exception;
				}
				
				int currentOntologyUsage = ontology.getUsage(context_a);
				
				//check the nature usage of current NamedConcept's ontology is equal to the parent ontology's usage
				if(!parentNamedConcept.isSubClassifiable(context_a)){
					//check the nature          
					if (currentOntologyUsage!=parentUsage)
					{
						OntoConnectionException exception = new OntoConnectionException("Can not create concept "+this.getConceptName(context_a)+
								" as sub named concept of "+parentNamedConcept.getConceptName(context_a)+" because this parent concept "
								+"cannot have sub-concepts");
						exception.setErrorCode(3);
						throw exception;
					}
				}
			}
					
			if (checkReferences_a && parentNamedConcept!=null)
			{
				//get to the parent concept ontology
				parentOntologyId = parentOntology.getObjectId(context_a);
				
				if (!parentOntologyId.equals(currentOntologyId))
				{
					//Get all referenced ontologies
					ArrayList referencedOntologies = ontology.getReferencedOntologies(context_a, 0);
					
					//look for the ontology in the list of the parent Ontology
					boolean foundOntologyReferenced = false;
					Iterator iterator = referencedOntologies.iterator();
					IOntoOntology currentOntology = null;
					String currentReferencedOntologyID = null;
							
					while (iterator.hasNext())
					{
						currentOntology = (IOntoOntology) iterator.next();
						currentReferencedOntologyID = currentOntology.getObjectId(context_a);
						if (currentReferencedOntologyID.equals(parentOntologyId))
							foundOntologyReferenced = true;
					}
					
					if (foundOntologyReferenced==false)
					{
						OntoConnectionException exception = new OntoConnectionException("Can not create a sub named concept of " + parentNamedConcept.getConceptName(context_a)
								+" because this parent concept (of "+this.getConceptName(context_a)+") belongs to an unreferenced ontology (" 
								+parentOntology.getOntologyName(context_a) + ")");
						exception.setErrorCode(3);
						throw exception;
					}
				}												
			}	
		}
				
		try
		{
			Concept father = (Concept) parentNamedConcept;
			String relationshipName = OntologicalDictionary.RELATIONSHIP_SUBNAMEDCONCEPT(context_a);
			DomainRelationship.connect(context_a, this, relationshipName, father);
		}
		catch (FrameworkException e)
		{
			e.printStackTrace();
			throw new OntoConnectionException("Can not create the sub named concept link");
		}
		
	}

	/** method to retrieve sub/parent named concepts
	 * 
	 * @param context_a
	 * @param isRecurse_a : false means only direct level concepts, true means all until bottom
	 * @param sideUp_a : true to get the parent concepts, false to get the sub concepts
	 * @param noExternal_a : false means all concepts will be returned, true means only concepts from the same ontology or comes from references ontologies
	 * @param nature_a nature to filter on, or null
	 * @param usage_a usage to filter on, or -1
	 * @return list
	 */
	protected ArrayList getNamedStuff(Context context_a, boolean isRecurse_a, boolean sideUp_a,String type_a,String relationship_a,
			boolean objectRequired_a,boolean typesRequired_a,IOntoOntology ontology_a,boolean noExternal_a,String nature_a, int usage_a)
	{
		ArrayList list = new ArrayList();
		
		DomainObject current = this;
		MapList foundSubConcepts = new MapList();
		
		int level=1;
		
		//recursion level: 
		// 0: means objects at all the recursion levels
		// 1: means objects to a single recursion level
		if (isRecurse_a)
			level = 0;
		
		StringList slObjectSelects= new StringList(1);
		if(objectRequired_a)
			slObjectSelects.add("id");
		if(typesRequired_a)
			slObjectSelects.add("type");
		
		StringList slRelSelects = new StringList(2);
		
		String whereClause = "";
		
		//add the objects query for nature
		String nature = "attribute[" + OntologicalDictionary.ATTRIBUTE_NATURE(context_a) + "]";
		if (nature_a!=null) 
		{
			//add the attribute nature and its value in the select clause
			slObjectSelects.add(nature);
		}
		
		//add the objects query for nature usaged
		String natureUsage  = "attribute[" + OntologicalDictionary.ATTRIBUTE_NATUREUSAGE(context_a) + "]";
		if (usage_a!=-1)
		{
			//add the attribute usage and its value in the select clause
			slObjectSelects.add(natureUsage);
		}
		
		if (ontology_a!=null)
		{
			//add the relationship to give the owner ontology
			String ontologyID = ontology_a.getObjectId(context_a);
			if (!whereClause.equals(""))
				whereClause += " AND ";
			
			String whereClauseReferenced = "relationship[" + OntologicalDictionary.RELATIONSHIP_OWNS1(context_a) + "].from.id==" + ontologyID;
			whereClause += whereClauseReferenced;
			
			if (noExternal_a)
			{
				//in addition to the previous query, add the objects comming from the current ontology.
				String ownOntologyId = this.getOntology(context_a).getObjectId(context_a);
				String whereClauseNotReferenced = " OR relationship[" + OntologicalDictionary.RELATIONSHIP_OWNS1(context_a) + "].from.id==" + ownOntologyId;
				whereClause += whereClauseNotReferenced;
			}
		}
		
		boolean toSide = true;
		boolean fromSide = false;
		if (sideUp_a)
		{
			toSide = false;
			fromSide = true;
		}
		
		try
		{
	
			foundSubConcepts = current.getRelatedObjects(context_a,
					relationship_a, 
					type_a, 
					slObjectSelects, 
					slRelSelects, 
					 toSide, 
					 fromSide, 
					(short) level, 
					whereClause, 
					"", 
					0);
			
			for(int i= 0; i<foundSubConcepts.size(); i++)
			{
				String id = (String) ( (Map) (foundSubConcepts.get(i))).get("id");
				
				//compare the nature value with the one requested
				if (nature_a==null || ((String) ( (Map) (foundSubConcepts.get(i))).get(nature)).equals(nature_a))
				{
					if (usage_a!=-1)
					{
						String usageValue =  (String) ( (Map) (foundSubConcepts.get(i))).get(natureUsage);
						if(!usageValue.equals("") && !usageValue.equals(null) &&
								Integer.parseInt(usageValue)==usage_a)
						{
							NamedConcept aSub = new NamedConcept(id);
							list.add(aSub);
						}
					}
					else
					{
						NamedConcept aSub = new NamedConcept(id);
						list.add(aSub);
					}
				}
			}
		}
		
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return list;
	}
	
	/** method to retrieve all the named concepts directly under the parented one: recursion is 0,
	 * selectable and where are null
	 * 
	 * @param context_a
	 * @return array list of NamedConcept
	 */
	public ArrayList getDirectSubNamedConcepts(Context context_a)
	{
		int recursion = 0;
		String selectable = null;
		String where = null;
		boolean noExternals = false;
		return getDirectSubNamedConcepts(context_a, 
				recursion, selectable, where, null, noExternals);
	}

	/** method to retrieve all the named concepts directly under the current one, with the parameters.
	 * 
	 * @param context_a
	 * @param recursion_a
	 * @param selectable_a
	 * @param where_a
	 * @param localOntology_a
	 * @param noExternals_a
	 * @return array list of NamedConcept
	 */
	public ArrayList getDirectSubNamedConcepts(Context context_a, int recursion_a, String selectable_a, String where_a,
			IOntoOntology localOntology_a, boolean noExternals_a)
	{
		ArrayList list = new ArrayList();

		String type = OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a);
		String relationshipName = OntologicalDictionary.RELATIONSHIP_SUBNAMEDCONCEPT(context_a);
		boolean objectRequired = true;
		boolean typesRequired = false;
		boolean sideUp = false;
		
		MapList foundSubConcepts = getStuff(context_a, 
				false, 
				sideUp,
				type, 
				relationshipName,
				objectRequired, 
				typesRequired,
				recursion_a, 
				selectable_a, 
				where_a, 
				localOntology_a, 
				noExternals_a);		
		
		try
		{
			for(int i = 0; i<foundSubConcepts.size(); i++)
			{
			
				String id = (String) ( (Map) (foundSubConcepts.get(i))).get("id");
				NamedConcept aSub = new NamedConcept(id);
				list.add(aSub);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return list;
	}	
	
	/** method to retrieve all the named concepts directly under the current one, with the parameters.
	 *	 
	 * @param context_a
	 * @param nature_a TYPE, EXTENSION, INSTANCE or RELATION, or null
	 * @param usage_a usage to filter on, or -1
	 * @param localOntology_a
	 * @param noExternals_a
	 * @return
	 */
	public ArrayList getDirectSubNamedConcepts(Context context_a,String nature_a, int usage_a,IOntoOntology localOntology_a,boolean noExternals_a)
	{
		ArrayList result = null;	
		
		String type = OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a);
		
		String relationship = OntologicalDictionary.RELATIONSHIP_SUBNAMEDCONCEPT(context_a);
		
		boolean objectsRequired = true; //need ids
		
		boolean typesRequired = false; //no need of types
		
		boolean sideUp = false;
		
		result = getNamedStuff(context_a, false, 
				sideUp, 
				type, 
				relationship,
				objectsRequired, 
				typesRequired,
				localOntology_a, 
				noExternals_a,
				nature_a,
				usage_a);

		
		return result;
	}	
	
	/** method to retrieve all the named concepts under the current one recursively
	 * 
	 * @param context_a
	 * @return array list of NamedConcept
	 */
	public ArrayList getAllSubNamedConcepts(Context context_a)
	{
		int recursion = 0;
		String selectable = null;
		String where = null;
		boolean noExternals = false;
		return getAllSubNamedConcepts(context_a, 
				recursion, selectable, where, null, noExternals);
	}	
	
	/** method to retrieve the depended (sub) named concepts of the current one, with the parameters. 
	 * 
	 * @param context_a
	 * @param recursion_a
	 * @param selectable_a
	 * @param where_a
	 * @param localOntology_a
	 * @param noExternals_a
	 * @return array list of NamedConcept
	 */
	public ArrayList getAllSubNamedConcepts(Context context_a, int recursion_a, String selectable_a, String where_a,
			IOntoOntology localOntology_a, boolean noExternals_a)
	{
		ArrayList list = new ArrayList();

		String type = OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a);
		String relationshipName = OntologicalDictionary.RELATIONSHIP_SUBNAMEDCONCEPT(context_a);
		boolean objectRequired = true;
		boolean typesRequired = false;
		boolean sideUp = false;
		
		MapList foundSubConcepts = getStuff(context_a, 
				true, 
				sideUp,
				type, 
				relationshipName,
				objectRequired, 
				typesRequired,
				recursion_a, 
				selectable_a, 
				where_a, 
				localOntology_a, 
				noExternals_a);				
		
		try
		{
			for(int i = 0; i<foundSubConcepts.size(); i++)
			{
			
				String id = (String) ( (Map) (foundSubConcepts.get(i))).get("id");
				NamedConcept aSub = new NamedConcept(id);
				list.add(aSub);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return list;
	}	
	
	/** method to retrieve all the named concepts under the current one recursively, with the parameters.
	 *	 
	 * @param context_a
	 * @param nature_a TYPE, EXTENSION, INSTANCE or RELATION, or null
	 * @param usage_a usage to filter on, or -1
	 * @param localOntology_a
	 * @param noExternals_a
	 * @return
	 */
	public ArrayList getAllSubNamedConcepts(Context context_a,String nature_a, int usage_a,IOntoOntology localOntology_a,boolean noExternals_a)
	{
		ArrayList result = null;	
		
		String type = OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a);
		
		String relationship = OntologicalDictionary.RELATIONSHIP_SUBNAMEDCONCEPT(context_a);
		
		boolean objectsRequired = true; //need ids
		
		boolean typesRequired = false; //no need of types
		
		boolean sideUp = false;
		
		result = getNamedStuff(context_a, true, 
				sideUp, 
				type, 
				relationship,
				objectsRequired, 
				typesRequired,
				localOntology_a, 
				noExternals_a,
				nature_a,
				usage_a);

		
		return result;
	}	
	
	/** method to retrieve all the named concepts directly above the current one
	 *	 
	 * @param context_a
	 * @return array list of NamedConcept
	 */	
	public ArrayList getDirectParentNamedConcepts(Context context_a)
	{
		int recursion = 0;
		String selectable = null;
		String where = null;
		boolean noExternals = false;
		return getDirectParentNamedConcepts(context_a, 
				recursion, selectable, where, null, noExternals);
	}

	/** method to retrieve the first direct parent named concept
	 * 
	 * @param context_a
	 * @return the first direct parent, or null if there is none
	 */	
	public IOntoNamedConcept getFirstDirectParentNamedConcept(Context context_a)
	{
		IOntoNamedConcept result = null;		
		
		ArrayList fathers = new ArrayList();
		fathers = getDirectParentNamedConcepts(context_a);
		if (fathers.size()>0)
		{
			result = (IOntoNamedConcept) fathers.get(0);
		}
		
		return result;
	}	
	
	/** method to check if the concept is root in the concepts hierarchy or not
	 * 
	 * @param context_a
	 * @return -- true if it is a root concept, false -- if current concept is not a root concept.
	 */		
	public boolean isRootNamedConcept(Context context_a)
	{
		boolean isConceptRoot = false;
		ArrayList list = getDirectParentNamedConcepts(context_a);
		if(list.size()==0)
			isConceptRoot = true;
		
		return isConceptRoot;
	}
	
	/** method to retrieve all the named concepts directly above the current one, with the parameters.
	 *	 
	 * @param context_a
	 * @param recursion_a
	 * @param selectable_a
	 * @param where_a
	 * @param localOntology_a
	 * @param noExternals_a
	 * @return
	 */
	public ArrayList getDirectParentNamedConcepts(Context context_a, int recursion_a, String selectable_a, String where_a,
			IOntoOntology localOntology_a, boolean noExternals_a)
	{
		ArrayList list = new ArrayList();

		String type = OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a);
		String relationshipName = OntologicalDictionary.RELATIONSHIP_SUBNAMEDCONCEPT(context_a);
		boolean objectRequired = true;
		boolean typesRequired = false;
		boolean sideUp = true;
		
		MapList foundSubConcepts = getStuff(context_a, 
				false, 
				sideUp,
				type, 
				relationshipName,
				objectRequired, 
				typesRequired,
				recursion_a, 
				selectable_a, 
				where_a, 
				localOntology_a, 
				noExternals_a);				
		
		try
		{
			for(int i = 0; i<foundSubConcepts.size(); i++)
			{
			
				String id = (String) ( (Map) (foundSubConcepts.get(i))).get("id");
				NamedConcept aSub = new NamedConcept(id);
				list.add(aSub);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return list;
	}

	/** method to retrieve all the named concepts directly above the current one, with the parameters.
	 *	 
	 * @param context_a
	 * @param nature_a TYPE, EXTENSION, INSTANCE or RELATION, or null
	 * @param usage_a usage to filter on, or -1
	 * @param localOntology_a
	 * @param noExternals_a
	 * @return
	 */
	public ArrayList getDirectParentNamedConcepts(Context context_a,String nature_a, int usage_a,IOntoOntology localOntology_a,boolean noExternals_a)
	{
		ArrayList result = null;	
		
		String type = OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a);
		
		String relationship = OntologicalDictionary.RELATIONSHIP_SUBNAMEDCONCEPT(context_a);
		
		boolean objectsRequired = true; //need ids
		
		boolean typesRequired = false; //no need of types
		
		boolean sideUp = true;
		
		result = getNamedStuff(context_a, false, 
				sideUp, 
				type, 
				relationship,
				objectsRequired, 
				typesRequired,
				localOntology_a, 
				noExternals_a,
				nature_a,
				usage_a);
		
		return result;
	}	
	
	/** method to retrieve all the named concepts above the current one up to the root
	 * 
	 * @param context_a
	 * @return array list of NamedConcept
	 */
	public ArrayList getAllParentNamedConcepts(Context context_a)
	{
		int recursion = 0;
		String selectable = null;
		String where = null;
		boolean noExternals = false;
		
		return getAllParentNamedConcepts(context_a, 
				recursion, selectable, where, null, noExternals);
	}
	
	/** method to retrieve all the named concepts above the current one, with the parameters.
	 * 
	 * @param context_a
	 * @param recursion_a
	 * @param selectable_a
	 * @param where_a
	 * @param localOntology_a
	 * @param noExternals_a
	 * @return
	 */
	public ArrayList getAllParentNamedConcepts(Context context_a, int recursion_a, String selectable_a, String where_a,
			IOntoOntology localOntology_a, boolean noExternals_a)
	{
		ArrayList list = new ArrayList();

		String type = OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a);
		String relationshipName = OntologicalDictionary.RELATIONSHIP_SUBNAMEDCONCEPT(context_a);
		boolean objectRequired = true;
		boolean typesRequired = false;
		boolean sideUp = true;
		
		MapList foundSubConcepts = getStuff(context_a, 
				true, 
				sideUp,
				type, 
				relationshipName,
				objectRequired, 
				typesRequired,
				recursion_a, 
				selectable_a, 
				where_a, 
				localOntology_a, 
				noExternals_a);						
		
		try
		{
			for(int i = 0; i<foundSubConcepts.size(); i++)
			{
			
				String id = (String) ( (Map) (foundSubConcepts.get(i))).get("id");
				NamedConcept aSub = new NamedConcept(id);
				list.add(aSub);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return list;
	}		
	
	/** method to retrieve all the named concepts above the current one up to the root, with the parameters.
	 *	 
	 * @param context_a
	 * @param nature_a TYPE, EXTENSION, INSTANCE or RELATION, or null
	 * @param usage_a usage to filter on, or -1
	 * @param localOntology_a
	 * @param noExternals_a
	 * @return
	 */
	public ArrayList getAllParentNamedConcepts(Context context_a,String nature_a, int usage_a,IOntoOntology localOntology_a,boolean noExternals_a)
	{
		ArrayList result = null;	
		
		String type = OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a);
		
		String relationship = OntologicalDictionary.RELATIONSHIP_SUBNAMEDCONCEPT(context_a);
		
		boolean objectsRequired = true; //need ids
		
		boolean typesRequired = false; //no need of types
		
		boolean sideUp = true;
		
		result = getNamedStuff(context_a, true, 
				sideUp, 
				type, 
				relationship,
				objectsRequired, 
				typesRequired,
				localOntology_a, 
				noExternals_a,
				nature_a,
				usage_a);
		
		return result;
	}	
	
	
	/** Method to retrieve the Equivalent Interface name of Concept
	 * 
	 * @param context_a
	 * @return String
	 * @throws OntoException
	 */
	public String  getEquivalentInterfaceName(Context context_a) throws OntoException
	{
		String equivalentInterfaceName = null;

		NamedConcept current = this;

		try
		{
			equivalentInterfaceName = current.getAttributeValue(context_a, OntologicalDictionary.ATTRIBUTE_EQINTERFACE(context_a));
		}
		catch (FrameworkException e)
		{
			OntoException exception = new OntoException("Could not get equivalent interface name for Concept " + this.getConceptName(context_a) + ": " + e);
			throw exception;
		}
		
		return equivalentInterfaceName;
	}	
	
	/** Method to set the equivalent interface name for a Concept.
	 * 
	 * @param context_a
	 * @param interfaceName_a
	 * @throws OntoException
	 */
	public void setEquivalentInterfaceName(Context context_a, String interfaceName_a)
	throws OntoException
	{
		NamedConcept current = this;
		try
		{
			current.setAttributeValue(context_a, OntologicalDictionary.ATTRIBUTE_EQINTERFACE(context_a), interfaceName_a);
		}
		catch (FrameworkException e)
		{
			OntoException exception = new OntoException("Could not set equivalent interface name for Concept " + this.getConceptName(context_a) + ": " + e);
			throw exception;			
		}
		
	}	
	
	/** method to check if the named concept is deployed or not
	 * 
	 * @param context_a
	 * @return
	 */
	public boolean isDeployed(Context context_a)
	{
		boolean status = false;
		
		try {
		String equivalentInterface = getEquivalentInterfaceName(context_a);
		if (equivalentInterface!=null && equivalentInterface.compareTo("")!=0)
			status = true;
		} catch (OntoException e) {
			
			e.printStackTrace();
		}
		
		return status;
	}
	
	/** Qualification of an individual by a NamedConcept
	 * 
	 * @param context_a
	 * @param individual_a
	 * @throws OntoException
	 */
	@Override
	public void qualifyIndividual(Context context_a, DomainObject individual_a)
	throws OntoException
	{
		if (isAbstract(context_a))
		{
			OntoException exception = new OntoException ("Concept " + this.getConceptName(context_a) + " is abstract and can not be used for qualification");
			exception.setErrorCode(1);
			throw exception;
		}
		
		if(OntoUtils.IsNewQualificationActive())
		{
			//Get Relationship name
			String relationshipName=OntologicalDictionary.RELATIONSHIP_MEMBEROF(context_a);

			try
			{
				//Check if objects are related or not
				boolean isRelated=OntoUtils.areObjectsRelated(context_a,individual_a,this,relationshipName,true);
				if(!isRelated)
				{
					//link individual to Concept
					OntoUtils.addObjectLinkedToObject(context_a, individual_a, this, "NamedConcept", relationshipName, false);
				}
				else
				{
					System.out.println("NamedConcept.qualifyIndividual : individual: " + individual_a.getName() + " is already qualified by the concept " + this.getConceptName(context_a));
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				throw new OntoException("Could not qualify the individual by the concept " + this.getConceptName(context_a) + ": " + ex);
			}
		}
		else
		{
			//qualification through the equivalent interface
			String equivalentInterface =null;
			try
			{
				equivalentInterface = this.getEquivalentInterfaceName(context_a);
				boolean hasInterface = OntoUtils.isItfOnObject(context_a, equivalentInterface, individual_a);
				if (hasInterface==true)
				{
					System.out.println("NamedConcept.qualifyIndividual : individual: " + individual_a.getName() + " is already qualified by the concept " + this.getConceptName(context_a));
				}
				else
					MqlUtil.mqlCommand(context_a,
							"modify bus $1 add interface $2;", 
							true,
							new String[]{individual_a.getObjectId(context_a), equivalentInterface});
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new OntoException("Could not qualify the individual by the concept " + this.getConceptName(context_a) + ": " + e);
			}
		}
	}
	
	/** Unqualification of an individual by a NamedConcept: remove its interface corresponding to the concept
	 * 
	 * @param context_a
	 * @param individual_a
	 */
	public void unqualifyIndividual(Context context_a, DomainObject individual_a)
	throws OntoException
	{
		if (isAbstract(context_a))
		{
			OntoException exception = new OntoException ("Concept " + this.getConceptName(context_a) + " is abstract and can not be used for qualification");
			exception.setErrorCode(1);
			throw exception;
		}
		if(!OntoUtils.IsNewQualificationActive())
		{
			//qualification through the equivalent interface
			String equivalentInterface;
			try
			{
				equivalentInterface = this.getEquivalentInterfaceName(context_a);
				boolean hasInterface = OntoUtils.isItfOnObject(context_a, equivalentInterface, individual_a);
				if (hasInterface==true)
					MqlUtil.mqlCommand(context_a,
							"modify bus $1 remove interface $2;", 
							true,
							new String[]{individual_a.getObjectId(), equivalentInterface});
				else
					System.out.println("NamedConcept.unqualifyIndividual : individual: " + individual_a.getName() + " is not qualified by the concept " + this.getConceptName(context_a));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			String relationshipName=OntologicalDictionary.RELATIONSHIP_MEMBEROF(context_a);
			
			//Check if objects are already related, then the unqualification will occur.
			try
			{
				boolean isRelated=OntoUtils.areObjectsRelated(context_a,individual_a,this,relationshipName,true);
			
				if(isRelated)
				{
					//disconnect individual from the Concept
					OntoUtils.removeObjectLinkedToObject(context_a, individual_a, this, relationshipName, false);
				}
				else
				{
					System.out.println("NamedConcept.unqualifyIndividual : individual: " + individual_a.getName() + " is not qualified by the concept " + this.getConceptName(context_a));
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	/** Method to check the qualification of an individual by a Concept
	 * 
	 * @param context_a
	 * @param individual_a
	 */
	public boolean isIndividualQualified(Context context_a, DomainObject individual_a)
		throws OntoException
	{
		if (isAbstract(context_a))
		{
			OntoException exception = new OntoException ("Concept " + this.getConceptName(context_a) + " is abstract and can not be used for qualification");
			exception.setErrorCode(1);
			throw exception;
		}
		
		boolean status = false;
		try
		{
			if(!OntoUtils.IsNewQualificationActive())
			{
				individual_a.open(context_a);
				status = OntoUtils.isItfOnObject(context_a,this.getEquivalentInterfaceName(context_a),individual_a);
			}
			else
			{
				String relationshipName=OntologicalDictionary.RELATIONSHIP_MEMBEROF(context_a);
				status = OntoUtils.areObjectsRelated(context_a,individual_a,this,relationshipName,true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return status;
	}
	
	/** Get the number of individuals qualified by this concept, in respect of an input query_a
	 * 
	 * @param context_a
	 * @param query_a
	 * @param type_a
	 * @return
	 */
	public int getNumberOfIndividuals(Context context_a, String query_a, String type_a)
		throws OntoException
	{
		if (isAbstract(context_a))
		{
			OntoException exception = new OntoException ("Concept " + this.getConceptName(context_a) + " is abstract and can not be used for qualification");
			exception.setErrorCode(1);
			throw exception;
		}
	
		StringList slObjectSelects= null;
		
		String equivalentInterfaceName = null;
		
		int count = 0;
		try
		{
			if(!OntoUtils.IsNewQualificationActive())
			{
				String conceptName = this.getConceptName(context_a);

				//convert the query_a into a OQL where clause
				String queryWhere = this.ConvertQueryBodyToWhereClause(context_a, query_a);
				equivalentInterfaceName = this.getEquivalentInterfaceName(context_a);
				String queryInterface = "interface ==\"" + equivalentInterfaceName + "\"";
				if (queryWhere!=null)
					queryInterface += (" AND " + queryWhere);

				MapList foundIndividuals = DomainObject.findObjects(context_a, 
						type_a,
						"*",
						"*",
						null,
						null, 
						queryInterface, 
						true,
						slObjectSelects);
				
				count = foundIndividuals.size();
			}
			else
			{
				//Fetch all objects that are linked to current concept, using new qualification logic
				MapList maplist=OntoUtils.getObjectsLinkedFromObject(context_a, this, type_a, OntologicalDictionary.RELATIONSHIP_MEMBEROF(context_a), 
						false, false, false, 0);
				
				count=maplist.size();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return count;
	}
	
	public int getNumberOfIndividuals(Context context_a, String type_a)
		throws OntoException
	{
		return this.getNumberOfIndividuals(context_a, null, type_a);
	}
	
	/** Get the map of individuals qualified by this concept, in respect of an input query_a
	 * 
	 * @param context_a
	 * @param query_a
	 * @param type_a
	 * @return
	 */
	public MapList GetMapIndividuals(Context context_a, String query_a, String type_a)
	throws OntoException
	{
		if(OntoUtils.IsNewQualificationActive())
		{
			System.out.println("Methods needs to be rewritten for new qualification and Data Properties assertions");
			return null;
		}
		else
		{
			if (isAbstract(context_a))
			{
				OntoException exception = new OntoException ("Concept " + this.getConceptName(context_a) + " is abstract and can not be used for qualification");
				exception.setErrorCode(1);
				throw exception;
			}
			
			MapList foundIndividualsMapList = new MapList();
			
			StringList slObjectSelects= new StringList();
			
			String equivalentInterfaceName = null;
			slObjectSelects.add("id");
			slObjectSelects.add("physicalid");
			slObjectSelects.add("logicalid");
			
			try
			{
				//convert the query_a into a OQL where clause
				String queryWhere = this.ConvertQueryBodyToWhereClause(context_a, query_a);
				equivalentInterfaceName = this.getEquivalentInterfaceName(context_a);
				String queryInterface= "interface == \"" + equivalentInterfaceName + "\"";
				if (queryWhere!=null)
					queryInterface += (" AND " + queryWhere);
				
				foundIndividualsMapList = DomainObject.findObjects(context_a, 
						type_a,
						"*",
						"*",
						null,
						null, 
						queryInterface, 
						true,
						slObjectSelects);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			return foundIndividualsMapList;
		}		
	}
		
	/** Get the list of individuals qualified by this concept, in respect of an input query_a
	 * 
	 * @param context_a
	 * @param query_a
	 * @param type_a
	 * @return individual list
	 */
	public ArrayList<DomainObject> getIndividuals (Context context_a, String query_a, String type_a)
		throws OntoException
	{
		if (isAbstract(context_a))
		{
			OntoException exception = new OntoException ("Concept " + this.getConceptName(context_a) + " is abstract and can not be used for qualification");
			exception.setErrorCode(1);
			throw exception;
		}
		
		ArrayList<DomainObject> individuals = new ArrayList<DomainObject>();
		if(!OntoUtils.IsNewQualificationActive())
		{		
			try
			{
				StringList slObjectSelects= new StringList();
				
				slObjectSelects.add("id");
				
				//convert the query_a into a OQL where clause
				String queryWhere = this.ConvertQueryBodyToWhereClause(context_a, query_a);
				String queryInterface = "interface == \"" + this.getEquivalentInterfaceName(context_a) + "\"";
				if (queryWhere!=null)
					queryInterface += (" AND " + queryWhere);

				MapList foundIndividuals = DomainObject.findObjects(context_a, 
						type_a,
						"*",
						"*",
						null,
						null, 
						queryInterface, 
						true,
						slObjectSelects);
				
				for (int i=0; i< foundIndividuals.size(); i++)
				{
					Map mapIndividual = (Map) (foundIndividuals.get(i));
					String idOfIndividual = (String) mapIndividual.get("id");
					Individual currentIndividual = new Individual(idOfIndividual);
					if (currentIndividual!=null)
						individuals.add(currentIndividual);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			String relation=OntologicalDictionary.RELATIONSHIP_MEMBEROF(context_a);
			boolean getFrom=true,getTo=false,isFrom=false;
			try {
				MapList list=OntoUtils.getObjectsLinkedFromObject(context_a, this, type_a, relation,getFrom,getTo,isFrom,0);
				for (int i=0; i< list.size(); i++)
				{
					Map mapIndividual = (Map) (list.get(i));
					String idOfIndividual = (String) mapIndividual.get("id");
					Individual currentIndividual = new Individual(idOfIndividual);
					if (currentIndividual!=null)
						individuals.add(currentIndividual);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return individuals;
	}
	
	public ArrayList<DomainObject> getIndividuals (Context context_a,  String type_a)
		throws OntoException
	{
		return this.getIndividuals(context_a, null, type_a);
	}
	
	/** converts a query made of space separated tokens into a where clause on the data property interfaces
	 * 
	 * @param context_a
	 * @param query_a
	 * @return
	 */
	
	protected String ConvertQueryBodyToWhereClause(Context context_a, String query_a)
	throws OntoException	
	{
		String conceptName = this.getConceptName(context_a);
		String whereClause = "";
		
		if (query_a==null)
			return null;
		
		if(OntoUtils.IsNewQualificationActive())
		{
			System.out.println("Methods needs to be rewritten for new qualification and Data Properties assertions");
			return null;
		}
		else
		{
			ArrayList listTokens = new ArrayList();
			
			int i=1;
			int nChar = query_a.length();
			String currentToken = "";
			String currentChar = "";
			if (nChar==0)
				return null;
			
			// cut the query_a in tokens: tokens are split by a space
			while (i<=nChar)
			{
				currentChar = String.valueOf(query_a.charAt(i-1));
					
				if (currentChar.compareTo(" ")==0 || i==nChar)
				{
					if (i==nChar)
						currentToken += currentChar;
					if (currentToken!=null)
					{
						listTokens.add(currentToken);
						currentToken = "";
					}
				}
				else
					currentToken += currentChar;
						
				i++;
			}
			
			int nTokens = listTokens.size();
			//check the count of tokens
			if ((nTokens+1)%4!=0)
				throw new OntoException ("Wrong Number of instructions in the Query");
			
			// check the tokens one by one
			Map mapAttributeProperties = new HashMap();
			try
			{
				ArrayList dataProperties = getRelatedPropertiesAllDomain(context_a);
				for (int j=0; j<dataProperties.size(); j++)
				{
					Property currentDProp = (Property) dataProperties.get(j);
					int currentType = currentDProp.getPropertyType(context_a);
					if (currentType==OntologicalDictionary.DataProperty)
						mapAttributeProperties.put(currentDProp.getPropertyName(context_a), 
							currentDProp.getEquivalentInterfaceName(context_a));
				}
				
			}
			catch (OntoException e)
			{
				
				e.printStackTrace();
			}
			
			String currentAttribute;
			String currentValue;
			String currentOperator;
			String nextLogOperator;
			int nInstructions = (nTokens+1)/4;
			int o=0;
			
			for (o=0; o<nInstructions; o++)
			{
				currentAttribute = (String) listTokens.get(4*o);
				currentOperator = (String) listTokens.get(4*o + 2);
				currentValue = (String) listTokens.get(4*o + 1);
				
				String currentInterface = null;
				boolean isPresent = false;
				Set entries = mapAttributeProperties.entrySet();
				Iterator entriesIterator = entries.iterator();
				while (entriesIterator.hasNext())
				{
					Map.Entry currentEntry = (Map.Entry) entriesIterator.next();
					if (currentAttribute.compareTo((String) currentEntry.getKey())==0)
					{
						isPresent  = true;
						currentInterface = (String) currentEntry.getValue();
						break;
					}
				}
				if (isPresent==false)
				{
					String message = "Attribute " + currentAttribute + " does not exist on concept " + conceptName;
					System.out.println(message);
					throw new OntoException ("Wrong Query : " + message);
				}
				
				whereClause += "( to[" + OntologicalDictionary.RELATIONSHIP_DATAPROPERTY(context_a) + "*].interface==" + currentInterface;
				whereClause += " AND to[" + OntologicalDictionary.RELATIONSHIP_DATAPROPERTY(context_a) + "*].attribute[" + currentInterface + "].value";
				
				// insert the operator
				boolean isValid = false;
				String logicOperator = null;
				if (currentOperator.compareTo("LT")==0 
						|| currentOperator.compareTo("GT")==0
						|| currentOperator.compareTo("LE")==0
						|| currentOperator.compareTo("GE")==0
						|| currentOperator.compareTo("EQ")==0
						|| currentOperator.compareTo("NE")==0)
					isValid = true;
				if (isValid==false)
				{
					String message = "Invalid comparator : " + currentOperator;
					System.out.println(message);
					throw new OntoException ("Wrong Query : " + message);
				}
				
				if (currentOperator.compareTo("LT")==0)
					logicOperator = "<";
				else if (currentOperator.compareTo("LE")==0)
					logicOperator = "<=";
				else if (currentOperator.compareTo("GT")==0)
					logicOperator = ">";
				else if (currentOperator.compareTo("GE")==0)
					logicOperator = ">=";
				else if (currentOperator.compareTo("EQ")==0)
					logicOperator = "==";
				else if (currentOperator.compareTo("NE")==0)
					logicOperator = "!=" ;
				
				whereClause = whereClause + " " + logicOperator + " " ;
				
				// insert the value
				whereClause += (currentValue + " ) ");
				
				// insert the logical operator for the next
				if (o!=nInstructions-1)
				{
					nextLogOperator = (String) listTokens.get(4*o + 3);
					isValid = false;
					if (nextLogOperator.compareToIgnoreCase("AND")==0 
							|| nextLogOperator.compareToIgnoreCase("OR")==0)
						isValid = true;
					if (isValid==false)
					{
						String message = "Invalid operator : " + nextLogOperator;
						System.out.println(message);
						throw new OntoException ("Wrong Query : " + message);
					}
					whereClause += (" " + nextLogOperator + " ");
				}
			}
		}		
		
		return whereClause;
	}
	
	public static NamedConcept getNamedConceptFromInterfaceName(Context context_a, String interfaceName_a)
	{
		NamedConcept namedConcept = null;
		
		String idOfNamedConcept = null;
		
		StringList slObjectSelects= new StringList();
		slObjectSelects.add("id");
		
		String whereClause = "attribute["
			+ OntologicalDictionary.ATTRIBUTE_EQINTERFACE(context_a) + "]==" 
			+ "\"" + interfaceName_a + "\"";
		
		try
		{
			MapList foundNamedConcept = 
				DomainObject.findObjects(context_a, 
						OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a), 
						null, 
						whereClause, 
						slObjectSelects);
			
			if (foundNamedConcept.size()>0){
				Map mapObjectInfo = (Map) foundNamedConcept.get(0);
				idOfNamedConcept = (String)mapObjectInfo.get("id");
				namedConcept = new NamedConcept(idOfNamedConcept);				
			}			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return namedConcept;
	}
	
	/**
	 * Returns the list of Concepts that have been used to qualifyIndividual an object. 
	 * 
	 * @param context
	 * @param obj
	 * @return
	 */
	public static ArrayList getConceptsQualifyingIndividual(Context context,DomainObject obj)
	{
		ArrayList cList=new ArrayList();
		if(!OntoUtils.IsNewQualificationActive())
		{
			BusinessInterface businessInterface=null;
			BusinessInterfaceList businessInterfaceList=null;
			BusinessInterfaceItr businessInterfaceItr=null;
			
			try
			{
				businessInterfaceList = obj.getBusinessInterfaces(context,true);
				businessInterfaceItr= new BusinessInterfaceItr(businessInterfaceList);
				while(businessInterfaceItr.next()){
					businessInterface=businessInterfaceItr.obj();
					NamedConcept ntConceptofQualification=getNamedConceptFromInterfaceName(context,businessInterface.getName());
					if(ntConceptofQualification!=null)
						cList.add(ntConceptofQualification);
				}
			}catch (MatrixException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			String relation=OntologicalDictionary.RELATIONSHIP_MEMBEROF(context);
			String typepattern="NamedConcept";
			try {
				ArrayList linkedConcepts=OntoUtils.getObjectsLinkedToObject(context, obj, typepattern, relation, false);
				if(linkedConcepts!=null)
					cList=linkedConcepts;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cList;
	}
	
	/**
	 * Returns the Map containing the dataProperty names as keys & values 
	 * of the dataProperty values 
	 * 
	 * @param context
	 * @param domainObj
	 * @return
	 * @throws OntoException
	 */
	public Map getValuesOfDataPropertiesForIndividual(Context context,DomainObject domainObj)
	throws OntoException
	{
		Map mdpIntfName=new HashMap();
		
		if(isIndividualQualified(context, domainObj))
		{
		    ArrayList alDProp=getRelatedDataPropertiesAllDomain(context);
			int sizeofDProperties=alDProp.size();
			
			for (int k=0; k<sizeofDProperties ; k++)
			{
				DataProperty currentDProp=(DataProperty) alDProp.get(k);
				String dPropName=currentDProp.getPropertyName(context);
				String equivlntDPropAttrName=null;
				
				//Get the attribute name equivalent to interface name
				try
				{
					equivlntDPropAttrName=currentDProp.getEquivalentAttributeName(context);
				}catch(OntoException obEXP)
				{
					obEXP.printStackTrace();
				}
				
				if (!(domainObj instanceof Individual))
				{
					System.out.println("Input individual is not of type OntoIndividual");
					return mdpIntfName;
				}
				
				IOntoIndividual individual= (IOntoIndividual) domainObj;
				
				try
				{
					HashMap hmDPropAssert = individual.getDataPropertyAssertions(context,currentDProp);
					if(hmDPropAssert.size()>0)
					{
						Iterator iterDPropAssert = hmDPropAssert.entrySet().iterator();
						Map.Entry hmEntry=null;
						Literal thedPropLiteral=null;
						while(iterDPropAssert.hasNext())
						{
							hmEntry=(Map.Entry)iterDPropAssert.next();
							if(hmEntry!=null)
							{
								thedPropLiteral =  (Literal) hmEntry.getValue();
								if (thedPropLiteral!=null)
								{
									mdpIntfName.put(dPropName, thedPropLiteral.getLiteralValue(context));
								}
							}
						}
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		else
		{
			throw new OntoException ("Individual "+domainObj.getName()+" should be qualified by the concept "+this.getConceptName(context));
		}
		return mdpIntfName;
	}
	
	/**
	 * Returns the NamedConcept class type object based on the NamedConcept Obj. Id.
	 * 
	 * @param context
	 * @param namedConceptObjId
	 * @return
	 */
	public static IOntoNamedConcept retrieveNamedConceptFromId(Context context,String namedConceptObjId)
	throws OntoIdTypeMismatchException
	{
		NamedConcept nConcept=null;
		try{
		nConcept=new NamedConcept(namedConceptObjId);
		nConcept.open(context);
		}catch(Exception ex){ex.printStackTrace();}
		if(nConcept!=null){
			if(!(nConcept.getTypeName().equals(OntologicalDictionary.TYPE_NAMEDCONCEPT(context))))
				throw new OntoIdTypeMismatchException("the id " + namedConceptObjId +" is not the one of a named concept");
		}
		return nConcept;
	}
	
	/** specialized method returning the concept id
	 * 
	 * @see IOntoNamedconcept.getObjectId
	 */
	@Override
	public String getObjectId(Context context)
	{
		String objId=null;
		try
		{
			objId = super.getObjectId(context);
		}
		catch(MatrixException e)
		{
			e.printStackTrace();
		}
		return objId;
	}

	// specific for new implementation of IOntoOntology



	/** specialized method to define the ontology this concept belongs. this may be called only once, if the
	 * concept belongs to an other one and you create a link, an exception is thrown.
	 * 
	 * @see IOntoConcept.setOntology
	 */
	public void setOntology(Context context_a, IOntoOntology ontology_a)
	throws OntoException {
		// check if the concept already belong to an ontology, throw exception if this is the case
		IOntoOntology concernedOntology =  this.getOntology(context_a);
		if (concernedOntology!=null){
			OntoException ontoException = new OntoException ("the concept is already a member of an ontology");
			ontoException.setErrorCode(2);
			throw ontoException;
		}
		
		String conceptName = null;
		try{
			conceptName = this.getAttributeValue(context_a, OntologicalDictionary.ATTRIBUTE_CONCEPTNAME(context_a));
		} catch (FrameworkException e) {
			e.printStackTrace();
			throw new OntoException("problem with the retrieval of the name of the concept: the attribute defining the name may not exist");
		}
		if(conceptName==null)
			throw new OntoException("name of the concept not found");
		
		Ontology parentOntology = (Ontology) ontology_a;
		try
		{
			DomainRelationship.connect(context_a, 
					parentOntology, 
					OntologicalDictionary.RELATIONSHIP_OWNS1(context_a), this);
		}
		catch (FrameworkException e)
		{ // an exception may be thrown by the connection creation
			e.printStackTrace();
		}
	}

	/** this method looks in the scope of the local concept to see if an other concept appears in it
	 * 
	 * @param context_a
	 * @param conceptToBeTested_a
	 * @return
	 */
	public boolean isConceptInScope(Context context_a, IOntoNamedConcept conceptToBeTested_a)
	{
		boolean inScope = false;

		ArrayList listAllParentConcepts = this.getScope(context_a);		
		Iterator iParent = listAllParentConcepts.iterator();
		IOntoNamedConcept parentConcept = null;

		String conceptTestedID = conceptToBeTested_a.getObjectId(context_a);
		
		while (iParent.hasNext())
		{
			parentConcept = (IOntoNamedConcept) iParent.next();
			String idParentConcept = parentConcept.getObjectId(context_a);
			if (idParentConcept.equals(conceptTestedID))
			{
				inScope = true;
				break;
			}
		}
		
		
		return inScope;
	}
	
	/** add a concept in the scope of the current one; its ontology must be the current one or a referenced one
	 * 
	 * @param context_a
	 * @param conceptInScope_a
	 * @throws OntoConnectionException 
	 */
	public void addConceptInScope(Context context_a, IOntoNamedConcept conceptInScope_a)
	throws OntoConnectionException
	{

		// test if the using of the new link fills the conditions of being in the scope of the ontology
		if (null!=conceptInScope_a)
		{
			IOntoOntology currentOntology = this.getOntology(context_a);
			IOntoNamedConcept scopeConcept = conceptInScope_a;
			IOntoOntology scopeConceptOntology = scopeConcept.getOntology(context_a);
			String scopeConceptOntologyId = scopeConceptOntology.getObjectId(context_a);
			String currentOntologyId = currentOntology.getObjectId(context_a);
			
			if (!currentOntologyId.equals(scopeConceptOntologyId))
			{
			
				//Get all referenced ontologies
				ArrayList referencedOntologies = currentOntology.getReferencedOntologies(context_a, 0);
				
				//look for the ontology in the list of the parent Ontology
				boolean foundOntologyReferenced = false;
				Iterator iterator = referencedOntologies.iterator();
				IOntoOntology currentOntology2 = null;
				String currentReferencedOntologyID = null;
						
				while (iterator.hasNext())
				{
					currentOntology2 = (IOntoOntology) iterator.next();
					currentReferencedOntologyID = currentOntology2.getObjectId(context_a);
					if (currentReferencedOntologyID.equals(scopeConceptOntologyId))
						foundOntologyReferenced = true;
				}
				
				if (foundOntologyReferenced==false)
				{
					OntoConnectionException exception = new OntoConnectionException("the concept "
						+ conceptInScope_a.getConceptName(context_a)
						+ " can not be in the scope because it belongs to an unreferenced ontology");
					exception.setErrorCode(3);
					throw exception;
				}
			}
		}
					
		try
		{
			// check if the concept_in_scope is not yet in scope, in this case do nothing
			if (!this.isConceptInScope(context_a, conceptInScope_a))
			{
				// need to create a new link
				NamedConcept concernedConcept = (NamedConcept) conceptInScope_a;
				// connect the both
				DomainRelationship.connect(context_a, this, OntologicalDictionary.RELATIONSHIP_SCOPE(context_a), concernedConcept);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/** remove a concept in scope from the local one 
	 * 
	 * @param context_a
	 * @param conceptInScope_a
	 * @throws OntoConnectionException 
	 * @throws Exception 
	 */
	public void removeConceptFromScope(Context context_a, IOntoNamedConcept conceptInScope_a)
	throws OntoConnectionException, Exception
	{
		// check if the concept is in the scope
		if (!isConceptInScope(context_a, conceptInScope_a))
		{
			OntoConnectionException exception = new OntoConnectionException("the concept "
					+ conceptInScope_a.getConceptName(context_a)
					+ " is not in the scope of the current one");
			exception.setErrorCode(6);
			throw exception;
		}
		
		// disconnect both concepts
		String relID = OntologicalDictionary.RELATIONSHIP_SCOPE(context_a);
		
		OntoUtils.removeObjectLinkedToObject(context_a, this, (NamedConcept) conceptInScope_a,relID,false);
	}
	
	/** delete all the scope relationships, do not remove the data inside
	 * 
	 * @param context_a
	 * @throws Exception
	 */
	public void deleteAllScopeRelationships(Context context_a) 
	throws Exception
	{
		String relationshipID = OntologicalDictionary.RELATIONSHIP_SCOPE(context_a);
		OntoUtils.removeAllConnectionsFromObject (context_a, this, relationshipID);
	}
	
	/** get all the concepts that are in the scope of the current one
	 * 
	 * @param context_a
	 */
	public ArrayList getScope(Context context_a)
	{
		ArrayList list = new ArrayList();

		StringList slObjectSelect = new StringList(1);
		slObjectSelect.add("id");
		StringList slRelSelect = null;
		String whereClause = null;
		MapList foundObjects = new MapList();
		
		try
		{
			foundObjects = this.getRelatedObjects(context_a, 
						OntologicalDictionary.RELATIONSHIP_SCOPE(context_a), 
						OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a), 
						slObjectSelect, 
						slRelSelect, 
						false, 
						true, 
						(short) 1, 
						whereClause, 
						"", 
						0);
			
			for (int i=0; i<foundObjects.size(); i++)
			{
				String conceptInScopeID = (String) ((Map) foundObjects.get(i)).get("id");
				
				NamedConcept conceptInScope = new NamedConcept(conceptInScopeID);
				if (null!=conceptInScope){
					list.add(conceptInScope);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return list;
	}

	/** return the list of concepts having the current one in their scope
	 * 
	 * @param context_a
	 * @return
	 */
	public ArrayList getInverseScope(Context context_a)
	{
		ArrayList list = new ArrayList();

		StringList slObjectSelect = new StringList(1);
		slObjectSelect.add("id");
		StringList slRelSelect = null;
		String whereClause = null;
		MapList foundObjects = new MapList();
		
		try
		{	
			boolean getTo = true;
			boolean getFrom = false;
			foundObjects = this.getRelatedObjects(context_a, 
						OntologicalDictionary.RELATIONSHIP_SCOPE(context_a), 
						OntologicalDictionary.TYPE_NAMEDCONCEPT(context_a), 
						slObjectSelect, 
						slRelSelect, 
						getTo, 
						getFrom, 
						(short) 1, 
						whereClause, 
						"", 
						0);
			
			for (int i=0; i<foundObjects.size(); i++)
			{
				String conceptInScopeID = (String) ((Map) foundObjects.get(i)).get("id");
				
				NamedConcept conceptInScope = new NamedConcept(conceptInScopeID);
				if (null!=conceptInScope){
					list.add(conceptInScope);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return list;
	}	
	
	/**
	 * Function to add disjointness between concepts
	 * 
	 * @param context
	 * @param conceptToBeAddedAsDisjoint
	 * @throws Exception
	 */
	public void addDisjointWith(Context context, IOntoConcept conceptToBeAddedAsDisjoint) throws Exception{
		if (conceptToBeAddedAsDisjoint == null)
		{
			throw new OntoException("Input parameter is null");
		}
		
		String disjointRelationship=OntologicalDictionary.RELATIONSHIP_DISJOINTWITH(context);
		
		if (disjointRelationship.isEmpty()){
			throw (new OntoException("Unable to retrieve Disjoint_with relationship"));
		}
	
		DomainRelationship.connect(context, this, disjointRelationship, (Concept)conceptToBeAddedAsDisjoint);
	}
	
	/**
	 * Function to add disjointness between concepts
	 * 
	 * @param context
	 * @param conceptsToBeAddedAsDisjoint
	 * @throws Exception
	 */
	public void addDisjointWith (Context context, ArrayList conceptsToBeAddedAsDisjoint) throws Exception{
		Iterator  iterator= conceptsToBeAddedAsDisjoint.iterator();
		IOntoConcept nc = null;
		while (iterator.hasNext())
		{
			nc = (IOntoConcept) iterator.next();
			if (nc!=null){
				this.addDisjointWith(context, nc);
			}
		}
	}
	
	/** function to know if the next concept is a concept disjoint to the current one
	 * 
	 * @param context
	 * @param conceptToBeTested
	 * @return
	 * @throws Exception
	 */
	public boolean isDisjointWith (Context context, IOntoConcept conceptToBeTested) throws Exception
	{
		boolean bisdisjoint=false;
		
		if (conceptToBeTested == null)
		{
			System.out.println("Input parameter is null");
			return false;
		}
		
		Concept currentConcept=(Concept)this;
		String relIDDisjoint=OntologicalDictionary.RELATIONSHIP_DISJOINTWITH(context);
		
		if (relIDDisjoint.isEmpty()) throw (new OntoException("Unable to retrieve Disjoint_with relationship"));
		
		// test only if the two concepts are connected by a "disjoint_with" relationship
		String typeN=OntologicalDictionary.TYPE_CONCEPT(context);
		
		StringList objectselect=new StringList(1);
		objectselect.add("id");
		MapList foundObjects=currentConcept.getRelatedObjects(context, relIDDisjoint, typeN, objectselect, null, false, true, (short)1,"id=="+((DomainObject)conceptToBeTested).getObjectId(context) , "", 0);
		
		if (foundObjects.size()>0) bisdisjoint=true;
		
		return bisdisjoint;
	}
	
	/** retrieve the list of "disjoint_with" concept of the current one, in both directions
	 * 
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public ArrayList getDisjointConcepts(Context context) throws Exception
	{
		ArrayList result=new ArrayList();
		
		String relIDDisjoint=OntologicalDictionary.RELATIONSHIP_DISJOINTWITH(context);
		
		if (relIDDisjoint.isEmpty()) throw (new OntoException("Unable to retrieve Disjoint_with relationship"));
		
		String typeN=null;
		
		ArrayList objectsToList=OntoUtils.getObjectsLinkedToObject(context, this, typeN, relIDDisjoint,false);
		ArrayList objectsFromList=OntoUtils.getObjectsLinkedFromObject(context, this, typeN, relIDDisjoint);

		if(objectsToList!=null){
			result.addAll(objectsToList);
		}
		if(objectsFromList!=null){
			result.addAll(objectsFromList);
		}
		
		return result;
	}
	
	public void addComment(Context context, IOntoLiteral commentLiteral) throws Exception
	{
		OntoUtils.addComment(context, this, commentLiteral);
	}
	
	public void removeComment(Context context, IOntoLiteral commentLiteral) throws Exception
	{
		Literal lit = (Literal) commentLiteral;
		
		boolean deleteData = true; // means one completly removes the object having the comment
		String relationshipID = OntologicalDictionary.RELATIONSHIP_HASCOMMENT(context);
		OntoUtils.removeObjectLinkedToObject(context, this, lit, relationshipID, deleteData);
	}
	
	public ArrayList getComments(Context context) throws Exception
	{
		return OntoUtils.getCommentsBasic(context, this);
	}	
	
	public void addLabel(Context context, IOntoLiteral labelLiteral) throws Exception
	{
		OntoUtils.addLabel(context, this, labelLiteral);
	}
	
	public void removeLabel(Context context, IOntoLiteral labelLiteral) throws Exception
	{
		Literal lit = (Literal) labelLiteral;
		
		boolean deleteData = true; // means one completly removes the object having the label
		String relationshipID = OntologicalDictionary.RELATIONSHIP_HASLABEL(context);
		OntoUtils.removeObjectLinkedToObject(context, this, lit, relationshipID, deleteData);
	}

	public ArrayList getLabels(Context context) throws Exception
	{
		return OntoUtils.getLabelsBasic(context, this);
	}
		
	/**
	 * Specialized method for adding nature & usage parameters to the concept
	 * 
	 * @param context
	 * @param nature
	 * @param usage
	 */
	@Override
	public void addNature(Context context, String nature, int usage)
		throws Exception
	{
		String interfaceName = OntologicalDictionary.INTERFACE_NATURE(context);
		String natureAtt = OntologicalDictionary.ATTRIBUTE_NATURE(context);
		String usageAtt = OntologicalDictionary.ATTRIBUTE_NATUREUSAGE(context);
		
		if(nature==null){
			throw new OntoException ("input Nature can not be null");
		}
		
		if (!nature.equals("TYPE")
				&& !nature.equals("EXTENSION")
				&& !nature.equals("INSTANCE")
				&& !nature.equals("RELATION"))
			throw new OntoException ("wrong value for the nature: " + nature);
		
		if(usage==-1){
			throw new OntoException ("wrong value for the usage: " + usage);
		}
		
		MqlUtil.mqlCommand(context, 
				"modify bus $1 add interface $2 $3 $4 $5 $6", 
				true, new String[]{this.getObjectId(context),
				interfaceName, natureAtt, nature, usageAtt, "" + usage});
		
	}

	/** set the nature (=type)
	 * 
	 * @param context
	 * @param iCustoType
	 * @throws Exception
	 */
	public void setNature(Context context, String iCustoType) throws Exception {
		
		if (!iCustoType.equals("TYPE")
				&& !iCustoType.equals("EXTENSION")
				&& !iCustoType.equals("INSTANCE")
				&& !iCustoType.equals("RELATION"))
			throw new OntoException ("wrong value for iCustoType");

		this.setAttributeValue(context, OntologicalDictionary.ATTRIBUTE_NATURE(context), iCustoType);
		
	}
	
	/** set the usage (= compatibility)
	 * 
	 * @param context
	 * @param usage
	 * @throws Exception
	 */
	public void setUsage(Context context, int usage) throws Exception {
		
		if (usage==-1)			
			throw new OntoException ("wrong value for the usage: " + usage);
		
		this.setAttributeValue(context, OntologicalDictionary.ATTRIBUTE_NATUREUSAGE(context), Integer.toString(usage));
	}
	
	/** get the nature:(=type) of the object
	 * 
	 * @param context
	 * @return null or nature
	 * @throws Exception
	 */
	public String getNature(Context context) throws Exception
	{
		String nature = null;
		nature = this.getAttributeValue(context, OntologicalDictionary.ATTRIBUTE_NATURE(context));
		return nature;			
	}
	
	
	/** get the usage rights
	 * 
	 * @param context
	 * @return usage
	 * @throws Exception
	 */
	public int getUsage(Context context) throws Exception
	{
		int usage = 0;
		String attvalue = this.getAttributeValue(context, OntologicalDictionary.ATTRIBUTE_NATUREUSAGE(context));
		usage = Integer.parseInt(attvalue);

		return usage;
	}
	
	public void addInterface(Context context, String interfaceName) throws Exception
	{
		if(!isInterfaceOnConcept(context, interfaceName))
		{
			MqlUtil.mqlCommand(context, "modify bus $1 add interface $2;"
					,true, new String[]{this.getObjectId(context),  interfaceName});
		}
		
	}
	
	public void removeInterface(Context context, String interfaceName) throws Exception
	{
		if(!isInterfaceOnConcept(context, interfaceName))
		{
			String concept_name = this.getConceptName(context);
			throw new Exception("Interface " + interfaceName + " does not exist on concept " + concept_name);
		}
		
		MqlUtil.mqlCommand(context, "modify bus $1 remove interface $2;"
				,true, new String[]{this.getObjectId(context),  interfaceName});
	}
	
	public boolean isInterfaceOnConcept(Context context, String interfaceName)
	{
		boolean hasInterface = OntoUtils.isItfOnObject(context, interfaceName, this);
		return hasInterface;
	}
	
	
	//---------- Implementation class for compatibility OntAPI
	// relative to the class IOntClass in the package com.lanvebex.ontologyitf.model

	//	========================================================================================
	// Methods to override for the interface IOntClass

	// some methods of the implementation need to know if the methode (from the API) calling is
	// a subclass or a namedclass
	public boolean isClass()
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClassExpression#isAnonymous()
	 *
	 * Determines whether this class expression is named or anonymous.
	 * @return true if this class expression is not named.
	 */
	@Override
	public boolean isAnonymous()
	{
		return false;
	}
		
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClassExpression#getLabels()
	 *
	 * Gets all the label annotations off this class.
	 * @return A set of label annotations off this class.
	 */
	public Set<IOntLiteral> getLabels()
	{
		return OntoUtils.getLabels(OntoUtils._ctx, this);
	}
	
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClassExpression#getComments()
	 *
	 * Gets all the comment RDFS-type annotations off this class.
	 * @return A set of comment annotations off this class.
	 */
	public Set<IOntLiteral> getComments()
	{
		return OntoUtils.getComments(OntoUtils._ctx, this);
	}
	
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClassExpression#getAnnotationPropertyValues()
	 *
	 * Returns a hashtable of all the custom annotations of this class expression, indexed by the URI of the attached properties.
	 * Each entry is a set of Annotation Values containing every value being attached to the relative property on this class.
	 */
	public Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues()
	{
		Hashtable<String, Set<IOntAnnotationValue>> annotationProperties = new Hashtable<String, Set<IOntAnnotationValue>>();
		annotationProperties = OntoUtils.getAnnotationPropertyValues(OntoUtils._ctx, this);
		return annotationProperties;
	}

	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClassExpression#getAnnotationPropertyValue(java.lang.String)
	 *
	 * Returns all the annotations matching a precise property.
	 * @param annotationPropertyUri - The URI of the Annotation Property querying Annotation Values for.
	 * @return every value attached to the specified annotation property on this class.
	 */
	public Set<IOntAnnotationValue> getAnnotationPropertyValue(String annotationPropertyUri)
	{
		Set<IOntAnnotationValue> annotations = new HashSet<IOntAnnotationValue>();
		annotations = OntoUtils.getAnnotationPropertyValue(OntoUtils._ctx, this, annotationPropertyUri);
		return annotations;
	}

	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClassExpression#addLabel(com.lanvebex.ontologyitf.model.IOntLabelLiteral)
	 *
	 * Adds a label to the class expression.
	 * @param labelLiteral The specified label as a label literal to be added.
	 */
	public void addLabel(IOntLiteral labelLiteral)
	{
		OntoUtils.addLabel(OntoUtils._ctx, this, labelLiteral);
	}
		
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClassExpression#addComment(com.lanvebex.ontologyitf.model.IOntCommentLiteral)
	 *
	 * Adds a comment to the class expression.
	 * @param commentLiteral The specified comment to be added.
	 */
	public void addComment(IOntLiteral commentLiteral)
	{
		OntoUtils.addComment(OntoUtils._ctx, this, commentLiteral);
	}
	
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClassExpression#addAnnotation(com.lanvebex.ontologyitf.model.IOntAnnotationProperty, com.lanvebex.ontologyitf.model.IOntAnnotationValue)
	 *
	 * Links a class expression to a given property/value pair.
	 * @param annotationProperty - The property to link the class expression to.
	 * @param annotationValue - The value to link the class expression and the property to.
	 */
	public void addAnnotation(IOntAnnotationProperty annotationProperty, IOntAnnotationValue annotationValue)
	{
		OntoUtils.addAnnotation(OntoUtils._ctx, this, annotationProperty, annotationValue);
	}
	
	/* Methods to override for the interface IOntClass
    ============================================================================================*/
	public Collection<IOntIndividual> getIndividuals()
	{
		ArrayList currentOntologyIndividuals = null;
		try{
			currentOntologyIndividuals = this.getIndividuals(OntoUtils._ctx, OntologicalDictionary.TYPE_INDIVIDUAL(OntoUtils._ctx));
		}catch(OntoException e){
			e.printStackTrace();
		}
		//  The return value is  a set ===> no duplicate allowed in the implementation
		Collection<IOntIndividual> colIndividuals = new HashSet<IOntIndividual>();
		if(currentOntologyIndividuals!=null){
			for (IOntIndividual currentIndividual : (ArrayList<IOntIndividual>) currentOntologyIndividuals){
				colIndividuals.add(currentIndividual);
			}
		}
		return colIndividuals;
	}

	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClass#getSuperClasses()
	 *
	 * Gets a list of superclasses of a class.
	 */
	public Collection<IOntClass> getSuperClasses()
	{
		return this.getDirectParentNamedConcepts(OntoUtils._ctx);
	}

	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClass#getSuperAnonymousClasses()
	 *
	 * Gets a list of anonymous superclasses of a class.
	 */
	public Collection<IOntAnonymousClass> getSuperAnonymousClasses()
	{
		ArrayList currentSuperClasses = this.getDirectParentConcepts(OntoUtils._ctx);
		Collection<IOntAnonymousClass> colSuperClasses = new HashSet<IOntAnonymousClass>();
		
		if (currentSuperClasses !=null){
			for (Iterator i = currentSuperClasses.iterator(); i.hasNext();){
				IOntClassExpression currentSuperClass = (IOntClassExpression) i.next();
				if (currentSuperClass.isAnonymous())
					colSuperClasses.add((IOntAnonymousClass) currentSuperClass);
			}
		}
		return colSuperClasses;
	}
	
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClass#getSuperClasses()
	 *
	 * Gets a list of superclasses of a class.
	 */
	public Collection<IOntClassExpression> getSuperClassExpressions()
	{
		return this.getDirectParentConcepts(OntoUtils._ctx);
	}
	
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClass#getSubClasses()
	 *
	 * Gets a list of subclasses of a class.
	 */
	public Collection<IOntClass> getSubClasses()
	{
		return this.getDirectSubNamedConcepts(OntoUtils._ctx);
	}

	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClass#getEquivalentClassExpressions()
	 *
	 * Gets a list of classes equivalent to a class.
	 */
	public Collection<IOntClassExpression> getEquivalentClassExpressions()
	{
		ArrayList equivalentClasses = null;
		try{
			equivalentClasses = this.getEquivalentClasses(OntoUtils._ctx);
		}catch (Exception e){
			e.printStackTrace();
		}
		return equivalentClasses;
	}
	
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClass#getDisjointClasseExpressions()
	 *
	 * Gets a list of classes disjoint to a class.
	 */
	public Collection<IOntClassExpression> getDisjointClassExpressions()
	{
		ArrayList disjointConceptsWraps = null;
		StringList disjointConceptIdsWraps = new StringList();
		try{
			disjointConceptsWraps = this.getDisjointConcepts(OntoUtils._ctx);
		}catch (Exception e){
			e.printStackTrace();
		}
		Collection<IOntClassExpression> colDisjointClassesWrap = new HashSet<IOntClassExpression>();
		if(disjointConceptsWraps != null){
			  for(Iterator i=disjointConceptsWraps.iterator();i.hasNext();){
				  IOntoConcept npc = (IOntoConcept)i.next();
				  if(npc != null){
					  if( (Concept)npc instanceof NamedConcept ){
						 // prevent the duplications of disjointness
						  String currentConceptId = ((NamedConcept)npc).getObjectId(OntoUtils._ctx);
						  if (!disjointConceptIdsWraps.contains(currentConceptId)){
							  disjointConceptIdsWraps.add(currentConceptId);
							  colDisjointClassesWrap.add((IOntClassExpression)npc);
						  }
					  }else{
						colDisjointClassesWrap.add((IOntClassExpression)npc);	  
					  }
					   
				  }
			  }
		}
		// get disjoint class expressions from the disjoint class axioms
		String currentConceptId = this.getObjectId(OntoUtils._ctx);
		IOntology currentOntology = (IOntology) this.getOntology(OntoUtils._ctx);
		if (null != currentOntology) {
			Collection disjointAxioms = currentOntology.getDisjointClassesAxioms();
			Iterator itrDisjointAxioms = disjointAxioms.iterator();
			Set colMembers = null;
			IOntDisjointClassesAxiom disjointAxiom = null;
			
			while (itrDisjointAxioms.hasNext()) {
				disjointAxiom = (IOntDisjointClassesAxiom) itrDisjointAxioms
						.next();
				colMembers = disjointAxiom.getMembers();
				Iterator itrMembers = colMembers.iterator();
				IOntClass currentMember;
				String currentMemberId = null;
				while (itrMembers.hasNext()) {
					currentMember = (IOntClass) itrMembers.next();
					if (currentMember != null && (Concept) currentMember instanceof NamedConcept) {
						currentMemberId = ((NamedConcept) currentMember)
								.getObjectId(OntoUtils._ctx);
						if (currentMemberId.equals(currentConceptId)) {
							Iterator itrMembers2 = colMembers.iterator();
							while (itrMembers2.hasNext()) {
								currentMember = (IOntClass) itrMembers2.next();
								if (currentMember != null) {
									if ((Concept) currentMember instanceof NamedConcept) {
										String _currentMemberId = ((NamedConcept) currentMember).getObjectId(OntoUtils._ctx);
										if (!disjointConceptIdsWraps.contains(_currentMemberId) && !_currentMemberId.equals(currentConceptId)) {
											colDisjointClassesWrap.add((IOntClassExpression) currentMember);
										}
									} else {
										colDisjointClassesWrap.add((IOntClassExpression) currentMember);
									}
								}
							}
							break;
						}
					}
				}
			}
		}	
		return colDisjointClassesWrap;
	}
	
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClass#isDeprecated()
	 *
	 * Determines if a class is deprecated : This is specifically mapped to use the Deprecated interface 
	 */
	public boolean isDeprecated()
	{
		boolean result = false;
		String interfaceName = OntologicalDictionary.INTERFACE_DEPRECATED(OntoUtils._ctx);
		if (OntoUtils.isItfOnObject(OntoUtils._ctx, interfaceName, this))
			result = true;
		return result;
	}
	
	
    /* (non-Javadoc)
     * @see com.lanvebex.ontologyitf.model.meta.IOntClass#addIndividual(com.lanvebex.ontologyitf.model.IOntIndividual)
     *
     * Adds an Individual to a class.
     * @param individual to add to this class.
     */
	public void addIndividual(IOntIndividual individual)
	{
		Individual _individual = (Individual)individual;
		try{
			this.qualifyIndividual(OntoUtils._ctx, _individual);
		}catch(OntoException e){
			e.printStackTrace();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClass#addSuperClass(com.lanvebex.ontologyitf.model.IOntClass)
	 *
	 * add a class as the superclass of current class.
	 * @param class as the superclass to add to this class.
	 */
	public void addSuperClass(IOntClass cls)
	{
		IOntoNamedConcept superNamedConcept = (IOntoNamedConcept)cls;
		try {
			_checkUsage =false;
			this.addSubNamedConceptOf(OntoUtils._ctx, superNamedConcept, false);
		} catch (OntoConnectionException e) {
			e.printStackTrace();
		} finally {
			_checkUsage = true;
		}
	}

	public void addSuperAnonymousClass(IOntAnonymousClass expressionAC){
		IOntoAnonymousConcept superAnonymousExpression =(IOntoAnonymousConcept)expressionAC;
		try {
			this.addSubAnonymousConceptOf(OntoUtils._ctx, superAnonymousExpression);
		} catch (OntoConnectionException e) {
			e.printStackTrace();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClass#addSubClass(com.lanvebex.ontologyitf.model.IOntClass)
	 *
	 * add a class as the subclass of current class.
	 * @param class as the subclass to add to this class.
	 */
	public void addSubClass(IOntClass cls)
	{
		IOntoNamedConcept subNamedConcept = (IOntoNamedConcept)cls;
		try {
			subNamedConcept.addSubNamedConceptOf(OntoUtils._ctx, this, false);
		} catch (OntoConnectionException e) {
			e.printStackTrace();
		}
	}

	public void addEquivalentClassExpression(IOntClassExpression expression)
	{
		IOntoConcept concept = (IOntoConcept)expression;
		try
		{
			this.addEquivalentClassOf(OntoUtils._ctx, concept);
		}
		catch (OntoConnectionException e)
		{
			e.printStackTrace();
		}
	}
	
	public void addDisjointClassExpression(IOntClassExpression expression)
	{
		IOntoConcept concept = (IOntoConcept)expression;
		try
		{
			this.addDisjointWith(OntoUtils._ctx, concept);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	// label removal through the OntAPI is not supported: does nothing
	public void removeAllLabels(){
	}
	
	// comment removal through the OntAPI is not supported: does nothing
	public void removeAllComments(){
	}
	
	public void removeSuperClassExpression(IOntClassExpression expression)
	{
		
	}
	
	public void removeEquivalentClassExpression(IOntClassExpression expression)
	{
	}
	
	public void removeDisjointClassExpression(IOntClassExpression expression)
	{
		
	}
	
	/* (non-Javadoc)
	 * @see com.lanvebex.ontologyitf.model.meta.IOntClass#setDeprecated(boolean)
	 *
	 * Sets whether a class is deprecated.
	 */
	public void setDeprecated(boolean dep)
	{
		String interfaceName = OntologicalDictionary.INTERFACE_DEPRECATED(OntoUtils._ctx);
		if(dep)
		{
			try {
				MqlUtil.mqlCommand(OntoUtils._ctx, "modify bus $1 add interface $2;", true, new String[] {
							this.getObjectId(OntoUtils._ctx), interfaceName });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else
		{
			try {
				MqlUtil.mqlCommand(OntoUtils._ctx, "modify bus $1 remove interface $2;", true, new String[] {
							this.getObjectId(OntoUtils._ctx), interfaceName });
			} catch (FrameworkException e) {
				e.printStackTrace();
			}
		}

	}
	
	public String getURI()
	{
		return this.getConceptName(OntoUtils._ctx);
	}

	public void setURI(String uri_a)
	{
		try {
			this.setConceptName(OntoUtils._ctx, uri_a);
		} catch (OntoDuplicateObjectException e) {			
			e.printStackTrace();
		}		
	}
	
	public String getConceptURIAlias(Context Ctx_a)
	{
		String conceptAlias = null;
		try
		{
			conceptAlias = OntoUtils.getURIAlias(Ctx_a, this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return conceptAlias;
	}
	
	public void setConceptURIAlias(Context Ctx_a, String conceptAlias)
	{
		try
		{
			OntoUtils.setURIAlias(Ctx_a, this, conceptAlias);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
