/*
 * Contract for the logging engine: set it up with a path, keys and size limit, open a dated file,
 * write records, flush, toggle debug and report protocol status.
 */
package com.oplus.log.core;

public interface LoganApi {
    void logan_init(String path, String key, int maxFileSize, String cipherKey, String cipherIv);

    void logan_flush();

    void logan_debug(boolean isDebug);

    void logan_write(int level, String data, long flag, String thread, long type);

    void logan_open(String todayDate);

    void setOnLoganProtocolStatus(ProtocolListener listener);
}
