// Stand-in for DSBridge (wendu.dsbridge), which is not served. Only the members the app calls: a WebView
// whose page can call the methods of the objects added with addJavascriptInterface(Object).
package wendu.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A WebView with one bridge object, _dsbridge. The page calls _dsbridge.call(method, args, callback): the
 * first added object with a public method of that name taking (JSONObject, CompletionHandler) or
 * (JSONObject) runs it; a completion calls the page's function named callback with the value.
 */
public class DWebView extends WebView {
    private final List<Object> javaObjects = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface FileChooser {
        void openFileChooser(ValueCallback valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptInterface(Object object) {
        if (object != null) {
            javaObjects.add(object);
        }
    }

    public void evaluateJavascript(final String script) {
        mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
    }

    /** Runs a bridge call; returns false when no added object has the method. */
    public boolean callJavaMethod(String name, JSONObject args, CompletionHandler<Object> handler) {
        for (Object target : javaObjects) {
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(name)) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                try {
                    // Unlike DSBridge, this stub ignores whether the method has
                    // @JavascriptInterface and matches only a first parameter typed exactly
                    // JSONObject, not Object.
                    if (types.length == 2 && types[0] == JSONObject.class && types[1] == CompletionHandler.class) {
                        method.invoke(target, args, handler);
                        return true;
                    }
                    if (types.length == 1 && types[0] == JSONObject.class) {
                        // The return value is dropped; DSBridge would pass it back as the call's
                        // result, while here the page only gets true.
                        method.invoke(target, args);
                        return true;
                    }
                } catch (ReflectiveOperationException e) {
                    return false;
                }
            }
        }
        return false;
    }

    private class Bridge {
        @JavascriptInterface
        public boolean call(String method, String args, final String callback) {
            final JSONObject json;
            try {
                json = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
            } catch (org.json.JSONException e) {
                return false;
            }
            CompletionHandler<Object> handler = new CompletionHandler<Object>() {
                @Override
                public void complete(Object retValue) {
                    answer(retValue);
                }

                @Override
                public void complete() {
                    answer(null);
                }

                @Override
                public void setProgressData(Object value) {
                    answer(value);
                }

                private void answer(Object value) {
                    if (callback != null && !callback.isEmpty()) {
                        // The page always gets a quoted string, with null as the text null, not
                        // DSBridge's JSON reply with code and data.
                        evaluateJavascript(callback + "(" + JSONObject.quote(String.valueOf(value)) + ")");
                    }
                }
            };
            return callJavaMethod(method, json, handler);
        }
    }
}
