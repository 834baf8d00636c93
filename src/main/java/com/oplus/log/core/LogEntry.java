/*
 * Plain record of one log line: type, process id, time, tag, thread id, text and extra text, which
 * starts empty.
 */
package com.oplus.log.core;

public final class LogEntry {

    public byte type;
    public int pid;
    public long timestamp;
    public String tag;
    public long threadId;
    public String content;
    public String extra = "";
}
