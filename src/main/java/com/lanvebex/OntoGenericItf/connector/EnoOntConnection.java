/*
 * Wraps a matrix Context as an ontology connection. connect and close delegate to the context, and
 * each turns a MatrixException into an OntException after printing its trace. The transaction
 * methods first ask ContextUtil whether a transaction is active and throw a plain Exception when
 * that state is wrong. So startTransaction must come before commitTransaction or abortTransaction,
 * and two starts in a row fail.
 */
package com.lanvebex.OntoGenericItf.connector;

import com.lanvebex.ontologyitf.connector.IOntConnection;
import com.lanvebex.ontologyitf.exception.OntException;
import com.matrixone.apps.domain.util.ContextUtil;

import matrix.db.Context;
import matrix.util.MatrixException;

public class EnoOntConnection implements IOntConnection {

	private Context _ctx;

	public EnoOntConnection(Context ctx) {
		_ctx  = ctx;
	}
	public Context getContext() {
		return _ctx;
	}


	@Override
	public void connect() throws OntException {
		try {
			_ctx.connect();
		} catch (MatrixException e) {
			e.printStackTrace();
			throw new OntException("Connection with context failed");
		}

	}

	@Override
	public void close() throws OntException {
		try {
			// Shutdown is skipped when the context is not connected, so calling close twice does
			// not fail.
			if (_ctx.isConnected())
				_ctx.shutdown();
		} catch (MatrixException e) {
			e.printStackTrace();
			throw new OntException("Close Connection with context failed");
		}

	}

	@Override
	public boolean isConnected() {
		return _ctx.isConnected();
	}

	@Override
	public void startTransaction() throws Exception {
		if (!ContextUtil.isTransactionActive(_ctx))
			ContextUtil.startTransaction(_ctx, true);
		else
			throw new Exception ("Transaction is active");
	}

	@Override
	public void commitTransaction() throws Exception {
		if (ContextUtil.isTransactionActive(_ctx))
			ContextUtil.commitTransaction(_ctx);
		else
			throw new Exception ("Transaction is not active");
	}

	@Override
	public void abortTransaction() throws Exception {
		if (ContextUtil.isTransactionActive(_ctx))
			ContextUtil.abortTransaction(_ctx);
		else
			throw new Exception ("Transaction is not active");
	}

}
