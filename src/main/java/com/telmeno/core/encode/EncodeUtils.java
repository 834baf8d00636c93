/*
 * Turns request content and JSON headers into encrypted strings through AESUtils, and turns header
 * JSON into lowercase hex digests for signing. Every exception, whether from the cipher or from
 * the digest, is logged and becomes null. Callers therefore check for null rather than catch
 * anything. Both the signature and the encrypted header depend on the exact text that
 * header.toString() produces.
 */
package com.telmeno.core.encode;

import com.telmeno.core.base.utils.log.LogUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 请求的加解密与签名：请求体、请求头用 SDK 的 AES 密钥加密（{@link AESUtils}，密钥不可用时返回 null），
 * 签名为请求头内容的摘要（十六进制）
 */
public class EncodeUtils {
    private static final String TAG = "EncodeUtils";

    public static String encode(String content) {
        try {
            return AESUtils.encrypt(content);
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            return null;
        }
    }

    public static String decode(String content) {
        try {
            return AESUtils.decrypt(content);
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            return null;
        }
    }

    public static String encodeHeader(JSONObject header) {
        return encode(header.toString());
    }

    public static String encodeOpenHeader(JSONObject header) {
        return encode(header.toString());
    }

    /** 请求头签名（MD5） */
    public static String encodeSign(JSONObject header) {
        return digest("MD5", header.toString());
    }

    /** 请求头签名（SHA-256） */
    public static String encodeSignAes256(JSONObject header) {
        return digest("SHA-256", header.toString());
    }

    private static String digest(String algorithm, String content) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff maps the signed byte to 0–255, so -1 prints as ff and not as a
                // sign-extended value; %02x pads 0x0a to 0a, so MD5 always yields 32 characters
                // and SHA-256 yields 64.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            return null;
        }
    }
}
