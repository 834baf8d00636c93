/*
 * Fills route parameters into ReviewSettingActivity; inject casts its target, so any other type
 * throws ClassCastException.
 */
package com.xm.bk.user.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReviewSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ReviewSettingActivity
        // bookName keeps its current value when there are no extras or the bookName extra is
        // missing or null.
        substitute.bookName = substitute.intent.extras?.getString("bookName", substitute.bookName) ?: substitute.bookName
    }
}
