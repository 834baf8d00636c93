/*
 * Creates toasts with the application Context so that the toast never holds the passed page; the
 * caller still has to call show.
 */
package com.telmeno.core.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一的 Toast 创建（使用应用上下文，避免持有页面）
 */
public class ToastUtils {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
