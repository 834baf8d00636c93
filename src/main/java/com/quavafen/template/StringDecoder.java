package com.quavafen.template;

import unnamed.AesDecryptor;

public final class StringDecoder {

 	private static final AesDecryptor decoder = new AesDecryptor();
 	// Decodes an obfuscated string with a fixed key
 	public static String decode( String text ) {
 		String s = decoder.decrypt(text, "-2136196283");
 		return s;
	 }
}
