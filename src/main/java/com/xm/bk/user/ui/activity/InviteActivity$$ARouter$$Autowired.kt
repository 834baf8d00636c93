/*
 * Copies two string extras from the launch intent into InviteActivity's inviteCode and
 * openEntrance, and keeps each field's current value when the intent has no extras bundle or lacks
 * the key.
 */
package com.xm.bk.user.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder

class `InviteActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    @Override
    override fun inject (target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException unless target is an InviteActivity, so inject must
        // only be called with that activity.
        val substitute = target as InviteActivity
        // getString with a default returns the field's existing value when the key is absent. The
        // null check avoids dereferencing a missing bundle.
        substitute.inviteCode = if (null == substitute.intent.getExtras()) substitute.inviteCode else substitute.intent.getExtras()!!.getString(StringDecoder.decode(""), substitute.inviteCode)
        substitute.openEntrance = if (null == substitute.intent.getExtras()) substitute.openEntrance else substitute.intent.getExtras()!!.getString(StringDecoder.decode(""), substitute.openEntrance)
    }

}
