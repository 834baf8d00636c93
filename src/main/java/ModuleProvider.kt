/*
 * ARouter provider contract for readiness and enabled checks plus context-based initialization.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ModuleProvider : IProvider {
    fun isReady(): Boolean
    fun isEnabled(): Boolean
    fun initialize(context: Context)
}
