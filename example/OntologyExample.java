/*
 * Runs the library end to end against one database Context. It installs the schema from a
 * classpath MQL file and connects through EnoOntFactory. It then builds an ontology of two
 * classes, one object property, one data property and two individuals. Next it reloads the
 * ontology by URI through EnoOntManager, prints what came back, deletes it and checks that it is
 * gone. The factory and the manager share the same Context, and the manager reaches the saved
 * ontology through the URI string passed to setURI, not through the object built here.
 */
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import com.lanvebex.OntoGenericItf.connector.EnoOntFactory;
import com.lanvebex.OntoGenericItf.impl.EnoOntManager;
import com.lanvebex.OntoModel.Datatype;
import com.lanvebex.ontologyitf.connector.IOntConnection;
import com.lanvebex.ontologyitf.model.IOntClass;
import com.lanvebex.ontologyitf.model.IOntDataProperty;
import com.lanvebex.ontologyitf.model.IOntLiteral;
import com.lanvebex.ontologyitf.model.IOntNamedIndividual;
import com.lanvebex.ontologyitf.model.IOntObjectProperty;
import com.lanvebex.ontologyitf.model.IOntology;
import com.matrixone.apps.domain.util.MqlUtil;

import matrix.db.Context;

/**
 * A caller of the library: builds a small ontology, reads it back from the database and deletes it.
 * Arguments (all optional): ontology URI, parent class name, child class name.
 */
public class OntologyExample {

	public static void main(String[] args) throws Exception {
		// Each argument falls back to its default when absent, so with no arguments the names are
		// the default URI, Animal and Dog; arguments past the third are ignored.
		String uri = args.length > 0 ? args[0] : "http://example.org/zoo";
		String parentName = args.length > 1 ? args[1] : "Animal";
		String childName = args.length > 2 ? args[2] : "Dog";

		// The host's part: a Context on the database, and the library's schema installed once.
		Context ctx = new Context();
		// The schema file must be on the system classpath; its bytes are decoded as UTF-8 and sent
		// as a single MQL command string before any library object exists.
		try (InputStream in = ClassLoader.getSystemResourceAsStream("ontology-schema.mql")) {
			MqlUtil.mqlCommand(ctx, new String(in.readAllBytes(), StandardCharsets.UTF_8), false);
		}

		// The caller's part, through the library's API.
		EnoOntFactory factory = new EnoOntFactory(ctx);
		// The connection is opened before the ontology is created and is closed only at the very
		// end, after the delete.
		IOntConnection connection = factory.getConnection();
		connection.connect();
		IOntology ontology = factory.createOntology();
		ontology.setURI(uri);

		IOntClass parent = ontology.createClass(parentName);
		IOntClass child = ontology.createClass(childName);
		// This subclass link is what the first print loop reads back through getSuperClasses.
		child.addSuperClass(parent);

		IOntObjectProperty chases = ontology.createObjectProperty("chases");
		chases.addDomain(child);
		chases.addRange(parent);
		IOntDataProperty age = ontology.createDataProperty("age");
		age.addDomain(parent);
		age.addRange(new Datatype("http://www.w3.org/2001/XMLSchema#integer"));

		// Individual names derive from the arguments: with the defaults they are otherAnimal and
		// myDog, and the label below becomes My Dog tagged en.
		IOntNamedIndividual other = ontology.createNamedIndividual("other" + parentName);
		other.addParentClass(parent);
		IOntNamedIndividual individual = ontology.createNamedIndividual("my" + childName);
		individual.addParentClass(child);
		individual.addObjectPropertyValue(chases, other);
		// The value literal has an empty language, and its type is the short name integer, while
		// the range of age was given as a full XSD datatype URI.
		individual.addDataPropertyValue(age, literal(ontology, "3", "integer", ""));
		individual.addLabel(literal(ontology, "My " + childName, "string", "en"));

		EnoOntManager manager = new EnoOntManager(ctx);
		System.out.println("exists " + uri + ": " + manager.exists(uri));
		// The lookup goes by the URI string and the factory, not by the ontology object built
		// above.
		IOntology loaded = manager.loadOntology(uri, factory);
		System.out.println("saved ontologies: " + manager.getSavedOntologyNames());
		System.out.println("ontology " + loaded.getURI());
		for (IOntClass cls : loaded.getClasses(false))
			for (IOntClass superClass : cls.getSuperClasses())
				System.out.println("  class " + cls.getURI() + " is a " + superClass.getURI());
		for (IOntClass cls : loaded.getRootClasses(false))
			System.out.println("  root class " + cls.getURI());
		// The individual is found by the same my-prefixed name it was created with, for example
		// myDog; its classes, chases targets, age literals and labels are then printed.
		IOntNamedIndividual read = loaded.getNamedIndividual("my" + childName);
		for (IOntClass cls : read.getParentClasses())
			System.out.println("  individual " + read.getURI() + " is a " + cls.getURI());
		for (IOntNamedIndividual value : read.getObjectPropertyValue("chases"))
			System.out.println("    chases " + value.getURI());
		for (IOntLiteral value : read.getDataPropertyValue("age"))
			System.out.println("    age " + value.getValue() + " (" + value.getType() + ")");
		for (IOntLiteral label : read.getLabels())
			System.out.println("    label \"" + label.getValue() + "\"@" + label.getLang());

		// Deletion also goes through the manager by URI, and the exists call after it prints the
		// state once the ontology has been removed.
		manager.deleteOntology(uri);
		System.out.println("exists " + uri + " after delete: " + manager.exists(uri));
		connection.close();
	}

	/**
	 * Builds the literal from the ontology passed in and sets value, type and language in that
	 * order.
	 */
	private static IOntLiteral literal(IOntology ontology, String value, String type, String lang) throws Exception {
		IOntLiteral literal = ontology.createLiteral();
		literal.setValue(value);
		literal.setType(type);
		literal.setLang(lang);
		return literal;
	}
}
