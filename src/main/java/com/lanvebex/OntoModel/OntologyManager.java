/*
 * Provides an IOntologyManager entry point that mostly forwards each creation, lookup and
 * id-resolution call to static methods of Ontology, NamedConcept, ObjectProperty, DataProperty,
 * Individual or OntoUtils, passing the caller's Context through unchanged. Two methods build their
 * own queries instead: they assemble a where clause from revision, owning ontology and vault
 * restrictions, run DomainObject.findObjects on the property type selecting only ids, and wrap
 * each id in a Property. In those two, a failed query is printed and the list gathered so far is
 * returned, possibly empty. The class keeps no fields, so calls share no state and need no
 * particular order.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import com.lanvebex.ontology_itfs.IOntoOntology;
import com.lanvebex.ontology_itfs.IOntologyManager;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoException;
import com.lanvebex.ontology_itfs.OntoIdTypeMismatchException;
import com.lanvebex.ontology_itfs.OntoImpossibleCreationException;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.MapList;

import java.util.ArrayList;
import java.util.Map;

import matrix.db.Context;
import matrix.util.StringList;

public class OntologyManager implements IOntologyManager{

    /**
     * Builds a fresh manager on every call; because the class holds no fields, all instances
     * behave the same.
     */
    public static IOntologyManager getOntologyManager()
    {
        IOntologyManager om = null;
        om = new OntologyManager();
        return om;
    }

    public IOntoOntology createOntology(Context context, String name, int level,
                                        String description, String workflow, String policy, boolean attachToCommunity)
                                             throws OntoImpossibleCreationException, OntoDuplicateObjectException,OntoException{
        // The cast narrows whatever Ontology.createOntology returns; its declared exceptions pass
        // straight to the caller.
        return (IOntoOntology)Ontology.createOntology(context, name, level, description, workflow, policy, attachToCommunity);
    }

    public IOntoOntology retrieveOntology(Context context, String name, String description, String vaults)
    {
      Ontology onto = Ontology.retrieveOntology(context, name, description, vaults);
      return ((IOntoOntology)onto);
    }

    public IOntoOntology retrieveOntology(Context context, String name, int level,
            String description, String vaults, String policy, String state)
    {
      Ontology onto = Ontology.retrieveOntology(context, name, level, description, vaults, policy, state);
      return ((IOntoOntology)onto);
    }

    public IOntoOntology retrieveOntology(Context context, String name, int level,  int rrfmode,
	        String description, String vaults, String policy, String state)
    {
      Ontology onto = Ontology.retrieveOntology(context, name, level, rrfmode, description, vaults, policy, state);
      return ((IOntoOntology)onto);
    }
    public ArrayList retrieveAllOntologies(Context context, int level, String vaults, String state)
    {

      // Uses the same OntoUtils query as the seven-argument overload, fixing its third argument to
      // 0 and its fourth and fifth to null.
      ArrayList list = OntoUtils.retrieveAllOntologies(context, level, 0, null,null, vaults, state);
      return list;
    }

    public ArrayList retrieveAllOntologies(Context context, int level,  int rrfmode, String description,String vaults, String policy, String state)
    {

      ArrayList list = OntoUtils.retrieveAllOntologies( context,level,rrfmode, description, vaults, policy, state);
      return list;
    }

    public IOntoNamedConcept retrieveNamedConcept(Context context, String name, String substring, String vaults)
    {
      NamedConcept namedconcept = NamedConcept.retrieveNamedConcept(context, name, substring, vaults);
      return ((IOntoNamedConcept)namedconcept);
    }

    public ArrayList<IOntoNamedConcept> retrieveNamedConcepts(Context context, String name, String substring, String vaults)
    {
      ArrayList<IOntoNamedConcept> namedconcept = NamedConcept.retrieveNamedConcepts(context, name, substring, vaults);
      return namedconcept;
    }

    public ArrayList retrieveObjectProperties(Context context, String name, String substring, String vaults)
    {
      // Returned as a raw ArrayList, so callers lose the element type and must cast each entry.
      ArrayList<ObjectProperty> integrity = ObjectProperty.retrieveObjectProperties(context, name, substring, vaults);
      return (integrity);
    }

    public ArrayList retrieveDataProperties(Context context, String name, String substring, String vaults)
    {
      ArrayList<DataProperty> integrity = DataProperty.retrieveDataProperties(context, name, substring, vaults);
      return (integrity);
    }

    public ArrayList retrieveIndividuals(Context context, String name, String substring, String vaults)
    {
      ArrayList<Individual> individual = Individual.retrieveIndividuals(context, name,substring, vaults);
      return (individual);
    }

    /**
     * Counts through Individual with the same name, substring and vault filters that
     * retrieveIndividuals takes.
     */
    public int getNumberOfIndividuals(Context context, String name, String substring, String vaults)
    {
        return (Individual.getNumberOfIndividuals(context, name, substring, vaults));
    }

    public ArrayList getConceptsQualifyingIndividual(Context context, DomainObject individualObject)
    {
      return (NamedConcept.getConceptsQualifyingIndividual(context, individualObject));
    }

  public IOntoOntology retrieveOntologyFromId(Context context, String id) throws OntoIdTypeMismatchException
  {
      // Any OntoIdTypeMismatchException comes from the delegate and is not caught here.
      return Ontology.retrieveOntologyFromId(context, id);
  }

  public IOntoNamedConcept retrieveNamedConceptFromId(Context context, String id) throws OntoIdTypeMismatchException
  {
      return NamedConcept.retrieveNamedConceptFromId(context, id);
  }

  public IOntoObjectProperty retrieveObjectPropertyFromId(Context context, String id) throws OntoIdTypeMismatchException
  {
      return ObjectProperty.retrieveObjectPropertyFromId(context, id);
  }

  public IOntoDataProperty retrieveDataPropertyFromId(Context context, String id) throws OntoIdTypeMismatchException
  {
      return DataProperty.retrieveDataPropertyFromId(context, id);
  }

  public IOntoIndividual retrieveIndividualFromId(Context context, String id) throws OntoIdTypeMismatchException
  {
      return Individual.retrieveIndividualFromId(context, id);
  }

  public ArrayList retrieveDataProperties(Context context, String name, String substring, String vaults,
                                          IOntoOntology ontology, IOntoNamedConcept concept)
  {
      return (Ontology.retrieveDataProperties(context, name, substring, vaults, ontology, concept));
  }

  public ArrayList retrieveProperty(Context context, String name, String substring, String vaults, IOntoOntology ontology)
  {
      return (Ontology.retrieveProperty(context, name, substring, vaults, ontology));
  }

  public ArrayList retrievePropertyFromURI(Context context, String uri, String revision, String vaults, IOntoOntology ontology)
  {
      // Starts empty so that a rejected argument or a failed query still yields a list, never
      // null.
      ArrayList list = new ArrayList();
      MapList properties = new MapList();
      String type = OntologicalDictionary.TYPE_PROPERTY(context);
      String quotedUri = quoteWhereValue(uri);
      // A null revision is not quoted, because it selects the latest revision rather than matching
      // a value.
      String quotedRevision = (revision == null) ? null : quoteWhereValue(revision);
      // Stops before querying when the URI, or a given revision, contains a double quote that
      // quoteWhereValue refused.
      if (quotedUri == null || (revision != null && quotedRevision == null))
          return list;
      // Match on URI alias, then restrict by revision (latest when none given)
      String where = "attribute[" + OntologicalDictionary.ATTRIBUTE_URIAlias(context) + "]==" + quotedUri;
      // With uri abc and no revision the clause so far reads attribute[alias]=="abc" && revision
      // == last.
      if (revision == null)
          where = where + " && revision == last ";
      else
          where = where + " && revision ==" + quotedRevision + " ";
      if (ontology != null)
      {
          // The ontology id is added unquoted, after the revision test, so only properties linked
          // from that ontology match.
          String ontologyId = ontology.getObjectId(context);
          where = where + " && to[" + OntologicalDictionary.RELATIONSHIP_OWNS1(context) + "].from.id==" + ontologyId;
      }
      // The vault clause is appended only when OntoUtils produced one; otherwise the search is not
      // limited by vault.
      String vaultClause = OntoUtils.FromVaultListToWhereClause(OntoUtils.getVaultsChoiceForQuery(context, type, vaults));
      if (vaultClause != null)
          where = where + " && " + vaultClause;
      // Only the id is fetched, since each match is rebuilt as a Property from that id alone.
      StringList selects = new StringList(1);
      selects.add("id");
      try
      {
          properties = DomainObject.findObjects(context, type, "*", where, selects);
          int size = properties.size();
          for (int i = 0; i < size; i++)
          {
              String id = (String)((Map)properties.get(i)).get("id");
              list.add(new Property(id));
          }
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }
      return list;
  }

  private static String quoteWhereValue(String value)
  {
      // String.valueOf turns null into the text null, so a null URI is searched as the literal
      // "null" instead of being rejected.
      String text = String.valueOf(value);
      // A double quote would end the quoted literal early and change the where clause, so such
      // values are refused with null.
      if (text.indexOf('"') >= 0)
          return null;
      // For value v1 the result is "v1", ready to follow == in a where clause.
      return "\"" + text + "\"";
  }

  public ArrayList retrieveOntologyProperties(Context context, String vaults, IOntoOntology ontology)
  {
      ArrayList list = new ArrayList();
      MapList properties = new MapList();
      String type = OntologicalDictionary.TYPE_PROPERTY(context);
      // Unlike retrieveProperty, there is no URI test; every latest-revision property matches,
      // narrowed only by ontology and vaults.
      String where = "revision == last ";
      if (ontology != null)
      {
          // With a null ontology this step is skipped and properties from all ontologies are
          // returned.
          String ontologyId = ontology.getObjectId(context);
          where = where + " && to[" + OntologicalDictionary.RELATIONSHIP_OWNS1(context) + "].from.id==" + ontologyId;
      }
      String vaultClause = OntoUtils.FromVaultListToWhereClause(OntoUtils.getVaultsChoiceForQuery(context, type, vaults));
      if (vaultClause != null)
          where = where + " && " + vaultClause;
      StringList selects = new StringList(1);
      selects.add("id");
      try
      {
          // Same query shape as retrievePropertyFromURI, selecting only ids and wrapping each one
          // in a Property.
          properties = DomainObject.findObjects(context, type, "*", where, selects);
          int size = properties.size();
          for (int i = 0; i < size; i++)
          {
              String id = (String)((Map)properties.get(i)).get("id");
              list.add(new Property(id));
          }
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }
      return list;
  }

  public ArrayList retrieveAllDifferent(Context context, IOntoOntology ontology, String name, String vaults) throws Exception
  {
      // Unlike the two query methods above, failures here propagate to the caller as declared by
      // throws Exception.
      return (Ontology.retrieveAllDifferent(context, ontology, name, vaults));
  }

  public ArrayList retrieveDisjointClasses(Context context, IOntoOntology ontology, String name, String vaults) throws Exception
  {
      return (Ontology.retrieveDisjointClasses(context, ontology, name, vaults));
  }
}
