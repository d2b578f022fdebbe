package com.lanvebex.ontologyitf.connector;

import com.lanvebex.ontologyitf.exception.OntException;

/**
 * A connection to the database that holds the ontologies, with its transactions.
 */
public interface IOntConnection {

	void connect() throws OntException;
	void close() throws OntException;
	boolean isConnected();
	void startTransaction() throws Exception;
	void commitTransaction() throws Exception;
	void abortTransaction() throws Exception;

}
