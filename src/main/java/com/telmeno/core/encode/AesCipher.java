/*
 * AES-style string encryption and decryption with caller-supplied key, IV, transformation and
 * algorithm names, exchanging ciphertext as Base64. decrypt swallows failures, reports them
 * through the scene-ad module service when one is registered, and returns null. encrypt lets
 * cipher exceptions propagate. Both methods return an empty string for empty input without
 * touching the key or IV.
 */
package com.telmeno.core.encode;

import android.text.TextUtils;
import android.util.Base64;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ModuleService;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher {

    private static AesCipher instance;

    /**
     * Creates the instance on first use without locking.
     */
    public static AesCipher getInstance() {
        if (instance == null) {
            instance = new AesCipher();
        }
        return instance;
    }

    private AesCipher() {
    }

    /**
     * Results are a decrypted UTF-8 string, an empty string for empty input, or null after any
     * failure, such as bad Base64, a wrong key length or a padding error.
     */
    public String decrypt(String sSrc, String key, String ivStr, String cipherInstance, String algorithm) throws Exception{
        if (TextUtils.isEmpty(sSrc))
            return "";
        try {

            // The key is read as ASCII bytes and the IV with the platform default charset.
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
            Cipher cipher = Cipher.getInstance(cipherInstance);
            IvParameterSpec iv = new IvParameterSpec(ivStr.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] original = cipher.doFinal(Base64.decode(sSrc, Base64.DEFAULT));
            return new String(original, StandardCharsets.UTF_8.name());

        } catch (Exception e) {
            // The error report carries the exception message and the input ciphertext; a JSON
            // failure while building it is ignored.
            IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            if (moduleSceneAdService != null) {
                try {
                    JSONObject errorInfo = new JSONObject();
                    errorInfo.put("errorMessage", e.getMessage());
                    errorInfo.put("errorSrc", sSrc);
                    moduleSceneAdService.trackError(errorInfo);
                } catch (JSONException je) {
                }
            }

        }

        return null;
    }

     /**
      * Encodes the UTF-8 bytes of the input and returns single-line Base64 with NO_WRAP, then
      * trimmed, which decrypt's DEFAULT decoding accepts.
      */
     public String encrypt(String sSrc, String key, String ivStr, String cipherInstance, String algorithm) throws Exception {
         if (TextUtils.isEmpty(sSrc))
             return "";
         Cipher cipher = Cipher.getInstance(cipherInstance);
         byte[] raw = key.getBytes();
         SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
         IvParameterSpec iv = new IvParameterSpec(ivStr.getBytes());
         cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
         byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8.name()));
         return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8.name()).trim();
    }

}
