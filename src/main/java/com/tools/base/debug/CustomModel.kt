/*
 * Builds a debug-tools page titled for custom debugging that holds one button item, which
 * getDebugModel wraps in a DebugModel bound to the given activity.
 */
package com.tools.base.debug

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.telmeno.core.debugtools.model.DebugModel
import com.telmeno.core.debugtools.model.subitem.DebugModelItem
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac

@Keep
class CustomModel {

    private fun getSwitchServer(activity: Activity): DebugModelItem {
        return DebugModelItemButtonFac().createItem(object : DebugModelItemButtonFac.MISettingButton("自定义") {
            override fun onClick(context: Context) {
            }
        })
    }

    fun getDebugModel(activity: Activity): DebugModel {
        return DebugModel.newDebugModel(activity, "自定义调试页面")
            .appendItem(getSwitchServer(activity))
    }
}
