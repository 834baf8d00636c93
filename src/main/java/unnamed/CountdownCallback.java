/*
 * Callback that renders the interstitial countdown value on each tick.
 */
package unnamed;

/**
 * 插屏倒计时的显示：剩余秒数，小于 0 表示结束
 */
public interface CountdownCallback {
    void render(int countdown);
}
