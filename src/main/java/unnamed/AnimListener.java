/*
 * Callbacks from AnimController; all default to no-ops, so implementers override only the ones
 * they need.
 */
package unnamed;

/**
 * 互动动画的回调
 */
public interface AnimListener {
    default void onStart(int step) {
    }

    default void onStop(int step) {
    }

    default void onEvent(AnimEvent event) {
    }

    default void onClick(int action) {
    }
}
