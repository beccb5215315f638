package com.tandbergtv.tstv.rcsrminterface.model.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * Checksums of content files for the ADI.
 */
public class ChecksumUtil {

	/**
	 * Reads the stream to its end; the caller closes it.
	 * @return the MD5 as 32 lower-case hex digits
	 */
	public static String getMD5ChecksumForInputStream(InputStream in) throws IOException, NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) {
			md5.update(buffer, 0, n);
		}
		return HexFormat.of().formatHex(md5.digest());
	}
}
