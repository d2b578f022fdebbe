/*
 * Maps the logical names of ontology schema elements (types, interfaces, attributes, a policy and
 * relationships) to the names configured in the schema, with one static lookup per element. Each
 * public accessor passes a fixed kind prefix and a base name to ReadProperty. ReadProperty joins
 * them into a schema property key, asks PropertyUtil for its value, and falls back to the base
 * name when that value is empty. Nothing is stored between calls, so every accessor call performs
 * a new lookup with the caller's Context, and the accessors can be called in any order.
 */
package com.lanvebex.OntoModel;

import com.matrixone.apps.domain.util.PropertyUtil;

import matrix.db.Context;

/**
 * Holds no instance state: every member is static, and a caller needs only a Context to resolve
 * any name. Several accessors read the same key, so differently named methods can return equal
 * strings.
 */
public class OntologicalDictionary {

	/**
	 * Integer codes that tell an object property (1) from a data property (2). They are plain
	 * constants, independent of the schema lookups below, and their values differ so a caller can
	 * switch on them.
	 */
	public static final int ObjectProperty = 1;
	public static final int DataProperty = 2;

	/**
	 * Fixes the five key prefixes that ReadProperty receives; because it is private, outside code
	 * cannot build keys with any other prefix through this class. Each prefix ends in an
	 * underscore, so the concatenation in ReadProperty gives keys such as type_OntoConcept or
	 * relationship_OntoDomain.
	 */
	private enum OntoKind {
		
		TYPE("type_"),
		INTERFACE("interface_"),
		RELATIONSHIP("relationship_"),
		ATTRIBUTE("attribute_"),
		POLICY("policy_");
	
		/**
		 * Prefix text for this kind, set once by the constructor and never changed afterwards.
		 */
		private final String kind;
		
		OntoKind(String kind)
		{
			this.kind = kind;
		}
		
		/**
		 * Returns the prefix that the accessors pass as ReadProperty's kind argument.
		 */
		public String getKind(){
			return this.kind;
		}
	}
	

	/**
	 * Resolves one schema name by building the key as kind followed by propertyName. It returns
	 * the value PropertyUtil.getSchemaProperty gives for that key, or propertyName itself when
	 * that value is empty. For example, TYPE_CONCEPT passes type_ and OntoConcept, so the key is
	 * type_OntoConcept; if the schema holds a value for it, that value is returned, otherwise the
	 * caller gets OntoConcept. Every accessor passes a non-empty literal base name, so each of
	 * them returns a non-empty string.
	 */
	private static String ReadProperty(Context context, String kind, String propertyName)
	{
		// Starts from the base name, so only a non-empty lookup result replaces it.
		String res = propertyName;
		// No separator is inserted between the two parts; the underscore comes from the OntoKind
		// prefix.
		String p = PropertyUtil.getSchemaProperty(context,kind+propertyName);
		// An empty result counts as not found. The fallback drops the prefix, so a missing
		// type_OntoUnion yields OntoUnion rather than the full key.
		if (p.isEmpty()==false) res = p;
		return res;
	}
	
	/** Ontological types **/
	
