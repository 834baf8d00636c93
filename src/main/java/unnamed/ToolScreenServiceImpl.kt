/*
 * Registers a screen-capture module provider with ARouter under a fixed path and passes its checks
 * and setup on to CaptureScreenUtils.
 */
package unnamed

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.noah.toolscreen.utils.CaptureScreenUtils

@Route(path = "/toolscreen/provider/ToolScreenService")
class ToolScreenServiceImpl : ModuleProvider {
    /**
     * Intentionally does nothing; actual setup happens in initialize.
     */
    override fun init(context: Context?) {
    }

    override fun isEnabled(): Boolean {
        return CaptureScreenUtils.Companion.isEnabled()
    }

    override fun isReady(): Boolean {
        return CaptureScreenUtils.Companion.isReady()
    }

    override fun initialize(context: Context) {
        CaptureScreenUtils.Companion.initialize(context)
    }
}
