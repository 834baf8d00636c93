/*
 * Signs an outgoing JSON parameter object by adding two fields. One is an AES-encrypted access
 * key; the other is a hex HMAC computed with a secret key over selected fields of the same object.
 * Both keys come from the ad module service looked up through ModuleService. The encrypted access
 * key is cached after its first success, while the signature is recomputed on each call because it
 * depends on the object's contents.
 */
package com.telmeno.core.base.net;

import android.text.TextUtils;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.encode.AESUtils;
import com.quavafen.template.StringDecoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全验证
 */
public class SecureVerifier {

    private static final String KEY_AK = StringDecoder.decode("");

    private static final String KEY_SK = StringDecoder.decode("");

    // MAC算法
    private static final String MAC_NAME = StringDecoder.decode("");

    // 编码方式
    private static final String ENCODING = StringDecoder.decode("");

    /**
     * Returns the MAC as uppercase hex, two digits per byte. OR-ing 0x100 forces three hex digits
     * so leading zeros survive: byte 0x0A gives "10a", of which substring(1,3) keeps "0a", and
     * byte -1 gives "1ff", which keeps "ff".
     */
    private static String HmacSHA1Encrypt(String encryptKey, String encryptText) throws Exception {
        byte[] data = encryptKey.getBytes(ENCODING);
        // 根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
        SecretKeySpec secretKey = new SecretKeySpec(data, MAC_NAME);
        // 生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance(MAC_NAME);
        // 用给定密钥初始化 Mac 对象
        mac.init(secretKey);
        byte[] text = encryptText.getBytes(ENCODING);
        // 完成 Mac 操作
        byte[] resultByteArray = mac.doFinal(text);
        StringBuilder result = new StringBuilder();
        for (byte aB : resultByteArray) {
            String temp = Integer.toHexString(0XFF & aB | 0X100);
            result.append(temp.substring(1, 3));
        }
        return result.toString().toUpperCase();
    }


    public static void SecureVerifyAdHead(JSONObject json) {
        String ak = getAesAk();
        String sk = getEncryptData(json);
        // The object is left untouched unless both values are non-empty, so a missing key or a
        // failed encryption or signing yields an unsigned request.
        if (!TextUtils.isEmpty(ak) && !TextUtils.isEmpty(sk)) {
            try {
                json.put(KEY_AK, ak);
                json.put(KEY_SK, sk);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static volatile String aesAk = null;

    // ak 加密后的string
    private static String getAesAk() {
        // The cache stays null after an empty access key or an encryption error, so both cases are
        // retried on every call.
        if (null == aesAk) {
            synchronized (SecureVerifier.class) {
                String ak = getAk();
                try {
                    aesAk = TextUtils.isEmpty(ak) ? null : AESUtils.encrypt(ak);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return aesAk;
    }


    private static String getAk() {
        return ModuleService.getService(IModuleSceneAdService.class).getAk();
    }

    // sk 加密后的string
    private static String getEncryptData(JSONObject json){
        String sk = getSk();
        if(TextUtils.isEmpty(sk)){
            return null;
        }
        String signData = getSignData(json);
        try {
            return HmacSHA1Encrypt(sk, signData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 拼接参与签名的数据
    private static String getSignData(JSONObject json){
        String spid = json.optString(StringDecoder.decode(""));
        // If the first field is empty and the checked key is present, a fallback field is read and
        // AES-decrypted; when decryption throws, the still-encrypted text is what gets signed.
        if( TextUtils.isEmpty(spid) && json.has(StringDecoder.decode(""))){
            spid = json.optString(StringDecoder.decode(""));
            try {
                spid = AESUtils.decrypt(spid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return StringDecoder.decode("") + json.optString(StringDecoder.decode("")) +
                StringDecoder.decode("") + spid +
                StringDecoder.decode("") + json.optLong(StringDecoder.decode(""));
    }

    private static String getSk() {
        return ModuleService.getService(IModuleSceneAdService.class).getSk();
    }
}
