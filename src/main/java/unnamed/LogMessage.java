/*
 * An immutable value object whose public final fields are set once by the constructor. Any of them
 * may be null. LogCoreImpl copies tag, content, type and extra into a LogEntry and does not read
 * threadName.
 */
package unnamed;

/**
 * One message for a {@link LogWriter}: tag, text, log type, and optionally the thread name and extra data.
 */
public class LogMessage {
    public final String tag;
    public final String content;
    public final byte type;
    public final String threadName;
    public final String extra;

    public LogMessage(String tag, String content, byte type, String threadName, String extra) {
        this.tag = tag;
        this.content = content;
        this.type = type;
        this.threadName = threadName;
        this.extra = extra;
    }
}
