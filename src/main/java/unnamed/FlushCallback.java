/*
 * Notified with a reason code when a flush check starts.
 */
package unnamed;

/** 缓存中有待上报事件、开始一次上报检查时的通知 */
public interface FlushCallback {
    void onFlush(int reason);
}
