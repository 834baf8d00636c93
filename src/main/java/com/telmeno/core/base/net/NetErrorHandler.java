/*
 * Turns a network failure into a short toast. The type of a Volley error picks a localised
 * message; otherwise the caller's message or a generic network-error text is shown. The toast is
 * shown directly on the main thread or posted there from any other thread. The return value tells
 * the caller whether the exception was a Volley error.
 */
package com.telmeno.core.base.net;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.telmeno.core.base.R;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.base.utils.toast.ToastUtils;

public class NetErrorHandler {
    public static boolean handleNetError(Context context, Object e) {
        // Anything that is not an Exception becomes null, so only the caller-free generic message
        // is toasted and false is returned.
        return handleNetError(context,e!=null&&e instanceof Exception?(Exception)e:null,null);
    }

    public static boolean handleNetError(Context context, Exception e) {
        return handleNetError(context, e, null);
    }

    public static boolean handleNetError(final Context context, Exception e, String msg) {
        // Without a context no string resource can be resolved, so nothing is shown and false is
        // returned.
        if (context == null) {
            return false;
        }
        boolean ret = false;
        if (e != null && e instanceof VolleyError) {
            ret = true;
            // Checked first so this error type keeps its own message; for every Volley error the
            // caller's msg is overwritten.
            if (e instanceof QuavafenServerError) {
                msg = ((QuavafenServerError) e).getMessage();
            } else if (e instanceof TimeoutError) {
                msg = context.getString(R.string.ssdk_network_error_timeout_tips);
            } else if (e instanceof ServerError) {
                msg = context.getString(R.string.ssdk_network_error_server_error_tips);
            } else if (e instanceof ParseError) {
                msg = context.getString(R.string.ssdk_network_error_parse_error_tips);
            } else if (e instanceof NetworkError) {
                // Network, auth and any other Volley error all share the generic message.
                msg = context.getString(R.string.ssdk_net_work_error);
            } else if (e instanceof AuthFailureError) {
                msg = context.getString(R.string.ssdk_net_work_error);
            } else {
                msg = context.getString(R.string.ssdk_net_work_error);
            }
        }

         // Catches a null or blank message, e.g. a caller's "  " with a non-Volley exception, or a
         // QuavafenServerError whose message is null.
         if (msg == null || TextUtils.isEmpty(msg.trim())) {
             msg = context.getString(R.string.ssdk_net_work_error);
        }

        // Toasts have to be shown from the main thread, so from a background thread the toast is
        // posted there instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            final String finalMsg = msg;
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if(context!=null) {
                        ToastUtils.makeText(context, finalMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Example: a TimeoutError shows the timeout text and returns true; a plain IOException
        // with msg "Oops" shows "Oops" and returns false.
        return ret;
    }
}
