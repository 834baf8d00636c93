/*
 * A one-method callback that takes a single value of type T.
 */
package unnamed;

/**
 * 接收一个值的回调
 */
public interface Callback3<T> {
    void accept(T value);
}
