/*
 * Passes the given text to StringDecoder.decode and returns its result.
 */
package unnamed;

public class StringDecryptor {
    public static String decryptString(String encryptedText) {
        return com.quavafen.template.StringDecoder.decode(encryptedText);
    }
}
