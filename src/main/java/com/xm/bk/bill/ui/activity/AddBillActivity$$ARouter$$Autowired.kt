/*
 * Copies launch extras from the target activity's intent into the matching fields of
 * AddBillActivity. Boolean, int and long reads pass the field's current value as the default, so a
 * missing extra leaves the field unchanged. Serializable reads have no default.
 */
package com.xm.bk.bill.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity

class `AddBillActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if inject is given any object other than an
        // AddBillActivity.
        val substitute = target as AddBillActivity

        substitute.launchOnFinish = substitute.getIntent().getBooleanExtra(
            StringDecoder.decode(""),
            substitute.launchOnFinish
        )

        // A missing extra sets the field to null, which overwrites any earlier value. A present
        // extra of another type fails the cast.
        substitute.billDetail = substitute.getIntent()
            .getSerializableExtra(StringDecoder.decode("")) as BillDetailBean?
        substitute.asset = substitute.getIntent()
            .getSerializableExtra(StringDecoder.decode("")) as AssetEntity?
        substitute.template = substitute.getIntent()
            .getSerializableExtra(StringDecoder.decode("")) as TemplateDetailBean?
        substitute.sourcePage =
            if (substitute.getIntent().getExtras() == null) substitute.sourcePage else substitute.getIntent()
                .getExtras()!!.getString(StringDecoder.decode(""), substitute.sourcePage)
        // Bundle.getString with a default returns the current field value when the key is missing
        // or mapped to null. The null-extras check covers an intent with no bundle at all.
        substitute.referrer =
            if (substitute.getIntent().getExtras() == null) substitute.referrer else substitute.getIntent()
                .getExtras()!!.getString(StringDecoder.decode(""), substitute.referrer)
        substitute.initialTab = substitute.getIntent().getIntExtra(
            StringDecoder.decode(""), substitute.initialTab
        )
        // The current billTime, which defaults to the sync time, is the fallback.
        substitute.billTime = substitute.getIntent().getLongExtra(
            StringDecoder.decode(""), substitute.billTime
        )
    }
}
