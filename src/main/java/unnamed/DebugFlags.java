/*
 * Process-wide mutable switches for debugging and logging, both off by default.
 */
package unnamed;

public class DebugFlags {

    public static boolean debugEnabled = false;
    public static boolean logEnabled = false;
}
