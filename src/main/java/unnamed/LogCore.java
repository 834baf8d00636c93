/*
 * LogCoreImpl implements this interface. There, entries written before configure or after release
 * are dropped, while print still reaches logcat.
 */
package unnamed;

import com.oplus.log.core.LogEntry;
import com.oplus.log.core.LoganConfig;

/**
 * The log core behind a {@link LogSink}: configured once with the log files' config.
 */
public interface LogCore {
    void configure(LoganConfig config);

    void release();

    void print(String tag, String msg, byte level, int flag);

    void write(LogEntry entry);
}
