/*
 * Wraps a database business object of the individual type and offers two APIs over it:
 * IOntoIndividual methods that take a Context, and IOntNamedIndividual methods that pass the
 * shared OntoUtils._ctx into them or into OntoUtils. The name lives in an attribute, and that
 * attribute also serves as the URI. Assertions, labels, comments, same-as and different-from links
 * are relationships. Most of them are created and read through OntoUtils, but the two
 * remove-assertion methods query related objects directly and delete each connection they find.
 * Static search methods build a where clause for DomainObject.findObjects and then filter by name
 * in memory. Many methods print exceptions and return null, zero or an empty result instead of
 * throwing.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import com.lanvebex.ontology_itfs.IOntoOntology;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoException;
import com.lanvebex.ontology_itfs.OntoIdTypeMismatchException;
import com.lanvebex.ontologyitf.model.IOntAnnotationProperty;
import com.lanvebex.ontologyitf.model.IOntClass;
import com.lanvebex.ontologyitf.model.IOntDataProperty;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.IOntNamedIndividual;
import com.lanvebex.ontologyitf.model.IOntObjectProperty;
import com.lanvebex.ontologyitf.model.IOntRDFProperty;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.DomainRelationship;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class Individual extends DomainObject implements IOntoIndividual, IOntNamedIndividual 
{   

  // Constructor
	public Individual (String iDBObjectId) throws Exception 
	{
		super(iDBObjectId);
	}
	
  public IOntoOntology getOntology(Context ctx)
  {
    IOntoOntology result = null;
    result =OntoUtils.getOntology(ctx, this);
    return result;
  }

   /**
    * IndividualName
    */
   public String getIndividualName(Context ctx)
   {
     String strRetour = null;
     try
     {
       // On a FrameworkException the stack trace is printed and null is returned.
       strRetour = this.getAttributeValue(ctx,OntologicalDictionary.ATTRIBUTE_INDIVIDUALNAME(ctx));
     }
     catch (FrameworkException ex)
     {
       ex.printStackTrace();
     }
     return strRetour;
   }

   public void setIndividualName(Context ctx,String iName) throws OntoDuplicateObjectException
   {
     String currentName = this.getIndividualName(ctx);
     // The equality test runs before the duplicate search, so setting the current name again is a
     // no-op and does not find the individual itself as a duplicate.
     if (currentName.equals(iName) == true)
     {
       System.out.println("Individual name is already set to the specified value: "+iName);
       return;
     }
     
     // Uniqueness is checked only within this individual's own ontology, which is cast to
     // Ontology. An ontology of another class fails with ClassCastException.
     if (OntoUtils.IsExistingIndividual(ctx, iName,(Ontology) this.getOntology(ctx) ) == true)
       throw new OntoDuplicateObjectException("Individual "+iName+" already exists in the same ontology.");
     
     try
     {
       // A write failure reaches the caller.
       this.setAttributeValue(ctx,OntologicalDictionary.ATTRIBUTE_INDIVIDUALNAME(ctx),iName);
     }
     catch (FrameworkException ex)
     {
       // Wrapped unchecked because the method signature declares only
       // OntoDuplicateObjectException.
       throw new RuntimeException(ex);
     }
   }
   
   /**
    * Returns Individual wrappers. A null name matches any name, a null revision keeps only the
    * last revision, and a null or "*" vault becomes a where-clause restriction built from
    * OntoUtils vault choices, while any other vault is passed to findObjects as its vault pattern.
    * Any exception is printed, and the list gathered so far is returned.
    */
   public static ArrayList retrieveIndividuals(Context ctx,String iIndividualName,String iRevision,String iVault)
   {
     ArrayList newEmptyList = new ArrayList();
     
     MapList mlfml = null;
     try
     {
       StringList slBusSelect = new StringList();
       // The id is always selected because each hit is wrapped by id. The name attribute is
       // selected only when a name filter is requested, since only the loop below reads it.
       slBusSelect.add("id");
       String strNameSelect = "attribute["+OntologicalDictionary.ATTRIBUTE_INDIVIDUALNAME(ctx)+"].value";
       if (iIndividualName != null)
       {
         slBusSelect.add(strNameSelect);
       }
       
       // The expression starts empty, so the first clause is added without a joining AND and each
       // later one is prefixed with one. For example, a null revision plus vault clause V gives "
       // revision == last AND V".
       String lWhereExpr = "";       

       if (iRevision == null)
       {
         if (lWhereExpr.equals("") == false)
           lWhereExpr += " AND ";
         lWhereExpr += (" revision == last");         
       }
       
       String strType = OntologicalDictionary.TYPE_INDIVIDUAL(ctx);
       
       String iVaultTrueSearch = null;
       
       // compareTo returning 0 here is the same as equality with "*".
       if ( (iVault == null) || (iVault.compareTo("*") == 0) )
       {
       	String[] strQueryVault = OntoUtils.getVaultsChoiceForQuery(ctx,strType,iVault);
       	String strVaultClause = OntoUtils.FromVaultListToWhereClause(strQueryVault);
       	// A null clause adds no vault restriction, so the query then covers whatever findObjects
       	// returns for a null vault pattern.
       	if (strVaultClause != null)
       	{
           if (lWhereExpr.equals("") == false)
             lWhereExpr += " AND ";
           lWhereExpr += strVaultClause;         
       	}       	
       }
       else
       {
       	iVaultTrueSearch = iVault;
       }

       // The object-name pattern is "*", so filtering by individual name is done on the attribute
       // value in the loop, not on the object name.
       mlfml = DomainObject.findObjects(ctx,strType,"*",iRevision,null,iVaultTrueSearch,lWhereExpr,false,slBusSelect);

       int size = mlfml.size();
       for (int i = 0; i < size; i++)
       {
         Map<?, ?> objfml = (Map<?, ?>)mlfml.get(i);
         // The comparison is exact and case-sensitive. A hit with no attribute value yields null
         // and is skipped whenever a name is requested.
         if ((iIndividualName != null) && (iIndividualName.equals(objfml.get(strNameSelect)) == false))
           continue;
         String strId = (String)objfml.get("id");
         
         // If the constructor throws, the outer catch ends the loop and the partly filled list is
         // returned.
         newEmptyList.add(new Individual(strId));         
       }
     }
     catch (Exception ex)
     {
       ex.printStackTrace();
     }
     
     return newEmptyList;
   }
   
   /**
    * Counts instead of wrapping. Unlike retrieveIndividuals, the vault clause is built from
    * OntoUtils.getVaultsChoiceForQuery for every iVault value, including a specific vault, and
    * findObjects always receives "*" as its vault pattern. Returns 0 if the query fails.
    */
   public static int getNumberOfIndividuals(Context ctx,String iIndividualName,String iRevision,String iVault)
   {
     MapList mlfml = null;
     int nbOfObjects = 0;
     try
     {
       // No id is selected because only the number of hits is needed.
       StringList slBusSelect = new StringList();
       String strNameSelect = "attribute["+OntologicalDictionary.ATTRIBUTE_INDIVIDUALNAME(ctx)+"].value";
       if (iIndividualName != null)
       {
         slBusSelect.add(strNameSelect);
       }
       
       String lWhereExpr = "";       

       if (iRevision == null)
       {
         if (lWhereExpr.equals("") == false)
           lWhereExpr += " AND ";
         lWhereExpr += (" revision == last");         
       }
       
       String strType = OntologicalDictionary.TYPE_INDIVIDUAL(ctx);

        String[] strQueryVault = OntoUtils.getVaultsChoiceForQuery(ctx,strType,iVault);
       	String strVaultClause = OntoUtils.FromVaultListToWhereClause(strQueryVault);
       	if (strVaultClause != null)
       	{
           if (lWhereExpr.equals("") == false)
             lWhereExpr += " AND ";
           lWhereExpr += strVaultClause;         
       	}       	

       mlfml = DomainObject.findObjects(ctx,strType,"*",iRevision,null,"*",lWhereExpr,false,slBusSelect);
       if (iIndividualName == null)
       {
         // Without a name filter, every hit returned by the query is counted.
         nbOfObjects = mlfml.size();
       }
       else
       {
         int size = mlfml.size();
         for (int i = 0; i < size; i++)
         {
           Map<?, ?> objfml = (Map<?, ?>)mlfml.get(i);
           // Same exact attribute comparison as in retrieveIndividuals. For example, three hits of
           // which two carry the requested name give 2.
           if (iIndividualName.equals(objfml.get(strNameSelect)))
             nbOfObjects++;
         }
       }
     }
     catch (Exception ex)
     {
       ex.printStackTrace();
     }

     return nbOfObjects;
   }
	/**
	* setDescription
	*/

	public void setDescription(Context ctx, String description)
	{
	  try
	  {
	    // A FrameworkException is only printed, so the caller cannot tell that the description was
	    // not written.
	    super.setDescription(ctx,description);
	  }
	  catch (FrameworkException ex)
	  {
	    ex.printStackTrace();
	  }
	}

	public String getDescription(Context ctx)
	{
	  String strRetour = null;
	  try
	  {
	    // Returns null when reading fails with a MatrixException.
	    strRetour = super.getDescription(ctx);
	  }
	  catch (MatrixException ex)
	  {
	    ex.printStackTrace();
	  }
	  return strRetour;
	}

	 /**
	   * deleteIndividual
	   */
	  public void deleteIndividual(Context ctx) throws OntoException
	  {
	    try
	    {
	      this.deleteObject(ctx,true);
	    }
	    catch (Exception ex)
	    {
	      ex.printStackTrace();
	      // The message re-reads the name, which comes back as null if that read also fails.
	      throw new OntoException("could not delete individual: "+this.getIndividualName(ctx));
	    }
	  }
	
    /**
     * If the constructor throws, null is returned. Otherwise the object is opened, and its type
     * name must equal the dictionary's individual type, or OntoIdTypeMismatchException is thrown.
     */
    public static IOntoIndividual retrieveIndividualFromId(Context ctx,String idIndividual) throws OntoIdTypeMismatchException
    {
	    Individual individualObjRetour = null;
	    try
	    {
	      individualObjRetour = new Individual(idIndividual);
	      // Opening loads the object so that getTypeName below has a value to compare.
	      individualObjRetour.open(ctx);
	    }
	    catch (Exception ex)
	    {
	      ex.printStackTrace();
	    }
	    if ((individualObjRetour != null)  && (individualObjRetour.getTypeName().equals(OntologicalDictionary.TYPE_INDIVIDUAL(ctx)) == false))
	    {
	      throw new OntoIdTypeMismatchException("the id "+idIndividual+" is not the one of an individual");       
	    }
	    return individualObjRetour;
    }
    
    public void setUUID(Context ctx,String iUUID) throws Exception
    {
      OntoUtils.setUUID(ctx,this,iUUID);
    }

    public String getUUID(Context ctx) throws Exception
    {
      String strUUID = OntoUtils.getUUID(ctx, this);
      return strUUID;
    }
    
    public void addDataPropertyAssertion(Context ctx,IOntoDataProperty iDataPropertyObj,IOntoLiteral iLiteral,boolean iToBeSynchronized) throws Exception
    {
     OntoUtils.addDataPropertyAssertion(ctx,this,iDataPropertyObj,iLiteral,iToBeSynchronized);   
    }

    public HashMap getDataPropertyAssertions(Context ctx,IOntoDataProperty iDataProperty) throws Exception
    {
      HashMap hmRetour = OntoUtils.getDataPropertyAssertions(ctx,this,iDataProperty);
      return hmRetour;
    }
    
    /**
     * Deletes the has-data-property-assertion connections from this individual to Literal objects,
     * one level deep. A non-null iDataProperty keeps only connections whose on-property
     * relationship leads to that property's id, and null removes all of them.
     */
    public void removeDataPropertyAssertions(Context ctx,IOntoDataProperty iDataProperty) throws Exception
    {
      MapList mlRelatedDomainObjects = null;
      //From Individual to Literal
      //Individual (Source) with connection to Literal (Target) => getRelatedObjects with toward = true or no toward parameter
      DomainObject dmObjectSource = (DomainObject) this; 
      
      boolean blGetFrom = false;
      boolean blGetTo = true;
      String  strRelationshipPattern = OntologicalDictionary.RELATIONSHIP_HASDPASSERTION(ctx);
      String strObjectPattern = OntologicalDictionary.TYPE_LITERAL(ctx);
      
      int nRecurseToLevel = 1;
      int nLimit = 0;
      
      StringList slObjectSelects = new StringList(1);
      String strConnectionOnPropMql = OntologicalDictionary.RELATIONSHIP_DPASSERTIONONPROPERTY(ctx);
      
      // The per-object select reads the on-property relationship id, which is used only for the
      // diagnostic printed below.
      String strPropertyIdKeyName = "to["+strRelationshipPattern+"].frommid["+strConnectionOnPropMql+"].id";
      slObjectSelects.add(strPropertyIdKeyName);
      
      StringList slRelationshipSelects = new StringList(1);
      slRelationshipSelects.add("id[connection]");
      
      String strObjectWhere = "";
      String strRelationshipWhere = "";
      if (iDataProperty != null)
      {
        // With property id P and on-property relationship R, the filter reads
        // "frommid[R].to.id==P".
        strRelationshipWhere += "frommid["+strConnectionOnPropMql+"].to.id==";
        strRelationshipWhere += iDataProperty.getObjectId(ctx);
      }

      
      mlRelatedDomainObjects = dmObjectSource.getRelatedObjects( ctx,strRelationshipPattern,strObjectPattern,slObjectSelects,slRelationshipSelects,blGetFrom, blGetTo, (short) nRecurseToLevel, 
    		  strObjectWhere, strRelationshipWhere, nLimit);
      int nbMaps = mlRelatedDomainObjects.size();
      for (int i = 0; i<nbMaps;i++)
      {
    	Map<?,?> currentMap = (Map<?,?>)mlRelatedDomainObjects.get(i);
    	String idHasDPAssertionRel = (String)currentMap.get(strPropertyIdKeyName);
    	// A missing on-property id is only reported and does not prevent the removal.
    	if (idHasDPAssertionRel == null)
        {
        	System.out.println("Connection On Property failed to be retrieved");
        }
    	// The variable is reused for the connection id, which is the id actually removed.
    	idHasDPAssertionRel = (String)currentMap.get("id[connection]");
    	if (idHasDPAssertionRel == null)
    	{
    		System.out.println("Connection HasDataPropertyAssertion failed to be retrieved");
    	}
    	DomainRelationship drConnection = new DomainRelationship(idHasDPAssertionRel);
    	// Connections are removed one at a time, so a failure midway leaves the earlier removals
    	// done and stops the loop with the exception.
    	drConnection.remove(ctx);
      }
    }    
    
    public  void  addObjectPropertyAssertion(Context ctx,IOntoObjectProperty iObjectPropertyObj, IOntoIndividual iIndividual,boolean iToBeSynchronized) throws Exception
    {
     OntoUtils.addObjectPropertyAssertion(ctx,this,iObjectPropertyObj,iIndividual,iToBeSynchronized);
    }

    public HashMap getObjectPropertyAssertions(Context ctx,IOntoObjectProperty iObjectProperty,String iDomainOrRange) throws Exception
    {
      HashMap hmRetour = OntoUtils.getObjectPropertyAssertions(ctx,this, iObjectProperty,iDomainOrRange);
      return hmRetour; 
    }

    /**
     * Deletes object-property-assertion connections on one side of this individual. "Domain"
     * searches toward the individual at the other end, and "Range" searches from it; any other
     * value is reported and nothing is removed. A null iDomainOrRange throws NullPointerException
     * at the first equals.
     */
    public  void removeObjectPropertyAssertions(Context ctx,IOntoObjectProperty iObjectProperty,String iDomainOrRange) throws Exception
    {
      MapList mlRelatedDomainObjects = null;
      //Individual (From) with connection to Individual (To) => getRelatedObjects with toward = true or no toward parameter
      DomainObject dmObjectSource = (DomainObject) this; 
      boolean blGetFrom = false;
      boolean blGetTo = true;

      // "Range" flips the traversal: blGetFrom becomes true and blGetTo false. "Domain" keeps the
      // defaults set above.
      if (iDomainOrRange.equals("Range") == true)
      {
        blGetFrom = true;
        blGetTo = false;
      }
      else if (iDomainOrRange.equals("Domain") == false)
      {
        System.out.println("Invalid string for input parameter iDomainOrRange");
        return;
      }
 
      String  strRelationshipPattern = OntologicalDictionary.RELATIONSHIP_HASOPASSERTION(ctx);
      String strObjectPattern = OntologicalDictionary.TYPE_INDIVIDUAL(ctx);
      
      int nRecurseToLevel = 1;
      int nLimit = 0;
      
      StringList slObjectSelects = new StringList(1);
      String strConnectionOnPropMql = OntologicalDictionary.RELATIONSHIP_OPASSERTIONONPROPERTY(ctx);

      String strPropertyIdKeyName = null;

      if (iDomainOrRange.equals("Domain") == true)
      {
        // The select key follows the direction: to[...] when this individual is the domain and
        // from[...] when it is the range.
        strPropertyIdKeyName = "to["+strRelationshipPattern+"].frommid["+strConnectionOnPropMql+"].id";
      } 
      else if (iDomainOrRange.equals("Range") == true)
      {
        strPropertyIdKeyName = "from["+strRelationshipPattern+"].frommid["+strConnectionOnPropMql+"].id";         
      }
      slObjectSelects.add(strPropertyIdKeyName);
      
      StringList slRelationshipSelects = new StringList(1);
      slRelationshipSelects.add("id[connection]");
      
      String strObjectWhere = "";
      String strRelationshipWhere = "";
      // A null property removes every assertion connection in the chosen direction.
      if (iObjectProperty != null)
      {
        String idIObjectProperty = iObjectProperty.getObjectId(ctx);
        String strOnObjPropId = "frommid["+strConnectionOnPropMql+"].to.id";
       	strRelationshipWhere += strOnObjPropId+"=="+idIObjectProperty;       	
      }
      
      mlRelatedDomainObjects = dmObjectSource.getRelatedObjects( ctx,strRelationshipPattern,strObjectPattern,slObjectSelects,slRelationshipSelects,blGetFrom, blGetTo, (short) nRecurseToLevel, 
    		  strObjectWhere, strRelationshipWhere, nLimit);
      int nbMaps = mlRelatedDomainObjects.size();
      for (int i = 0; i<nbMaps;i++)
      {
    	Map<?,?> currentMap = (Map<?,?>)mlRelatedDomainObjects.get(i);
    	// As in the data-property case, this id serves only the diagnostic, and removal proceeds
    	// even when it is missing.
    	String idHasDPAssertionRel = (String)currentMap.get(strPropertyIdKeyName);
    	if (idHasDPAssertionRel == null)
        {
        	System.out.println("Connection On Property failed to be retrieved");
        }
    	// Despite the variable name, this holds the has-object-property-assertion connection id
    	// that is removed.
    	idHasDPAssertionRel = (String)currentMap.get("id[connection]");
    	if (idHasDPAssertionRel == null)
    	{
    		System.out.println("Connection HasObjectPropertyAssertion failed to be retrieved");
    	}
    	DomainRelationship drConnection = new DomainRelationship(idHasDPAssertionRel);
    	drConnection.remove(ctx);
      }
      
    }

    public  void addComment(Context ctx,IOntoLiteral iLiteral) throws Exception
    {
     OntoUtils.addComment(ctx,this,iLiteral);   
    }

    public  void removeComment(Context ctx,IOntoLiteral iLiteral) throws Exception
    {
     boolean toward = true; // individual is in from side
      String relationship = OntologicalDictionary.RELATIONSHIP_HASCOMMENT(ctx);
      // The literal is cast to Literal, so other IOntoLiteral implementations fail with
      // ClassCastException.
      OntoUtils.removeObjectLinkedToObject(ctx,this,(Literal) iLiteral,relationship,toward);
    }

    public ArrayList  getComments(Context ctx) throws Exception
    {
      ArrayList alRetour = null;
      alRetour = OntoUtils.getCommentsBasic(ctx,this);
      return alRetour;
    }

    public  void addLabel(Context ctx,IOntoLiteral iLiteral) throws Exception
    {
      OntoUtils.addLabel(ctx,this,iLiteral);
    }

    public  void removeLabel(Context ctx,IOntoLiteral iLiteral) throws Exception
    {
      boolean toward = true; // individual is in from side
      String relationship = OntologicalDictionary.RELATIONSHIP_HASLABEL(ctx);
      // Same cast to Literal as in removeComment.
      OntoUtils.removeObjectLinkedToObject(ctx,this,(Literal) iLiteral,relationship,toward);
    }

    public  ArrayList  getLabels(Context ctx) throws Exception
    {
      ArrayList alRetour = null;
      alRetour =  OntoUtils.getLabelsBasic(ctx,this);
      return alRetour;
    }

    public  void  addSameAs(Context ctx,IOntoIndividual iIndividual) throws Exception
    {
      // The type is a fixed literal string rather than a dictionary lookup, and the argument is
      // cast to Individual before linking.
      String strType = "Individual";
      String strRelationshipPatternSameAs = OntologicalDictionary.RELATIONSHIP_SAMEAS(ctx);
      boolean toward = true;
      OntoUtils.addObjectLinkedToObject(ctx,this,(Individual) iIndividual,strType,strRelationshipPatternSameAs,toward);
    }

    public  boolean isSameAs(Context ctx,IOntoIndividual iIndividual) throws Exception
    {
      boolean blRetour = false;
      // Membership is decided by comparing object ids against the list from getSameIndividuals,
      // which combines two OntoUtils lookups. A link created from either end can therefore be
      // found, provided those lookups cover both ends.
      ArrayList alSameAsExist = this.getSameIndividuals(ctx);
      
      if (alSameAsExist != null)
      {
        String sourceIndividualId = iIndividual.getObjectId(ctx);
        Iterator<IOntoIndividual> it = alSameAsExist.iterator();
        boolean endIterator = false;
        IOntoIndividual currentIndividual = null;
        // The scan stops at the first matching id. If the list is null, the result is false
        // without iIndividual ever being read.
        while ((endIterator == false) && (it.hasNext()))
        {
          currentIndividual = it.next();
          if (currentIndividual.getObjectId(ctx).equals(sourceIndividualId))
          {
            endIterator = true;
            blRetour = true;
          }
        } 
      }
      
      return blRetour;
    }

    /**
     * Appends the result of getObjectsLinkedFromObject to that of getObjectsLinkedToObject, so the
     * first list is extended in place. Null is returned only when both lookups return null. No
     * de-duplication is done, so an individual reached by both lookups appears twice.
     */
    public  ArrayList  getSameIndividuals(Context ctx) throws Exception
    {
      ArrayList alRetour = null;
      String strRelationshipPatternSameAs = OntologicalDictionary.RELATIONSHIP_SAMEAS(ctx);
      String strType = "Individual";
      boolean toward = false;
      alRetour = OntoUtils.getObjectsLinkedToObject(ctx, this, strType, strRelationshipPatternSameAs, toward);
      ArrayList alRetour2 = null;     
      alRetour2 = OntoUtils.getObjectsLinkedFromObject(ctx, this, strType, strRelationshipPatternSameAs);
      if (alRetour == null)
        return alRetour2;
      else
      {
        if (alRetour2 != null)
          alRetour.addAll(alRetour2);
        return alRetour;  
      }
    }

    public  void addDifferentFrom(Context ctx,IOntoIndividual iIndividual) throws Exception
    {
      String strType = "Individual";
      String strRelationshipPatternDifferentFrom = OntologicalDictionary.RELATIONSHIP_DIFFERENTFROM(ctx);
      boolean toward = true;
      // Mirrors addSameAs with the different-from relationship and the same cast to Individual.
      OntoUtils.addObjectLinkedToObject(ctx,this,(Individual) iIndividual,strType,strRelationshipPatternDifferentFrom,toward);
    }

    public  boolean isDifferentFrom(Context ctx,IOntoIndividual iIndividual) throws Exception
    {
      boolean blRetour = false;
      
      // Same id-scan logic as isSameAs, applied to the merged different-from list.
      ArrayList alDifferentExist = this.getDifferentIndividuals(ctx);
      
      if (alDifferentExist != null)
      {
        String sourceIndividualId = iIndividual.getObjectId(ctx);
        Iterator<IOntoIndividual> it = alDifferentExist.iterator();
        boolean endIterator = false;
        IOntoIndividual currentIndividual = null;
        while ((endIterator == false) && (it.hasNext()))
        {
          currentIndividual = it.next();
          if (currentIndividual.getObjectId(ctx).equals(sourceIndividualId))
          {
            endIterator = true;
            blRetour = true;
          }
        }         
        
      }
      
      return blRetour;
    }

    /**
     * Same two-lookup merge as getSameIndividuals, with the same null rule and possible
     * duplicates.
     */
    public  ArrayList  getDifferentIndividuals(Context ctx) throws Exception
    {
      ArrayList alRetour = null;
      String strRelationshipPatternDifferentFrom = OntologicalDictionary.RELATIONSHIP_DIFFERENTFROM(ctx);
      String strType = "Individual";
      boolean toward = false;
      alRetour = OntoUtils.getObjectsLinkedToObject(ctx, this, strType, strRelationshipPatternDifferentFrom, toward);
      ArrayList alRetour2 = null;
      alRetour2 = OntoUtils.getObjectsLinkedFromObject(ctx, this, strType, strRelationshipPatternDifferentFrom);
      if (alRetour == null)
        return alRetour2;
      else
      {
        if (alRetour2 != null)
          alRetour.addAll(alRetour2);
        return alRetour;  
      }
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


  /*
   * -------------------------------------------
   * IOntNamedIndividual interface implementation
   */
  public Set<IOntClass> getParentClasses(){
  	// Uses the shared OntoUtils._ctx, as do all the context-free interface methods below.
  	return OntoUtils.getParentClasses(OntoUtils._ctx, this);
  }
  
  public void addParentClass(IOntClass parentClass){
    
  	OntoUtils.addParentClass(OntoUtils._ctx, this, parentClass);
  }
  
    public boolean isAnonymous() {
        // A named individual is never anonymous.
        return false;
    }

    public Set<IOntLiteral> getLabels() {
        return OntoUtils.getLabels(OntoUtils._ctx, this);
    }

    public Set<IOntLiteral> getComments() {
        return OntoUtils.getComments(OntoUtils._ctx, this);
    }

    public Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues() {
        Hashtable<String, Set<IOntAnnotationValue>> result = new Hashtable<String, Set<IOntAnnotationValue>>();
        
        // The Hashtable created above is replaced by the OntoUtils result, so the caller receives
        // whatever OntoUtils returns.
        result = OntoUtils.getAnnotationPropertyValues(OntoUtils._ctx, this);
        
        return result;
    }

    public Set<IOntAnnotationValue> getAnnotationPropertyValue(String iPropertyUri) {
        return OntoUtils.getAnnotationPropertyValue(OntoUtils._ctx, this, iPropertyUri);
    }

    public void addLabel(IOntLiteral label) {
        OntoUtils.addLabel(OntoUtils._ctx, this, label);
        
    }

    public void addComment(IOntLiteral comment) {
        OntoUtils.addComment(OntoUtils._ctx, this, comment);
    }

  public void addAnnotation(IOntAnnotationProperty annotationProperty, IOntAnnotationValue annotationValue) {
    OntoUtils.addAnnotation(OntoUtils._ctx, this, annotationProperty,annotationValue);
  }

    public void removeAllLabels() {
    }

    public void removeAllComments() {
    }

    public Hashtable<String, Set<IOntNamedIndividual>> getObjectPropertyValues() {
        Hashtable<String, Set<IOntNamedIndividual>> result = null;
        result = OntoUtils.getObjectPropertyValues(OntoUtils._ctx, this);
        return result;
    }

    public Set<IOntNamedIndividual> getObjectPropertyValue(String iPropertyUri) {
        Set<IOntNamedIndividual> result = new HashSet<IOntNamedIndividual>();
        // The empty set created above is discarded in favour of the OntoUtils result.
        result = OntoUtils.getObjectPropertyValue(OntoUtils._ctx, this, iPropertyUri);
        return result;
    }

    public Hashtable<String, Set<IOntLiteral>> getDataPropertyValues() {
        Hashtable<String, Set<IOntLiteral>> result = null;
        result = OntoUtils.getDataPropertyValues(OntoUtils._ctx, this);
        return result;
    }

    public Set<IOntLiteral> getDataPropertyValue(String iPropertyUri) {
        Set<IOntLiteral> result = null;
        result = OntoUtils.getDataPropertyValue(OntoUtils._ctx, this, iPropertyUri);
        return result;
    }

    public Set<IOntNamedIndividual> getDifferentIndividuals() {
        Set<IOntNamedIndividual> result = new HashSet<IOntNamedIndividual>();
        try {
            // Copying into a HashSet collapses entries that are equal under the elements' equals,
            // such as one reached by both lookups. Any exception is printed and an empty set is
            // returned.
            ArrayList alRetour = this.getDifferentIndividuals(OntoUtils._ctx);
            if (alRetour != null)
            {
                result.addAll(alRetour);
            }
            
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public Set<IOntNamedIndividual> getSameAsIndividuals() {
        Set<IOntNamedIndividual> result = new HashSet<IOntNamedIndividual>();
        try {
            // Same set conversion and error handling as getDifferentIndividuals.
            ArrayList alRetour = this.getSameIndividuals(OntoUtils._ctx);
            if (alRetour != null)
            {
                result.addAll(alRetour);
            }
            
        }catch(Exception e){
            e.printStackTrace();
        }
        
        return result;
    }

    public void addObjectPropertyValue(IOntObjectProperty objectProperty, IOntNamedIndividual targetIndividual) {
        OntoUtils.addObjectPropertyValue(OntoUtils._ctx, this, objectProperty, targetIndividual);
    }

    public void addDataPropertyValue(IOntDataProperty dataProperty, IOntLiteral literal) {
        OntoUtils.addDataPropertyValue(OntoUtils._ctx, this, dataProperty, literal);
    }

    public void addDifferentIndividual(IOntNamedIndividual individual) {
        // The cast sits outside the try, so a non-IOntoIndividual argument throws
        // ClassCastException to the caller, while failures inside addDifferentFrom are only
        // printed.
        IOntoIndividual ind = (IOntoIndividual)individual;
        try {
            this.addDifferentFrom(OntoUtils._ctx, ind);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    public void addSameAsIndividual(IOntNamedIndividual individual) {
        // Same as addDifferentIndividual: a failed cast reaches the caller, and link failures are
        // only printed.
        IOntoIndividual ind = (IOntoIndividual)individual;
        try {
            this.addSameAs(OntoUtils._ctx, ind);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addRdfPropertyValue(IOntRDFProperty property, Object value) {
        
    }

    public String getURI() {
        // The URI is the individual-name attribute, so it is null when that attribute cannot be
        // read.
        return this.getIndividualName(OntoUtils._ctx);
    }

    public void setURI(String uri) {
        try {
            // Goes through the duplicate-name check. A duplicate is printed and the name stays
            // unchanged, while a write failure still escapes as RuntimeException.
            this.setIndividualName(OntoUtils._ctx, uri);
        } catch (OntoDuplicateObjectException e) {
            e.printStackTrace();
        }
        
    }

    public Hashtable<String, ArrayList<Object>> getRdfPropertyValues() {
        return null;
    }

    public ArrayList<Object> getRdfPropertyValue(String propertyUri) {
        return null;
    }


}
