/*
 * Fills LabelManageActivity's sourcePage from the launching intent's extras when ARouter injects
 * arguments. If there are no extras, the field keeps the value it already had.
 */
package com.xm.bk.category.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder

/**
 * 为 LabelManageActivity 注入路由参数
 */
class `LabelManageActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  public override fun inject(
    `object`: Any
  ) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as LabelManageActivity
    val extras = target.intent.extras
    // getString falls back to the current sourcePage when the key is absent, so a missing extra
    // never clears it.
    target.sourcePage = if (extras == null) target.sourcePage else extras.getString(StringDecoder.decode(""), target.sourcePage)
  }
}
