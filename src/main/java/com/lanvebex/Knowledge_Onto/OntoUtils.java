/*
 * Static helpers that read and write an ontology model held as business objects, relationships and
 * interfaces in the MatrixOne database, using findObjects, getRelatedObjects and MQL. Queries
 * build where clauses and return booleans, id maps or model objects. FromTypeToClassName maps a
 * database type to a com.lanvebex.OntoModel class, which callers then create by reflection from
 * the object id. Each annotation or property assertion is a relationship from the subject plus a
 * connection from that relationship to the property or value, and the readers select that
 * connection through frommid. Many methods print and swallow exceptions, returning false, null or
 * an empty collection.
 */
package com.lanvebex.Knowledge_Onto;

import com.lanvebex.OntoModel.AnnotationProperty;
import com.lanvebex.OntoModel.Cardinality;
import com.lanvebex.OntoModel.DataProperty;
import com.lanvebex.OntoModel.Individual;
import com.lanvebex.OntoModel.Literal;
import com.lanvebex.OntoModel.NamedConcept;
import com.lanvebex.OntoModel.ObjectProperty;
import com.lanvebex.OntoModel.OntologicalDictionary;
import com.lanvebex.OntoModel.Ontology;
import com.lanvebex.OntoModel.Property;
import com.lanvebex.OntoModel.ValueConstraint;
import com.lanvebex.ontology_itfs.IOntoDataProperty;
import com.lanvebex.ontology_itfs.IOntoIndividual;
import com.lanvebex.ontology_itfs.IOntoLiteral;
import com.lanvebex.ontology_itfs.IOntoNamedConcept;
import com.lanvebex.ontology_itfs.IOntoObjectProperty;
import com.lanvebex.ontology_itfs.IOntoOntology;
import com.lanvebex.ontology_itfs.IOntologyManager;
import com.lanvebex.ontology_itfs.OntoConnectionException;
import com.lanvebex.ontology_itfs.OntoException;
import com.lanvebex.ontology_itfs.OntologyManagerAccess;
import com.lanvebex.ontologyitf.model.IOntAnnotationProperty;
import com.lanvebex.ontologyitf.model.IOntClass;
import com.lanvebex.ontologyitf.model.IOntDataProperty;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.IOntNamedIndividual;
import com.lanvebex.ontologyitf.model.IOntObjectProperty;
import com.lanvebex.ontologyitf.model.meta.IOntAnnotationValue;
import com.matrixone.apps.domain.DomainConstants;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.DomainRelationship;
import com.matrixone.apps.domain.util.ContextUtil;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import matrix.db.AttributeType;
import matrix.db.AttributeTypeList;
import matrix.db.BusinessInterface;
import matrix.db.BusinessInterfaceItr;
import matrix.db.BusinessInterfaceList;
import matrix.db.BusinessObject;
import matrix.db.BusinessType;
import matrix.db.BusinessTypeList;
import matrix.db.Context;
import matrix.db.RelationshipType;
import matrix.db.RelationshipTypeList;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Only static members, so the caches, trace level and logged-type list below are shared by every
 * caller in the JVM.
 */
public class OntoUtils {
	/**
	 * Prepended to each concept type name to form the interface name that getIndividualsForConcept
	 * matches; for example, Part becomes OntoPart. It is public and not final, so a change applies
	 * to every later query.
	 */
	public static String OntoPrefix = "Onto";
	/**
	 * The System.out traces in the existence checks run only when this is above 0; no method here
	 * assigns it.
	 */
	private static int TraceLevel = 0;
	/**
	 * Admin list caches. StoreBusinessItfAndAttributeTypesList fills both together, and
	 * ResetBusinessItfAndAttributeTypesList sets both back to null together.
	 */
	private static BusinessInterfaceList _BusinessItfList = null;
	private static AttributeTypeList _AttributeTypesList = null;
	/**
	 * Name of the environment variable whose presence, whatever its value, makes
	 * traceStackTraceVariable print stack traces.
	 */
	private static String ontologyTracesVariable = "OntologyTraces";
	/**
	 * Business types for which getPolicyChoice has already logged a missing policy, so each type
	 * is logged once per JVM; entries are only ever added.
	 */
	private static StringList logForTypes = new StringList();
	static final Logger logger = (java.util.logging.Logger
			.getLogger(com.lanvebex.Knowledge_Onto.OntoUtils.class.getName()));
	public static Context _ctx;

