/*
 * Thin front that builds a LoganCore from a config and passes write requests and a protocol
 * listener on to it, so init must run before either call.
 */
package com.oplus.log.core;

public final class Logan {

    public LoganCore core;
    static boolean initialized = false;

    public final void init(LoganConfig config) {
        core = new LoganCore(config);
    }

    /**
     * Fails loudly with a RuntimeException when init has not run, rather than silently dropping
     * the request.
     */
    public final void write(LogAction.LogRequest request) {
        if (core == null) {
            throw new RuntimeException("Please initialize Logan first");
        } else {
            core.write(request);
        }
    }

    public final void setProtocolListener(ProtocolListener listener) {
        core.setProtocolListener(listener);
    }
}
