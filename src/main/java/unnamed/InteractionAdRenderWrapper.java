/*
 * Wraps an IInteractionAdRender, hands it to ContainerAdRender, and forwards the countdown view
 * and countdown rendering to it unchanged.
 */
package unnamed;

import android.widget.TextView;

import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;

public class InteractionAdRenderWrapper extends ContainerAdRender implements IInteractionAdRender {

    /**
     * The same renderer that is passed to the superclass, kept here for the countdown calls.
     */
    protected final IInteractionAdRender renderer;

    public InteractionAdRenderWrapper(IInteractionAdRender renderer) {
        super(renderer);
        this.renderer = renderer;
    }

    @Override
    public TextView getCountdownTV() {
        return renderer.getCountdownTV();
    }

    @Override
    public void renderCountdownTime(int time) {
        renderer.renderCountdownTime(time);
    }
}
