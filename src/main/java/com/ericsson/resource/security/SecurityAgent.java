package com.ericsson.resource.security;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decodes the credentials kept encoded in settings files and RTC rows: Base64 of AES-128-CBC
 * (PKCS#5 padding) under the key and IV below. An encoded value is made with
 * <pre>
 * printf '%s' 'secret' | openssl enc -aes-128-cbc -base64 -A -K b84f73c14628df4ea7e0975188ad1629 -iv 9cb620b69a3745ac8d8160db3f6ffd45
 * </pre>
 */
public class SecurityAgent {

	private static final String KEY = "b84f73c14628df4ea7e0975188ad1629";
	private static final String IV = "9cb620b69a3745ac8d8160db3f6ffd45";

	/**
	 * @param encoded Base64 text (line breaks allowed)
	 * @return the clear bytes
	 */
	public static byte[] decode(String encoded) throws InvalidKeyException, NoSuchPaddingException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		try {
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(HexFormat.of().parseHex(KEY), "AES"),
					new IvParameterSpec(HexFormat.of().parseHex(IV)));
		} catch (InvalidAlgorithmParameterException e) {
			throw new InvalidKeyException(e);
		}
		return cipher.doFinal(Base64.getMimeDecoder().decode(encoded.trim()));
	}
}