	/**
	 * Fetches all business interfaces and all attribute types into the static caches. A
	 * MatrixException is printed, not thrown; if it comes from the attribute fetch, the interface
	 * list has already been replaced.
	 */
	public static void StoreBusinessItfAndAttributeTypesList(Context iCtx) {
		try {
			_BusinessItfList = BusinessInterface.getBusinessInterfaces(iCtx);
			_AttributeTypesList = AttributeType.getAttributeTypes(iCtx);
		} catch (MatrixException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears both caches so that the next store call reloads them from the database.
	 */
	public static void ResetBusinessItfAndAttributeTypesList() {
		_BusinessItfList = null;
		_AttributeTypesList = null;
	}

	/**
	 * Returns true unless the OntoForceQualificationByItf environment variable is set. The value
	 * starts as true, so setting OntoNewQualificationActive does not change the result, and the
	 * force variable wins when both are set. An empty value counts as set, since only null is
	 * tested.
	 */
	public static boolean IsNewQualificationActive() {
		boolean vIsNewQualificationActive = true;
		String vOntoNewQualificationActive = System.getenv("OntoNewQualificationActive");
		if (vOntoNewQualificationActive != null)
			vIsNewQualificationActive = true;

		vOntoNewQualificationActive = System.getenv("OntoForceQualificationByItf");
		if (vOntoNewQualificationActive != null)
			vIsNewQualificationActive = false;

		return vIsNewQualificationActive;
	}

	/**
	 * Finds an object of type iType whose OntoName attribute equals iSourceId and wraps it in the
	 * matching model class. A failed query, no match, an unmapped type or a failed constructor
	 * each yield null, with any exception printed.
	 */
	public static DomainObject isExistingEntity(matrix.db.Context iCtx, String iType, String iSourceId,
			Ontology iOntology) {
		DomainObject vDomObject = null;
		String vCR = "|";
		String vRes="";
		try {
			// With type T and id X the command becomes: temp query bus T * * where type==T &&
			// attribute[OntoName]==X select id dump |, which prints one line per match.
			String iQuery = "temp query bus $1 * * where $2 select $3 dump $4";
			vRes = MqlUtil.mqlCommand(iCtx, iQuery, false,
					iType, "type==" + iType + " && attribute[OntoName]==" + iSourceId, "id", vCR);
		} catch (FrameworkException e) {
			e.printStackTrace();
		}
		int nb = 0;
		// Splitting on both the dump separator and newline turns all output lines into one token
		// stream, so the loop below needs its count limit to stay on the first line.
		StringTokenizer stz = new StringTokenizer(vRes, vCR + "\n");
		// Each output line is TYPE|NAME|REV|ID: reads the four tokens of the first line, and each
		// one replaces the previous one, so the id is kept. The object is built from it as the
		// model class of the type, which the callers cast it to. If the query failed, vRes is
		// empty and null is returned.
		String oid = null;
		while (stz.hasMoreTokens() && nb <= 3) {
			nb += 1;
			oid = stz.nextToken();
		}
		if (oid != null) {
			try {
				// FromTypeToClassName returns null for a type it does not map, so the loaded name
				// ends in null and the caught exception leaves vDomObject null.
				Class vCls = OntoUtils.class.getClassLoader()
						.loadClass("com.lanvebex.OntoModel." + FromTypeToClassName(iCtx, iType, oid));
				Constructor vConstruct = vCls.getConstructor(String.class);
				vDomObject = (DomainObject) vConstruct.newInstance(oid);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return vDomObject;
	}

	/**
	 * Tells whether a named concept with exactly this name exists, owned through OWNS1 by an
	 * ontology-type object and, when iOntology is given, by that ontology. A FrameworkException is
	 * printed and reported as false.
	 */
	public static boolean IsExistingConcept(matrix.db.Context iCtx, String iConceptName, Ontology iOntology) {
		boolean vExist = false;

		if (TraceLevel > 0)
			System.out.println("IsExisting Concept: iConceptName " + iConceptName);

		StringList vList = new StringList();
		vList.add(DomainConstants.SELECT_ID);

		String vRelation = OntologicalDictionary.RELATIONSHIP_OWNS1(iCtx);
		String vTypeOnt = OntologicalDictionary.TYPE_ONTOLOGY(iCtx);

		// For concept Car and an ontology with id O, the clause is attribute[CN].value==const"Car"
		// && to[R].from.id==O && to[R].from.type=="T". CN, R and T come from
		// OntologicalDictionary, and const makes the name compare as a literal string.
		String where;
		where = "attribute[" + OntologicalDictionary.ATTRIBUTE_CONCEPTNAME(iCtx) + "].value==const\"" + iConceptName
				+ "\"";

		if (iOntology != null)
			where = where + " && to[" + vRelation + "].from.id==" + iOntology.getObjectId(iCtx);

		where = where + " && to[" + vRelation + "].from.type==\"" + vTypeOnt + "\"";

		MapList vListRes = null;
		String vType = OntologicalDictionary.TYPE_NAMEDCONCEPT(iCtx);
		try {
			// Name and revision are wildcards and type expansion is off, so only objects of
			// exactly the named concept type match; one hit is enough for true.
			vListRes = DomainObject.findObjects(iCtx, vType, DomainConstants.QUERY_WILDCARD,
					DomainConstants.QUERY_WILDCARD, null, null, where, false, vList);

			if (vListRes.size() > 0) {
				if (TraceLevel > 0)
					System.out.println("IsExistingConcept: Concept already exists");
				vExist = true;
			} else {
				if (TraceLevel > 0)
					System.out.println("IsExistingConcept: Concept does not exist yet");
			}
		} catch (FrameworkException e) {
			e.printStackTrace();
		}

		return vExist;
	}

	/**
	 * Tells whether a property with this name exists. With a concept, only the properties whose
	 * direct domain is that concept are scanned. Without one, a database query by name is used,
	 * limited to iOntology when given. Errors are printed and give false.
	 */
	public static boolean IsExistingProperty(matrix.db.Context iCtx, String iPropertyName, Ontology iOntology,
			NamedConcept iConcept) {
		boolean vExist = false;

		if (TraceLevel > 0)
			System.out.println("IsExisting Property: iPropertyName " + iPropertyName);

		if (iConcept != null) {
			try {
				ArrayList vArrayProperties = iConcept.getRelatedPropertiesDirectDomain(iCtx);
				int vNbProps = vArrayProperties.size();
				for (int i = 0; i < vNbProps; i++) {
					Property vExistingProp = (Property) vArrayProperties.get(i);
					// Each property is opened before its name is read and closed on both the match
					// path and the normal path. An exception in between leaves it open and ends
					// the scan with the result found so far.
					vExistingProp.open(iCtx);
					// compareTo returning 0 means an exact, case-sensitive name match.
					if (vExistingProp.getPropertyName(iCtx).compareTo(iPropertyName) == 0) {
						vExist = true;
						if (TraceLevel > 0)
							System.out.println("IsExisting Property: property '" + iPropertyName
									+ "' found for the concept '" + iConcept.getConceptName(iCtx) + "'");
						vExistingProp.close(iCtx);
						break;
					}
					vExistingProp.close(iCtx);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// No selects are needed, because only the size of the result is used.
			StringList vList = new StringList();

			String vRelation = OntologicalDictionary.RELATIONSHIP_OWNS1(iCtx);

			String where;
			where = "attribute[" + OntologicalDictionary.ATTRIBUTE_PROPERTYNAME(iCtx) + "].value==const\""
					+ iPropertyName + "\"";

			// Unlike IsExistingConcept, there is no check on the owner's type here, and with no
			// ontology any property of that name matches.
			if (iOntology != null)
				where = where + " && to[" + vRelation + "].from.id==" + iOntology.getObjectId(iCtx);

			MapList vListRes = new MapList();
			String vType = OntologicalDictionary.TYPE_PROPERTY(iCtx);
			try {
				// The five-argument findObjects gets a null name pattern, so only the where clause
				// and the property type limit the search.
				vListRes = DomainObject.findObjects(iCtx, vType, null, where, vList);

				if (vListRes.size() > 0) {
					if (TraceLevel > 0)
						System.out.println("IsExistingProperty: Property already exists");
					vExist = true;
				} else {
					if (TraceLevel > 0)
						System.out.println("IsExistingProperty:  does not exist yet");
				}
			} catch (FrameworkException e) {
				e.printStackTrace();
			}
		}

		return vExist;
	}

	/**
	 * Same pattern as IsExistingConcept, but it matches the individual name attribute, follows the
	 * owner link OWNS2, and has no owner-type condition.
	 */
	public static boolean IsExistingIndividual(matrix.db.Context iCtx, String iIndividualName, Ontology iOntology) {
		boolean vExist = false;

		if (TraceLevel > 0)
			System.out.println("IsExisting Individual: iIndividualName " + iIndividualName);

		StringList vList = new StringList();

		// Individuals are owned through OWNS2, while concepts and properties use OWNS1.
		String vRelation = OntologicalDictionary.RELATIONSHIP_OWNS2(iCtx);

		String where;

		where = "attribute[" + OntologicalDictionary.ATTRIBUTE_INDIVIDUALNAME(iCtx) + "].value==const\""
				+ iIndividualName + "\"";

		if (iOntology != null)
			where = where + " && to[" + vRelation + "].from.id==" + iOntology.getObjectId(iCtx);

		MapList vListRes = null;
		String vType = OntologicalDictionary.TYPE_INDIVIDUAL(iCtx);
		try {
			vListRes = DomainObject.findObjects(iCtx, vType, DomainConstants.QUERY_WILDCARD,
					DomainConstants.QUERY_WILDCARD, null, null, where, false, vList);

			if (vListRes.size() > 0) {
				if (TraceLevel > 0)
					System.out.println("IsExistingIndividual: Individual already exists");
				vExist = true;
			} else {
				if (TraceLevel > 0)
					System.out.println("IsExistingIndividual: Individual does not exist yet");
			}
		} catch (FrameworkException e) {
			e.printStackTrace();
		}

		return vExist;
	}

	/**
	 * Matches on the ontology name attribute alone, across all names, revisions and vaults; any
	 * match gives true.
	 */
	public static boolean IsExistingOntology(matrix.db.Context iCtx, String iOntologyName, boolean iRevisionLast) {
		boolean vExist = false;

		StringList vList = new StringList();

		String where = "attribute[" + OntologicalDictionary.ATTRIBUTE_ONTOLOGYNAME(iCtx) + "].value==const \""
				+ iOntologyName + "\"";

		String vType = OntologicalDictionary.TYPE_ONTOLOGY(iCtx);
		MapList vListRes = null;
		try {
			vListRes = DomainObject.findObjects(iCtx, vType, DomainConstants.QUERY_WILDCARD,
					DomainConstants.QUERY_WILDCARD, null, null, where, false, vList);

			if (vListRes.size() > 0)
				vExist = true;
		} catch (FrameworkException e1) {
			e1.printStackTrace();
		}

		return vExist;
	}

	/**
	 * Looks up the concept by name with no ontology or vault restriction, takes its equivalent
	 * interface name, and searches the full list of business interfaces for it. The list is
	 * fetched from the database on every call. Null comes back when the concept is not found or
	 * any step throws.
	 */
	public static BusinessInterface retrieveInterfaceForConcept(matrix.db.Context iCtx, String iConceptName) {
		BusinessInterface vBusItf = null;

		try {
			NamedConcept vNamedConcept = NamedConcept.retrieveNamedConcept(iCtx, iConceptName, null, null);

			if (null != vNamedConcept) {
				String vInterfaceName = vNamedConcept.getEquivalentInterfaceName(iCtx);

				// retrieve business interface with such name
				BusinessInterfaceList businessInterfaceList = BusinessInterface.getBusinessInterfaces(iCtx);
				// find runs only on a non-empty list, so an empty list leaves the result null.
				if (businessInterfaceList.size() > 0) {
					vBusItf = businessInterfaceList.find(vInterfaceName);
				}

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return vBusItf;
	}

	/**
	 * Maps each business interface on the object back to its named concept, skipping interfaces
	 * that map to no concept. The MapList holds NamedConcept objects rather than maps, and a null
	 * object gives an empty list.
	 */
	public static MapList getConceptsFromObject(Context iContext, BusinessObject iObject) throws Exception {
		MapList vConcepts = new MapList();
		if (null != iObject) {
			BusinessInterfaceList busItfList = new BusinessInterfaceList();
			busItfList = iObject.getBusinessInterfaces(iContext);
			BusinessInterfaceItr vItfItr = new BusinessInterfaceItr(busItfList);
			while (vItfItr.next()) {
				BusinessInterface busItf = vItfItr.obj();
				if (null != busItf) {
					String vItfName = busItf.getName();
					NamedConcept vNamedConcept = NamedConcept.getNamedConceptFromInterfaceName(iContext, vItfName);
					if (null != vNamedConcept) {
						vConcepts.add(vNamedConcept);
					}
				}
			}
		}
		return vConcepts;

	}

	/**
	 * Returns one map {id=...} for each business object carrying the concept's equivalent
	 * interface. A null or empty name, an unknown concept, or a concept without an interface gives
	 * an empty list; MQL errors propagate to the caller.
	 */
	public static MapList getObjectsFromConcept(Context iContext, String iConceptName) throws Exception {

		MapList vObjects = new MapList();

		if (null != iConceptName && !iConceptName.isEmpty()) {
			NamedConcept vNamedConcept = NamedConcept.retrieveNamedConcept(iContext, iConceptName, "*", null);
			if (null != vNamedConcept) {
				String vItfName = vNamedConcept.getEquivalentInterfaceName(iContext);
				if (null != vItfName && !vItfName.isEmpty()) {
					String iQuery = "temp query bus * * * where $1 select $2 dump $3";
					// No type, name or revision filter is applied, so every object with the
					// interface is listed, each as one dump line TYPE|NAME|REV|ID.
					String vRes = MqlUtil.mqlCommand(iContext, iQuery, false, "interface==" + vItfName, "id", "|");

					String vCR = "|";
					String oid = "";
					StringTokenizer szs = new StringTokenizer(vRes, vCR + "\n");
					// col counts tokens within a line; the fourth token is the id, after which the
					// count restarts. For output A|n1|r1|id1 and B|n2|r2|id2, the list gets id1
					// and then id2.
					int col = 0;
					while (szs.hasMoreTokens()) {
						col += 1;
						oid = szs.nextToken();
						if (4 == col) {
							Map vObjectMap = new HashMap();
							vObjectMap.put("id", oid);
							vObjects.add(vObjectMap);
							col = 0;
						}
					}

				}

			}

		}

		return vObjects;

	}

	/**
	 * Collects the concepts of every latest-revision ontology in all vaults, because
	 * retrieveAllOntologies is called with no filters. The list holds the concept objects returned
	 * by getAllConcepts, and an ontology that returns null is skipped.
	 */
	public static MapList getAllConceptObjects(Context iContext) {
		MapList vObjects = new MapList();
		ArrayList vArrayOnto = retrieveAllOntologies(iContext, 0, 0, null, null, null, null);
		int vNbOnto = vArrayOnto.size();
		for (int i = 0; i < vNbOnto; i++) {
			Ontology vOnto = (Ontology) vArrayOnto.get(i);
			ArrayList vArrayConcept = vOnto.getAllConcepts(iContext, 0, null, null, false);
			if (vArrayConcept != null)
				vObjects.addAll(vArrayConcept);
		}
		return vObjects;
	}

	/**
	 * Finds ontologies matching optional filters and returns them as Ontology objects. A zero
	 * usage or property usage, or a null property name or value, means no filter on that field. A
	 * null revision restricts the search to the last revision; any other value is passed as the
	 * revision pattern. Errors are printed and return the ontologies gathered so far.
	 */
	public static ArrayList retrieveAllOntologies(matrix.db.Context iCtx, int iUsage, int iPropertyUsage,
			String iPropertyName, String iPropertyValue, String iRevision, String iVault) {
		ArrayList vAllOntologies = new ArrayList();

		String vType = OntologicalDictionary.TYPE_ONTOLOGY(iCtx);
		String where = "";

		MapList vListRes = null;
		StringList vList = new StringList();
		vList.add(DomainConstants.SELECT_ID);

		// Filter conditions are joined with AND, and the revision condition with &&. For example,
		// iUsage 2 with the other filters unset and iRevision null gives attribute[U]==2 &&
		// revision == last, where U comes from OntologicalDictionary.
		if (iUsage != 0) {
			where += "attribute[" + OntologicalDictionary.ATTRIBUTE_USAGE(iCtx) + "]==" + iUsage;
		}

		if (iPropertyUsage != 0) {
			if (!where.equals(""))
				where += " AND ";
			where += "to[" + OntologicalDictionary.RELATIONSHIP_DYNPROP(iCtx) + "].attribute["
					+ OntologicalDictionary.ATTRIBUTE_DYNPROPUSAGE(iCtx) + "]==" + iPropertyUsage;
		}

		if (iPropertyName != null) {
			if (!where.equals(""))
				where += " AND ";
			where += "to[" + OntologicalDictionary.RELATIONSHIP_DYNPROP(iCtx) + "].attribute["
					+ OntologicalDictionary.ATTRIBUTE_DYNPROPNAME(iCtx) + "].value==const\"" + iPropertyName + "\"";
		}

		if (iPropertyValue != null) {
			if (!where.equals(""))
				where += " AND ";
			where += "to[" + OntologicalDictionary.RELATIONSHIP_DYNPROP(iCtx) + "].attribute["
					+ OntologicalDictionary.ATTRIBUTE_DYNPROPVALUE(iCtx) + "].value==const\"" + iPropertyValue + "\"";
		}

		if (iRevision == null) {
			if (!where.equals("")) {
				where += " && revision == last";
			} else
				where = "revision == last";
		}

		// A concrete vault goes in as the vault pattern. For null or "*", getVaultsChoiceForQuery
		// returns only the wildcard, which FromVaultListToWhereClause turns into null, so no vault
		// condition is added and the pattern stays null.
		String vVault = null;
		if (iVault != null && iVault.compareTo("*") != 0)
			vVault = iVault;
		else {
			String[] vListVaults = getVaultsChoiceForQuery(iCtx, vType, iVault);
			String vVaultWhere = FromVaultListToWhereClause(vListVaults);
			if (vVaultWhere != null) {
				if (!where.equals("")) {
					where += " AND ";
				}
				where += vVaultWhere;
			}
		}

		// The query runs inside a non-update transaction. One is started here only when none is
		// active, and only that one is aborted afterwards, so a caller's own transaction is left
		// open.
		boolean vStartedTrans = false;
		try {
			if (!ContextUtil.isTransactionActive(iCtx)) {
				iCtx.start(false);
				vStartedTrans = true;
			}

			vListRes = DomainObject.findObjects(iCtx, vType, DomainConstants.QUERY_WILDCARD /* name pattern */,
					iRevision /* revision pattern */, DomainConstants.QUERY_WILDCARD /* owner pattern */,
					vVault /* vault pattern */, where /* where expression */, false, /* expand type */
					vList /* object select */
			);

			for (int vIndex = 0; vIndex < vListRes.size(); vIndex++) {
				String oid = (String) ((Map) vListRes.get(vIndex)).get(DomainConstants.SELECT_ID);
				Ontology vOnto = new Ontology(oid, iCtx);
				if (null != vOnto) {
					vAllOntologies.add(vOnto);
				}
			}

			// Aborting ends the read transaction; nothing was written in it.
			if (vStartedTrans)
				iCtx.abort();

		} catch (FrameworkException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// A failed read ends the transaction started here too.
			try {
				if (vStartedTrans && ContextUtil.isTransactionActive(iCtx))
					iCtx.abort();
			} catch (MatrixException e) {
				e.printStackTrace();
			}
		}

		return vAllOntologies;
	}

	/**
	 * Lists every business object, of any type, that carries the Onto-prefixed interface of at
	 * least one of the given type names, each wrapped as a plain DomainObject. An empty array
	 * returns null rather than an empty list, and a query error is printed and gives an empty
	 * list.
	 */
	public static MapList getIndividualsForConcept(matrix.db.Context iCtx, String[] iTypes) {
		int vLenTypes = iTypes.length;
		if (vLenTypes < 1)
			return null;

		MapList vAllIndivs = new MapList();

		MapList vListRes = null;
		StringList vList = new StringList();
		vList.add(DomainConstants.SELECT_ID);

		String vType = "*";
		// For {A, B} the clause is interface == OntoA or interface == OntoB.
		String where = "interface == " + OntoPrefix + iTypes[0];
		for (int i = 1; i < vLenTypes; i++)
			where += " or interface == " + OntoPrefix + iTypes[i];

		try {
			// Name and revision are wildcards and no owner or vault pattern is given, so all
			// revisions in all vaults are returned.
			vListRes = DomainObject.findObjects(iCtx, vType, "*" /* name pattern */,
					"*" /* revision pattern */, null /* owner pattern */,
					null /* vault pattern */, where /* where expression */, false, /* expand type */
					vList /* object select */
			);

			for (int vIndex = 0; vIndex < vListRes.size(); vIndex++) {
				String oid = (String) ((Map) vListRes.get(vIndex)).get(DomainConstants.SELECT_ID);
				DomainObject vIndiv = new DomainObject(oid);
				vAllIndivs.add(vIndiv);
			}

		} catch (FrameworkException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return vAllIndivs;
	}

	/**
	 * Tells whether the object carries an interface named exactly iItfName. It scans the print bus
	 * output for lines containing "interface = " and compares the rest of each line. The scan
	 * stops at the first match or at an empty interface value; a MatrixException is printed and
	 * gives false.
	 */
	public static boolean isItfOnObject(matrix.db.Context iCtx, String iItfName, BusinessObject iObjSource) {
		boolean vItfExist = false;
		try {
			String vOid = iObjSource.getObjectId(iCtx);

			String mql = "print bus $1 select interface;";
			String registryType = MqlUtil.mqlCommand(iCtx, mql, false, vOid);

			String vItf = null;
			String target = "interface = ";
			StringTokenizer stz = new StringTokenizer(registryType, "\n");
			while (stz.hasMoreTokens() && !vItfExist) {
				String data = stz.nextToken();
				if (data.contains(target)) {
					int idx = data.indexOf(target);
					// Everything after the marker is taken as the name. For the line "interface =
					// OntoPart" and iItfName OntoPart the result is true, while OntoPartX would
					// not match.
					vItf = data.substring(idx + target.length());
					if (vItf.equals(""))
						break;

					vItfExist = (vItf.compareTo(iItfName) == 0);
				}
			}
		} catch (MatrixException e) {
			System.out.println("Cannot get interface : " + iItfName + " on " + iObjSource.getName());
			e.printStackTrace();
		}
		return vItfExist;
	}

	/**
	 * True only when the printed select output for attribute[iAttName] is exactly TRUE; any other
	 * output, or an exception, gives false.
	 */
	public static boolean isAttributeOnObject(matrix.db.Context iCtx, String iAttName, BusinessObject iObjSource) {
		boolean vAttExist = false;
		try {
			String iOid = iObjSource.getObjectId(iCtx);
			String iQuery = "print bus $1 select $2 dump $3;";
			String vRet = MqlUtil.mqlCommand(iCtx, iQuery, false, iOid, "attribute[" + iAttName + "]", "|");
			if (vRet.compareTo("TRUE") == 0)
				vAttExist = true;
		} catch (MatrixException e) {
			e.printStackTrace();
		}
		return vAttExist;
	}

	/**
	 * Both checks below go through IsExistingAdminObject and differ only in the admin kind listed.
	 */
	public static boolean isExistingBusinessInterface(matrix.db.Context iCtx, String iItfName) {
		return IsExistingAdminObject(iCtx, "interface", iItfName);
	}

	public static boolean isExistingAttributeType(matrix.db.Context iCtx, String iAttributeName) {
		return IsExistingAdminObject(iCtx, "attribute", iAttributeName);
	}

	/**
	 * Runs list <kind> <name> select name dump | and returns true only when the output equals the
	 * name exactly; an MQL error counts as not existing.
	 */
	public static boolean IsExistingAdminObject(matrix.db.Context iCtx, String iAdminType, String iAdminName) {
		// The admin kind is written into the command text, while the name is passed as parameter
		// $1.
		String iQuery = "list " + iAdminType + " $1 select $2 dump $3";
		String vRet = "";
		try {
			vRet = MqlUtil.mqlCommand(iCtx, iQuery, false, iAdminName, "name", "|");
			if (vRet.compareTo(iAdminName) == 0)
				return true;
			else
				return false;
		} catch (MatrixException e) {
			return false;
		}
	}

	/**
	 * Returns iName when no interface and no attribute has that name. Otherwise it appends a dot
	 * and the current time in milliseconds, so Color becomes Color.<millis>.
	 */
	public static String makeUniqueInterfaceOrAttributeName(matrix.db.Context iCtx, String iName) {
		String vLabelInterface = null;
		if (!isExistingBusinessInterface(iCtx, iName) && !isExistingAttributeType(iCtx, iName))
			vLabelInterface = iName;
		else {
			String vSuffix = ".";
			vSuffix += System.currentTimeMillis();
			vLabelInterface = iName + vSuffix;
		}
		return vLabelInterface;
	}

	/**
	 * Finds the ontology that owns the object by following ROOTOWNS relationships one level back
	 * from the object. Exactly one match gives an Ontology. None prints a message and gives null,
	 * and more than one also gives null, without a message.
	 */
	public static Ontology getOntology(matrix.db.Context iCtx, DomainObject iObjSource) {
		Ontology vOnto = null;
		StringList vList = new StringList(1);
		vList.add(DomainConstants.SELECT_ID);

		StringList vSelectRelationshipStmts = new StringList(2);

		try {
			String vRelOnt = OntologicalDictionary.RELATIONSHIP_ROOTOWNS(iCtx);
			String vTypeOnto = OntologicalDictionary.TYPE_ONTOLOGY(iCtx);
			MapList vListOnto = iObjSource.getRelatedObjects(iCtx, vRelOnt, vTypeOnto, vList,
					vSelectRelationshipStmts,
					true /* get To */, false /* get From */, (short) 1, "", "", 0);
			int vNb = vListOnto.size();
			if (vNb == 0)
				System.out.println("Could not find Ontology for object " + iObjSource.getName());
			else if (vNb == 1) {
				Map vMap = (Map) vListOnto.get(0);
				String oid = (String) vMap.get(DomainConstants.SELECT_ID);

				vOnto = new Ontology(oid);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vOnto;
	}

	/**
	 * Prints timings for fetching all relationship types, business types and interfaces through
	 * the Java API and for finding one of each by name. It then times three MQL list and print
	 * commands for comparison. A MatrixException is printed.
	 */
	public static void jpiPerfo(Context iCtx) {
		try {
			Date vTime1 = new Date();
			RelationshipTypeList relTypes = RelationshipType.getRelationshipTypes(iCtx);
			Date vTime2 = new Date();
			RelationshipType rel = relTypes.find("PLMInstance");
			Date vTime3 = new Date();
			System.out.println("Time for getRelationshipTypes : " + (vTime2.getTime() - vTime1.getTime())
					+ " milli secondes. Got " + relTypes.size() + " relations");
			System.out.println("Time to get the relation  " + rel.getName() + " : "
					+ (vTime3.getTime() - vTime2.getTime()) + " milli secondes.");

			Date vTime1t = new Date();
			BusinessTypeList vBusTypes = BusinessType.getBusinessTypes(iCtx);
			Date vTime2t = new Date();
			BusinessType vBusType = vBusTypes.find("VPMReference");
			Date vTime3t = new Date();
			System.out.println("Time for getBusinessTypes : " + (vTime2t.getTime() - vTime1t.getTime())
					+ " milli secondes. Got " + vBusTypes.size() + " types");
			System.out.println("Time to get the type : " + vBusType.getName() + " : "
					+ (vTime3t.getTime() - vTime2t.getTime()) + " milli secondes.");

			Date vTime1i = new Date();
			BusinessInterfaceList busItfList = BusinessInterface.getBusinessInterfaces(iCtx);
			Date vTime2i = new Date();
			BusinessInterface vBusItf = busItfList.find("VPMInstance");
			Date vTime3i = new Date();
			System.out.println("Time for getBusinessInterfaces : " + (vTime2i.getTime() - vTime1i.getTime())
					+ " milli secondes. Got " + busItfList.size() + " interfaces");
			System.out.println("Time to get the interface : " + vBusItf.getName() + " : "
					+ (vTime3i.getTime() - vTime2i.getTime()) + " milli secondes.");

			// Comparison with mql commands
			String vRelList = "list relationship";
			String vRelSelect = "print rel PLMInstance;";
			String vTypeSelect = "print type VPMReference;";

			// Each pair of Date stamps brackets one call, so the printed difference is that call's
			// wall time in milliseconds.
			Date vTime1mql = new Date();
			MqlUtil.mqlCommand(iCtx, vRelList, false);
			Date vTime1mqlE = new Date();

			MqlUtil.mqlCommand(iCtx, vRelSelect, false);
			Date vTime2mql = new Date();
			MqlUtil.mqlCommand(iCtx, vTypeSelect, false);
			Date vTime3mql = new Date();
			System.out.println(
					"Time for list relationship : " + (vTime1mqlE.getTime() - vTime1mql.getTime()) + " milli secondes.");
			System.out.println("Time for " + vRelSelect + " : " + (vTime2mql.getTime() - vTime1mqlE.getTime())
					+ " milli secondes.");
			System.out.println(
					"Time for " + vTypeSelect + " : " + (vTime3mql.getTime() - vTime2mql.getTime()) + " milli secondes.");

		} catch (MatrixException vException) {
			vException.printStackTrace();
		}

	}

	/**
	 * Times the creation of iNbOnto ontologies, named TestOntologyCreation_1 upward, in the
	 * context's vault. Each gets iNbConc concepts whose interface label joins the concept and
	 * ontology names, for example Concept_2_TestOntologyCreation_1. Failures are printed and the
	 * loops carry on.
	 */
	public static void testCreateOntologiesPerfos(matrix.db.Context iCtx, int iNbOnto, int iNbConc) {
		System.out.println("+++++ testCreateOntologiesPerfos : " + iNbOnto + " ontologies  , " + iNbConc
				+ " concepts per ontology");
		String vOntoVaultName = iCtx.getVault().getName();
		String vOntoPolicy = OntologicalDictionary.POLICY(iCtx);

		IOntoOntology vOntoItf = null;
		IOntologyManager vOntoManager = OntologyManagerAccess.getOntologyManager();

		Date vTime1 = new Date();
		for (int i = 1; i <= iNbOnto; i++) {
			String vOntoName = "TestOntologyCreation_" + i;
			try {
				vOntoItf = vOntoManager.createOntology(iCtx, vOntoName, 1, vOntoVaultName, vOntoPolicy, null,
						false);
				if (null != vOntoItf) {
					IOntoNamedConcept vConceptItf = null;
					for (int j = 1; j <= iNbConc; j++) {
						String vConceptName = "Concept_" + j;
						String vLabelInterface = vConceptName + "_" + vOntoName;
						try {
							// The previously created concept is passed back as the third argument,
							// so each concept after the first is created with its predecessor;
							// after a failed creation, the last successful one is passed.
							vConceptItf = vOntoItf.createNamedConcept(iCtx, vLabelInterface, vConceptItf, false, true,
									null, vOntoPolicy, false, true /* checkName */);

						} catch (Exception vException) {
							vException.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		Date vTime2 = new Date();
		System.out.println("Time in testCreateOntologiesPerfos " + (vTime2.getTime() - vTime1.getTime()));
	}

	/**
	 * Deletes the ontologies made by testCreateOntologiesPerfos for the same count, looking up
	 * each name in the context's vault. Names not found are skipped, and the printed time covers
	 * both lookups and deletions.
	 */
	public static void testDeleteOntologiesPerfos(matrix.db.Context iCtx, int iNbOnto) {
		System.out.println("+++++ testDeleteOntologiesPerfos : " + iNbOnto + " ontologies ");
		String vOntoVaultName = iCtx.getVault().getName();

		IOntoOntology vOntoItf = null;
		IOntologyManager vOntoManager = OntologyManagerAccess.getOntologyManager();

		Date vTime1 = new Date();
		for (int i = 1; i <= iNbOnto; i++) {
			String vOntoName = "TestOntologyCreation_" + i;
			try {
				vOntoItf = vOntoManager.retrieveOntology(iCtx, vOntoName, null, vOntoVaultName);
				if (null != vOntoItf) {
					vOntoItf.deleteOntology(iCtx);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		Date vTime2 = new Date();
		System.out.println("Time in testDeleteOntologiesPerfos " + (vTime2.getTime() - vTime1.getTime()));
	}

	/**
	 * Sets the object's UUID once, adding the UUID interface together with the UUID attribute
	 * value in a single MQL modify. An existing non-empty UUID raises an exception, and a null
	 * object is a no-op.
	 */
	public static void setUUID(Context iCtx, DomainObject iObject, String iUUID) throws Exception {
		String vCurrUUID = getUUID(iCtx, iObject);
		// getUUID maps an empty value to null, so an object with an empty UUID can still be given
		// one.
		if (vCurrUUID != null)
			throw new Exception("object's uuid is already valued and cannot be valued/changed a second time");

		if (iObject != null) {
			String vInterfaceName = OntologicalDictionary.INTERFACE_UUID(iCtx);
			// The parameters become: modify bus <id> add interface <UUID interface> <UUID
			// attribute> <value>, which sets the attribute in the same command that adds the
			// interface.
			String iQuery = "modify bus $1 add interface $2 $3 $4;";
			MqlUtil.mqlCommand(iCtx, iQuery, true, iObject.getObjectId(iCtx), vInterfaceName,
					OntologicalDictionary.ATTRIBUTE_UUID(iCtx), iUUID);
		}
	}

	/**
	 * Returns the UUID attribute, or null when the object is null or the value is empty; setUUID
	 * relies on this null to tell that no UUID exists yet.
	 */
	public static String getUUID(Context iCtx, DomainObject iObject) throws Exception {
		String vUUID = null;
		if (iObject != null)
			vUUID = iObject.getAttributeValue(iCtx, OntologicalDictionary.ATTRIBUTE_UUID(iCtx));

		if (vUUID != null && vUUID.equals(""))
			vUUID = null;

		return vUUID;
	}

	/**
	 * Applies the same one-time rule as setUUID to the URI alias attribute, which is added with
	 * the 6W predicate interface.
	 */
	public static void setURIAlias(Context iCtx, DomainObject iObject, String iURIAlias) throws Exception {	
		String vCurrUUID = getURIAlias(iCtx, iObject);
		if (vCurrUUID != null)
			throw new Exception("object's URI Alias is already valued and cannot be valued/changed a second time");

		if (iObject != null) {
			String vInterfaceName = OntologicalDictionary.INTERFACE_6WPREDICATE(iCtx);
			String iQuery = "modify bus $1 add interface $2 $3 $4;";
			MqlUtil.mqlCommand(iCtx, iQuery, true, iObject.getObjectId(iCtx), vInterfaceName,
					OntologicalDictionary.ATTRIBUTE_URIAlias(iCtx), iURIAlias);
		}
	}

	/**
	 * Empty alias values are reported as null, as in getUUID.
	 */
	public static String getURIAlias(Context iCtx, DomainObject iObject) throws Exception {
		String vURIAlias = null;
		if (iObject != null)
			vURIAlias = iObject.getAttributeValue(iCtx, OntologicalDictionary.ATTRIBUTE_URIAlias(iCtx));

		if (vURIAlias != null && vURIAlias.equals(""))
			vURIAlias = null;

		return vURIAlias;
	}

	/**
	 * Connects iObjFrom to iObjTo with iRelName. With iCheckMultiple, a connection already found
	 * by areObjectsRelated raises an OntoConnectionException with error code 2 instead of adding a
	 * second one. A null target throws before anything else.
	 */
	public static void addObjectLinkedToObject(Context iCtx, DomainObject iObjFrom, DomainObject iObjTo,
			String iSourceType, String iRelName, boolean iCheckMultiple) throws Exception {
		if (null == iObjTo)
			throw new Exception("Invalid null input");

		if (iCheckMultiple) {
			if (areObjectsRelated(iCtx, iObjFrom, iObjTo, iRelName, true))
			{
				OntoConnectionException vException = new OntoConnectionException(
						"Input is already connected to the iFrom object");
				vException.setErrorCode(2);
				throw vException;
			}
		}

		DomainRelationship.connect(iCtx, iObjFrom, iRelName, iObjTo);
	}

	/**
	 * Removes the single iRelName relationship leading from iObjFrom to iObjTo. Two or more
	 * matches throw without removing any, and no match throws only when
	 * iThrowWhenNoRelationToRemove is set.
	 */
	public static void removeObjectLinkedToObject(Context iCtx, DomainObject iObjFrom, DomainObject iObjTo,
			String iRelName, boolean iThrowWhenNoRelationToRemove) throws Exception {
		if (null == iObjTo)
			throw new Exception("Invalid null input");

		StringList objectSelects = null;
		StringList relationshipSelects = new StringList(1);
		relationshipSelects.add(DomainObject.SELECT_ID);
		int expandLevel = 1;
		int limit = 0;

		String objectWhere = "";
		String relationshipWhere = "";
		// The object where clause keeps related objects whose iRelName relationship ends at the
		// target id; for target id T it reads relationship[R].to.id==T.
		objectWhere += "relationship[" + iRelName + "].to.id" + "==" + iObjTo.getObjectId(iCtx);

		MapList vRels = iObjFrom.getRelatedObjects(iCtx, iRelName, // relationship pattern
				DomainConstants.QUERY_WILDCARD, // object pattern
				objectSelects, // object selects
				relationshipSelects, // relationship selects
				false, // to direction
				true, // from direction
				(short) expandLevel, // recursion level
				objectWhere, // object where clause
				relationshipWhere, limit);

		int vNbRels = vRels.size();
		if (vNbRels == 1) {
			Map vMap = (Map) vRels.get(0);
			String oid = (String) vMap.get(DomainConstants.SELECT_ID);
			// The id read from the matching row is used as the id of the relationship to delete.
			DomainRelationship vDomRel = new DomainRelationship(oid);
			vDomRel.remove(iCtx);
		} else if (vNbRels > 1)
			throw new Exception("More than one Object connected with the relationship " + iRelName);
		else {
			if (iThrowWhenNoRelationToRemove)
				throw new Exception("No Object is found connected with relationship " + iRelName);
		}
	}

	/**
	 * Deletes every iRelName relationship leaving iObjFrom, one level only, whatever object it
	 * leads to. Finding no relationship is not an error.
	 */
	public static void removeAllConnectionsFromObject(Context iCtx, DomainObject iObjFrom, String iRelName)
			throws Exception {
		if (null == iObjFrom)
			throw new Exception("Invalid null input");

		StringList objectSelects = null;
		StringList relationshipSelects = new StringList(1);
		relationshipSelects.add(DomainObject.SELECT_ID);
		int expandLevel = 1;
		int limit = 0;

		MapList vRels = iObjFrom.getRelatedObjects(iCtx, iRelName, // relationship pattern
				DomainConstants.QUERY_WILDCARD, // object pattern
				objectSelects, // object selects
				relationshipSelects, // relationship selects
				false, // to direction
				true, // from direction
				(short) expandLevel, // recursion level
				null, // object where clause
				"", limit);

		int vNbRels = vRels.size();

		DomainRelationship vDomRel = null;
		for (int i = 0; i < vNbRels; i++) {
			Map vMap = (Map) vRels.get(i);
			String oid = (String) vMap.get(DomainConstants.SELECT_ID);
			vDomRel = new DomainRelationship(oid);
			vDomRel.remove(iCtx);
		}
	}

	/**
	 * True when at least one iRelName relationship leads from iObjFrom to an object whose name
	 * equals iObjTo's name. Only the from direction is expanded, and the match is on name, so
	 * another object with the same name also counts.
	 */
	public static boolean areObjectsRelated(Context iCtx, DomainObject iObjFrom, DomainObject iObjTo,
			String iRelationshipName, boolean iBAnyDirection) throws Exception {
		boolean vRes = false;
		if (null == iObjTo)
			throw new Exception("Invalid null input");

		StringList objectSelects = null;
		StringList relationshipSelects = new StringList(1);
		relationshipSelects.add(DomainObject.SELECT_ID);
		boolean getTo = false;
		boolean getFrom = true;
		int recurseToLevel = 1;
		int limit = 0;

		// iBAnyDirection only chooses the recursion level: 1 for a single level, otherwise 0,
		// which is the level the expansion helpers here pass when asked to recurse.
		if (iBAnyDirection)
			recurseToLevel = 1;
		else
			recurseToLevel = 0;

		MapList vRels = iObjFrom.getRelatedObjects(iCtx, iRelationshipName, // relationship pattern
				DomainConstants.QUERY_WILDCARD, // object pattern
				objectSelects, // object selects
				relationshipSelects, // relationship selects
				getTo, // get To relationships
				getFrom, // get From relationships
				(short) recurseToLevel, // recursion level
				"name==" + iObjTo.getName(), // object where clause
				"", limit);

		int vNbRels = vRels.size();
		if (vNbRels > 0)
			vRes = true;

		return vRes;
	}

	/**
	 * Maps a database type name to the simple name of a class in com.lanvebex.OntoModel. Most
	 * types map directly, but a cardinality or value constraint is read from the database by iOid
	 * to choose a subclass. An unknown type, or an error while reading, gives null.
	 */
	public static String FromTypeToClassName(Context iCtx, String iType, String iOid) {
		String vClassName = null;

		if (iType.equals(OntologicalDictionary.TYPE_NAMEDCONCEPT(iCtx)))
			vClassName = "NamedConcept";
		else if (iType.equals(OntologicalDictionary.TYPE_INDIVIDUAL(iCtx)) || iType.equals("UKUniquenessKey"))
			vClassName = "Individual";
		else if (iType.equals(OntologicalDictionary.TYPE_DATAPROPERTY(iCtx)))
			vClassName = "DataProperty";
		else if (iType.equals(OntologicalDictionary.TYPE_OBJECTPROPERTY(iCtx)))
			vClassName = "ObjectProperty";
		else if (iType.equals(OntologicalDictionary.TYPE_PROPERTY(iCtx)))
			vClassName = "Property";
		else if (iType.equals(OntologicalDictionary.TYPE_LITERAL(iCtx)))
			vClassName = "Literal";
		else if (iType.equals(OntologicalDictionary.TYPE_DATAENUMERATION(iCtx)))
			vClassName = "DataEnumeration";
		else if (iType.equals(OntologicalDictionary.TYPE_OBJECTENUMERATION(iCtx)))
			vClassName = "ObjectEnumeration";
		else if (iType.equals(OntologicalDictionary.TYPE_CARDINALITY(iCtx))) {
			// A cardinality type of minCardinality gives ObjectMinCardinality, and any value other
			// than the three listed names gives the generic Cardinality class.
			try {
				String vTypeCard = new Cardinality(iOid).getCardinalityType(iCtx);
				if (vTypeCard.equals("minCardinality"))
					vClassName = "ObjectMinCardinality";
				else if (vTypeCard.equals("maxCardinality"))
					vClassName = "ObjectMaxCardinality";
				else if (vTypeCard.equals("exactCardinality"))
					vClassName = "ObjectExactCardinality";
				else
					vClassName = "Cardinality";
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (iType.equals(OntologicalDictionary.TYPE_UNION(iCtx)))
			vClassName = "Union";
		else if (iType.equals(OntologicalDictionary.TYPE_INTERSECTION(iCtx)))
			vClassName = "Intersection";
		else if (iType.equals(OntologicalDictionary.TYPE_COMPLEMENT(iCtx)))
			vClassName = "Complement";
		else if (iType.equals(OntologicalDictionary.TYPE_VALUECONSTRAINT(iCtx))) {
			try {
				// The checks run in this order and the first true one wins; a constraint matching
				// none falls back to ValueConstraint.
				ValueConstraint vVC = new ValueConstraint(iOid);
				if (vVC.isObjectAllValuesFrom(iCtx))
					vClassName = "ObjectAllValuesFrom";
				else if (vVC.isObjectSomeValuesFrom(iCtx))
					vClassName = "ObjectSomeValuesFrom";
				else if (vVC.isObjectHasValue(iCtx))
					vClassName = "ObjectHasValue";
				else if (vVC.isDataHasValue(iCtx))
					vClassName = "DataHasValue";
				else if (vVC.isObjectHasSelf(iCtx))
					vClassName = "ObjectHasSelf";
				else
					vClassName = "ValueConstraint";
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (iType.equals(OntologicalDictionary.TYPE_ALLDIFFERENT(iCtx)))
			vClassName = "AllDifferent";
		else if (iType.equals(OntologicalDictionary.TYPE_DISJOINTCLASSES(iCtx)))
			vClassName = "DisjointClasses";
		else if (iType.equals(OntologicalDictionary.TYPE_ANNOTATIONPROPERTY(iCtx)))
			vClassName = "AnnotationProperty";
		else if (iType.equals(OntologicalDictionary.TYPE_ANONYMOUSINDIVIDUAL(iCtx)))
			vClassName = "AnonymousIndividual";
		else if (iType.equals(OntologicalDictionary.TYPE_OBJECTPROPERTYCHAIN(iCtx)))
			vClassName = "ObjectPropertyChain";

		return vClassName;
	}

	/**
	 * Returns one model object, created by reflection from its id, for each object reached from
	 * iObjSource along iRelationship in the from direction. It follows one level, or recurses when
	 * iRecurseAll is set. With iClassName null, each object's class comes from its own type;
	 * otherwise every object gets iClassName. No related object gives null, not an empty list.
	 */
	public static ArrayList getObjectsLinkedToObject(Context iCtx, DomainObject iObjSource, String iClassName,
			String iRelationship, boolean iRecurseAll) throws Exception {
		ArrayList vListObj = null;
		if (null == iObjSource)
			throw new Exception("Invalid null input");

		boolean vGetIID = true;
		boolean vGetType = false;
		// The type is selected only when it is needed to choose each object's class.
		if (iClassName == null)
			vGetType = true;

		MapList vListSimple = getObjectsLinkedToObject(iCtx, iObjSource, "*", // wildcard means no restriction
				iRelationship, vGetIID, vGetType, iRecurseAll, 0);

		int vNb = vListSimple.size();
		if (vNb > 0) {
			vListObj = new ArrayList(vNb);

			for (int i = 0; i < vNb; i++) {
				String oid = (String) ((Map) vListSimple.get(i)).get("id");
				String vClassName = null;
				if (iClassName == null)
					vClassName = FromTypeToClassName(iCtx, (String) ((Map) vListSimple.get(i)).get("type"), oid);
				else
					vClassName = iClassName;

				// vClassName must name a class in com.lanvebex.OntoModel with a public
				// constructor taking the id string. A type that FromTypeToClassName does not map
				// yields null here, so loading fails and the exception reaches the caller.
				Class vCls = OntoUtils.class.getClassLoader()
						.loadClass("com.lanvebex.OntoModel." + vClassName);
				Constructor vConstruct = vCls.getConstructor(String.class);
				Object vObj = vConstruct.newInstance(oid);
				vListObj.add(vObj);
			}
		}
		return vListObj;
	}

	/**
	 * Expands iObjSource along relationships that start at it, returning the objects of iOtherType
	 * at their far end with id and type selected as requested. A null source gives null. iRecurse
	 * switches the recursion level from 1 to 0.
	 */
	public static MapList getObjectsLinkedToObject(Context iCtx, DomainObject iObjSource, String iOtherType,
			String iRelationship, boolean iGetIID, boolean iGetItsType, boolean iRecurse, int iMaxLevel)
			throws Exception {
		if (null == iObjSource)
			return null;

		int vTransitiveRecursionLevel = 1;
		if (iRecurse)
			vTransitiveRecursionLevel = 0;

		StringList vTypeSelect = new StringList(1);
		if (iGetIID)
			vTypeSelect.add("id");
		if (iGetItsType)
			vTypeSelect.add("type");

		MapList vListSimple = iObjSource.getRelatedObjects(iCtx, iRelationship, iOtherType, vTypeSelect, null, false, // to
																														// relationships
				true, // from relationships
				(short) vTransitiveRecursionLevel, // recursion level
				null, // object where clause
				"", iMaxLevel);
		return vListSimple;

	}

	/**
	 * Mirror of the method above: it expands relationships that end at iObjSource, so the rows are
	 * the objects on their from side. The id added when iGetItsRelId is set is an object select,
	 * so rows carry the related object's id.
	 */
	public static MapList getObjectsLinkedFromObject(Context iCtx, DomainObject iObjSource, String iOtherType,
			String iRelationship, boolean iGetItsRelId, boolean iGetItsType, boolean iRecurse, int iMaxLevel)
			throws Exception {
		if (null == iObjSource)
			return null;

		int vTransitiveRecursionLevel = 1;
		if (iRecurse)
			vTransitiveRecursionLevel = 0;

		StringList vTypeSelect = new StringList(1);
		if (iGetItsRelId)
			vTypeSelect.add("id");
		if (iGetItsType)
			vTypeSelect.add("type");

		MapList vListSimple = iObjSource.getRelatedObjects(iCtx, iRelationship, iOtherType, vTypeSelect, null, true, // get
																														// To
				false, // get From
				(short) vTransitiveRecursionLevel, // recursion level
				null, // object where clause
				"", iMaxLevel);
		return vListSimple;

	}
	
	/**
	 * Reflection counterpart of the method above, following one level only. Each object is built
	 * in the class iClassName or in the class mapped from its type, and null is returned when
	 * nothing is related.
	 */
	public static ArrayList getObjectsLinkedFromObject(Context iCtx, DomainObject iObjSource, String iClassName,  String iRelationship) throws Exception
	{
		ArrayList vListObj= null;
		if (null == iObjSource)
			throw new Exception("Invalid null input");
		
		boolean vGetIID = true;
		boolean vGetType = false;
		if (iClassName==null)
			vGetType = true;

		MapList vListSimple = getObjectsLinkedFromObject(iCtx, iObjSource,  "*", // wildcard means no restriction
				                               iRelationship,
				                               vGetIID,
				                               vGetType,
				                               false /* iRecurse */,
				                               0 /*iMaxLevel*/);

		
		int vNb =vListSimple.size();
		if (vNb >0)
		{
			vListObj = new ArrayList(vNb);
			
			for(int i=0; i < vNb; i++) {
				  String oid = (String) ((Map)vListSimple.get(i)).get("id");
				  
				  String vClassName = null;
				  if (iClassName==null)
					  vClassName= FromTypeToClassName(iCtx,(String) ((Map)vListSimple.get(i)).get("type"),oid);
				  else
					  vClassName = iClassName;
				  
				  Class vCls =OntoUtils.class.getClassLoader().loadClass("com.lanvebex.OntoModel."+vClassName);
			      Constructor vConstruct = vCls.getConstructor(String.class);
			      Object vObj =vConstruct.newInstance(oid);
			      vListObj.add(vObj);			  
			}
		}
		return vListObj;
	}

	/**
	 * Picks the vault for a new object: iVault if given, otherwise the container's vault,
	 * otherwise null.
	 */
	public static String getVaultChoice(matrix.db.Context iCtx, String iTypeName, DomainObject iContainer,
			String iVault) {
		String vVault = null;
		if (iVault != null)
			vVault = iVault;
		else if (null != iContainer)
			vVault = iContainer.getVault();
		return vVault;
	}

	/**
	 * Returns iPolicy unchanged when it is non-empty. An empty string throws OntoException with
	 * error code 7. Null is returned as null, after a CONFIG log entry the first time each type
	 * comes through.
	 */
	public static String getPolicyChoice(matrix.db.Context iCtx, String iType, String iPolicy) throws Exception {
		String vPolicy = null;
		if (iPolicy != null) {
			if (iPolicy.equals("")) {
				OntoException vException = new OntoException("Policy can not be an empty string");
				vException.setErrorCode(7);
				throw vException;
			}
			vPolicy = iPolicy;
		}

		if (vPolicy == null) {
			if (!logForTypes.contains(iType)) {
				logger.log(Level.CONFIG, "No appropriate policy could be found by the PLMPolicyChooser for business type {0}",
						iType);
				logForTypes.add(iType);

			}

		}

		return vPolicy;
	}

	/**
	 * Returns a one-element array holding iVault itself, or the wildcard when iVault is null.
	 */
	public static String[] getVaultsChoiceForQuery(matrix.db.Context iCtx, String iTypeName, String iVault) {
		String vVault[] = null;
		if (iVault != null) {
			vVault = new String[1];
			vVault[0] = iVault;
		} else {
			vVault = new String[1];
			vVault[0] = DomainConstants.QUERY_WILDCARD;
		}
		return vVault;
	}

	/**
	 * Builds a parenthesized OR of vault conditions, or returns null as soon as any entry is the
	 * wildcard. For {v1, v2} the result is ( vault=="v1" OR vault=="v2" ) with extra and leading
	 * spaces; an empty array gives just the leading space.
	 */
	public static String FromVaultListToWhereClause(String iVaultList[]) {
		String vVaultWhere = " ";
		int vNbVaults = iVaultList.length;
		for (int i = 0; i < iVaultList.length; i++) {
			String vVault = iVaultList[i];
			// The wildcard precludes from more restrictive criteria
			if (vVault.equals(DomainConstants.QUERY_WILDCARD))
				return null;

			if (i == 0)
				vVaultWhere += " (";
			if (i > 0)
				vVaultWhere += " OR ";
			vVaultWhere += " vault==\"" + vVault + "\"";
			if (i == vNbVaults - 1)
				vVaultWhere += " )";
		}

		return vVaultWhere;
	}

	/**
	 * Asserts an annotation on the object: it creates a HASANNOTATIONASSERTION relationship to the
	 * annotation property, then a connection from that relationship to the value object. The
	 * inputs must be an AnnotationProperty and a DomainObject. Any failure, including a failed
	 * cast, is printed, and whatever was created before it stays in place.
	 */
	public static void addAnnotation(Context iCtx, DomainObject iObjSrcS, IOntAnnotationProperty iAnnotProp,
			IOntAnnotationValue iObjValue) {
		try {
			AnnotationProperty vAnnotProp = (AnnotationProperty) iAnnotProp;

			String vRel = OntologicalDictionary.RELATIONSHIP_HASANNOTATIONASSERTION(iCtx);
			DomainRelationship vDomRel = iObjSrcS.addRelatedObject(iCtx, // Context context
					new RelationshipType(vRel), // RelationshipType
					false, // boolean fromDirection
					vAnnotProp.getInfo(iCtx, DomainObject.SELECT_ID)); // String relatedObjectId

			StringList vList = new StringList();
			vList.add(DomainObject.SELECT_ID);
			Map vMap = vDomRel.getRelationshipData(iCtx, vList);
			// Relationship data comes back as a StringList for each select, so the new
			// relationship id is its first element.
			String vRelId = (String) ((StringList) vMap.get("id")).get(0);

			// Connect the assertion relationship to the value
			String vRelName = OntologicalDictionary.RELATIONSHIP_HASANNOTATIONASSERTIONVALUE(iCtx);
			String vOid = ((DomainObject) iObjValue).getObjectId(iCtx);
			String iQuery = "add connection $1 fromrel $2 to $3 ;";
			// fromrel starts the connection at a relationship rather than an object;
			// getAnnotationPropertyValues reads this link back through frommid.
			MqlUtil.mqlCommand(iCtx, iQuery, true, vRelName, vRelId, vOid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Groups the object's annotation values by the URI of their annotation property. Each
	 * HASANNOTATIONASSERTION relationship to an annotation property is one row, whose value id
	 * comes from a select on that relationship, and each value is wrapped as a Literal. Errors are
	 * printed and the groups built so far are returned.
	 */
	public static Hashtable<String, Set<IOntAnnotationValue>> getAnnotationPropertyValues(Context iCtx,
			DomainObject iObjSrcS) {
		Hashtable<String, Set<IOntAnnotationValue>> vTabValues = new Hashtable();

		boolean getTo = false;
		boolean getFrom = true;
		String vRel = OntologicalDictionary.RELATIONSHIP_HASANNOTATIONASSERTION(iCtx);
		String vOntType = OntologicalDictionary.TYPE_ANNOTATIONPROPERTY(iCtx);

		// Only one hierarchical level
		int recurseToLevel = 1;
		int limit = 0;
		StringList objSelects = new StringList(2);
		objSelects.add(DomainObject.SELECT_ID);
		StringList relSelects = null;
		String objWhereclause = "";

		// The result holds two fields: the annotation property itself and its value.
		// The object is related to the annotation property, and that relationship is
		// in turn related to the value.
		relSelects = new StringList(1);
		String vRelValue = OntologicalDictionary.RELATIONSHIP_HASANNOTATIONASSERTIONVALUE(iCtx);
		// frommid[V].to.id selects, on each assertion relationship, the object at the end of the V
		// connection that starts from that relationship, which is the value stored by
		// addAnnotation.
		String vSelect = "frommid[" + vRelValue + "].to.id";
		relSelects.add(vSelect);

		// All the annotation properties related to the object: no WHERE clause conditions.
		String relationshipWhere = "";

		try {
			StringList vListNames = new StringList();
			MapList vList = iObjSrcS.getRelatedObjects(iCtx, vRel, vOntType, objSelects, relSelects, getTo, getFrom,
					(short) recurseToLevel, objWhereclause, relationshipWhere, limit);

			int vNb = vList.size();
			for (int i = 0; i < vNb; i++) {
				String oid = (String) ((Map) vList.get(i)).get(DomainObject.SELECT_ID);
				String vOid = (String) ((Map) vList.get(i)).get(vSelect);

				String vName = new AnnotationProperty(oid).getURI();
				Literal vValue = new Literal(vOid);

				Literal vMtxValue = null;
				if (vValue != null)
					vMtxValue = vValue;

				// vListNames mirrors the table keys. For example, rows (uriA, v1), (uriA, v2) and
				// (uriB, v3) give {uriA: {v1, v2}, uriB: {v3}}.
				if (vListNames.contains(vName)) {
					Set<Entry<String, Set<IOntAnnotationValue>>> vPropValuesSet = vTabValues.entrySet();

					for (Entry<String, Set<IOntAnnotationValue>> iProperty : vPropValuesSet) {
						if (iProperty.getKey().equals(vName)) {
							Set<IOntAnnotationValue> vValues = iProperty.getValue();
							vValues.add(vMtxValue);
						}
					}
				} else {
					vListNames.add(vName);
					Set<IOntAnnotationValue> vValues = new HashSet();
					vValues.add(vMtxValue);
					vTabValues.put(vName, vValues);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return vTabValues;
	}

	/**
	 * Returns the values of one annotation property, looked up by exact URI in the full table; an
	 * absent property gives an empty set.
	 */
	public static Set<IOntAnnotationValue> getAnnotationPropertyValue(Context iCtx, DomainObject iObjSrcS,
			String iPropName) {
		Set<IOntAnnotationValue> vSetValues = new HashSet();
		Hashtable<String, Set<IOntAnnotationValue>> vTabValues = new Hashtable();

		vTabValues = getAnnotationPropertyValues(iCtx, iObjSrcS);

		Set<Entry<String, Set<IOntAnnotationValue>>> vPropValuesSet = vTabValues.entrySet();
		for (Entry<String, Set<IOntAnnotationValue>> iProperty : vPropValuesSet) {
			if (iProperty.getKey().equals(iPropName)) {
				vSetValues = iProperty.getValue();
				break;
			}
		}
		return vSetValues;
	}

	/**
	 * Makes the object a member of iClassTo through MEMBEROF unless areObjectsRelated already
	 * finds such a link, in which case it prints a note. A null class does nothing, and other
	 * errors, including a failed cast, are printed.
	 */
	public static void addParentClass(Context iCtx, DomainObject iObjSrcS, IOntClass iClassTo) {
		DomainObject vObjClassTo = (DomainObject) iClassTo;
		if (vObjClassTo != null) {
			String vRel = OntologicalDictionary.RELATIONSHIP_MEMBEROF(iCtx);
			try {
				boolean vIsConnected = OntoUtils.areObjectsRelated(iCtx, iObjSrcS, vObjClassTo, vRel, true);
				if (!vIsConnected)
					OntoUtils.addObjectLinkedToObject(iCtx, iObjSrcS, vObjClassTo, null, vRel, false); // No check on multiples
				else
					System.out.println(
							"(Named)Individual addParentClass : the input individual is already apparented to the input class");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects the MEMBEROF targets one level from the object, each built in the class mapped from
	 * its own type. Errors, or no parent, give an empty set.
	 */
	public static Set<IOntClass> getParentClasses(Context iCtx, DomainObject iObjSrcS) {
		Set<IOntClass> vSetClasses = new HashSet();
		ArrayList vClassesArray = null;

		String vRel = OntologicalDictionary.RELATIONSHIP_MEMBEROF(iCtx);
		String vClassType = null; // No restriction on type: the class name is derived from each object's type
		try {
			vClassesArray = getObjectsLinkedToObject(iCtx, iObjSrcS, vClassType, vRel, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (vClassesArray != null)
			vSetClasses.addAll(vClassesArray);

		return vSetClasses;
	}
	
	/**
	 * Returns the comment literals reached one level through HASCOMMENT, built as Literal with no
	 * type lookup, or null when there are none.
	 */
	public static ArrayList getCommentsBasic(Context iCtx, DomainObject iObjSource) throws Exception
	{	
		ArrayList vListObj= getObjectsLinkedToObject(iCtx, iObjSource,"Literal",
				                                     OntologicalDictionary.RELATIONSHIP_HASCOMMENT(iCtx),
				                                     false);
		
		return vListObj;
	}

	/**
	 * Set form of getCommentsBasic; errors are printed and give an empty set.
	 */
	public static Set<IOntLiteral> getComments(Context iCtx, DomainObject iObjSrcS) {
		Set<IOntLiteral> vSetComments = new HashSet();
		ArrayList vCommentsArray = null;

		try {
			vCommentsArray = getCommentsBasic(iCtx, iObjSrcS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (vCommentsArray != null)
			vSetComments.addAll(vCommentsArray);

		return vSetComments;
	}
	
	/**
	 * Same as getCommentsBasic, but over the HASLABEL relationship.
	 */
	public static ArrayList getLabelsBasic(Context iCtx, DomainObject iObjSource) throws Exception
	{		
		ArrayList vListObj= getObjectsLinkedToObject(iCtx, iObjSource,"Literal",
				                                     OntologicalDictionary.RELATIONSHIP_HASLABEL(iCtx),
				                                     false); //no recurse
		
		return vListObj;	
	}	

	
	/**
	 * Set form of getLabelsBasic; errors, or no labels, give an empty set.
	 */
	public static Set<IOntLiteral> getLabels(Context iCtx, DomainObject iObjSrcS) {
		Set<IOntLiteral> vSetLabels = new HashSet();
		ArrayList vLabelsArray = null;

		try {
			vLabelsArray = getLabelsBasic(iCtx, iObjSrcS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (vLabelsArray != null)
			vSetLabels.addAll(vLabelsArray);

		return vSetLabels;
	}

	/**
	 * Links a comment literal through HASCOMMENT with no duplicate check, so adding the same
	 * literal twice makes two relationships. An argument that is not a Literal fails the cast.
	 */
	public static void addComment(Context iCtx, DomainObject iObjSrcS, IOntoLiteral iCommentNL) throws Exception {
		boolean checkMultiples = false;
		String newRelId = OntologicalDictionary.RELATIONSHIP_HASCOMMENT(iCtx);

		Literal vCommentNL = (Literal) iCommentNL;

		addObjectLinkedToObject(iCtx, iObjSrcS, vCommentNL, "Literal", newRelId, checkMultiples);
	}

	/**
	 * Overload for the generic literal interface: it casts to IOntoLiteral and delegates, printing
	 * errors instead of throwing.
	 */
	public static void addComment(Context iCtx, DomainObject iObjSrcS, IOntLiteral iCommentNL) {
		IOntoLiteral vCommentNL = (IOntoLiteral) iCommentNL;
		try {
			addComment(iCtx, iObjSrcS, vCommentNL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Links a label literal through HASLABEL with no duplicate check.
	 */
	public static void addLabel(Context iCtx, DomainObject iObjSrcS, IOntoLiteral iLabelNL) throws Exception
	{
		boolean checkMultiples = false;
		String newRelId = OntologicalDictionary.RELATIONSHIP_HASLABEL(iCtx);
		
		Literal vLabelNL  = (Literal) iLabelNL;
		
		addObjectLinkedToObject(iCtx, iObjSrcS, vLabelNL, "Literal", newRelId, checkMultiples);	
	}
	
	/**
	 * Generic-interface overload of addLabel that prints exceptions instead of throwing them.
	 */
	public static void addLabel(Context iCtx, DomainObject iObjSrcS, IOntLiteral iLabelNL)
	{
		 IOntoLiteral vLabelNL = (IOntoLiteral) iLabelNL;
		try {
			addLabel (iCtx, iObjSrcS, vLabelNL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Lists the object property assertions around the object as a map from property to individual.
	 * Domain follows HASOPASSERTION relationships that start at the object, and Range follows
	 * those that end at it; any other string prints a message and returns null. With
	 * iObjPropSelect set, only assertions on that property are kept.
	 */
	public static HashMap getObjectPropertyAssertions(Context iCtx, DomainObject iObjSrcS,
			IOntoObjectProperty iObjPropSelect, String iDomainOrRange) throws Exception {

		boolean vQueryInFrom = false;
		boolean vQueryInTo = false;

		if (iDomainOrRange.equals("Range")) {
			vQueryInFrom = false;
			vQueryInTo = true;
		} else if (iDomainOrRange.equals("Domain")) {
			vQueryInFrom = true;
			vQueryInTo = false;
		} else {
			System.out.println("Invalid string for input parameter iDomainOrRange");
			return null;
		}

		String vRelOp = OntologicalDictionary.RELATIONSHIP_HASOPASSERTION(iCtx);
		String vType = OntologicalDictionary.TYPE_INDIVIDUAL(iCtx);

		// We vant all the objects asssociated to the input element
		int recurseToLevel = 1;
		int limit = 0;

		StringList objSelects = new StringList(1);
		objSelects.add(DomainObject.SELECT_ID);

		// First from my input object to get to the relationship named vRelOp.
		// Second another level to get to the to object
		String vRelAnnotAssert = OntologicalDictionary.RELATIONSHIP_OPASSERTIONONPROPERTY(iCtx);
		// The property is what each traversed assertion relationship points to through
		// OPASSERTIONONPROPERTY. It is selected on that relationship, since the related individual
		// may carry other assertions too.
		String vSelect = "frommid[" + vRelAnnotAssert + "].to.id";

		// The relationship where clause only filters on the selected object property, if any.
		StringList relSelects = new StringList(1);
		relSelects.add(vSelect);
		String vRelWhereclause = "";
		String vObjWhereclause = "";

		// The filter compares the property id linked from each assertion relationship; for
		// property id X it reads frommid[P].to.id==X.
		if (iObjPropSelect != null) {
			String vOid = iObjPropSelect.getObjectId(iCtx);

			String vAnnotationPropertyId = "frommid[" + vRelAnnotAssert + "].to.id";
			vRelWhereclause = vRelWhereclause + vAnnotationPropertyId + "==" + vOid;
		}

		// getRelatedObjects takes getTo before getFrom, so Domain passes false, true and Range
		// passes true, false.
		MapList vList = iObjSrcS.getRelatedObjects(iCtx, vRelOp, vType, objSelects, relSelects, vQueryInTo, vQueryInFrom,
				(short) recurseToLevel, vObjWhereclause, vRelWhereclause, limit);

		int vNb1 = vList.size();
		HashMap vListProps = new HashMap(vNb1);

		for (int i = 0; i < vNb1; i++) {
			String oid = (String) ((Map) vList.get(i)).get(DomainObject.SELECT_ID);
			String vOid = (String) ((Map) vList.get(i)).get(vSelect);
			if (vOid == null)
				System.out.println("Object Property failed to be retrieved");
			Individual vInd = new Individual(oid);
			// Each row adds a new ObjectProperty key, so whether two assertions of one property
			// share an entry depends on that class's equals and hashCode.
			vListProps.put(new ObjectProperty(vOid) /* opName */, vInd /* nlInd */);
		}

		return vListProps;
	}

	/**
	 * Groups the object's domain-side object property assertions by property name, mapping each
	 * name to the set of individuals it points to. Errors are printed and the groups built so far
	 * are returned.
	 */
	public static Hashtable<String, Set<IOntNamedIndividual>> getObjectPropertyValues(Context iCtx,
			DomainObject iObjSrcS) {
		Hashtable<String, Set<IOntNamedIndividual>> vTabValues = new Hashtable();

		try {
			String vDomainOrRange = "Domain";
			HashMap<ObjectProperty, Individual> vListProps = getObjectPropertyAssertions(iCtx, iObjSrcS, null,
					vDomainOrRange);

			StringList vListNames = new StringList();

			for (Map.Entry<ObjectProperty, Individual> vProperty : vListProps.entrySet()) {
				ObjectProperty vOp = vProperty.getKey();
				// Grouping is by property name, not id, so two properties with the same name share
				// one set.
				String vName = vOp.getPropertyName(iCtx);
				Individual iInd = vProperty.getValue();

				if (vListNames.contains(vName)) {
					Set<Entry<String, Set<IOntNamedIndividual>>> vPropValuesSet = vTabValues.entrySet();

					for (Entry<String, Set<IOntNamedIndividual>> iProperty : vPropValuesSet) {
						if (iProperty.getKey().equals(vName)) {
							Set<IOntNamedIndividual> vValues = iProperty.getValue();
							vValues.add(iInd);
						}
					}
				} else {
					vListNames.add(vName);
					Set<IOntNamedIndividual> vValues = new HashSet();
					vValues.add(iInd);
					vTabValues.put(vName, vValues);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return vTabValues;

	}

	/**
	 * Returns the individuals asserted from the object for the first object property that the
	 * ontology manager finds for iPropertyURI. If none is found the filter is null, so the
	 * assertions of all properties are returned.
	 */
	public static Set<IOntNamedIndividual> getObjectPropertyValue(Context iCtx, DomainObject iObjSrcS,
			String iPropertyURI) {
		Set<IOntNamedIndividual> vSetValues = new HashSet();

		try {
			ArrayList vList = OntologyManagerAccess.getOntologyManager().retrieveObjectProperties(iCtx, iPropertyURI,
					null, null);

			IOntoObjectProperty vOp = null;
			if (vList.size() > 0)
				vOp = (IOntoObjectProperty) vList.get(0);

			String vDomainOrRange = "Domain";
			HashMap<ObjectProperty, Individual> vListProps = getObjectPropertyAssertions(iCtx, iObjSrcS, vOp,
					vDomainOrRange);

			for (Map.Entry<ObjectProperty, Individual> vProperty : vListProps.entrySet()) {
				Individual iInd = vProperty.getValue();

				vSetValues.add(iInd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return vSetValues;

	}

	/**
	 * Data property counterpart of getObjectPropertyAssertions, always in the domain direction. It
	 * follows HASDPASSERTION relationships from the object to Literals and maps each from a
	 * DataProperty built from its DPASSERTIONONPROPERTY link, optionally filtered on one property.
	 */
	public static HashMap getDataPropertyAssertions(Context iCtx, DomainObject iObjSrcS,
			IOntoDataProperty iDataPropSelect) throws Exception {

		// We want to navigate Domain to Range
		boolean vQueryInTo = false;
		boolean vQueryInFrom = true;

		String vRelOp = OntologicalDictionary.RELATIONSHIP_HASDPASSERTION(iCtx);
		String vType = OntologicalDictionary.TYPE_LITERAL(iCtx);

		// We vant all the objects asssociated to the input element
		int recurseToLevel = 1;
		int limit = 0;

		StringList objSelects = new StringList(1);
		objSelects.add(DomainObject.SELECT_ID);

		// The data property is reached from the assertion relationship
		String vRelAnnotAssert = OntologicalDictionary.RELATIONSHIP_DPASSERTIONONPROPERTY(iCtx);
		StringList relSelects = new StringList(1);
		String vSelect = "frommid[" + vRelAnnotAssert + "].to.id";
		relSelects.add(vSelect);

		// The relationship where clause only filters on the selected data property, if any.
		String vRelWhereclause = "";
		String vObjWhereclause = "";

		if (iDataPropSelect != null) {
			String vOid = iDataPropSelect.getObjectId(iCtx);

			String vDataPropertyId = "frommid[" + vRelAnnotAssert + "].to.id";
			vRelWhereclause = vRelWhereclause + vDataPropertyId + "==" + vOid;
		}

		MapList vList = iObjSrcS.getRelatedObjects(iCtx, vRelOp, vType, objSelects, relSelects, vQueryInTo, vQueryInFrom,
				(short) recurseToLevel, vObjWhereclause, vRelWhereclause, limit);

		int vNb1 = vList.size();
		HashMap vListProps = new HashMap(vNb1);

		for (int i = 0; i < vNb1; i++) {
			String oid = (String) ((Map) vList.get(i)).get(DomainObject.SELECT_ID);
			String vOid = (String) ((Map) vList.get(i)).get(vSelect);
			if (vOid == null)
				System.out.println("Data Property failed to be retrieved");
			Literal vNL = new Literal(oid);
			vListProps.put(new DataProperty(vOid) /* opName */, vNL /* nlInd */);
		}

		return vListProps;
	}

	/**
	 * Groups the object's data property values by property name into sets of literals; errors are
	 * printed and the partial table is returned.
	 */
	public static Hashtable<String, Set<IOntLiteral>> getDataPropertyValues(Context iCtx, DomainObject iObjSrcS) {
		Hashtable<String, Set<IOntLiteral>> vTabValues = new Hashtable();

		try {
			HashMap vListProps = getDataPropertyAssertions(iCtx, iObjSrcS, null);
			StringList vListNames = new StringList();

			for (Map.Entry<DataProperty, Literal> vProperty : (Set<Map.Entry<DataProperty, Literal>>) vListProps
					.entrySet()) {
				DataProperty vDataProperty = vProperty.getKey();
				String vName = vDataProperty.getPropertyName(iCtx);
				Literal vValue = vProperty.getValue();

				if (vListNames.contains(vName)) {
					Set<Entry<String, Set<IOntLiteral>>> vPropValuesSet = vTabValues.entrySet();

					for (Entry<String, Set<IOntLiteral>> iProperty : vPropValuesSet) {
						if (iProperty.getKey().equals(vName)) {
							Set<IOntLiteral> vValues = iProperty.getValue();
							vValues.add(vValue);
						}
					}
				} else {
					vListNames.add(vName);
					Set<IOntLiteral> vValues = new HashSet();
					vValues.add(vValue);
					vTabValues.put(vName, vValues);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return vTabValues;

	}

	/**
	 * Returns the literals asserted from the object for the first data property matching
	 * iPropertyURI; if none matches, the values of every data property are returned.
	 */
	public static Set<IOntLiteral> getDataPropertyValue(Context iCtx, DomainObject iObjSrcS, String iPropertyURI) {
		Set<IOntLiteral> vSetValues = new HashSet();
		try {
			ArrayList vListPropFound = OntologyManagerAccess.getOntologyManager().retrieveDataProperties(iCtx,
					iPropertyURI, null, null);

			IOntoDataProperty vProp = null;
			if (vListPropFound.size() > 0)
				vProp = (IOntoDataProperty) vListPropFound.get(0);

			HashMap vListProps = getDataPropertyAssertions(iCtx, iObjSrcS, vProp);

			for (Map.Entry<DataProperty, Literal> vProperty : (Set<Map.Entry<DataProperty, Literal>>) vListProps
					.entrySet()) {
				Literal vValue = vProperty.getValue();

				vSetValues.add(vValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return vSetValues;

	}

	/**
	 * Writes an object property assertion: a HASOPASSERTION relationship from the subject to the
	 * individual, then a connection from that relationship to the property, which is the pair
	 * getObjectPropertyAssertions reads. A null property or individual only prints Invalid input.
	 * With iCheckDomainAndRange, the subject must fit the property's domain and the individual its
	 * range, or an exception is thrown before anything is written.
	 */
	public static void addObjectPropertyAssertion(Context iCtx, DomainObject iObjSrcS, IOntoObjectProperty iObjectProp,
			IOntoIndividual iObjTo, boolean iCheckDomainAndRange) throws Exception {

		if (iObjTo != null && iObjectProp != null) {
			if (iCheckDomainAndRange) {
				ObjectProperty vNLObjectProperty = (ObjectProperty) iObjectProp;
				Individual vNLInd_Dom = (Individual) iObjTo;
				if (!vNLObjectProperty.fitsInDomain(iCtx, iObjSrcS))
					throw new Exception("Object Property " + iObjectProp.getPropertyName(iCtx)
							+ " cannot be used with the current individual " + iObjSrcS.getObjectId(iCtx) + " as Domain.");
				if (!vNLObjectProperty.fitsInRange(iCtx, vNLInd_Dom))
					throw new Exception("Object Property " + iObjectProp.getPropertyName(iCtx)
							+ " cannot be used with individual " + vNLInd_Dom.getIndividualName(iCtx) + " as Range.");
			}

			String vNameKey = DomainObject.SELECT_ID;
			String vRel = OntologicalDictionary.RELATIONSHIP_HASOPASSERTION(iCtx);
			DomainObject vObjTo_Range = (DomainObject) iObjTo;
			// The relationship is created first because its id is needed as the source of the
			// property connection.
			DomainRelationship vDomRel = iObjSrcS.addRelatedObject(iCtx, // Context context
					new RelationshipType(vRel), // RelationshipType
					false, // boolean fromDirection
					vObjTo_Range.getInfo(iCtx, vNameKey)); // String relatedObjectId

			StringList vList = new StringList();
			vList.add(vNameKey);
			Map vMap = vDomRel.getRelationshipData(iCtx, vList);
			String vRelId = (String) ((StringList) vMap.get(vNameKey)).get(0);
			String vOid = iObjectProp.getObjectId(iCtx);

			String vRelName = OntologicalDictionary.RELATIONSHIP_OPASSERTIONONPROPERTY(iCtx);
			String iQuery = "add connection $1 fromrel $2 to $3 ;";
			// If this command fails, the HASOPASSERTION relationship remains without a property
			// link.
			MqlUtil.mqlCommand(iCtx, iQuery, true, vRelName, vRelId, vOid);
		} else {
			System.out.println("Invalid input");
		}
	}

	/**
	 * Generic-interface overload: it casts both arguments and adds the assertion without domain or
	 * range checks, printing any error.
	 */
	public static void addObjectPropertyValue(Context iCtx, DomainObject iObjSrcS, IOntObjectProperty iObjectProp,
			IOntNamedIndividual iObjTo) {
		IOntoObjectProperty vObjectProp = (IOntoObjectProperty) iObjectProp;
		IOntoIndividual vObjTo = (IOntoIndividual) iObjTo;
		try {
			addObjectPropertyAssertion(iCtx, iObjSrcS, vObjectProp, vObjTo, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Data property version of addObjectPropertyAssertion. Only the domain can be checked; the
	 * value is linked through HASDPASSERTION, and that relationship is connected to the property
	 * through DPASSERTIONONPROPERTY.
	 */
	public static void addDataPropertyAssertion(Context iCtx, DomainObject iObjSrcS, IOntoDataProperty iDataProp,
			IOntoLiteral iObjTo, boolean iCheckDomain) throws Exception {

		if (iObjTo != null && iDataProp != null) {
			if (iCheckDomain) {
				DataProperty vNLDatalProperty = (DataProperty) iDataProp;
				if (!vNLDatalProperty.fitsInDomain(iCtx, iObjSrcS))
					throw new Exception("Data Property " + iDataProp.getPropertyName(iCtx)
							+ " cannot be used the current individual " + iObjSrcS.getObjectId(iCtx) + " as Domain.");
			}

			DomainObject vObjTo_Range = (DomainObject) iObjTo;
			String vNameKey = DomainObject.SELECT_ID;
			String vRel = OntologicalDictionary.RELATIONSHIP_HASDPASSERTION(iCtx);
			DomainRelationship vDomRel = iObjSrcS.addRelatedObject(iCtx, // Context context
					new RelationshipType(vRel), // RelationshipType
					false, // boolean fromDirection
					vObjTo_Range.getInfo(iCtx, vNameKey)); // String relatedObjectId

			StringList vList = new StringList();
			vList.add(vNameKey);
			Map vMap = vDomRel.getRelationshipData(iCtx, vList);
			String vRelId = (String) ((StringList) vMap.get(vNameKey)).get(0);
			String vOid = iDataProp.getObjectId(iCtx);

			String vRelName = OntologicalDictionary.RELATIONSHIP_DPASSERTIONONPROPERTY(iCtx);
			String vQuery = "add connection " + vRelName + " fromrel " + vRelId + " to " + vOid + " ;";
			String iQuery = "add connection $1 fromrel $2 to $3;";
			// As in addObjectPropertyAssertion, a failure here leaves the assertion relationship
			// without its property link.
			MqlUtil.mqlCommand(iCtx, iQuery, true, vRelName, vRelId, vOid);
		} else {
			System.out.println("Invalid input");
		}
	}

	/**
	 * Generic-interface overload: it casts both arguments and adds the assertion without a domain
	 * check, printing any error.
	 */
	public static void addDataPropertyValue(Context iCtx, DomainObject iObjSrcS, IOntDataProperty iDataProp,
			IOntLiteral iObjTo) {
		IOntoDataProperty vDataProp = (IOntoDataProperty) iDataProp;
		IOntoLiteral vObjTo = (IOntoLiteral) iObjTo;
		try {
			addDataPropertyAssertion(iCtx, iObjSrcS, vDataProp, vObjTo, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints the stack trace only when the OntologyTraces environment variable is set, so errors
	 * are logged only on demand.
	 */
	public static void traceStackTraceVariable(Exception e) {
		 if (System.getenv(ontologyTracesVariable) != null) {
			 e.printStackTrace();
		 }
	}


}
