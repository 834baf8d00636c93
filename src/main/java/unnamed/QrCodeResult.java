/*
 * Holds the parts of a QR encoding result: mode, error-correction level, version, mask pattern and
 * the module matrix. The parts are filled in one at a time through setters. Only the matrix has a
 * getter; the other values can be read back only through toString, which prints all five in a
 * readable block. A static check accepts mask pattern numbers from 0 to 7.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

public final class QrCodeResult {

    private ErrorCorrectionLevel ecLevel;
    private Version version;
    private int maskPattern;

    private ByteMatrix matrix;

    public QrCodeResult() {
        // -1 marks the mask pattern as not yet chosen; isValidMaskPattern rejects it because it is
        // below 0.
        maskPattern = -1;
    }

    public ByteMatrix getMatrix() {
        return this.matrix;
    }

    public void setMode(Mode value) {
        this.mode = value;
    }

    public void setVersion(Version version) {
        this.version = version;
    }


    public void setMatrix(ByteMatrix value) {
        this.matrix = value;
    }

    public void setEcLevel(ErrorCorrectionLevel value) {
        this.ecLevel = value;
    }

    public void setMaskPattern(int value) {
        this.maskPattern = value;
    }

    /**
     * The mode field sits here, below the setters, but is still printed first by toString.
     */
    private Mode mode;

    @Override
    public String toString() {
        // Output starts with "<<", gives one field per line, prints the matrix on the lines after
        // " matrix:" and ends with ">>". An absent matrix prints as " matrix: null" on a single
        // line.
        StringBuilder result = new StringBuilder(200);
        result.append("<<\n");
        result.append(" mode: ");
        result.append(mode);
        result.append("\n ecLevel: ");
        result.append(ecLevel);
        result.append("\n version: ");
        result.append(version);
        result.append("\n maskPattern: ");
        result.append(maskPattern);
        if (matrix == null) {
            result.append("\n matrix: null\n");
        } else {
            result.append("\n matrix:\n");
            result.append(matrix);
        }
        result.append(">>\n");
        return result.toString();
    }

    // There are eight mask patterns, numbered 0 to 7.
    public static boolean isValidMaskPattern(int maskPattern) {
        // Example: 7 passes, while 8 and the default -1 both fail.
        return maskPattern >= 0 && maskPattern < 8;
    }

}
