/*
 * Turns Base64 text into a string: it Base64-decodes the input, passes the bytes through
 * QuickLzDecompressor, and builds a String using a charset name taken from StringDecoder. If that
 * charset name is unsupported, it returns null.
 */
package unnamed;

import android.util.Base64;

import com.quavafen.template.StringDecoder;

import java.io.UnsupportedEncodingException;

public class StringDecoder2 {


    public static String decodeBase64String(String str) {
        try {
            byte[] data = decrypt(Base64.decode(str, Base64.DEFAULT));
            return new String(data, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static byte[] decrypt(byte[] data) {
        return QuickLzDecompressor.decompress(data);
    }
}
