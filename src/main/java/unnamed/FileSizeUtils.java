/*
 * formatSize turns a byte count into text by dividing by 1024 until the value drops below 1 at
 * some unit. isNumeric checks that every character is a digit.
 */
package unnamed;

import com.quavafen.template.StringDecoder;

import java.math.BigDecimal;

public class FileSizeUtils {
    public static String formatSize(double size, int scale) {
        BigDecimal bigDecimal;
        double KB = (double) size / 1024;
        // Below 1024 the raw double is returned without rounding, so 512 gives "512.0" followed by
        // the suffix.
        if (KB < 1) {
            return size + StringDecoder.decode("");
        }
        double MB = KB / 1024;
        if (MB < 1) {
            // Going through Double.toString gives BigDecimal the short decimal text; for example,
            // 1536 becomes KB 1.5, which with scale 2 gives "1.50".
            bigDecimal = new BigDecimal(Double.toString(KB));
            return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode("");
        }

        double GB = MB / 1024;
        if (GB < 1) {
            bigDecimal = new BigDecimal(Double.toString(MB));
            return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode("");
        }

        double TB = GB / 1024;
        if (TB < 1) {
            bigDecimal = new BigDecimal(Double.toString(GB));
            return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode("");
        }

        // Values of 1024 GB or more are shown in TB.
        bigDecimal = new BigDecimal(TB);
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode("");
    }

    public static boolean isNumeric(String strNum) {
        if (strNum == null) {
            return false;
        }
        int length = strNum.length();
        for (int i = 0; i < length; i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits, while signs and dots fail;
            // an empty string skips the loop and returns true.
            if (!Character.isDigit(strNum.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
