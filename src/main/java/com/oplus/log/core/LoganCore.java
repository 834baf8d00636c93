/*
 * Turns LogEntry objects into writes on a LoganNative engine. The constructor prunes old files
 * first and only then initializes the engine. write is synchronized, so entries from several
 * threads go through one at a time, and openFile always names the file the engine has open. The
 * engine is reopened only when the formatted name for the entry's time changes.
 */
package com.oplus.log.core;

import java.io.File;
import java.util.Date;

/**
 * Writes log entries to the files of a {@link LoganConfig}: one file per local hour (named by
 * {@link HourFileNamer}, prefixed with the config's name) in the config's directory. Files older than the
 * maximum age are deleted when the core starts; nothing is written while the directory is over its
 * maximum size.
 */
public final class LoganCore {
    private final LoganConfig config;
    private final LoganApi api;
    private final HourFileNamer fileNamer = new HourFileNamer();
    private String openFile;

    LoganCore(LoganConfig config) {
        this.config = config;
        this.api = new LoganNative();
        deleteExpiredFiles();
        // A limit larger than an int is clamped, so 3000000000 becomes 2147483647. Both cipher
        // arguments are null.
        api.logan_init(config.path, config.name, (int) Math.min(Integer.MAX_VALUE, config.maxFileSize),
                null, null);
    }

    synchronized void write(LogAction.LogRequest request) {
        if (request == null || request.entry == null || isDirFull()) {
            return;
        }
        LogEntry entry = request.entry;
        // A timestamp of 0 means the entry is timed as now.
        long time = entry.timestamp != 0 ? entry.timestamp : System.currentTimeMillis();
        String fileName = fileNamer.dateFormat.format(new Date(time));
        // openFile is null before the first write, so the first entry always opens a file.
        if (!fileName.equals(openFile)) {
            api.logan_open(fileName);
            openFile = fileName;
        }
        // With tag A, content x and no extra, the data is A, a tab, then x. An empty extra is left
        // out just as a null one is.
        String data = entry.tag + "\t" + entry.content + (entry.extra == null || entry.extra.isEmpty() ? "" : "\t" + entry.extra);
        api.logan_write(entry.type, data, time, String.valueOf(entry.threadId), entry.threadId);
    }

    void setProtocolListener(ProtocolListener listener) {
        api.setOnLoganProtocolStatus(listener);
    }

    private void deleteExpiredFiles() {
        File[] files = new File(config.path).listFiles();
        if (files == null) {
            return;
        }
        // With now at 10000000 ms and a maxAge of 3600000, every plain file last modified before
        // 6400000 is deleted.
        long oldest = System.currentTimeMillis() - config.maxAge;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < oldest) {
                file.delete();
            }
        }
    }

    private boolean isDirFull() {
        // The sizes are summed on every write, and a failed listing counts as 0 bytes. Writing
        // resumes once the total falls below maxDirSize.
        File[] files = new File(config.path).listFiles();
        long size = 0;
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size >= config.maxDirSize;
    }
}
