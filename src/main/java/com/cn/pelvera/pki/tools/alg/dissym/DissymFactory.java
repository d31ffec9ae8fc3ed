/*
 * Encrypts and decrypts data of any length with RSA in PKCS#1 v1.5 mode by cutting it into blocks
 * and concatenating the outputs. For a 1024-bit key the block size is 128 bytes. A 600-byte input
 * is encrypted as six chunks of at most 117 bytes, which gives 768 bytes, and decryption reads
 * those back in 128-byte blocks.
 */
package com.cn.pelvera.pki.tools.alg.dissym;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;

import javax.crypto.Cipher;

public class DissymFactory {
	private static final String RSA = "RSA/ECB/PKCS1Padding";
	// PKCS#1 v1.5 填充占用的字节数
	private static final int Padding = 11;

	// 公钥加密，按块处理任意长度的数据
	public byte[] encode(PublicKey key, byte[] val) {
		try {
			return doFinal(Cipher.ENCRYPT_MODE, key, val, blockSize(key) - Padding);
		} catch (GeneralSecurityException e) {
			// Encryption failures are rethrown unchecked, while decode leaves its checked
			// exception for the caller.
			throw new IllegalArgumentException(e);
		}
	}

	// 私钥解密，按块处理
	public byte[] decode(PrivateKey key, byte[] val) throws GeneralSecurityException {
		return doFinal(Cipher.DECRYPT_MODE, key, val, blockSize(key));
	}

	private byte[] doFinal(int mode, Key key, byte[] val, int block) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(RSA);
		cipher.init(mode, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// An empty input skips the loop and returns an empty array, because doFinal is never
		// called.
		for (int i = 0; i < val.length; i += block) {
			out.writeBytes(cipher.doFinal(val, i, Math.min(block, val.length - i)));
		}
		return out.toByteArray();
	}

	private int blockSize(Key key) {
		// Rounds the modulus bit length up to whole bytes. A key that is not an RSAKey fails here
		// with a ClassCastException.
		return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
	}
}
