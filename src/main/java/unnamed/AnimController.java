/*
 * Steps through a creative's interactive animation and reports each step to an AnimListener.
 * Clicks on the container are forwarded only while active is true. start and pause share the step
 * counter, which only grows and is capped by steps.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * 自有广告互动动画的控制（stand-in: the house-ad interactive animation renderer is not rebuilt;
 * this keeps its steps and callbacks and draws nothing of its own）：
 * 素材的 anim 段给出步骤数（steps），start 进入下一步，pause 停止当前步，容器点击交给回调
 */
public class AnimController {
    private final FrameLayout container;
    private final AnimListener listener;
    private final int steps;
    private int step;
    private int code;
    private boolean active = true;

    public AnimController(FrameLayout container, AdData adData, AnimListener listener) {
        this.container = container;
        this.listener = listener;
        // steps comes from anim's "steps" key, which defaults to 1 when the key is missing; a
        // creative without anim gets 0, so start never fires.
        this.steps = adData.getAnim() != null ? adData.getAnim().optInt("steps", 1) : 0;
        container.setOnClickListener(v -> {
            // onClick receives the id of the clicked container view.
            if (this.active) {
                this.listener.onClick(v.getId());
            }
        });
    }

    public void start() {
        // With steps 2, the first call reports step 1, the second reports step 2, and a third
        // returns with no callbacks.
        if (step >= steps) {
            return;
        }
        step++;
        container.setVisibility(View.VISIBLE);
        listener.onStart(step);
        listener.onEvent(new AnimEvent(step, code));
    }

    public void pause() {
        // Before any start, pause is ignored; afterwards it reports the current step without
        // resetting it.
        if (step > 0) {
            listener.onStop(step);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getStep() {
        return step;
    }

    public int getCode() {
        return code;
    }
}
