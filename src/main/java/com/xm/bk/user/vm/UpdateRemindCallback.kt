/*
 * Calendar callback that shows a short toast on error and does nothing on success.
 */
package com.xm.bk.user.vm

import com.blankj.utilcode.util.ToastUtils
import com.quavafen.template.StringDecoder
import com.xm.bk.user.util.CalendarEventHelper

class UpdateRemindCallback : CalendarEventHelper.Callback {
    override fun onError() {
        ToastUtils.showShort(StringDecoder.decode(""))
    }

    override fun onSuccess(eventId: Long) {
    }
}
