package com.tandbergtv.tstv.rcsrminterface.model.util;

import com.ericsson.resource.security.SecurityAgent;

/**
 * FTP URLs kept in the settings with encoded credentials.
 */
public class FTPUtil {

	/**
	 * Decodes user and password of "ftp://user:password@host[:port]/path", each encoded as
	 * {@link SecurityAgent} describes. A URL without "user:password@" comes back unchanged.
	 */
	public static String decryptFtpUrl(String url) throws Exception {
		int start = url.indexOf("://") + 3;
		int at = url.indexOf('@', start);
		int colon = url.indexOf(':', start);
		if (start < 3 || at < 0 || colon < 0 || colon > at) {
			return url;
		}
		return url.substring(0, start) + new String(SecurityAgent.decode(url.substring(start, colon))) + ":"
				+ new String(SecurityAgent.decode(url.substring(colon + 1, at))) + url.substring(at);
	}
}
