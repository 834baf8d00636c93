/*
 * Holds a single LoganTask reference inside the package.
 */
package com.oplus.log.core;

final class PendingTask {

    LoganTask task;

    final boolean isRunning() {
        throw null;
    }
}
