/*
 * Single-method callback that receives a loaded Bitmap, its ImageAware target and its LoadedFrom
 * source.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface ImageLoadCallback {
    void onLoadingComplete(Bitmap loadedImage, ImageAware imageAware, LoadedFrom from);
}
