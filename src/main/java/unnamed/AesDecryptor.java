/*
 * Decrypts a string through AESUtils, printing the stack trace and returning null when decryption
 * throws.
 */
package unnamed;

import com.telmeno.core.encode.AESUtils;

public class AesDecryptor {
    public String decrypt(String msg, String key) {
        try {
            return AESUtils.decrypt(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
