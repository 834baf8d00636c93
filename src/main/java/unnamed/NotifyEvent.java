/*
 * Passes an integer code and action string straight to BaseEvent.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class NotifyEvent extends BaseEvent {
    public NotifyEvent(int what, String action) {
        super(what, action);
    }
}
