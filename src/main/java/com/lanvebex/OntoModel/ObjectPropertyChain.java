package com.lanvebex.OntoModel;

import com.lanvebex.Knowledge_Onto.OntoUtils;
import com.lanvebex.ontologyitf.model.IOntObjectProperty;
import com.lanvebex.ontologyitf.model.IOntObjectPropertyChain;
import com.matrixone.apps.domain.DomainObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered chain of object properties kept as links of the is-chained relationship.
 */
public class ObjectPropertyChain extends DomainObject implements IOntObjectPropertyChain {

	public ObjectPropertyChain(String id) throws Exception {
		super(id);
	}

	public void addProperty(IOntObjectProperty property) {
		boolean fromsideToToside = false;
		String relName = OntologicalDictionary.RELATIONSHIP_ISCHAINED(OntoUtils._ctx);
		String linkedObjectType = "ObjectProperty";
		ObjectProperty chainedProperty = (ObjectProperty) property;

		// the new property is linked from the chain itself, after the properties already linked
		DomainObject anchorObject = this;
		try {
			OntoUtils.addObjectLinkedToObject(OntoUtils._ctx, anchorObject, chainedProperty, linkedObjectType, relName,
					fromsideToToside);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Returns the chain's own links, in the order they were made. Returns an empty list, never
	 * null, when nothing is linked or the lookup fails.
	 */
	public List<IOntObjectProperty> getChain() {
		List<IOntObjectProperty> propertyList = new ArrayList<IOntObjectProperty>();
		ArrayList result = null;
		String relName = OntologicalDictionary.RELATIONSHIP_ISCHAINED(OntoUtils._ctx);
		String linkedObjectType = "ObjectProperty";
		try {
			result = OntoUtils.getObjectsLinkedToObject(OntoUtils._ctx, this, linkedObjectType, relName, false);
			if (null != result) {
				propertyList.addAll(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return propertyList;
	}
}
