package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/** Just set loaded {@link Bitmap} to {@link ImageAware view} */
public final class DefaultBitmapDisplayer implements ImageLoadCallback {

	@Override
	public void onLoadingComplete(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(loadedBitmap);
	}
}
