/*
 * createQrBitmap has zxing encode the text into a bit matrix with no margin. It then paints each
 * set module black and every other pixel white into an ARGB_8888 bitmap of the matrix's size.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a QR code of a text as a square bitmap (zxing encodes it).
 */
object QrBitmapFactory {

    fun createQrBitmap(content: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 0))
        // Sized from the matrix rather than from size, because zxing returns a larger matrix when
        // the requested size is too small for the code.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
