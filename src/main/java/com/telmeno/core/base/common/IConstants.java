/*
 * Shared constants grouped in nested interfaces.
 */
package com.telmeno.core.base.common;

import android.os.Environment;

/**
 * 公共常量
 */
public interface IConstants {

    interface Path {
        /**
         * 广告应用安装包的下载目录
         */
        String DOWNLOAD_APP_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    }
}
