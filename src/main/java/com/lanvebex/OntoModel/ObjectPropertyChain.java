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
		// The chain is read back from the database on each call, so the anchor always reflects the
		// stored state.
		List<IOntObjectProperty> chainContent = this.getChain();
		int lengthOfChain = chainContent.size();

		boolean fromsideToToside = false;
		String relName = OntologicalDictionary.RELATIONSHIP_ISCHAINED(OntoUtils._ctx);
		String linkedObjectType = "ObjectProperty";
		ObjectProperty property1 = (ObjectProperty) property;

		// the new property is linked to the last one of the chain, or to the chain itself when empty
		DomainObject anchorObject = null;
		if (lengthOfChain == 0) {
			anchorObject = this;
		} else {
			// Every chain element is assumed to be an ObjectProperty.
			anchorObject = (ObjectProperty) chainContent.get(lengthOfChain - 1);
		}
		try {
			OntoUtils.addObjectLinkedToObject(OntoUtils._ctx, anchorObject, property1, linkedObjectType, relName,
					fromsideToToside);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns an empty list, never null, when nothing is linked or the lookup fails.
	 */
	public List<IOntObjectProperty> getChain() {
		List<IOntObjectProperty> propertyList = new ArrayList<IOntObjectProperty>();
		ArrayList result = null;
		String relName = OntologicalDictionary.RELATIONSHIP_ISCHAINED(OntoUtils._ctx);
		String linkedObjectType = "ObjectProperty";
		try {
			result = OntoUtils.getObjectsLinkedToObject(OntoUtils._ctx, this, linkedObjectType, relName, true);
			if (null != result) {
				propertyList.addAll(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return propertyList;
	}
}