	public static String	TYPE_ONTOLOGY(Context context)						{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoOntology");}
	/**
	 * Each type accessor uses the type_ prefix and a base name beginning with Onto. The base names
	 * within this group are all distinct, so each type accessor reads its own key and has its own
	 * fallback.
	 */
	public static String	TYPE_INDIVIDUAL(Context context)						{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoIndividual");}
	public static String TYPE_NAMEDCONCEPT(Context context)						{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoNamedConcept");}
	public static String	TYPE_CONCEPT(Context context)							{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoConcept");}
	public static String	TYPE_DATAPROPERTY(Context context)					{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoDataProperty");}
	public static String	TYPE_OBJECTPROPERTY(Context context)					{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoObjectProperty");}
	public static String TYPE_PROPERTY(Context context)						{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoProperty");}
	public static String	TYPE_LITERAL(Context context)							{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoLiteral");}
	public static String	TYPE_DATAENUMERATION(Context context)				{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoDataEnumeration");}
	public static String	TYPE_OBJECTENUMERATION(Context context)			{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoObjectEnumeration");}
	public static String	TYPE_CARDINALITY(Context context)						{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoCardinality");}
	public static String	TYPE_UNION(Context context)							{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoUnion");}
	public static String	TYPE_INTERSECTION(Context context)					{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoIntersection");}
	public static String	TYPE_COMPLEMENT(Context context)						{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoComplement");}
	public static String	TYPE_VALUECONSTRAINT(Context context)				{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoValueConstraint");}
	public static String TYPE_ALLDIFFERENT(Context context)					{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoAllDifferent");}
	public static String	TYPE_DISJOINTCLASSES(Context context)						{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoDisjointClasses");}
	public static String	TYPE_ANNOTATIONPROPERTY(Context context)					{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoAnnotationProperty");}
	/**
	 * Its base name, OntoInverseObjectProperty, differs from the OntoInverseOf base name used by
	 * RELATIONSHIP_INVERSEOF, so the two never share a key or a fallback.
	 */
	public static String TYPE_INVERSEOBJECTPROPERTY(Context context)	{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoInverseObjectProperty");}
	public static String TYPE_ANONYMOUSINDIVIDUAL(Context context)		{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoAnonymousIndividual");}
	public static String TYPE_OBJECTPROPERTYCHAIN(Context context)		{return ReadProperty(context, OntoKind.TYPE.getKind(), "OntoObjectPropertyChain");}

	
	/** Ontological interfaces **/
	
	public static String 	INTERFACE_NAMEDCONCEPT(Context context)					{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"NamedConcept");}
	/**
	 * Unlike the type group, this base name and those of INTERFACE_NAMEDCONCEPT and
	 * INTERFACE_OBJECTPROPERTY carry no Onto prefix. Without a schema value, these three fall back
	 * to DataProperty, NamedConcept and ObjectProperty rather than to the Onto names returned by
	 * the matching type accessors.
	 */
	public static String		INTERFACE_DATAPROPERTY(Context context)					{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"DataProperty");}
	public static String		INTERFACE_OBJECTPROPERTY(Context context)					{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"ObjectProperty");}
	/**
	 * Shares the base name OntoUUID with ATTRIBUTE_UUID but reads the separate key
	 * interface_OntoUUID. If neither key has a value, both methods return the same string,
	 * OntoUUID.
	 */
	public static String		INTERFACE_UUID(Context context)								{return ReadProperty(context, OntoKind.INTERFACE.getKind(), "OntoUUID");}
	public static String 	INTERFACE_6WPREDICATE(Context context)					{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"Onto6WPredicate");}
	/**
	 * Pairs with ATTRIBUTE_LITERALLANG in the same way: different keys, but the same fallback,
	 * OntoLiteralLang.
	 */
	public static String 	INTERFACE_LITERALLANG(Context context)					{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"OntoLiteralLang");}
	public static String		INTERFACE_FUNCTIONALPROP(Context context)				{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"OntoFunctionalProperty");}
	public static String		INTERFACE_INVERSEFUNCTIONALPROP(Context context)					{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"OntoInverseFunctionalProperty");}
	public static String 	INTERFACE_TRANSITIVEPROP(Context context)				{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"OntoTransitiveProperty");}
	public static String 	INTERFACE_SYMMETRICPROP(Context context)					{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"OntoSymmetricProperty");}
	public static String	INTERFACE_ASYMMETRICPROP(Context context)						{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"OntoAsymmetricProperty");}
	public static String INTERFACE_REFLEXIVEPROP(Context context)				{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"OntoReflexiveProperty");}
	public static String	INTERFACE_IRREFLEXIVEPROP(Context context)						{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"OntoIrreflexiveProperty");}
	/**
	 * Also shares its base name with ATTRIBUTE_NATURE. The interface_ and attribute_ keys are
	 * looked up independently, and only their fallbacks coincide.
	 */
	public static String 	INTERFACE_NATURE(Context context)		{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"OntoNature");}
	public static String 	INTERFACE_DEPRECATED(Context context)						{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"OntoDeprecated");}
	public static String 	INTERFACE_OBJECTHASSELF(Context context)		{return ReadProperty(context, OntoKind.INTERFACE.getKind(),"OntoObjectHasSelf");}
	
	
	/** Attributes **/
	
	public static String 	ATTRIBUTE_EQINTERFACE(Context context)					{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoEqInterfaceName");}
	/**
	 * Each attribute accessor uses the attribute_ prefix. The base name here, OntoDTPType, differs
	 * from OntoDPType, which ATTRIBUTE_DPITYPE reads, so these are two distinct keys.
	 */
	public static String 	ATTRIBUTE_DTPTYPE(Context context)						{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoDTPType");}
	public static String 	ATTRIBUTE_ONTOLOGYNAME(Context context)					{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoName");}
	/**
	 * ATTRIBUTE_ONTOLOGYNAME, this method, ATTRIBUTE_PROPERTYNAME, ATTRIBUTE_INDIVIDUALNAME and
	 * ATTRIBUTE_ANNOTATIONPROPERTYNAME all read the single key attribute_OntoName, so they return
	 * equal strings in every case. Changing that one schema value changes the name seen through
	 * all five methods.
	 */
	public static String 	ATTRIBUTE_CONCEPTNAME(Context context)					{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoName");}
	public static String 	ATTRIBUTE_PROPERTYNAME(Context context)					{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoName");}
	public static String 	ATTRIBUTE_INDIVIDUALNAME(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoName");}
	public static String 	ATTRIBUTE_USAGE(Context context)		{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoUsage");}
	public static String	ATTRIBUTE_ABSTRACT(Context context)						{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoAbstract");}
	public static String	ATTRIBUTE_SUBCLASSIFIABLE(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoSubClassifiable");}
	/**
	 * The dynamic property name, value and usage attributes use three separate keys, each resolved
	 * independently.
	 */
	public static String 	ATTRIBUTE_DYNPROPNAME(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoDynamicPropertyName");}
	public static String 	ATTRIBUTE_DYNPROPVALUE(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoDynamicPropertyValue");}
	public static String 	ATTRIBUTE_DYNPROPUSAGE(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoDynamicPropertyUsage");}
	/**
	 * Reads attribute_OntoUUID, a key distinct from the one INTERFACE_UUID reads, although both
	 * fall back to OntoUUID.
	 */
	public static String 	ATTRIBUTE_UUID(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoUUID");}
	public static String 	ATTRIBUTE_URIAlias(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoURIAlias");}
	public static String 	ATTRIBUTE_DPITYPE(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoDPType");}
	public static String 	ATTRIBUTE_DPIVALUE(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoDPValue");}
	/**
	 * Counterpart of INTERFACE_LITERALLANG; the attribute_ prefix gives it its own key.
	 */
	public static String 	ATTRIBUTE_LITERALLANG(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoLiteralLang");}
	public static String 	ATTRIBUTE_LITERALTYPE(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoLiteralType");}
	public static String 	ATTRIBUTE_LITERALVALUE(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoLiteralValue");}
	public static String 	ATTRIBUTE_CARDINALITYTYPE(Context context)				{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoCardinalityType");}
	/**
	 * The minimum, maximum and exact cardinality values each resolve through their own key,
	 * alongside the cardinality type read just above.
	 */
	public static String 	ATTRIBUTE_CARDINALITYMINVALUE(Context context)		{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoCardinalityMinValue");}
	public static String 	ATTRIBUTE_CARDINALITYMAXVALUE(Context context)		{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoCardinalityMaxValue");}
	public static String 	ATTRIBUTE_CARDINALITYEXACTVALUE(Context context)	{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoCardinalityExactValue");}
	/**
	 * Reads attribute_OntoNature, a key separate from the one INTERFACE_NATURE reads; the two
	 * share only their fallback.
	 */
	public static String 	ATTRIBUTE_NATURE(Context context)	{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoNature");}
	public static String 	ATTRIBUTE_NATUREUSAGE(Context context)	{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoNatureUsage");}
	/**
	 * Reads attribute_OntoName as well, so it returns the same string as the four name accessors
	 * above it.
	 */
	public static String 	ATTRIBUTE_ANNOTATIONPROPERTYNAME(Context context)	{return ReadProperty(context, OntoKind.ATTRIBUTE.getKind(),"OntoName");}
		
	/** Policies **/
	
	public static String 	POLICY(Context context)	{return ReadProperty(context, OntoKind.POLICY.getKind(),"OntoDefaultPolicy");}
	
	/** Relationships **/
	public static String 	RELATIONSHIP_SUBCONCEPT(Context context)							{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoSubConcept");}
	/**
	 * Each relationship accessor uses the relationship_ prefix. The single policy accessor above
	 * works the same way: it reads policy_OntoDefaultPolicy and falls back to OntoDefaultPolicy.
	 */
	public static String 	RELATIONSHIP_SUBNAMEDCONCEPT(Context context)						{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoSubNamedConcept");}
	public static String	RELATIONSHIP_SUBANONYMOUSCONCEPT(Context context)					{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoSubAnonymousConcept");}
	public static String	RELATIONSHIP_INSTANCE(Context context)								{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoInstance");}
	public static String 	RELATIONSHIP_SUBPROPERTY(Context context)							{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoSubProperty");}
	public static String   	RELATIONSHIP_DOMAIN(Context context)								{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoDomain");}
	public static String 	RELATIONSHIP_RANGE(Context context)									{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoRange");}
	public static String 	RELATIONSHIP_OBJECTRANGE(Context context)							{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoObjectRange");}
	public static String	RELATIONSHIP_DATARANGE(Context context)								{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoDataRange");}
	/**
	 * The Rel suffix on this base name and on RELATIONSHIP_DATAPROPERTY's keeps their fallbacks,
	 * OntoObjectPropertyRel and OntoDataPropertyRel, distinct from the OntoObjectProperty and
	 * OntoDataProperty fallbacks of the type accessors. This matters because the prefix is dropped
	 * on fallback.
	 */
	public static String	RELATIONSHIP_OBJECTPROPERTY(Context context)						{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoObjectPropertyRel");}
	public static String	RELATIONSHIP_DATAPROPERTY(Context context)							{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoDataPropertyRel");}
	public static String   	RELATIONSHIP_ROOTOWNS(Context context)								{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoRootOwns");}
	/**
	 * OntoOwns1 and OntoOwns2 are separate keys, each resolved on its own, next to
	 * relationship_OntoRootOwns.
	 */
	public static String	RELATIONSHIP_OWNS1(Context context)									{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoOwns1");}
	public static String   	RELATIONSHIP_OWNS2(Context context)									{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoOwns2");}
	public static String  	RELATIONSHIP_DYNPROP(Context context)								{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoDynamicPropertyRel");}
	public static String  	RELATIONSHIP_REFERENCE(Context context)							    {return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoReferenceRel");}
	public static String  	RELATIONSHIP_SCOPE(Context context)								{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoScopeRel");}
	public static String	RELATIONSHIP_DISJOINTWITH(Context context)							{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(),"OntoDisjointConceptWith");}
	public static String RELATIONSHIP_HASDATAMEMBER(Context context)					{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoHasDataMember");}
	public static String RELATIONSHIP_HASPROPERTYASSERTION(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoHasPropertyAssertion");}
	public static String RELATIONSHIP_HASOPASSERTION(Context context)					{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoHasOPAssertion");}
	public static String RELATIONSHIP_HASDPASSERTION(Context context)					{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoHasDPAssertion");}
	/**
	 * The general assertion-on-property relationship and its data and object variants below each
	 * read their own key, so each can be configured separately in the schema.
	 */
	public static String RELATIONSHIP_ASSERTIONONPROPERTY(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoAssertionOnProperty");}
	public static String RELATIONSHIP_DPASSERTIONONPROPERTY(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoDPAssertionOnProperty");}
	public static String RELATIONSHIP_OPASSERTIONONPROPERTY(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoOPAssertionOnProperty");}
	public static String RELATIONSHIP_HASCOMMENT(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoHasComment");}
	public static String RELATIONSHIP_HASLABEL(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoHasLabel");}
	public static String RELATIONSHIP_HASOBJECTMEMBER(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoHasObjectMember");}
	public static String RELATIONSHIP_EQUIVALENTCLASS(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoEquivalentClass");}
	public static String RELATIONSHIP_ONPROPERTY(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoOnProperty");}
	public static String RELATIONSHIP_SOMEVALUESFROM(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoSomeValuesFrom");}
	public static String RELATIONSHIP_DATASOMEVALUESFROM(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoDataSomeValuesFrom");}
	public static String RELATIONSHIP_ALLVALUESFROM(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoAllValuesFrom");}
	public static String RELATIONSHIP_HASVALUE(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoHasValue");}
	public static String RELATIONSHIP_RESTRICTIONCONNECTION(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoRestrictionConnection");}
	public static String RELATIONSHIP_SAMEAS(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoSameAs");}
	public static String RELATIONSHIP_DIFFERENTFROM(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoDifferentFrom");}
	public static String RELATIONSHIP_INVERSEOF(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoInverseOf");}
	public static String RELATIONSHIP_EQUIVALENTPROPERTY(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoEquivalentProperty");}
	public static String RELATIONSHIP_MEMBEROF(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoMemberOf");}
	public static String RELATIONSHIP_HASANNOTATIONASSERTION(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoHasAnnotationAssertion");}
	public static String RELATIONSHIP_HASANNOTATIONASSERTIONVALUE(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoHasAnnotationAssertionValue");}
	public static String RELATIONSHIP_SUBANNOTATIONPROPERTY(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoSubAnnotationProperty");}
	public static String RELATIONSHIP_DISJOINTPROPERTYWITH(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoDisjointPropertyWith");}
	public static String RELATIONSHIP_HASPROPERTYMEMBER(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoHasPropertyMember");}
	/**
	 * Like every other accessor, it performs a fresh lookup on each call. Code that resolves many
	 * names repeatedly therefore goes through PropertyUtil every time.
	 */
	public static String RELATIONSHIP_ISCHAINED(Context context)		{return ReadProperty(context, OntoKind.RELATIONSHIP.getKind(), "OntoIsChained");}
	
	
}
