package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontology_itfs.IOntoConcept;
import com.lanvebex.ontology_itfs.IOntoDynamicPropertyManager;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoOntology;
import com.lanvebex.ontology_itfs.IOntoProperty;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoDuplicateObjectException;
import com.lanvebex.ontology_itfs.OntoException;
import com.matrixone.apps.domain.DomainConstants;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.DomainRelationship;
import com.matrixone.apps.domain.util.ContextUtil;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;

import java.util.ArrayList;
import java.util.Map;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * This class represents a property being editable in [PSS] Ontology.
 * 
 */

public class Property
	extends DomainObject
	implements IOntoProperty 
{

	/**
	 * Constructs a Property
	 * 
	 * @param id
	 *            Id of the object being constructed.
	 * @exception Exception
	 *                Thrown if id is invalid
	 */
	public Property(String id) throws Exception
	{
		super(id);
	}

	/**
	 * get the ontology the Property belongs to
	 * 
	 * @return the ontology associated to the property
	 */
	@Override
	public IOntoOntology getOntology(Context ctx)
	{
		IOntoOntology ret = null;
		ret = OntoUtils.getOntology(ctx, this);
		return ret;
	}

	/**
	 * Get the name of the property
	 * 
	 * @return The name of the property
	 */
	@Override
	public String getPropertyName(Context ctx)
	{
		String ret = null;
		try
		{
			ret = getAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(ctx));
		}
		catch (FrameworkException e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Set the name of the property
	 * 
	 * @param name
	 *            Name of the property
	 * @exception OntoDuplicateObjectException
	 *                name given already used in the given ontology
	 */
	@Override
	public void setPropertyName(Context ctx, String name) throws OntoDuplicateObjectException
	{
		// Returning early when the name is unchanged keeps the duplicate check below from running
		// against the name this property already holds.
		if (java.util.Objects.equals(this.getPropertyName(ctx), name))
		{
			System.out.println("Property name is already set to the specified value: " + name);
			return;
		}

		// The duplicate check runs before the write, so a clashing name leaves the stored name
		// untouched.
		if (OntoUtils.IsExistingProperty(ctx, name, (Ontology)getOntology(ctx), null))
		{
			throw new OntoDuplicateObjectException("Property " + name + " already exists in the same ontology.");
		}
		try
		{
			// A failed write reaches the caller, and the old name stays.
			setAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(ctx), name);
		}
		catch (FrameworkException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Add a Concept as a domain for a Property
	 * 
	 * @param concept
	 *            The concept to add in the domain of the property
	 * @exception OntoConnectionException
	 *                problem when trying to build the connection
	 */
	@Override
	public void addConceptAsDomain(Context ctx, IOntoConcept concept) throws OntoConnectionException
	{
		// Only named concepts are checked for an existing direct-domain link. Other concepts go on
		// to the connect step without that check.
		if (concept instanceof IOntoNamedConcept)
		{
			if (isConceptInDirectDomain(ctx, (IOntoNamedConcept)concept))
			{
				System.out.println("Concept " + ((IOntoNamedConcept)concept).getConceptName(ctx) + " is already in domain of property " + getPropertyName(ctx));
				return;
			}
		}

		IOntoOntology ontology = getOntology(ctx);
		if (null != ontology)
		{
			// The single-domain rule counts direct domain links only. Under usage 4 or 8, the
			// first domain connects and any second one throws error code 5.
			int ontoUsage = ontology.getUsage(ctx);
			// these ontology usages allow a single domain only
			if ((ontoUsage == 4 || ontoUsage == 8)
					&& getDirectDomain(ctx).size() > 0)
			{
				OntoConnectionException e = new OntoConnectionException("Multiple domain not allowed for the property " + getPropertyName(ctx)
						+ " and this ontology usage: " + ontoUsage);
				e.setErrorCode(5);
				throw e;
			}
		}
		try
		{
			// The concept must be a Concept instance. A failed cast is not a FrameworkException,
			// so it is not turned into an OntoConnectionException.
			Concept domainConcept = (Concept)concept;
			DomainRelationship.connect(ctx, this, OntologicalDictionary.RELATIONSHIP_DOMAIN(ctx), domainConcept);
		}
		catch (FrameworkException e)
		{
			e.printStackTrace();
			throw new OntoConnectionException("Matrix Exception while adding a concept as domain");
		}
	}

	/**
	 * Checks whether the individual is qualified by one of the concepts in the domain of the property (including sub concepts in domain)
	 * 
	 * @param obj :
	 *            individual
	 * @return boolean result
	 */
	public boolean fitsInDomain(Context ctx, DomainObject obj)
	{
		try
		{
			// The domain list includes sub concepts, so an individual qualified only by a sub
			// concept of a domain concept still fits. The result is false when either list is
			// empty or a MatrixException occurs.
			ArrayList allNamedDomain = getAllDomain(ctx);
			ArrayList indivAssignedClassesTmp = NamedConcept.getConceptsQualifyingIndividual(ctx, obj);
			for (int b =0; b < allNamedDomain.size(); b++)
			{
				for (int c =0; c < indivAssignedClassesTmp.size(); c++)
				{
					NamedConcept domainConcept = (NamedConcept)allNamedDomain.get(b);
					NamedConcept assignedConcept = (NamedConcept)indivAssignedClassesTmp.get(c);
					domainConcept.open(ctx);
					assignedConcept.open(ctx);
					if ((domainConcept.getObjectId(ctx).equals(assignedConcept.getObjectId(ctx))))
					{
						return true;
					}
				}
			}
		}
		catch (MatrixException e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Get the concept of the domain as Matrix relationship
	 * 
	 * @return the direct domain
	 */

	public ArrayList getDirectDomain(Context ctx)
	{
		ArrayList returnedList = new ArrayList();
		StringList objectSelect = new StringList(1);
		objectSelect.add(DomainConstants.SELECT_ID);
		objectSelect.add(DomainConstants.SELECT_TYPE);
		StringList relationshipSelect = new StringList(1);
		MapList mapList = new MapList();
		try
		{
			// This follows domain links leaving this property, one level deep, and keeps
			// concept-typed objects only. addConceptAsDomain connects in this same direction.
			mapList = getRelatedObjects(ctx, OntologicalDictionary.RELATIONSHIP_DOMAIN(ctx), OntologicalDictionary.TYPE_CONCEPT(ctx), objectSelect,
					relationshipSelect, false, // to direction
					true, // from direction
					(short)1, // recursion level
					"", // object where clause
					"", 0);
			int count = mapList.size();
			for (int t = 0; t < count; t++)
			{
				String id = (String)((Map)mapList.get(t)).get(DomainConstants.SELECT_ID);
				String type = (String)((Map)mapList.get(t)).get(DomainConstants.SELECT_TYPE);

				// The stored type is mapped to a class name in this package, and that class is
				// built through its public (String id) constructor. Any failure stops the loop, so
				// the returned list holds only the objects built before it.
				String className = OntoUtils.FromTypeToClassName(ctx, type, id);

				Object obj = OntoUtils.class.getClassLoader().loadClass("com.lanvebex.OntoModel." + className).getConstructor(String.class)
						.newInstance(id);

				returnedList.add(obj);

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return returnedList;
	}

	/**
	 * Get the concepts of the domain as Matrix relationship
	 * 
	 * @return the all the domain (including sub concepts)
	 */

	public ArrayList getAllDomain(Context ctx)
	{
		ArrayList returnedList = new ArrayList();
		ArrayList directDomain = getDirectDomain(ctx);
		int size = directDomain.size();
		for (int r = 0; r < size; r++)
		{
			// Entries are cast to NamedConcept. A concept reachable from two domain concepts, or
			// listed both directly and as a sub concept, appears more than once, because nothing
			// removes duplicates.
			NamedConcept concept = (NamedConcept)directDomain.get(r);
			if (null != concept)
			{
				returnedList.add(concept);
				returnedList.addAll(concept.getAllSubConcepts(ctx));
			}
		}
		return returnedList;
	}

	/**
	 * Checks whether the concept is in the direct domain of the property
	 * 
	 * @param concept
	 *            the concept which should be in direct domain
	 * @return boolean result
	 */

	public boolean isConceptInDirectDomain(Context ctx, IOntoNamedConcept concept)
	{
		try
		{
			// A null concept gives false rather than an exception.
			if (concept == null)
			{
				return false;
			}

			ArrayList allDomains = getDirectDomain(ctx);
			for (int acc = 0, size = allDomains.size(); acc < size; acc++)
			{
				NamedConcept domainConcept = (NamedConcept)allDomains.get(acc);
				domainConcept.open(ctx);
				// Every exception, including a failed cast of the argument, is caught below and
				// gives false.
				Concept testedConcept = (Concept)concept;
				testedConcept.open(ctx);
				if (domainConcept.getObjectId(ctx).equals(testedConcept.getObjectId(ctx)))
				{
					return true;
				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Checks whether the concept is in the domain of the property, sub concepts included
	 * 
	 * @param concept
	 *            the concept which should be in (direct or sub concepts) domain
	 * @return boolean result
	 */
	public boolean isConceptInAllDomain(Context ctx, IOntoNamedConcept concept)
	{
		try
		{
			if (concept == null)
			{
				return false;
			}

			// Unlike the direct check, only MatrixException is caught here. Other exceptions reach
			// the caller.
			ArrayList allDomains = getAllDomain(ctx);
			for (int acc = 0, size = allDomains.size(); acc < size; acc++)
			{
				NamedConcept domainConcept = (NamedConcept)allDomains.get(acc);
				domainConcept.open(ctx);
				NamedConcept testedConcept = (NamedConcept)concept;
				testedConcept.open(ctx);
				if (domainConcept.getObjectId(ctx).equals(testedConcept.getObjectId(ctx)))
				{
					return true;
				}
			}

		}
		catch (MatrixException e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Defines the property as a sub property of the specified property
	 * 
	 * @param superProperty
	 *            Property which is the super property
	 * @exception OntoConnectionException
	 *                Thrown if a problem occurs while adding the relationship
	 */
	@Override
	public void addSubPropertyOf(Context ctx, IOntoProperty superProperty) throws OntoConnectionException
	{

		try
		{
			// The link runs from the sub property to the super property. getDirectSubProperties
			// therefore reads links arriving at a property, and getDirectSuperProperties reads
			// links leaving it.
			Property superProp = (Property)superProperty;
			DomainRelationship.connect(ctx, this, OntologicalDictionary.RELATIONSHIP_SUBPROPERTY(ctx), superProp);
		}
		catch (Exception e)
		{
			// Any failure, including an argument that is not a Property, is reported as
			// OntoConnectionException.
			throw new OntoConnectionException("Could not define the super type of the Concept " + getPropertyName(ctx) + " : " + e);
		}
	}

	/**
	 * Get the list of all sub properties of this property
	 * 
	 * @return The list of the sub properties
	 */

	public ArrayList getDirectSubProperties(Context ctx)
	{
		DomainObject dobjSelect = this;
		ArrayList returnedList = new ArrayList();
		MapList prodList = new MapList();
		int nDepth = 1;
		StringList selectList = new StringList(1);
		selectList.add(DomainConstants.SELECT_ID);
		selectList.add(DomainConstants.SELECT_TYPE);
		StringList selectRelStmts = null;
		boolean getTo = true;
		boolean getFrom = false;
		try
		{
			// The type pattern "*" accepts any type. Only the three exact types tested below are
			// kept.
			prodList = dobjSelect.getRelatedObjects(ctx, OntologicalDictionary.RELATIONSHIP_SUBPROPERTY(ctx), "*", selectList, selectRelStmts, getTo,
					getFrom, (short)nDepth, null, "", 0);
			int size = prodList.size();
			for (int z = 0; z < size; z++)
			{
				String id = (String)((Map)prodList.get(z)).get(DomainConstants.SELECT_ID);
				String type = (String)((Map)prodList.get(z)).get(DomainConstants.SELECT_TYPE);
				// Types are matched by exact name. A type outside these three is printed and
				// skipped, not returned.
				if (type.equals(OntologicalDictionary.TYPE_DATAPROPERTY(ctx)))
				{
					DataProperty dp = new DataProperty(id);
					returnedList.add(dp);
				}
				else if (type.equals(OntologicalDictionary.TYPE_OBJECTPROPERTY(ctx)))
				{
					ObjectProperty op = new ObjectProperty(id);
					returnedList.add(op);
				}
				else if (type.equals(OntologicalDictionary.TYPE_PROPERTY(ctx)))
				{
					Property p = new Property(id);
					returnedList.add(p);
				}
				else
				{
					System.out.println("getSubProperties Unknown type: " + type);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return returnedList;
	}

	/**
	 * Get the list of all super properties of this property
	 * 
	 * @return The list of the super properties
	 */
	@Override
	public ArrayList getDirectSuperProperties(Context ctx)
	{
		DomainObject dobjSelect = this;
		ArrayList returnedList = new ArrayList();
		MapList prodList = new MapList();
		int nDepth = 1;
		StringList selectList = new StringList(1);
		selectList.add(DomainConstants.SELECT_ID);
		selectList.add(DomainConstants.SELECT_TYPE);
		StringList selectRelStmts = null;
		boolean getTo = false;
		boolean getFrom = true;

		boolean contextPushed = false;
		try
		{
			// A transaction the caller already holds is reused and left open. One started here is
			// aborted right after the query, since it only reads.
			if (!ContextUtil.isTransactionActive(ctx))
			{
				ctx.start(false);
				contextPushed = true;
			}
			prodList = dobjSelect.getRelatedObjects(ctx, OntologicalDictionary.RELATIONSHIP_SUBPROPERTY(ctx), "*", selectList, selectRelStmts, getTo,
					getFrom, (short)nDepth, null, "", 0);

			if (contextPushed)
			{
				ctx.abort();
			}
			int size = prodList.size();
			for (int z = 0; z < size; z++)
			{
				String id = (String)((Map)prodList.get(z)).get(DomainConstants.SELECT_ID);
				String type = (String)((Map)prodList.get(z)).get(DomainConstants.SELECT_TYPE);
				// Types are matched by exact name. A type outside these three is printed and
				// skipped, not returned.
				if (type.equals(OntologicalDictionary.TYPE_DATAPROPERTY(ctx)))
				{
					DataProperty dp = new DataProperty(id);
					returnedList.add(dp);
				}
				else if (type.equals(OntologicalDictionary.TYPE_OBJECTPROPERTY(ctx)))
				{
					ObjectProperty op = new ObjectProperty(id);
					returnedList.add(op);
				}
				else if (type.equals(OntologicalDictionary.TYPE_PROPERTY(ctx)))
				{
					Property p = new Property(id);
					returnedList.add(p);
				}
				else
				{
					System.out.println("getSubProperties Unknown type: " + type);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// A failed query ends the transaction started here too.
			try
			{
				if (contextPushed && ContextUtil.isTransactionActive(ctx))
					ctx.abort();
			}
			catch (MatrixException e1)
			{
				e1.printStackTrace();
			}
		}

		return returnedList;
	}

	/**
	 * Get the name of interface associated with equivalent property previously deployed.
	 * 
	 * @return the name of the interface deployed and associated to equivalent property
	 */
	public String getEquivalentInterfaceName(Context ctx) throws OntoException
	{
		try
		{
			return getAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_EQINTERFACE(ctx));
		}
		catch (FrameworkException e)
		{
			throw new OntoException("Could not get equivalent interface name for Property " + getPropertyName(ctx) + ": " + e);
		}
	}

	/**
	 * Tells whether the property has been deployed, i.e. has an equivalent interface name set
	 * 
	 * @return true if an equivalent interface name is set
	 */
	@Override
	public boolean isDeployed(Context ctx)
	{
		boolean dep = false;
		try
		{
			String nameInt = getEquivalentInterfaceName(ctx);
			// A null or empty interface name both mean not deployed. A read failure also gives
			// false.
			if (null != nameInt && nameInt.compareTo("") != 0)
			{
				dep = true;
			}

		}
		catch (OntoException e)
		{
			e.printStackTrace();
		}
		return dep;
	}

	/**
	 * Set the interface name associated to the property. Useful when the property is deployed as an Interface.
	 * 
	 * @param interfaceName
	 *            - The name of the Interface
	 */
	public void setEquivalentInterfaceName(Context ctx, String interfaceName) throws OntoException
	{
		try
		{
			setAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_EQINTERFACE(ctx), interfaceName);
		}
		catch (FrameworkException e)
		{
			throw new OntoException("Could not set equivalent interface name for Property " + getPropertyName(ctx) + ": " + e);
		}
	}

	/**
	 * returns the property type ( DataProperty or ObjectProperty)
	 * 
	 * @return 1 for an ObjectProperty, 2 for a DataProperty, 0 otherwise
	 */
	public int getPropertyType(Context ctx)
	{
		int result = 0;
		// The result follows the Java class of this instance, not the stored type. A plain
		// Property built from an id gives 0 even if the stored object is a data or object
		// property.
		if (this instanceof ObjectProperty)
		{
			result = OntologicalDictionary.ObjectProperty;
		}
		else if (this instanceof DataProperty)
		{
			result = OntologicalDictionary.DataProperty;
		}
		return result;
	}

	/**
	 * Get a dynamic Property Manager : Useful to add and remove properties in a dynamic way
	 * 
	 * @return the dynamic property manager of this property
	 */
	public IOntoDynamicPropertyManager getDynamicPropertyManager(Context ctx)
	{
		String objectId = null;
		IOntoDynamicPropertyManager manager = null;
		try
		{
			// If the id cannot be read, the manager is still built, with a null id.
			objectId = getObjectId(ctx);
		}
		catch (MatrixException e2)
		{
			e2.printStackTrace();
		}
		manager = new OntoDynamicPropertyManager(objectId);
		return manager;
	}

	/**
	 * Sets the description of the property
	 * 
	 * @param desc
	 *            The description to set for the property
	 */
	@Override
	public void setDescription(Context context, String desc)
	{
		try
		{
			super.setDescription(context, desc);
		}
		catch (FrameworkException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Get the description of the property
	 * 
	 * @return The description of the property
	 */
	@Override
	public String getDescription(Context context)
	{
		String desc = null;
		try
		{
			desc = super.getDescription(context);
		}
		catch (MatrixException e)
		{
			e.printStackTrace();
		}
		return desc;
	}

	/**
	 * Remove the property in PLM
	 * 
	 * @exception OntoException
	 *                Thrown if the property could not be deleted
	 */
	@Override
	public void deleteProperty(Context ctx) throws OntoException
	{
		try
		{
			deleteObject(ctx, true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new OntoException("could not delete property:" + getPropertyName(ctx));
		}
	}

	/**
	 * This method is used to set the ontology of a property. Fails if the property already belongs to an ontology.
	 * 
	 * @param ctx:
	 *            The current User Context
	 * @param ontology:
	 *            The new ontology to define for the property
	 * @exception OntoException:
	 *                can happen when the method could not get the property name in Open Semantics
	 * @exception OntoConnectionException:
	 *                thrown when the property is already a member of an ontology
	 */
	@Override
	public void setOntology(Context ctx, IOntoOntology ontology) throws OntoException, OntoConnectionException
	{
		// A property may belong to one ontology only. A second assignment is refused with error
		// code 2 before anything is read or connected.
		if (getOntology(ctx) != null)
		{
			OntoConnectionException e =
					new OntoConnectionException("the property is already a member of an ontology");
			e.setErrorCode(2);
			throw e;
		}

		String propertyName = null;
		try
		{
			propertyName = getAttributeValue(ctx, OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(ctx));
		}
		catch (FrameworkException e)
		{
			e.printStackTrace();
			throw new OntoException("problem with the retrieval of the name of the property: the attribute defining the name may not exist");
		}

		// The property must carry a name before it can be attached to an ontology.
		if (propertyName == null)
		{
			throw new OntoException("name of the property not found");
		}

		try
		{
			Ontology owner = (Ontology)ontology;
			// The link runs from the ontology to the property. A failed connect reaches the caller.
			DomainRelationship.connect(ctx, owner, OntologicalDictionary.RELATIONSHIP_OWNS1(ctx), this);
		}
		catch (FrameworkException e)
		{
			throw new OntoConnectionException("Could not connect the property " + propertyName + " to the ontology: " + e);
		}
	}

	/**
	 * This method is used to set the Universal unique identifier of the current Property.
	 * 
	 * @param uuid
	 *            : UUID identifier
	 */
	public void setUUID(Context ctx, String uuid) throws Exception
	{
		OntoUtils.setUUID(ctx, this, uuid);
	}

	/**
	 * This method is used to get the universal identifier of the property
	 * 
	 * @return the UUID of the property
	 */
	public String getUUID(Context ctx) throws Exception
	{
		return OntoUtils.getUUID(ctx, this);
	}

	/**
	 * This method is used to add a literal (rdfs:comment) to the current property
	 */
	public void addComment(Context ctx, IOntoLiteral comment) throws Exception
	{
		OntoUtils.addComment(ctx, this, comment);
	}

	/**
	 * This method is used to remove a literal (rdfs:comment) to the current property
	 */
	public void removeComment(Context ctx, IOntoLiteral comment) throws Exception
	{
		boolean disconnect = true;
		String connectionToRemove = OntologicalDictionary.RELATIONSHIP_HASCOMMENT(ctx);
		// The comment must be a Literal instance. The last argument is true, so the link is
		// removed.
		OntoUtils.removeObjectLinkedToObject(ctx, this, (Literal)comment, connectionToRemove, disconnect);
	}

	/**
	 * This method is used to return the comments of the current property
	 * 
	 * @return the list of comments
	 */
	public ArrayList getComments(Context ctx) throws Exception
	{
		return OntoUtils.getCommentsBasic(ctx, this);
	}

	/**
	 * This method is used to add a literal (rdfs:label) to the current property
	 */
	public void addLabel(Context ctx, IOntoLiteral label) throws Exception
	{
		OntoUtils.addLabel(ctx, this, label);
	}

	/**
	 * This method is used to remove a literal (rdfs:label) to the current property
	 */
	public void removeLabel(Context ctx, IOntoLiteral label) throws Exception
	{
		boolean disconnect = true;
		String connectionToRemove = OntologicalDictionary.RELATIONSHIP_HASLABEL(ctx);
		OntoUtils.removeObjectLinkedToObject(ctx, this, (Literal)label, connectionToRemove, disconnect);
	}

	/**
	 * This method is used to return the labels of the current property
	 * 
	 * @return the list of labels
	 */
	public ArrayList getLabels(Context ctx) throws Exception
	{
		return OntoUtils.getLabelsBasic(ctx, this);
	}

	/**
	 * The property is defined as being "Functional"
	 */
	public void defineAsFunctional(Context ctx) throws Exception
	{
		String interfaceToAdd = OntologicalDictionary.INTERFACE_FUNCTIONALPROP(ctx);
		// The object id and the interface name are passed as MQL parameters $1 and $2, not pasted
		// into the command text.
		MqlUtil.mqlCommand(ctx, "modify bus $1 add interface $2;", true, getObjectId(ctx), interfaceToAdd);
	}

	/**
	 * The "Functional" status is removed to the property
	 */
	public void removeFunctionalStatus(Context ctx) throws Exception
	{
		String interfaceToRemove = OntologicalDictionary.INTERFACE_FUNCTIONALPROP(ctx);
		MqlUtil.mqlCommand(ctx, "modify bus $1 remove interface $2;", true, getObjectId(ctx), interfaceToRemove);
	}

	/**
	 * Tells whether the property carries the "Functional" interface in database
	 */
	public boolean isFunctional(Context ctx) throws Exception
	{
		boolean isFunctional = false;
		if (OntoUtils.isItfOnObject(ctx, OntologicalDictionary.INTERFACE_FUNCTIONALPROP(ctx), this))
		{
			isFunctional = true;
		}
		return isFunctional;
	}

	/**
	 * Another property is defined as being equivalent to the current "Property"
	 * 
	 * @param equivalentProperty
	 *            The property which will be put into link
	 */
	public void addEquivalentProperty(Context ctx, IOntoProperty equivalentProperty) throws Exception
	{
		String connectionToAdd = OntologicalDictionary.RELATIONSHIP_EQUIVALENTPROPERTY(ctx);
		// The link is stored in one direction only. getEquivalentProperties reads both directions,
		// so either end lists the other.
		OntoUtils.addObjectLinkedToObject(ctx, this, (DomainObject)equivalentProperty, null, connectionToAdd, true);
	}

	/**
	 * Returns the properties linked to the current "Property" as equivalent, in both directions
	 * 
	 * @return the list of equivalent properties
	 */
	public ArrayList getEquivalentProperties(Context ctx) throws Exception
	{
		String connectionName = OntologicalDictionary.RELATIONSHIP_EQUIVALENTPROPERTY(ctx);

		String objectTypeToReturn = null;
		ArrayList toRight = OntoUtils.getObjectsLinkedToObject(ctx, this, objectTypeToReturn, connectionName, false);

		String fromTypeToReturn = null;
		ArrayList fromLeft = OntoUtils.getObjectsLinkedFromObject(ctx, this, fromTypeToReturn, connectionName);

		// Either helper may return null. The result is null only when both are null. For example,
		// 2 targets and 1 source give a list of 3, built by appending to the first list.
		if (toRight == null)
		{
			return fromLeft;
		}
		if (fromLeft != null)
		{
			toRight.addAll(fromLeft);
		}

		return toRight;
	}

	/**
	 * This method is used to get the URI alias of the current Property.
	 * 
	 * @return the URI alias
	 */
	public String getPropertyURIAlias(Context ctx)
	{
		String result = null;

		try
		{
			result = OntoUtils.getURIAlias(ctx, this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * This method is used to set the URI alias of the current Property.
	 * 
	 * @param alias
	 *            : URI alias
	 */
	public void setPropertyURIAlias(Context ctx, String alias)
	{
		try
		{
			OntoUtils.setURIAlias(ctx, this, alias);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Method returning the ranges of a Data Property
	 * 
	 * @param ctx
	 * @return A list of data ranges
	 * @throws Exception
	 */
	public ArrayList getDataRanges(Context ctx) throws Exception
	{
		// Only range targets of type "DataEnumeration" are returned. An empty list replaces null,
		// so callers never get null.
		ArrayList theResult = new ArrayList();
		MapList ranges =
				OntoUtils.getObjectsLinkedToObject(ctx, this, OntologicalDictionary.TYPE_DATAENUMERATION(ctx),
						OntologicalDictionary.RELATIONSHIP_RANGE(ctx), true, false, false, 0);
		for (int i = 0; i < ranges.size(); i++)
		{
			theResult.add(new DataEnumeration((String)((Map)ranges.get(i)).get(DomainConstants.SELECT_ID)));
		}
		return theResult;
	}
	/**
	 * Get the concepts of the range as Matrix relationship
	 * 
	 * @return the list of all the directly associated ranges
	 */

	public ArrayList getDirectRange(Context ctx) throws Exception
	{
		ArrayList returnedList = new ArrayList();
		StringList objectSelect = new StringList(1);
		objectSelect.add(DomainConstants.SELECT_ID);
		objectSelect.add(DomainConstants.SELECT_TYPE);
		StringList relationshipSelect = new StringList(1);
		MapList mapList = new MapList();
		try
		{
			// This follows range links leaving this property, one level deep, restricted to
			// named-concept types. addRange connects in this same direction.
			mapList = this.getRelatedObjects(ctx, OntologicalDictionary.RELATIONSHIP_RANGE(ctx), OntologicalDictionary.TYPE_NAMEDCONCEPT(ctx),
					objectSelect, relationshipSelect, false, // to direction
					true, // from direction
					(short)1, // recursion level
					"", // object where clause
					"", 0);
			int count = mapList.size();
			for (int t = 0; t < count; t++)
			{
				String id = (String)((Map)mapList.get(t)).get(DomainConstants.SELECT_ID);
				String type = (String)((Map)mapList.get(t)).get(DomainConstants.SELECT_TYPE);

				// Objects are built by reflection as in getDirectDomain. A failure stops the loop,
				// and the objects built so far are returned.
				String className = OntoUtils.FromTypeToClassName(ctx, type, id);

				Object obj = OntoUtils.class.getClassLoader().loadClass("com.lanvebex.OntoModel." + className).getConstructor(String.class)
						.newInstance(id);
				returnedList.add(obj);

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if (returnedList == null)
		{
			returnedList = new ArrayList();
		}
		return returnedList;
	}

	/**
	 * Method to add a range to the current property
	 * 
	 * @param ctx
	 * @param aConcept
	 * @throws Exception
	 */
	public void addRange(Context ctx, DomainObject aConcept) throws Exception
	{
		try
		{
			// The target is connected as a range of this property. A connect failure becomes an
			// OntoConnectionException.
			DomainRelationship.connect(ctx, this, OntologicalDictionary.RELATIONSHIP_RANGE(ctx), aConcept);
		}
		catch (FrameworkException e)
		{
			e.printStackTrace();
			throw new OntoConnectionException("Matrix Exception while adding a concept as range");
		}

	}
}
