/*
 * A holder that cannot be instantiated. Its LogRequest only carries one LogEntry, and
 * LoganCore.write ignores a request whose entry is null.
 */
package com.oplus.log.core;

/**
 * A log action handed to the log core.
 */
public final class LogAction {

    private LogAction() {
    }

    /** One entry to write. */
    public static final class LogRequest {
        public final LogEntry entry;

        public LogRequest(LogEntry entry) {
            this.entry = entry;
        }
    }
}
