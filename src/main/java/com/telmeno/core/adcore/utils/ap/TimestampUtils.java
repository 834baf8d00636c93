/*
 * Stores the current wall-clock time in milliseconds in shared preferences, either unconditionally
 * or only when no positive time is stored yet.
 */
package com.telmeno.core.adcore.utils.ap;

import android.content.Context;

import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.quavafen.template.StringDecoder;

public class TimestampUtils {
    public static void saveCurrentTime(Context context){
        SharePrefenceUtils sp = new SharePrefenceUtils(context,StringDecoder.decode(""));
        sp.putLong(StringDecoder.decode(""),System.currentTimeMillis());
    }

    public static void saveTimeIfAbsent(Context context){
        SharePrefenceUtils sp = new SharePrefenceUtils(context,StringDecoder.decode(""));
        long time = sp.getLong(StringDecoder.decode(""));
        // A stored value of zero or below counts as absent, so an earlier positive timestamp is
        // kept and never overwritten here.
        if(time <= 0){
            sp.putLong(StringDecoder.decode(""),System.currentTimeMillis());
        }
    }
}
