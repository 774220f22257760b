/*
 * Encrypts and decrypts strings with AES under a key derived from a string, carrying ciphertext as
 * Base64 without line wraps; the native library supplies getKey.
 */
package com.telribex.libs.utils;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p>加密算法 AES</p>
 * 
 *
 */
public class EncryptAndDecrypt {
	
	static{
		// The class cannot initialise unless the WFYJni native library loads.
		System.loadLibrary("WFYJni");
	}
	
	/**
	 * 待加密的密匙 从jni动态库中取得
	 * @return
	 */
	public native static String getKey();
	
	public static String decrypt(String key,String str) {
		byte[] bKey = keyHandler(key);
		SecretKeySpec sks = new SecretKeySpec(bKey, "AES");
		String s = null;
		try {
			Cipher c = Cipher.getInstance("AES");
			c.init(Cipher.DECRYPT_MODE, sks);
			byte[] b = Base64.decode(str, Base64.NO_WRAP);
			s = new String(c.doFinal(b));
		} catch (Exception e) {
		}
		// Any failure in decoding or decryption is swallowed and null is returned.
		return s;
	}

	@SuppressLint("TrulyRandom")
	public static String encrypt(String key,String str) {
		byte[] b = str.getBytes();
		byte[] bKey = keyHandler(key);
		SecretKeySpec sks = new SecretKeySpec(bKey,"AES");
		String s = null;
		try {
			Cipher c = Cipher.getInstance("AES");
			c.init(Cipher.ENCRYPT_MODE, sks);
			byte[] bEncode = c.doFinal(b);
			s = new String(Base64.encode(bEncode, Base64.NO_WRAP));
		} catch (Exception e) {
		}
		return s;
	}
	
	/**
	 * Builds 128-bit AES key bytes from a SHA1PRNG generator seeded with the key string's bytes.
	 * Encrypt and decrypt both rely on the same string giving the same bytes. Returns null if the
	 * algorithm or provider is unavailable.
	 */
	private static byte[] keyHandler(String key){
		byte[] bs = null;
		try {
			  KeyGenerator genKey = KeyGenerator.getInstance("AES");
              SecureRandom sr = SecureRandom.getInstance("SHA1PRNG","Crypto");  
              sr.setSeed(key.getBytes());  
              genKey.init(128, sr);  
              SecretKey sk = genKey.generateKey();  
              bs = sk.getEncoded();  
		} catch (Exception e) {}
		return bs;
	}
}
