package com.tandbergtv.tstv.rcsrminterface.model.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import com.ericsson.resource.security.SecurityAgent;

/**
 * Decrypts the RTC passwords stored in the database; they are encoded as
 * {@link SecurityAgent} describes.
 */
public class StringEncryptDecryptUtil {

	private static final StringEncryptDecryptUtil INSTANCE = new StringEncryptDecryptUtil();

	private StringEncryptDecryptUtil() {
	}

	public static StringEncryptDecryptUtil getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the clear text, or null for null
	 * @throws IOException when the text is not a valid encoded value
	 */
	public String decrypt(String encrypted) throws IOException {
		if (encrypted == null) {
			return null;
		}
		try {
			return new String(SecurityAgent.decode(encrypted), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IOException("Cannot decrypt value", e);
		}
	}
}
