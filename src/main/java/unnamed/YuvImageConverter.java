/*
 * Turns a CameraX YUV_420_888 frame into a ZXing LuminanceSource using only its Y plane,
 * optionally rotating it 90 degrees, and leaves the actual construction to buildLuminanceSource in
 * a subclass.
 */
package unnamed;

import android.graphics.ImageFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public abstract class YuvImageConverter implements LuminanceSourceProvider {
    @Override
    public com.google.zxing.LuminanceSource createLuminanceSource(@NonNull final ImageProxy imageProxy, final int rotation) {

        // Any other format is logged and yields null.
        if (imageProxy.getFormat() != ImageFormat.YUV_420_888) {
            Logger.log("imageFormat: " + imageProxy.getFormat());
            return null;
        }

        // only use the luminance plane and ignore the chrominance planes
        final ByteBuffer yBuffer = imageProxy.getPlanes()[0].getBuffer(); // Y

        final byte[] data = new byte[yBuffer.remaining()];

        // Copies the whole remaining Y buffer and advances its position, so the array length
        // follows the buffer rather than width times height.
        yBuffer.get(data);
        final int width = imageProxy.getWidth();
        final int height = imageProxy.getHeight();

        // rotate the luminance data by 90 degrees, swapping width and height
        if (rotation == 1) {
            final byte[] rotatedData = new byte[data.length];
            // Pixel (x, y) moves to row x, column height-1-y of a height-wide image; e.g. with
            // width 4 and height 3, (0,0) goes to index 2, the top-right corner.
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++)
                    rotatedData[x * height + height - y - 1] = data[x + y * width];
            return buildLuminanceSource(rotatedData, height, width);
        }

        return buildLuminanceSource(data, width, height);
    }

    @Nullable
    public abstract com.google.zxing.LuminanceSource buildLuminanceSource(byte[] data, int width, int height);
}
