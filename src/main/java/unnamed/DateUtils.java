/*
 * Formats epoch-millisecond timestamps as text, using defaultPattern when the caller passes a null
 * or empty pattern. Formatters are cached per pattern in a shared map of thread-local instances.
 * Each thread then reuses its own SimpleDateFormat, which holds mutable state and cannot be shared
 * between threads.
 */
package unnamed;

import android.text.TextUtils;

import com.quavafen.template.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils {
    static {
        // result unused
        StringDecoder.decode("");
    }

    public static final String defaultPattern = StringDecoder.decode("");

    /**
     * Returns an empty string when no formatter could be built for the pattern, or when formatting
     * throws IllegalArgumentException.
     */
    public static String format(long date, String pattern) {
        pattern = TextUtils.isEmpty(pattern) ? defaultPattern : pattern;
        SimpleDateFormat sdf = getFormat(pattern, Locale.getDefault());
        if (sdf == null) {
            return "";
        }
        String result = "";
        try {
            result = sdf.format(date);
        } catch (IllegalArgumentException ignored) {

        }
        return result;
    }

    /**
     * Maps each pattern string to a thread-local formatter. It is read and written only inside the
     * synchronized getFormat.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();


    /**
     * A null locale falls back to the default locale. The thread-local is stored only if the
     * calling thread could build a formatter. An invalid pattern is therefore not cached, and
     * every later call for it returns null.
     */
    private static synchronized SimpleDateFormat getFormat(final String pattern, final Locale locale) {
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern);
        if (threadLocal == null) {
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    SimpleDateFormat format = null;
                    try {
                        format = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {

                    }
                    return format;
                }
            };
            // get() runs initialValue for the current thread, which tests the pattern before it is
            // cached.
            if (threadLocal.get() != null)
                formatCache.put(pattern, threadLocal);
        }
        return threadLocal.get();
    }

}
