/*
 * Keeps the directory, the name prefix and the size limit from logan_init, and the current File
 * from logan_open. logan_write returns quietly until a file is open. Each write opens the file in
 * append mode, writes one UTF-8 line and closes it, so nothing is held between calls. Init and
 * open are reported with positive codes, a full file and a failed write with negative ones.
 */
package com.oplus.log.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The logging engine behind {@link LoganApi}. The native library is not part of this build, so this is
 * its Java form: each write appends one line (level, time, thread, thread id, text) to the open file
 * (directory from logan_init, file name from logan_open). Writes stop once the file reaches its maximum
 * size. Status events go to the listener through a {@link ProtocolForwarder}.
 */
final class LoganNative implements LoganApi {
    static final int EVENT_INIT = 1;
    static final int EVENT_OPEN = 2;
    static final int EVENT_WRITE_FAIL = -1;
    static final int EVENT_FILE_FULL = -2;

    /**
     * volatile, so a listener set on one thread is seen by writes on another.
     */
    volatile ProtocolListener listener;
    private final ProtocolForwarder forwarder = new ProtocolForwarder(this);
    private File dir;
    private String prefix;
    private long maxFileSize;
    private File file;
    private boolean debug;

    @Override
    public void logan_init(String path, String key, int maxFileSize, String cipherKey, String cipherIv) {
        this.dir = new File(path);
        // A null key gives an empty prefix, and file names are then just the name passed to
        // logan_open.
        this.prefix = key != null ? key : "";
        this.maxFileSize = maxFileSize;
        dir.mkdirs();
        forwarder.onProtocolEvent(path, EVENT_INIT);
    }

    @Override
    public void logan_open(String todayDate) {
        // With prefix log and name -h, the file is log-h inside the init directory.
        file = new File(dir, prefix + todayDate);
        forwarder.onProtocolEvent(file.getName(), EVENT_OPEN);
    }

    @Override
    public void logan_write(int level, String data, long flag, String thread, long type) {
        if (file == null) {
            return;
        }
        // The size is checked before appending, so a file at 90 of 100 bytes still takes a whole
        // line. A file at 100 bytes gets only the EVENT_FILE_FULL event.
        if (file.length() >= maxFileSize) {
            forwarder.onProtocolEvent(file.getName(), EVENT_FILE_FULL);
            return;
        }
        // Level 3, flag 1000, thread 7, type 7 and data A give 3, 1000, 7, 7 and A, separated by
        // tabs and ending in a newline.
        String line = level + "\t" + flag + "\t" + thread + "\t" + type + "\t" + data + "\n";
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // try-with-resources closes the stream either way, and the error message is sent with
            // EVENT_WRITE_FAIL.
            forwarder.onProtocolEvent(e.getMessage(), EVENT_WRITE_FAIL);
        }
    }

    @Override
    public void logan_flush() {
        // Every write goes straight to the file.
    }

    @Override
    public void logan_debug(boolean isDebug) {
        this.debug = isDebug;
    }

    @Override
    public void setOnLoganProtocolStatus(ProtocolListener listener) {
        this.listener = listener;
    }
}
