/*
 * Base type for runnable work units; it adds nothing to Runnable.
 */
package com.oplus.log.core;

public abstract class LoganTask implements Runnable {
}
