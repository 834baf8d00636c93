/*
 * Wraps a StatConfig uploader while being a StatConfig itself. This lets the StatEventHandler
 * built with this object route each batch through uploadStat, which remembers the batch before
 * passing it on. The constructor posts a clear message at once. cacheStat posts the event and then
 * a flush check with FLUSH_THRESHOLD.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计事件的本地缓存：事件先写入表 table_stat_event，未上报的条数到达阈值时成批交给
 * {@link StatConfig} 上报；服务端收下后这一批标为已上报，下次整理时删除。启动时把上次
 * 未完成的上报放回待上报。
 */
public final class StatCacheManager implements StatConfig {
    /** 未上报事件到达此条数时上报一批 */
    static final int FLUSH_THRESHOLD = 10;

    private final StatConfig uploader;
    private final StatEventHandler handler;
    private volatile JSONObject uploading;

    public StatCacheManager(StatConfig uploader) {
        this.uploader = uploader;
        handler = new StatEventHandler(this, null);
        handler.sendClearMessage();
    }

    public void cacheStat(String eventName, JSONObject properties) {
        handler.sendStatMessage(eventName, properties);
        handler.sendFlushMessage(FLUSH_THRESHOLD);
    }

    /** 不论条数，上报全部未上报事件 */
    public void flush() {
        handler.flushAll();
    }

    @Override
    public void uploadStat(JSONObject statBody) {
        // Only the latest batch is remembered, so a second upload before a response replaces it.
        uploading = statBody;
        uploader.uploadStat(statBody);
    }

    /** 上报成功的应答：这一批标为已上报 */
    public void handleResponse(JSONObject response) {
        JSONObject body = uploading;
        // Cleared before use, so a repeated response does nothing more. With no batch in flight,
        // the response is ignored.
        uploading = null;
        if (body != null) {
            handler.sendUploadMessage(body);
        }
    }
}
