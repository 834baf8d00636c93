/*
 * Static check that reads the SDK's log switch on every call, so it follows changes made at
 * runtime.
 */
package unnamed;

import com.telmeno.core.base.utils.log.LogUtils;

/**
 * Whether debug output (stack traces of swallowed errors) is on: follows the SDK's log switch.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static boolean isDebugEnabled() {
        return LogUtils.isLogEnable();
    }
}
