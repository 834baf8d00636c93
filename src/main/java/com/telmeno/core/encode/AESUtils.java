/*
 * Two static entry points that pass the content, together with the fixed key, IV, transformation
 * and algorithm name, to the shared AesCipher instance, which does the work in both directions.
 */
package com.telmeno.core.encode;

/**
 * 固定密钥的 AES 加解密（CBC/PKCS5），由 {@link AesCipher} 完成。
 * SDK 的密钥与向量不在本工程中：空内容原样返回空串，非空内容无法加解密（抛出或返回 null）。
 */
public class AESUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String ALGORITHM = "AES";
    private static final String KEY = "";
    private static final String IV = "";

    public static String decrypt(String src) throws Exception {
        return AesCipher.getInstance().decrypt(src, KEY, IV, TRANSFORMATION, ALGORITHM);
    }

    public static String encrypt(String src) throws Exception {
        return AesCipher.getInstance().encrypt(src, KEY, IV, TRANSFORMATION, ALGORITHM);
    }
}
