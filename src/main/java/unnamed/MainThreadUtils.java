/*
 * Returns true when the calling thread's looper is the main looper; a thread with no looper gets
 * false.
 */
package unnamed;

import android.os.Looper;

public class MainThreadUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
