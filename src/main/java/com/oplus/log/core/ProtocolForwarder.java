/*
 * Relays protocol events from the native layer to whatever listener is set on the LoganNative
 * instance at that moment.
 */
package com.oplus.log.core;

final class ProtocolForwarder implements ProtocolListener {

    final LoganNative outer;
    ProtocolForwarder(LoganNative outer) {
        this.outer = outer;
    }

    @Override
    public final void onProtocolEvent(String msg, int event) {
        // The listener is read on every event, so one set later still receives events, and events
        // are dropped while none is set.
        if (outer.listener != null) {
            outer.listener.onProtocolEvent(msg, event);
        }
    }
}
