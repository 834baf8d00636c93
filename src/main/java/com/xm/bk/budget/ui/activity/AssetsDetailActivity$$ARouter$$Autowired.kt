/*
 * Reads the assetEntity Serializable extra into AssetsDetailActivity.assetEntity. A missing extra
 * sets the field to null, replacing whatever it held, and a wrongly typed extra fails the cast.
 */
package com.xm.bk.budget.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bookkeeping.model.db.entity.AssetEntity

class `AssetsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AssetsDetailActivity
        substitute.assetEntity = substitute.intent.getSerializableExtra("assetEntity") as AssetEntity?
    }
}
