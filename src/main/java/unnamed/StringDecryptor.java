package unnamed;

public class StringDecryptor {
    public static String decryptString(String encryptedText) {
        return StringCodec.decode(encryptedText);
    }
}
