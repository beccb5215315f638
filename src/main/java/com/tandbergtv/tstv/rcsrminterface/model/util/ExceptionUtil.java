package com.tandbergtv.tstv.rcsrminterface.model.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Exception text for logs and recording logs.
 */
public class ExceptionUtil {

	/** @return the printStackTrace text, causes included; "" for null */
	public static String getStackTraceAsString(Throwable t) {
		if (t == null) {
			return "";
		}
		StringWriter out = new StringWriter();
		t.printStackTrace(new PrintWriter(out, true));
		return out.toString();
	}
}
