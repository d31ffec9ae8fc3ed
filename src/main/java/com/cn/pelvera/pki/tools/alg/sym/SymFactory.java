/*
 * Encrypts and decrypts in a single doFinal call, using a Cipher looked up by the key's own
 * algorithm name. For a plain name such as "AES", the provider picks the mode and the padding.
 */
package com.cn.pelvera.pki.tools.alg.sym;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class SymFactory {
	// 用密钥自身的算法加密
	public byte[] encode(SecretKey key, byte[] val) {
		try {
			return doFinal(Cipher.ENCRYPT_MODE, key, val);
		} catch (GeneralSecurityException e) {
			// Encryption failures are wrapped unchecked. Decryption with the wrong key usually
			// fails on padding and is thrown to the caller as a checked exception.
			throw new IllegalArgumentException(e);
		}
	}

	// 用密钥自身的算法解密
	public byte[] decode(SecretKey key, byte[] val) throws GeneralSecurityException {
		return doFinal(Cipher.DECRYPT_MODE, key, val);
	}

	private byte[] doFinal(int mode, SecretKey key, byte[] val) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(key.getAlgorithm());
		cipher.init(mode, key);
		return cipher.doFinal(val);
	}
}
