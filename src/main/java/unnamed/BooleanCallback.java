/*
 * Single-method callback that receives a boolean result.
 */
package unnamed;

/** 布尔结果回调 */
public interface BooleanCallback {
    void onResult(boolean value);
}
