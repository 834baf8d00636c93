/*
 * Immutable pair of a step number and a result code; AnimController sends it through onEvent.
 */
package unnamed;

/**
 * 互动动画的一步：步骤号与结果码
 */
public class AnimEvent {
    public final int step;
    public final int code;

    public AnimEvent(int step, int code) {
        this.step = step;
        this.code = code;
    }
}
