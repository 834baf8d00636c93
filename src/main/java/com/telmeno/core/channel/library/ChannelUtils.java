/*
 * Reads the distribution channel stored in the installed APK by running the Walle ChannelReader on
 * the package file whose path comes from the app's ApplicationInfo. A missing ApplicationInfo, an
 * empty path or a missing ChannelInfo all end in null, or in the given default.
 */
package com.telmeno.core.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.ChannelReader;

import java.io.File;

public final class ChannelUtils {
    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        // Any Throwable raised while reading the application info is swallowed and turned into
        // null.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (null == applicationInfo) return null;
            return applicationInfo.sourceDir;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        ChannelInfo channelInfo = getChannelInfo(context);
        // The default is used only when no ChannelInfo could be read; otherwise the channel it
        // holds is returned as is.
        if (channelInfo == null) return defaultChannel;
        return channelInfo.getChannel();
    }

    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {
        String sourceDir = getSourceDir(context);
        // A null or empty path skips the file read entirely.
        if (TextUtils.isEmpty(sourceDir)) return null;
        return ChannelReader.get(new File(sourceDir));
    }

}
