/*
 * Callback receiving a protocol status message and its numeric event code.
 */
package com.oplus.log.core;

public interface ProtocolListener {
    void onProtocolEvent(String msg, int event);
}
