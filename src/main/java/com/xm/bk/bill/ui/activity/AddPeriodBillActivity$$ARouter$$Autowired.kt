/*
 * Fills the routed periodDetail field of an AddPeriodBillActivity from its launching Intent:
 * inject fetches the router's SerializationService, casts the target, and reads a serializable
 * extra as a PeriodDetailBean, which stays null when that extra is absent.
 */
package com.xm.bk.bill.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.bean.PeriodDetailBean

class `AddPeriodBillActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target, so inject must only receive an
        // AddPeriodBillActivity.
        val substitute = target as AddPeriodBillActivity
        substitute.periodDetail =
            substitute.intent.getSerializableExtra(StringDecoder.decode("")) as PeriodDetailBean?
    }
}
