/*
 * Builds one shared DisplayImageOptions the first time it is requested and returns that same
 * instance on every later call.
 */
package com.telmeno.core.base.net.imageLoader;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 广告图片加载（Universal-Image-Loader）的显示参数
 */
public class ImageOptionUtils {
    private static DisplayImageOptions sDefaultOption;

    /** 默认参数：内存与磁盘缓存，RGB_565 */
    public static DisplayImageOptions getDefaultOption() {
        // Created on the first call only, so every caller shares one options object and a change
        // to this builder affects all images loaded with it.
        if (sDefaultOption == null) {
            sDefaultOption = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return sDefaultOption;
    }
}
