/*
 * Shares print, write and release with LogCore but has no configure step. The meaning of flag is
 * left to the implementation; in LogCoreImpl, 1 also writes to the files.
 */
package unnamed;

import com.oplus.log.core.LogEntry;

/**
 * A log destination: print a line, write an entry to the log files, release.
 */
public interface LogSink {
    void release();

    void print(String tag, String msg, byte level, int flag);

    void write(LogEntry entry);
}
