package com.lanvebex;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import com.matrixone.apps.domain.util.MqlUtil;

import matrix.db.Context;

/**
 * One connected Context on the host stand-in per JVM, with the library's schema
 * (ontology-schema.mql, read from the classpath) loaded once, as an installer would.
 */
public final class OntoTestSupport {
	private static Context ctx;

	private OntoTestSupport() {
	}

	public static synchronized Context context() throws Exception {
		if (ctx == null) {
			Context c = new Context();
			c.connect();
			MqlUtil.mqlCommand(c, schema(), true);
			ctx = c;
		}
		return ctx;
	}

	private static String schema() throws IOException {
		try (InputStream in = OntoTestSupport.class.getResourceAsStream("/ontology-schema.mql")) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
