/*
 * Keeps one instance per process, built on the first getInstance with the application context. It
 * writes account cancel state into a SharePrefenceUtils store whose name comes from StringDecoder.
 * Double-checked locking on the volatile field means that concurrent first calls still build only
 * one instance.
 */
package com.telmeno.core.adcore.ad.controller;

import android.content.Context;

import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.quavafen.template.StringDecoder;

/**
 * 账号注销状态：是否提示、能否撤销注销、申请注销的时间（本地保存）
 */
public class AdCancelController {
    private static volatile AdCancelController instance;
    private final SharePrefenceUtils prefs;

    private AdCancelController(Context context) {
        prefs = new SharePrefenceUtils(context.getApplicationContext(), StringDecoder.decode(""));
    }

    public static AdCancelController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdCancelController.class) {
                if (instance == null) {
                    instance = new AdCancelController(context);
                }
            }
        }
        return instance;
    }

    public void updateCancelState(boolean showNotice, boolean canCancel, long cancelTime) {
        // The three values are written one after another, each under a key from
        // StringDecoder.decode; this class never reads them back.
        prefs.putBoolean(StringDecoder.decode(""), showNotice);
        prefs.putBoolean(StringDecoder.decode(""), canCancel);
        prefs.putLong(StringDecoder.decode(""), cancelTime);
    }
}
