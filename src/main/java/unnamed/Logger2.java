/*
 * Writes messages to Android logcat under ImageLoader.TAG at info, debug, warn or error priority.
 * Debug output appears only after setDebugEnabled(true).
 */
package unnamed;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class Logger2 {

  private static volatile boolean enabled = true;
  private static volatile boolean debugEnabled;

  public static void info(String msg, Object... args) {
    print(Log.INFO, null, msg, args);
  }

  public static void debug(String msg, Object... args) {
    if (debugEnabled) {
      print(Log.DEBUG, null, msg, args);
    }
  }

  public static void error(String msg, Object... args) {
    print(Log.ERROR, null, msg, args);
  }

  public static void warn(String msg, Object... args) {
    print(Log.WARN, null, msg, args);
  }

  public static void setDebugEnabled(boolean debugEnabled) {
    Logger2.debugEnabled = debugEnabled;
  }

  public static void logThrowable(Throwable throwable){
    print(Log.ERROR, throwable, null);
  }

  private static void print(int priority, Throwable throwable, String msg, Object... args) {
    if (!enabled) return;
    // Formatting runs only when arguments are given, so a message containing a literal percent
    // sign and no args prints as is. For example, error("load %s failed", "a.png") logs "load
    // a.png failed".
    if (args.length > 0) msg = String.format(msg, args);
    if (throwable != null) {
      // With a throwable, a null message falls back to the throwable's getMessage text, and the
      // stack trace is appended on a new line.
      if (msg == null) msg = throwable.getMessage();
      msg = String.format("%1$s\n%2$s", msg, Log.getStackTraceString(throwable));
    }
    Log.println(priority, ImageLoader.TAG, msg);
  }
}
