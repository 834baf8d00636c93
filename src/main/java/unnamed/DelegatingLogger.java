/*
 * Wraps a LogCoreImpl that is created and configured with the given LoganConfig at construction,
 * and forwards release, print and write to it.
 */
package unnamed;

import com.oplus.log.core.LoganConfig;
import com.oplus.log.core.LogEntry;

public class DelegatingLogger implements LogSink {
    private LogCore delegate;

    public DelegatingLogger(LoganConfig config) {
        this.delegate = new LogCoreImpl();
        this.delegate.configure(config);
    }

    @Override
    public final void release() {
        // Each method reads delegate into a local and calls it only when it is non-null, so a null
        // delegate makes the call a no-op.
        LogCore core = this.delegate;
        if (core != null) {
            core.release();
        }

    }

    @Override
    public final void print(String tag, String msg, byte level, int flag) {
        LogCore core = this.delegate;
        if (core != null) {
            core.print(tag, msg, level, flag);
        }

    }

    @Override
    public final void write(LogEntry entry) {
        LogCore core = this.delegate;
        if (core != null) {
            core.write(entry);
        }

    }
}
