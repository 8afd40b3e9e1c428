package com.lanretro.android.mid;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An Obfuscator that uses AES to encrypt data.
 * 
 */
public class AESObfuscator {
	public static final String TAG = "AESObfuscator";
	private static final String header = "com.lanretro.drm.malt.AESObfuscator-1|";
	private static final String KEYGEN_ALGORITHM = "PBEWITHSHAAND256BITAES-CBC-BC";
	private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
	
	//the Initialization Vector
	private static final byte[] IV = { -34, 78, 32, 21, -45, 50, 65, 72, -101, 102, 1, -43, 91, 86, 29, -67 };

	// Java Cryptography Extension cipher to encrypt the data
	private Cipher mEncryptor;
	// JCE cipher to decrypt the data
	private Cipher mDecryptor;

	/**
	 * Derives the key from the salt, prefix and suffix.
	 * 
	 * @param salt  the salt to use
	 * @param prefix the prefix to use
	 * @param suffix  the suffix to use
	 */
	public AESObfuscator(byte[] salt, String prefix, String suffix) {
		if (null == salt || null == prefix || null == suffix) {
			throw new IllegalArgumentException();
		}

		try {
			// generate the key according to salt, prefix and suffix
			Log.isLoggable("SymantecLogDebug", Log.DEBUG);
			SecretKeyFactory factory = SecretKeyFactory.getInstance(KEYGEN_ALGORITHM);
			char[] password = (prefix + suffix).toCharArray();
			// The password is the two strings joined, so prefix "ab" with suffix "c" gives the
			// same key as "a" with "bc"; the key is derived with 1024 iterations and is 256 bits
			// long.
			KeySpec keySpec = new PBEKeySpec(password, salt, 1024, 256);
			SecretKey tempkey = factory.generateSecret(keySpec);
			// Rewraps the derived bytes as a plain AES key so the AES/CBC ciphers accept it.
			SecretKey key = new SecretKeySpec(tempkey.getEncoded(), "AES");

			mEncryptor = Cipher.getInstance(CIPHER_ALGORITHM);
			mEncryptor.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV));

			mDecryptor = Cipher.getInstance(CIPHER_ALGORITHM);
			mDecryptor.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV));

			// encryption and decryption ciphers are ready
			Log.isLoggable("SymantecLogDebug", Log.DEBUG);
		} catch (GeneralSecurityException e) {
			// A missing algorithm or a bad key spec becomes an unchecked exception, so
			// construction either yields both ciphers or throws.
			throw new RuntimeException("Invalid environment", e);
		}
	}

	/**
	 * 
	 * @param original  raw data without any protect mechanism. 
	 * @return encrypted data.
	 */
	public byte[] obfuscate(String original) {
		if (null == original) {
			throw new IllegalArgumentException();
		}
		try {
			// getBytes uses the platform default charset, and the ciphertext is Base64 encoded, so
			// the caller gets ASCII bytes rather than raw cipher output; doFinal returns the
			// cipher to its initialized state, so the same instance serves every call.
			return Base64.b64enc(mEncryptor.doFinal((header + original).getBytes()));
		} catch (GeneralSecurityException e) {
			throw new RuntimeException("Invalid environment", e);
		}
	}

	/**
	 * 
	 * @param cipher  data encrypted by AESObfuscator
	 * @return	raw data without any protect mechanism.
	 */
	public String unobfuscate(byte[] cipher) {
		if (null == cipher) {
			throw new IllegalArgumentException();
		}
		try {
			// Decodes Base64 first and then decrypts; a wrong key usually ends in
			// BadPaddingException, and a padding match by chance is still caught by the header
			// check.
			String result = new String(mDecryptor.doFinal(Base64.b64dec(cipher)));
			if (result.indexOf(header) != 0) {
				throw new RuntimeException("Header not found");
			}
			// Returns everything after the header, so an empty original string round-trips to "".
			return result.substring(header.length(), result.length());
		} catch (IllegalBlockSizeException e) {
			throw new RuntimeException(e);
		} catch (BadPaddingException e) {
			throw new RuntimeException(e);
		}
	}
}
