/*
 * Represents an annotation property as a database object and uses the shared static OntoUtils._ctx
 * for every call, so that context must be set before any method runs. The URI is kept in the
 * ATTRIBUTE_ANNOTATIONPROPERTYNAME attribute, and labels, comments and annotations are handled
 * through OntoUtils or by linking Literal objects. The hierarchy uses one relationship,
 * RELATIONSHIP_SUBANNOTATIONPROPERTY, stored from sub-property to super-property, which
 * getSubProperties and getSuperProperties read in opposite directions. Deprecation is the presence
 * of the INTERFACE_DEPRECATED interface. Most failures are printed and swallowed.
 */
package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontologyitf.model.IOntAnnotationProperty;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.DomainRelationship;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;

import java.util.Map;
import java.util.Set;

import matrix.util.StringList;

public class AnnotationProperty extends DomainObject implements IOntAnnotationProperty 
{
	//***************************************************************
	// Constructors

	public AnnotationProperty(final String strObjectId) throws  Exception 
	{
		super(strObjectId);
	}

	//***************************************************************
	// get/set/add/remove Methods

	public String getURI()
	{
		String Annotationpropertyname = null;
		try
		{
			// Returns null when the attribute read fails, since the FrameworkException is only
			// printed.
			Annotationpropertyname = this.getAttributeValue(OntoUtils._ctx,OntologicalDictionary.ATTRIBUTE_ANNOTATIONPROPERTYNAME(OntoUtils._ctx));
		}
		catch (FrameworkException e)
		{
			e.printStackTrace();
		}
		return Annotationpropertyname;
	}
	public void setURI(String Annotationpropertyname)
	{
		try
		{
			// A failed write is only printed, so the caller cannot tell whether the URI changed.
			this.setAttributeValue(OntoUtils._ctx,OntologicalDictionary.ATTRIBUTE_ANNOTATIONPROPERTYNAME(OntoUtils._ctx),Annotationpropertyname);
		}
		catch (FrameworkException e)
		{
			e.printStackTrace();
		}
	}
	// Labels
	public java.util.Set<IOntLiteral> getLabels()
	{
		// Labels and comments are read through OntoUtils helpers, so their storage is defined
		// there.
		return  OntoUtils.getLabels(OntoUtils._ctx,this);
	}
	public java.util.Set<IOntLiteral> getComments()
	{
		return  OntoUtils.getComments(OntoUtils._ctx,this);
	}
	//	Annotation property values is a value of type IOntAnnotationValue associated with an annotation property
	public java.util.Hashtable<String, java.util.Set<IOntAnnotationValue>> getAnnotationPropertyValues()
	{

		return OntoUtils.getAnnotationPropertyValues(OntoUtils._ctx,this);
	}
	public Set<IOntAnnotationValue> getAnnotationPropertyValue(String annotationPropertyURIParam)
	{
		return OntoUtils.getAnnotationPropertyValue(OntoUtils._ctx,this,annotationPropertyURIParam);
	}
	//---------------------------------------------------------------------------------------------------------------
	//***************************************************************
	// SETTERS
	@Override
	public void addLabel(IOntLiteral labelParam)
	{
		// The cast requires the concrete Literal class; a different IOntLiteral implementation
		// throws ClassCastException before the try block is reached.
		Literal literal = (Literal) labelParam;
		boolean broadcastParam = false;
		String relationshipPattern = OntologicalDictionary.RELATIONSHIP_HASLABEL(OntoUtils._ctx); 
		String busObjectType = "Literal";
		try
		{
			// Linking failures are printed and swallowed, so the label may be missing without any
			// error.
			OntoUtils.addObjectLinkedToObject(OntoUtils._ctx, this, literal, busObjectType, relationshipPattern, broadcastParam);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public void addComment(IOntLiteral commentParam)
	{
		Literal literal = (Literal) commentParam;
		boolean broadcastParam = false;
		String relationshipPattern = OntologicalDictionary.RELATIONSHIP_HASCOMMENT(OntoUtils._ctx); 
		String busObjectType = "Literal";
		try
		{
			// This is the same linking as addLabel but over RELATIONSHIP_HASCOMMENT, and failures
			// are likewise only printed.
			OntoUtils.addObjectLinkedToObject(OntoUtils._ctx, this, literal, busObjectType, relationshipPattern, broadcastParam);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//Annotation properties and axioms
	public void addAnnotation(IOntAnnotationProperty annotationPropertyParam, IOntAnnotationValue annotationValueParam)
	{
		// Annotations are stored by OntoUtils.addAnnotation; this class adds no checks of its own.
		OntoUtils.addAnnotation(OntoUtils._ctx,this,annotationPropertyParam,annotationValueParam);
	}
	// Domain (rdfs:Domain)
	public java.util.Set<String> getDomains()
	{
		// Domains and ranges are not stored. The getters return null rather than an empty set, so
		// callers must check for null, and the add methods only print a message.
		System.out.println("Domain of AnnotationProperty not supported yet");
		return null;
	}
	public void addDomain(String domainParam)
	{
		System.out.println("Domain of AnnotationProperty not supported yet");
	}
	// Range(rdfs:Range)
	public java.util.Set<String> getRanges()
	{
		System.out.println("Range of AnnotationProperty not supported yet");
		return null;		
	}
	public void addRange(String rangeParam)
	{
		System.out.println("Range of AnnotationProperty not supported yet");
	}
	// SubProperty (rdfs:SubPropertyOf)
	public java.util.Set<IOntAnnotationProperty> getSubProperties()
	{
		//Fonction de getRelated object
		AnnotationProperty thisobject = this;
		java.util.Set<IOntAnnotationProperty> subannotationproperties = new java.util.HashSet<IOntAnnotationProperty>();
		MapList subannotationpropertiesMapList = new MapList();
		// Only one level is expanded, so direct sub-properties are returned, not their
		// descendants.
		short recurseLevel = 1; // level of relationship
		StringList objectSelect = new StringList(1);
		objectSelect.add("id");
		StringList relSelect = null;
		// getTo follows relationships that end at this object and returns their from-side objects.
		// Because addSubProperty links the sub-property to this object, those are the
		// sub-properties.
		boolean getTo = true;
		boolean getFrom = false;
		try
		{
			subannotationpropertiesMapList = thisobject.getRelatedObjects
					(
							OntoUtils._ctx, // eMatrix Context object
							OntologicalDictionary.RELATIONSHIP_SUBANNOTATIONPROPERTY(OntoUtils._ctx), // relationship pattern
							OntologicalDictionary.TYPE_ANNOTATIONPROPERTY(OntoUtils._ctx), // object pattern
							objectSelect, // object selects
							relSelect, // relationship selects
							getTo,
							getFrom,
							recurseLevel, // number of levels to expand
							null, // object where clause
							""   , // relationshipWhere clause
							0
							);
			// Each result row carries the selected id, from which a new AnnotationProperty is
			// built.
			int size = subannotationpropertiesMapList.size();
			for (int i=0; i<size; i++)
			{
				Map mapMember = (Map) subannotationpropertiesMapList.get(i);
				String subannotationpropertyid = (String) mapMember.get("id");
				AnnotationProperty subannotationpropertyobject = new AnnotationProperty(subannotationpropertyid);
				subannotationproperties.add(subannotationpropertyobject);
			}
		}
		catch (Exception e)
		{
			// If building an object fails partway through the loop, the properties collected so
			// far are still returned.
			e.printStackTrace();
		}
		return subannotationproperties;
	}
	public void addSubProperty(IOntAnnotationProperty subPropertyParam)
	{
		AnnotationProperty subAnnotationPropertyObject = (AnnotationProperty) subPropertyParam;
		
		try
		{
			// Links from the sub-property to this object. For example, A.addSubProperty(B) creates
			// B to A, so A.getSubProperties() yields B and B.getSuperProperties() yields A.
			DomainRelationship.connect(OntoUtils._ctx,subAnnotationPropertyObject,OntologicalDictionary.RELATIONSHIP_SUBANNOTATIONPROPERTY(OntoUtils._ctx),this);
		}
		catch (FrameworkException e)
		{
			// Failures here are thrown as RuntimeException, whereas addSuperProperty only prints
			// them.
			throw new RuntimeException(e);
		}
	}
	public void removeAllLabels()
	{
		
	}
	@Override
	public void removeAllComments() {
		
	}

	public java.util.Set<IOntAnnotationProperty> getSuperProperties()
	{
		//Fonction de getRelated object
		AnnotationProperty thisobject = this;
		java.util.Set<IOntAnnotationProperty> superannotationproperties = new java.util.HashSet<IOntAnnotationProperty>();
		MapList superannotationpropertiesMapList = new MapList();
		short recurseLevel = 1; // level of relationship
		StringList objectSelect = new StringList(1);
		objectSelect.add("id");
		StringList relSelect = null;
		boolean getTo = false;
		// getFrom follows relationships that start at this object, so the to-side objects are
		// returned, and those are the super-properties.
		boolean getFrom = true;
		try
		{
			superannotationpropertiesMapList = thisobject.getRelatedObjects
					(
							OntoUtils._ctx, // eMatrix Context object
							OntologicalDictionary.RELATIONSHIP_SUBANNOTATIONPROPERTY(OntoUtils._ctx), // relationship pattern
							OntologicalDictionary.TYPE_ANNOTATIONPROPERTY(OntoUtils._ctx), // object pattern
							objectSelect, // object selects
							relSelect, // relationship selects
							getTo,
							getFrom, // get parent
							recurseLevel, // number of levels to expand
							null, // object where clause
							""   , // relationshipWhere clause
							0
							);
			int size = superannotationpropertiesMapList.size();
			for (int i=0; i<size; i++)
			{
				Map mapMember = (Map) superannotationpropertiesMapList.get(i);
				String superannotationpropertyid = (String) mapMember.get("id");
				AnnotationProperty superannotationpropertyobject = new AnnotationProperty(superannotationpropertyid);
				superannotationproperties.add(superannotationpropertyobject);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return superannotationproperties;
	}

	@Override
	public void addSuperProperty(IOntAnnotationProperty superPropertyParam) {
		AnnotationProperty superAnnotationPropertyObject = (AnnotationProperty) superPropertyParam;

		try
		{
			// This uses the same direction as addSubProperty, with this object on the from side,
			// so A.addSuperProperty(B) stores the same link as B.addSubProperty(A).
			DomainRelationship.connect(OntoUtils._ctx,
					this,
					OntologicalDictionary.RELATIONSHIP_SUBANNOTATIONPROPERTY(OntoUtils._ctx),
					superAnnotationPropertyObject
					);
		}
		catch (FrameworkException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public boolean isDeprecated() {
		boolean result = false;
		String interfaceName = OntologicalDictionary.INTERFACE_DEPRECATED(OntoUtils._ctx);
		// Deprecation is derived only from whether the interface is present on this object.
		if (OntoUtils.isItfOnObject(OntoUtils._ctx, interfaceName, this))
			result = true;
		return result;
	}

	@Override
	public void setDeprecated(boolean bDeprecated) {
		String interfaceName = OntologicalDictionary.INTERFACE_DEPRECATED(OntoUtils._ctx);
		if (bDeprecated)
		{
			try {
				// The $1 and $2 placeholders are bound to this object's id and the interface name,
				// and any failure is only printed.
				MqlUtil.mqlCommand(OntoUtils._ctx, "modify bus $1 add interface $2;", true, this.getObjectId(OntoUtils._ctx),interfaceName);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		else
		{
			try {
				// Mirrors the add command by removing the interface, so isDeprecated then returns
				// false.
				MqlUtil.mqlCommand(OntoUtils._ctx, "modify bus $1 remove interface $2;", true, this.getObjectId(OntoUtils._ctx),interfaceName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			
	}
}
