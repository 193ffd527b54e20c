package com.dalnovex.galaxysuggest.util;

import java.net.ConnectException;

import org.apache.http.conn.ConnectTimeoutException;

public class ErrorMessageUtil {

	/**
	 * Connect timeouts and refused connections both give the same fixed text; for any other
	 * throwable the message is returned as is and may be null.
	 */
	public static String getErrorMessage(Throwable t) {
		String error;
		if ((t instanceof ConnectTimeoutException)
				|| (t instanceof ConnectException)) {
			error = "Connection Timeout";
		} else {
			error = t.getMessage();
		}
		return error;
	}

}
